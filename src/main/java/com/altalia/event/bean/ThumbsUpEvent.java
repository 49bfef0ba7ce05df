package com.altalia.event.bean;

import java.io.Serializable;

public class ThumbsUpEvent implements Serializable {

    public boolean followed;
    public String id;
    public String thumbsUp;
}
