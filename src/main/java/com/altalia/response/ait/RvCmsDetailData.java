/*
 * Read-only view of one content item: id, title, type, poster, album_count and an AuthorData
 * author. The class has getters only and no setters.
 */
package com.altalia.response.ait;

import com.altalia.response.bean.AuthorData;

import java.io.Serializable;

public class RvCmsDetailData implements Serializable {

    private String album_count;
    private AuthorData author;
    private String id;
    /**
     * Read through getIs_del. It is a primitive, so it reads false when never set.
     */
    private boolean is_del;
    private String poster;
    private String title;
    private String type;

    public String getAlbum_count() {
        return album_count;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public boolean getIs_del() {
        return is_del;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
