/*
 * An announcement's title and content plus a unique_id. All are Strings exposed through getters,
 * with no setters.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class AnnouncementData implements Serializable {

    private String content;
    private String title;
    private String unique_id;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getUnique_id() {
        return unique_id;
    }
}
