/*
 * Serializable bean for one ranking menu entry, with an int level and a name, both read-only.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleRankMenuData implements Serializable {

    private int level;
    private String name;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
