/*
 * Serializable bean for one image with its name and description, all held as read-only strings.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleImageData implements Serializable {

    private String describe;
    private String img;
    private String name;

    public String getDescribe() {
        return describe;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
