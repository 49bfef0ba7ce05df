/*
 * One album entry: an image string and its description, both read-only through getters.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class AlbumData implements Serializable {

    private String description;
    private String image;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
