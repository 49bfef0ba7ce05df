/*
 * The energy_toast payload is filled by Gson through its fields, and each value is null when its
 * key is absent.
 */
package com.telnono.lib.bean;

import java.io.Serializable;

/**
 * The energy_toast object of a reply: a title and a subtitle.
 */
public class ToastBean implements Serializable {

    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
