package com.altalia.eb.bean;

/**
 * 重置是否是默认跳转到首页
 */
public final class ResetDefaultJumpEBData {
}
