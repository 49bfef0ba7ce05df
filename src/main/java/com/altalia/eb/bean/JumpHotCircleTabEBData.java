package com.altalia.eb.bean;

/**
 * 通知分类信息页跳转到热门圈子tab
 */
public class JumpHotCircleTabEBData {
}
