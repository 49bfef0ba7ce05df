/*
 * Serializable bean for one vehicle brand's detail page. It holds the brand's names, logo, poster,
 * description and consult phone, a circle record, a list of RvLimoNewsData feed entries and the
 * share content. Every field is read-only, and the getters return the held references, the feeds
 * list included. The sale counts arrive as one nested SaleStatusTotal.
 */
package com.altalia.response.vehicle;

import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.ShareContentData;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleBrandDetailData implements Serializable {

    private CircleData circle_info;
    private String consult_tel;
    private String describe;
    private String e_name;
    private ArrayList<RvLimoNewsData> feeds_list;
    private String logo;
    private String name;
    private String poster;
    private SaleStatusTotal sale_status_total;
    private ShareContentData wechat_share;

    public CircleData getCircle_info() {
        return circle_info;
    }

    public String getConsult_tel() {
        return consult_tel;
    }

    public String getDescribe() {
        return describe;
    }

    public String getE_name() {
        return e_name;
    }

    public ArrayList<RvLimoNewsData> getFeeds_list() {
        return feeds_list;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPoster() {
        return poster;
    }

    public SaleStatusTotal getSale_status_total() {
        return sale_status_total;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    /**
     * Four public string fields that are read directly, with no getters. Only sale_1, sale_2,
     * sale_4 and sale_5 exist.
     */
    public static class SaleStatusTotal implements Serializable {
        public String sale_5;
        public String sale_2;
        public String sale_1;
        public String sale_4;

    }
}
