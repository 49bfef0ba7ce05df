/*
 * Only the path prefixes differ between these hosts, so every service shares one server root. Each
 * string is fixed once computed, and a later change to BASE_URL does not reach them.
 */
package com.altalia.utils;

import com.telnono.lib.BaseHttpConfig;

/**
 * The server hosts, all derived from BaseHttpConfig.BASE_URL when this class is first used (so a
 * start must point BASE_URL at its server before any request is built). Each ends with '/', as
 * Retrofit's base URLs must.
 */
public final class Urls {
    /** The community API: "fc/rv/...", "circle/circle/...", "cms/...". */
    public static final String BASE_HOST = BaseHttpConfig.BASE_URL + "/community/public/";
    /** The v2 API: "rvpraise/...", "common/getappconf". */
    public static final String BASE_V2_HOST = BaseHttpConfig.BASE_URL + "/v2/";
    /** The account API: "Account/Login", "Account/auth", "User/Account/validateTel". */
    public static final String BASE_USER_HOST = BaseHttpConfig.BASE_URL + "/user/";
    /** The place search: "queryautocomplete/json", "details/json". */
    public static final String APP_GOOGLE_SEARCH_HOST = BaseHttpConfig.BASE_URL + "/maps/api/place/";

    private Urls() {
    }
}
