package com.altalia.eb.bean;

/**
 * 举报二手车咨询
 */
public class ReportUsedCarConsultEBData {
}
