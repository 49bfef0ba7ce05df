/*
 * Describes one video: source and poster strings, integer width and height, and a request bean;
 * Serializable.
 */
package com.altalia.event.model;

import com.altalia.request.bean.VideoRequestBean;

import java.io.Serializable;

public class VideoUploadEvent implements Serializable {

    public int height;
    public String poster;
    public String src;
    public VideoRequestBean videoObject;
    public int width;
}
