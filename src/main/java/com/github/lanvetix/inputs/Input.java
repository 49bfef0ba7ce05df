package com.github.lanvetix.inputs;

/**
 * 输入接口
 */
public interface Input {

    /** 获取值 */
    public String getValue();

    /** 获取优先级 */
    public int getPriority();

}
