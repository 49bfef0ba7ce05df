package com.altalia.response.bean;

import TransferLocationData.AddressComponent;

import java.io.Serializable;

public class TransferLocationData implements Serializable {

    private AddressComponent addressComponent;
    private String formatted_address;

    public AddressComponent getAddressComponent() {
        return addressComponent;
    }

    public String getFormatted_address() {
        return formatted_address;
    }
}
