/*
 * Serializable bean for one brand entry, with id, name, e_name, logo and letter as read-only
 * strings. Instances sit inside the nested lists of VehicleBrandItemData.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleBrandItemValue implements Serializable {

    private String e_name;
    private String id;
    private String letter;
    private String logo;
    private String name;

    public String getE_name() {
        return e_name;
    }

    public String getId() {
        return id;
    }

    public String getLetter() {
        return letter;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
