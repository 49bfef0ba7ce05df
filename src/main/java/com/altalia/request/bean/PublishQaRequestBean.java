/*
 * Holds the fields of a question being published: body text, image path, tags and title. Each is a
 * String set through its own setter, with no getters and no validation.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class PublishQaRequestBean implements Serializable {

    private String content;
    private String imgpath;
    private String tags;
    private String title;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
