/*
 * Carries an address, with latitude and longitude kept as strings rather than numbers;
 * Serializable.
 */
package com.altalia.event.model;

import java.io.Serializable;

public class LocationEvent implements Serializable {

    public String address;
    public String latitude;
    public String longitude;
}
