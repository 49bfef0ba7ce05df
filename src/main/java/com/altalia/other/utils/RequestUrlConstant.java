/*
 * Defines integer status-code constants: 1 and 200 are marked as normal status codes, and three
 * more are named as token-related values.
 */
package com.altalia.other.utils;

/**
 * 接口常量
 *
 */
public class RequestUrlConstant {
    /**
     * 正常状态码
     */
    public static final int ONE_SUCCESS_CODE = 1;
    /**
     * 正常请求请求状态码
     */
    public static final int SUCCESS_CODE = 200;
    public static final int TOKEN_EFFICACY_SUCCESS_CODE_ONE = 10000;
    public static final int TOKEN_EFFICACY_SUCCESS_CODE_TWO = 10001;
    public static final int TOKEN_EFFICACY_SUCCESS_CODE_THREE = 20004;


}
