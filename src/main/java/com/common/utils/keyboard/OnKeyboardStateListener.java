package com.common.utils.keyboard;

/**
 * 键盘状态变化监听接口
 */
public interface OnKeyboardStateListener {

    /**
     * 键盘弹出
     *
     * @param keyboardHeight 键盘高度
     */
    void onOpened(int keyboardHeight);

    /**
     * 键盘高度变化
     *
     * @param keyboardHeight 新的键盘高度
     */
    void onHeightChange(int keyboardHeight);

    /**
     * 键盘关闭
     */
    void onClosed();

}
