/*
 * Serializable bean for an enquiry page: the vehicle model as a VehicleModeData, the author, and
 * the dealers as a VehicleDealerInfoData list, all read-only.
 */
package com.altalia.response.vehicle;

import com.altalia.response.bean.AuthorData;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleEnquiryData implements Serializable {

    private ArrayList<VehicleDealerInfoData> agency_list;
    private AuthorData author;
    private VehicleModeData info;

    public ArrayList<VehicleDealerInfoData> getAgency_list() {
        return agency_list;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public VehicleModeData getInfo() {
        return info;
    }
}
