package com.altalia.event.bean;

import java.io.Serializable;

public class ImageSelectedEvent implements Serializable {

    public String path;
    public String selected;
}
