/*
 * Holds the URL pieces that HttpService joins into request addresses. BASE_URL and BASE_URL_V2 add
 * fixed path prefixes to BaseHttpConfig.BASE_URL. Each endpoint path starts with a slash, so it
 * can be appended directly: BASE_URL plus CAMP_HOME_INFO gives the base followed by
 * /community/public/camp/home.
 */
package com.dradetia.car.http;

import com.telnono.lib.BaseHttpConfig;

public class HttpConfig {
    public static final String BASE_URL = BaseHttpConfig.BASE_URL + "/community/public";
    public static final String BASE_URL_V2 = BaseHttpConfig.BASE_URL + "/v2";

    public static final String DISCUSS_LIST_CAMP = "/comment/campreplylist";
    public static final String DISCUSS_LIST = "/comment/replylist";
    public static final String DISCUSS_DELETE_CAMP = "/comment/campreplydel";
    public static final String DISCUSS_DELETE = "/comment/replydel";
    public static final String DISCUSS_CAMP = "/camp/reply";
    public static final String DISCUSS_SECOND = "/comment/addreply";
    public static final String DISCUSS = "/cms/comment/add";
    public static final String ZAN_CAMP = "/camp/replyCredit";
    public static final String ZAN = "/comment/credit";
    public static final String APP_CONFIG = "/common/getappconf";
    public static final String CAMP_HOME_INFO = "/camp/home";

    public static final int OK = 1;
}
