/*
 * Serializable bean holding one image string, read through getImg.
 */
package com.altalia.response.vehicle;

import java.io.Serializable;

public class VehicleDealerImageData implements Serializable {

    private String img;

    public String getImg() {
        return img;
    }
}
