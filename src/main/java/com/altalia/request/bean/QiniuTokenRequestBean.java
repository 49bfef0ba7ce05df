/*
 * Carries an image height and width as ints. Both stay 0 until their setters are called.
 */
package com.altalia.request.bean;

import java.io.Serializable;

public class QiniuTokenRequestBean implements Serializable {

    private int height;
    private int width;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
