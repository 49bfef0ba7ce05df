/*
 * Read-only pair of description and place_id: with no setters or constructor, only deserialization
 * or reflection can fill it.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class GoogleSearchData implements Serializable {

    private String description;
    private String place_id;

    public String getPlace_id() {
        return place_id;
    }

    public String getDescription() {
        return description;
    }
}
