/*
 * Holds a formatted address string and its parts in AddressComponent: country, province, city,
 * district, town and street, each a string.
 */
package com.altalia.response.bean;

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

    /**
     * The nested class is static so it can be created without an outer instance. It is
     * Serializable because Java serialization of the outer object also writes this field and would
     * otherwise fail with NotSerializableException.
     */
    public static class AddressComponent implements Serializable {
        private String country;
        private String province;
        private String city;
        private String street;
        private String district;
        private String town;

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }

        public String getDistrict() {
            return district;
        }

        public String getTown() {
            return town;
        }
    }
}
