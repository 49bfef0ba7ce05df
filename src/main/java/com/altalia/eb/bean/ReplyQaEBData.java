package com.altalia.eb.bean;

/**
 * 回复问答
 */
public final class ReplyQaEBData {
}
