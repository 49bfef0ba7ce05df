package com.altalia.eb.bean;

/**
 * 营地添加的事件
 */
public final class CampAddEBData {
}
