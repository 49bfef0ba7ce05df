/*
 * Immutable label and url pair: both fields are final and set only in the constructor, which takes
 * null or empty values unchecked.
 */
package com.altalia.player.bean;

import java.io.Serializable;

/**
 * One source a video can be switched to: its label ("default", "HD", "SD") and its url.
 */
public class SwitchVideoModel implements Serializable {
    private final String name;
    private final String url;

    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
