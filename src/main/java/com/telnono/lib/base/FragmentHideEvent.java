/*
 * SHOW and HIDE states that RxHideFragment emits and binds streams to.
 */
package com.telnono.lib.base;

/**
 * 用来描述当前的生命周期事件
 */
public enum FragmentHideEvent {
    SHOW,
    HIDE,
}
