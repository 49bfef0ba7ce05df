/*
 * Shared string constants: seven of the eleven name URL variants, and the rest are user id, camp
 * flag, id and post id. Each value is a short camelCase word.
 */
package com.telnono.lib;

public class Constants { //常量
    public static final String USER_ID = "mUserId";

    public static final String URL = "url";
    public static final String URL_AUTH = "urlAuth";
    public static final String URL_STORE = "urlStore";
    public static final String URL_SIGNINURL = "signInUrl";
    public static final String URL_STANDARD = "urlStandard";
    public static final String URL_TASK = "urlTask";
    public static final String IS_CAMP = "isCamp";
    public static final String M_URL = "mUrl";
    public static final String ID = "id";
    public static final String POST_ID = "postId";
}
