package com.altalia.event.model;

import java.io.Serializable;

public class ImageSelectedEvent implements Serializable {

    public String images;
}
