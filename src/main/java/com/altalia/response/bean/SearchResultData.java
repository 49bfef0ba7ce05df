/*
 * Gathers several search result groups in one object: dealers, brands, content items, question
 * entries, models and users, each as a list. Some groups have a separate int count, and there is
 * one ts string.
 */
package com.altalia.response.bean;

import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.response.vehicle.VehicleModeData;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResultData implements Serializable {

    /**
     * Nothing here ties agencycount, cmscount, fcmodelcount or usercount to the size of the
     * matching list. Callers must not assume the two agree.
     */
    private int agencycount;
    private ArrayList<VehicleDealerInfoData> agencylist;
    private ArrayList<VehicleBrandItemValue> barandlist;
    private int cmscount;
    private ArrayList<HomeInfoDetailRecommendData> cmslist;
    private int count;
    private ArrayList<VehicleBrandItemValue> fcbarandlist;
    private int fcmodelcount;
    private ArrayList<VehicleModeData> fcmodellist;
    /**
     * list holds QaData, and count is the only count with no prefix. No code here links the two.
     */
    private ArrayList<QaData> list;
    private ArrayList<VehicleModeData> modellist;
    /**
     * ts is a plain string; nothing here parses or compares it.
     */
    private String ts;
    private int usercount;
    private ArrayList<AuthorData> userlist;

    public int getAgencycount() {
        return agencycount;
    }

    public ArrayList<VehicleDealerInfoData> getAgencylist() {
        return agencylist;
    }

    public ArrayList<VehicleBrandItemValue> getBarandlist() {
        return barandlist;
    }

    public int getCmscount() {
        return cmscount;
    }

    public ArrayList<HomeInfoDetailRecommendData> getCmslist() {
        return cmslist;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<VehicleBrandItemValue> getFcbarandlist() {
        return fcbarandlist;
    }

    public int getFcmodelcount() {
        return fcmodelcount;
    }

    public ArrayList<VehicleModeData> getFcmodellist() {
        return fcmodellist;
    }

    public ArrayList<QaData> getList() {
        return list;
    }

    public ArrayList<VehicleModeData> getModellist() {
        return modellist;
    }

    public String getTs() {
        return ts;
    }

    public int getUsercount() {
        return usercount;
    }

    public ArrayList<AuthorData> getUserlist() {
        return userlist;
    }
}
