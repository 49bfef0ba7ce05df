/*
 * An id and a content string, both read-only through getters.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class CircleTopData implements Serializable {

    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
