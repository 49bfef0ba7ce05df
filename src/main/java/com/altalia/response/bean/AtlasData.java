/*
 * One image entry: an img string, a created_at time string and an AuthorData author, all
 * read-only.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class AtlasData implements Serializable {

    private AuthorData author;
    private String created_at;
    private String img;

    public AuthorData getAuthor() {
        return author;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getImg() {
        return img;
    }
}
