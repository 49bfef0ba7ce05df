package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleDealerData implements Serializable {

    private String address;
    private boolean id;
    private String name;

    public String getAddress() {
        return address;
    }

    public boolean getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
