/*
 * Carries hash, key and persistentId Strings for a video request. The class has setters only and
 * does not parse the values.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class VideoRequestBean implements Serializable {

    private String hash;
    private String key;
    private String persistentId;

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPersistentId(String persistentId) {
        this.persistentId = persistentId;
    }
}
