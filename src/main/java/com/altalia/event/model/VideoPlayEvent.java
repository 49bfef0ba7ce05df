package com.altalia.event.model;

import java.io.Serializable;

public class VideoPlayEvent implements Serializable {

    public Object playData;
    public boolean stopAll;
}
