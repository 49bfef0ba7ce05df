/*
 * Carries only a topic title, set through its one setter.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class CreateTopicRequestBean implements Serializable {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
