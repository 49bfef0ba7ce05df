/*
 * Holds only a list of PkgAdvObjData entries, returned as the stored list itself.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdvertisementData implements Serializable {

    private ArrayList<PkgAdvObjData> advObjects;

    public ArrayList<PkgAdvObjData> getAdvObjects() {
        return advObjects;
    }
}
