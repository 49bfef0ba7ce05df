package com.altalia.event.bean;

import java.io.Serializable;

public class VideoPlayEvent implements Serializable {

    public Object playData;
    public boolean stop;
    public Object video;
    public String videoPlayData;
}
