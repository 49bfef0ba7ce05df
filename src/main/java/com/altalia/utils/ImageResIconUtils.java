/*
 * Maps the integer map-type codes 0 to 5 to colors, label patterns, icon and background drawables
 * and string resources, and also looks up 22 service icons and the top three rank badges. Each
 * method is a stateless switch. Code -1 is recognised only by getCampTypeRoundBgRes and
 * getCampWhiteSmallTypeRes; unknown codes otherwise yield 0, except in getCampTypeName, which
 * yields null, and getCampTypeStringRes, which falls back to the all-types string. A result of 0
 * is never a valid Android resource ID, so callers must check it before passing it to
 * setImageResource or getColor.
 */
package com.altalia.utils;

import com.altalia.main.R;

public final class ImageResIconUtils {

    /**
     * Returns a color resource ID, not a color value, so it must be resolved through a Context
     * before use; codes outside 0 to 5 give 0.
     */
    public static int getCampTypeColor(int mapType) {
        switch (mapType) {
            case 0:
                return R.color.colorPurple; //停车点
            case 1:
                return R.color.colorDarkGreen; //露营地
            case 2:
                return R.color.colorOrange; //景点
            case 3:
                return R.color.colorLightRed; //美食
            case 4:
                return R.color.colorLightOrange; //维修厂
            case 5:
                return R.color.colorBlue;  //加气站
            default:
                break;

        }
        return 0;
    }

    /**
     * Returns a format pattern whose %s is filled with String.format, e.g. code 2 with "X" gives
     * "景点 | X". Unknown codes give null, which String.format rejects with a NullPointerException.
     */
    public static String getCampTypeName(int mapType) {
        switch (mapType) {
            case 0:
                return "停车点 | %s";
            case 1:
                return "营地 | %s";
            case 2:
                return "景点 | %s";
            case 3:
                return "美食 | %s";
            case 4:
                return "修理厂 | %s";
            case 5:
                return "加气 | %s";
            default:
                break;

        }
        return null;
    }

    /**
     * isBigIcon picks between two parallel tables indexed by the same codes; both fall through to
     * 0 for unknown codes, including -1.
     */
    public static int getCampTypeRes(int mapType, boolean isBigIcon) {
        if (isBigIcon) {
            switch (mapType) {
                case 0:
                    return R.drawable.park_big_icon;
                case 1:
                    return R.drawable.camp_big_icon;
                case 2:
                    return R.drawable.attractions_big_icon;
                case 3:
                    return R.drawable.food_big_icon;
                case 4:
                    return R.drawable.service_big_icon;
                case 5:
                    return R.drawable.station_big_icon;
                default:
                    break;

            }
        } else {
            switch (mapType) {
                case 0:
                    return R.drawable.park_small_icon;
                case 1:
                    return R.drawable.camp_small_icon;
                case 2:
                    return R.drawable.attractions_small_icon;
                case 3:
                    return R.drawable.food_small_icon;
                case 4:
                    return R.drawable.service_small_icon;
                case 5:
                    return R.drawable.station_small_icon;
                default:
                    break;

            }
        }
        return 0;
    }

    /**
     * Small rounded-rectangle background per code; -1 has no entry here and gives 0.
     */
    public static int getCampTypeSmallRoundBgRes(int mapType) {
        switch (mapType) {
            case 0:
                return R.drawable.station_normal_round_rect_bg;
            case 1:
                return R.drawable.camp_normal_round_rect_bg;
            case 2:
                return R.drawable.scenic_spot_normal_round_rect_bg;
            case 3:
                return R.drawable.food_normal_round_rect_bg;
            case 4:
                return R.drawable.repair_depot_normal_round_rect_bg;
            case 5:
                return R.drawable.lng_station_normal_round_rect_bg;
            default:
                break;

        }
        return 0;
    }

    /**
     * Selector backgrounds for the larger round buttons; unlike most lookups here, this one also
     * accepts -1.
     */
    public static int getCampTypeRoundBgRes(int mapType) {
        switch (mapType) {
            case 0:
                return R.drawable.station_big_round_trans_selector;
            case 1:
                return R.drawable.camp_big_round_trans_selector;
            case 2:
                return R.drawable.scenic_spot_big_round_trans_selector;
            case 3:
                return R.drawable.food_big_round_trans_selector;
            case 4:
                return R.drawable.repair_depot_big_round_trans_selector;
            case 5:
                return R.drawable.lng_station_big_round_trans_selector;
            // -1 is the all-types option, the same case that getCampTypeStringRes covers with its
            // all-types fallback.
            case -1:
                return R.drawable.camp_all_round_trans_selector;
            default:
                break;

        }
        return 0;
    }

    /**
     * Middle-size round selector per code; there is no -1 entry, so the all-types option gets 0
     * here.
     */
    public static int getCampTypeStandardSelectedRes(int mapType) {
        switch (mapType) {
            case 0:
                return R.drawable.station_middle_round_selector;
            case 1:
                return R.drawable.camp_middle_round_selector;
            case 2:
                return R.drawable.scenic_spot_middle_round_selector;
            case 3:
                return R.drawable.food_middle_round_selector;
            case 4:
                return R.drawable.repair_depot_middle_round_selector;
            case 5:
                return R.drawable.lng_station_middle_round_selector;
            default:
                break;

        }
        return 0;
    }

    /**
     * A third big-icon table, indexed the same way as the isBigIcon branch of getCampTypeRes;
     * unknown codes give 0.
     */
    public static int getCampTypeBigNormalRes(int mapType) {
        switch (mapType) {
            case 0:
                return R.drawable.park_big_normal_icon;
            case 1:
                return R.drawable.camp_big_normal_icon;
            case 2:
                return R.drawable.attractions_big_normal_icon;
            case 3:
                return R.drawable.food_big_normal_icon;
            case 4:
                return R.drawable.service_big_normal_icon;
            case 5:
                return R.drawable.station_big_normal_icon;
            default:
                break;

        }
        return 0;
    }

    /**
     * White small icons, including -1 for the all-types option. The matching black table in
     * getCampBlackSmallTypeRes has no -1 entry, so code -1 gives a white icon here but 0 there.
     */
    public static int getCampWhiteSmallTypeRes(int mapType) {
        switch (mapType) {
            case 0:
                return R.drawable.park_small_white_icon;
            case 1:
                return R.drawable.camp_small_white_icon;
            case 2:
                return R.drawable.attractions_small_white_icon;
            case 3:
                return R.drawable.food_small_white_icon;
            case 4:
                return R.drawable.service_small_white_icon;
            case 5:
                return R.drawable.station_small_white_icon;
            case -1:
                return R.drawable.camp_all_white_icon;
            default:
                break;

        }
        return 0;
    }

    public static int getCampBlackSmallTypeRes(int mapType) {
        switch (mapType) {
            case 0:
                return R.drawable.park_small_black_icon;
            case 1:
                return R.drawable.camp_small_black_icon;
            case 2:
                return R.drawable.attractions_small_black_icon;
            case 3:
                return R.drawable.food_small_black_icon;
            case 4:
                return R.drawable.service_small_black_icon;
            case 5:
                return R.drawable.station_small_black_icon;
            default:
                break;
        }
        return 0;
    }

    /**
     * Unlike the other lookups this never returns 0: any code outside 0 to 5, including -1, yields
     * the all-types alias string.
     */
    public static int getCampTypeStringRes(int mapType) {
        switch (mapType) {
            case 0:
                return R.string.park_type_alias_str;
            case 1:
                return R.string.camp_type_alias_str;
            case 2:
                return R.string.scenic_spot_type_alias_str;
            case 3:
                return R.string.delicious_food_type_alias_str;
            case 4:
                return R.string.repair_depot_type_alias_str;
            case 5:
                return R.string.aerated_type_alias_str;
            default:
                break;
        }
        return R.string.all_type_alias_str;
    }

    /**
     * Indices 0 to 21 select one of 22 service icons. getCampDisableServiceIconRes uses the same
     * indices, so one service can be shown enabled or disabled by choosing the method. Indices
     * outside that range give 0.
     */
    public static int getCampEnableServiceIconRes(int index) {
        switch (index) {
            case 0:
                return R.drawable.service_enable_0;
            case 1:
                return R.drawable.service_enable_1;
            case 2:
                return R.drawable.service_enable_2;
            case 3:
                return R.drawable.service_enable_3;
            case 4:
                return R.drawable.service_enable_4;
            case 5:
                return R.drawable.service_enable_5;
            case 6:
                return R.drawable.service_enable_6;
            case 7:
                return R.drawable.service_enable_7;
            case 8:
                return R.drawable.service_enable_8;
            case 9:
                return R.drawable.service_enable_9;
            case 10:
                return R.drawable.service_enable_10;
            case 11:
                return R.drawable.service_enable_11;
            case 12:
                return R.drawable.service_enable_12;
            case 13:
                return R.drawable.service_enable_13;
            case 14:
                return R.drawable.service_enable_14;
            case 15:
                return R.drawable.service_enable_15;
            case 16:
                return R.drawable.service_enable_16;
            case 17:
                return R.drawable.service_enable_17;
            case 18:
                return R.drawable.service_enable_18;
            case 19:
                return R.drawable.service_enable_19;
            case 20:
                return R.drawable.service_enable_20;
            case 21:
                return R.drawable.service_enable_21;
            default:
                break;
        }
        return 0;
    }

    /**
     * Same 0 to 21 indexing as the enabled table; both switches must gain a case together when a
     * service is added, or the new index gives 0 in one of them.
     */
    public static int getCampDisableServiceIconRes(int index) {
        switch (index) {
            case 0:
                return R.drawable.service_disable_0;
            case 1:
                return R.drawable.service_disable_1;
            case 2:
                return R.drawable.service_disable_2;
            case 3:
                return R.drawable.service_disable_3;
            case 4:
                return R.drawable.service_disable_4;
            case 5:
                return R.drawable.service_disable_5;
            case 6:
                return R.drawable.service_disable_6;
            case 7:
                return R.drawable.service_disable_7;
            case 8:
                return R.drawable.service_disable_8;
            case 9:
                return R.drawable.service_disable_9;
            case 10:
                return R.drawable.service_disable_10;
            case 11:
                return R.drawable.service_disable_11;
            case 12:
                return R.drawable.service_disable_12;
            case 13:
                return R.drawable.service_disable_13;
            case 14:
                return R.drawable.service_disable_14;
            case 15:
                return R.drawable.service_disable_15;
            case 16:
                return R.drawable.service_disable_16;
            case 17:
                return R.drawable.service_disable_17;
            case 18:
                return R.drawable.service_disable_18;
            case 19:
                return R.drawable.service_disable_19;
            case 20:
                return R.drawable.service_disable_20;
            case 21:
                return R.drawable.service_disable_21;
            default:
                break;
        }
        return 0;
    }

    /**
     * Rank is 1-based: 1, 2 and 3 get badge drawables, and any other rank, including 0, returns 0,
     * meaning no drawable.
     */
    public static int getRankIconRes(int rank) {
        switch (rank) {
            case 1:
                return R.drawable.rank_first;
            case 2:
                return R.drawable.rank_second;
            case 3:
                return R.drawable.rank_third;
            default:
                return 0;
        }
    }
}
