/*
 * Serializable bean for a brand's info page: logo, name and introduction text, plus the dealers as
 * a VehicleDealerInfoData list that getList returns by reference.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleBrandInfoDetailData implements Serializable {

    private String logo;
    private String name;
    private String introduce;
    private ArrayList<VehicleDealerInfoData> list;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public ArrayList<VehicleDealerInfoData> getList() {
        return list;
    }
}
