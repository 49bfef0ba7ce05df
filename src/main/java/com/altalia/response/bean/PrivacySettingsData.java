/*
 * Holds a single read-only receive_with string and does no check of its value.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class PrivacySettingsData implements Serializable {

    private String receive_with;

    public String getReceive_with() {
        return receive_with;
    }
}
