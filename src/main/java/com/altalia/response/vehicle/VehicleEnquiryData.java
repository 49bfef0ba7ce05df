package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleEnquiryData implements Serializable {

    private ArrayList<VehicleDealerInfoData> agency_list;
    private Object author;
    private VehicleModeData info;

    public ArrayList<VehicleDealerInfoData> getAgency_list() {
        return agency_list;
    }

    public Object getAuthor() {
        return author;
    }

    public VehicleModeData getInfo() {
        return info;
    }
}
