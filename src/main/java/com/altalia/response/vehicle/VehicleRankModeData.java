/*
 * Serializable bean that pairs a VehicleModeData with its int rank, both read-only.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleRankModeData implements Serializable {

    private VehicleModeData data;
    private int rank;

    public VehicleModeData getData() {
        return data;
    }

    public int getRank() {
        return rank;
    }
}
