/*
 * Serializable bean for one selectable configuration option, with key, title, value and value_list
 * as read-only strings.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleConfigValue implements Serializable {

    private String key;
    private String title;
    private String value;
    private String value_list;
    /**
     * The only field with a setter. It is false until code sets it, so it holds a selection made
     * after the option was filled.
     */
    private boolean choose;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getValue_list() {
        return value_list;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
