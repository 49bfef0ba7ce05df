/*
 * Defines HOME_PAGE as 0 and FIND_RV_PAGE as 1, so an unset targetId defaults to HOME_PAGE.
 */
package com.altalia.eb.bean;

/**
 * 房车露营页面滚动到top
 */
public final class RvCamperScrollTopEBData {
	public static final int HOME_PAGE = 0;// 房车露营首页
	public static final int FIND_RV_PAGE = 1;// 房车露营找房车页
	public int targetId;
}
