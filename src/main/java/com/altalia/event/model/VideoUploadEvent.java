package com.altalia.event.model;

import java.io.Serializable;

public class VideoUploadEvent implements Serializable {

    public String height;
    public String poster;
    public String src;
    public String videoObject;
    public String width;
}
