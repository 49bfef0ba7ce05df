/*
 * Holds one configuration row of three read-only strings, icon, title and value, with value kept
 * unparsed.
 */
package com.altalia.response.usedcar;

import java.io.Serializable;

public class UsedCarConfigData implements Serializable {

    private String icon;
    private String title;
    private String value;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
