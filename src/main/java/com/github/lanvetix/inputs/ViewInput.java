/*
 * Abstract Input that wraps a view and keeps a priority, 0 until set. Subclasses supply getValue.
 */
package com.github.lanvetix.inputs;

import android.view.View;

/**
 * 具备输入能力的UI组件抽象模型
 */
public abstract class ViewInput<T extends View> implements Input{

    public final T inputView;

    private int priority = 0;

    public ViewInput(T inputView) {
        this.inputView = inputView;
    }

    /** 获取优先级 */
    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * 设置优先级
     * 默认值：0
     * @param priority 优先级
     * @return ViewInput
     */
    public ViewInput setPriority(int priority) {
        // Returns this so the call chains after construction, as in new X(view).setPriority(2).
        this.priority = priority;
        return this;
    }
}
