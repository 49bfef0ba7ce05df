/*
 * Pairs an int campType with lng and lat stored as doubles.
 */
package com.altalia.eb.bean;

/**
 * 营地分类切换事件
 */
public final class CampTypeChangeEBData {
	public int campType;
	public double lng;
	public double lat;
}
