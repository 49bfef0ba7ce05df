/*
 * Holds a single read-only filename string and does no check of its form.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class UploadImgData implements Serializable {

    private String filename;

    public String getFilename() {
        return filename;
    }
}
