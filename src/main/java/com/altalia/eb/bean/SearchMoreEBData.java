/*
 * A single int jumpToIndex field, which is 0 until it is set.
 */
package com.altalia.eb.bean;

/**
 * 搜索更多跳转事件
 */
public final class SearchMoreEBData {
	public int jumpToIndex;
}
