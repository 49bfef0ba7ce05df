/*
 * Holds a single read-only username string.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class EmClientAccountData implements Serializable {

    private String username;

    public String getUsername() {
        return username;
    }
}
