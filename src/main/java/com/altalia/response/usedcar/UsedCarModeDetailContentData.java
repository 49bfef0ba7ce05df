/*
 * Describes one row of a used-car detail list. viewType holds one of the nine type constants
 * below, and each row carries the listing, a comment or heading text as its payload, with unused
 * payload fields left null.
 */
package com.altalia.response.usedcar;

import com.altalia.response.bean.CommentData;

public class UsedCarModeDetailContentData {

    public static final int CAR_MODE_DETAIL_TITLE_TYPE = 1;
    public static final int CAR_MODE_DETAIL_CONFIG_TYPE = 2;
    public static final int CAR_MODE_DETAIL_DESC_TYPE = 3;
    public static final int CAR_MODE_DETAIL_HEADING_TYPE = 4;
    public static final int CAR_MODE_DETAIL_RECOMMEND_TYPE = 5;
    public static final int CAR_MODE_DETAIL_COMMEND_TYPE = 6;
    public static final int CAR_MODE_DETAIL_COMMEND_TITLE_TYPE = 7;
    public static final int CAR_MODE_DETAIL_SAFETY_HINT_TYPE = 8;
    public static final int CAR_MODE_DETAIL_COMMEND_EMPTY_TYPE = 9;

    /**
     * Expected to hold one of the constants 1 to 9 above; nothing here checks that.
     */
    public int viewType;
    public UsedCarModeData usedCarModeData;
    public CommentData commentData;
    public String itemTitleText;
}
