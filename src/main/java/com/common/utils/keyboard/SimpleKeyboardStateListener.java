/*
 * Implements all three keyboard callbacks as no-ops, so subclasses override only the callbacks
 * they need.
 */
package com.common.utils.keyboard;

/**
 * 简单键盘状态变化监听
 */
public class SimpleKeyboardStateListener implements OnKeyboardStateListener {

    @Override
    public void onOpened(int keyboardHeight) {}

    @Override
    public void onHeightChange(int keyboardHeight) {}

    @Override
    public void onClosed() {}

}
