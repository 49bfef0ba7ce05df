/*
 * Holds one name and value pair of strings. The value is not parsed, so any number format passes
 * through unchanged.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class VehiclePraiseScoreData implements Serializable {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
