/*
 * Serializable bean for a short dealer record, with id, name and address as read-only strings.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleDealerData implements Serializable {

    private String address;
    private String id;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
