/*
 * Holds a single read-only uuid string and does no check of its form.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class TokenData implements Serializable {

    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
