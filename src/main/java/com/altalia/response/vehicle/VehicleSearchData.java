/*
 * Serializable bean holding one name string, read through getName.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleSearchData implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
