/*
 * Describes one search tab by id and title. hotCircleTab is a boolean read through isHotCircleTab
 * and is false when unset.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class CircleSearchTypeBean implements Serializable {

    private String id;
    private String title;
    private boolean hotCircleTab;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHotCircleTab() {
        return hotCircleTab;
    }
}
