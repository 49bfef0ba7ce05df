/*
 * Groups a list of PkgAdvObjData entries with a target_id and a target_type, all read-only. The
 * list is returned directly, not copied.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdData implements Serializable {

    private ArrayList<PkgAdvObjData> advObjects;
    private String target_id;
    private String target_type;

    public ArrayList<PkgAdvObjData> getAdvObjects() {
        return advObjects;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }
}
