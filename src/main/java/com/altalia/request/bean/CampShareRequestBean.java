/*
 * Carries a share's content text and the String id it refers to, with setters only.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CampShareRequestBean implements Serializable {

    private String content;
    private String id;

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
