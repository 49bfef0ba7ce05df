/*
 * Dealer detail payload made of an info record, a mode list and a news list. Each list has an int
 * flag for further entries, stored as an int but read back as a boolean.
 */
package com.altalia.response.vehicle;

import java.util.ArrayList;

public class VehicleDealerDetailData {
    private int rv_is_more;
    private int news_is_more;
    private VehicleDealerInfoData info;
    private ArrayList<VehicleModeData> rv_list;
    private ArrayList<VehicleDealerNewsData> news_list;

    /**
     * Returns true only when the stored value is exactly 1; 0, 2 or -1 all give false.
     */
    public boolean getRv_is_more() {
        return rv_is_more == 1;
    }

    /**
     * Takes the raw int, so storing 2 and then reading it back gives false.
     */
    public void setRv_is_more(int rv_is_more) {
        this.rv_is_more = rv_is_more;
    }

    /**
     * Same rule as getRv_is_more: only 1 reads as true.
     */
    public boolean getNews_is_more() {
        return news_is_more == 1;
    }

    public void setNews_is_more(int news_is_more) {
        this.news_is_more = news_is_more;
    }

    public VehicleDealerInfoData getInfo() {
        return info;
    }

    public void setInfo(VehicleDealerInfoData info) {
        this.info = info;
    }

    public ArrayList<VehicleModeData> getRv_list() {
        return rv_list;
    }

    public void setRv_list(ArrayList<VehicleModeData> rv_list) {
        this.rv_list = rv_list;
    }

    public ArrayList<VehicleDealerNewsData> getNews_list() {
        return news_list;
    }

    public void setNews_list(ArrayList<VehicleDealerNewsData> news_list) {
        this.news_list = news_list;
    }
}
