/*
 * Wraps one read-only list of VehicleDealerInfoData with no paging fields. The list stays null
 * when nothing sets it.
 */
package com.altalia.response.bean;

import com.altalia.response.vehicle.VehicleDealerInfoData;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchDealerResultData implements Serializable {

    private ArrayList<VehicleDealerInfoData> list;

    public ArrayList<VehicleDealerInfoData> getList() {
        return list;
    }
}
