/*
 * Serializable image record with public fields and two view-type constants, ADD_IMAGE_TYPE 0 and
 * IMAGE_TYPE 1.
 */
package com.altalia.response.circle;

import java.io.Serializable;

public class ImageData implements Serializable {
    public static final int ADD_IMAGE_TYPE = 0;
    public static final int IMAGE_TYPE = 1;

    public String id;
    public String img_path;
    public String img_url;

    /**
     * A new instance has viewType 0, which equals ADD_IMAGE_TYPE until a caller assigns
     * IMAGE_TYPE.
     */
    public int viewType;
    public int position;
}
