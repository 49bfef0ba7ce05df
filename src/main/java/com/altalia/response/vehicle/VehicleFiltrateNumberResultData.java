/*
 * Serializable bean holding one count, kept as a string rather than a number.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleFiltrateNumberResultData implements Serializable {

    private String count;

    public String getCount() {
        return count;
    }
}
