/*
 * Serializable bean for a titled list of VehicleImageData. Its count is a separate string that
 * nothing in this class checks against the list size.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleImageListData implements Serializable {

    private String count;
    private ArrayList<VehicleImageData> list;
    private String title;

    public String getCount() {
        return count;
    }

    public ArrayList<VehicleImageData> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
