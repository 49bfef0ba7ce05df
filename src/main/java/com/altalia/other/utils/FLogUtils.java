/*
 * Logging entry points for each level, with and without a tag. Every method body here is either
 * empty or forwards to one that is, so calls produce no output.
 */
package com.altalia.other.utils;

/**
 * description : 日志工具类
 */
public class FLogUtils {
    private static final String TAG = "21fang";

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String msg) {
    }

    /**
     * The Throwable overloads all end in e(tag, e, sendBugly). Without a tag they use TAG, and
     * without the flag they pass false.
     */
    public static void e(Throwable e) {
        e(TAG, e, false);
    }

    public static void e(Throwable e, boolean sendBugly) {
        e(TAG, e, sendBugly);
    }

    public static void e(String tag, Throwable e) {
        e(tag, e, false);
    }

    public static void e(String tag, Throwable e, boolean sendBugly) {
    }

    public static void e(String tag, String msg) {
    }

    public static void v(String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void w(String msg) {
    }

    public static void w(String tag, String msg) {
    }

}
