/*
 * API base address from BuildConfig.IP plus a success code of 1.
 */
package com.telnono.lib;

public class BaseHttpConfig {
    public static String BASE_URL = BuildConfig.IP;
    public static final int OK = 1;
}
