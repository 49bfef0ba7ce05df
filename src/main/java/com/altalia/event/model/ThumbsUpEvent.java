package com.altalia.event.model;

import java.io.Serializable;

public class ThumbsUpEvent implements Serializable {

    public String dynamicsId;
    public String dynamicsPostId;
    public String id;
    public String isThumbsUp;
    public boolean thumbsUp;
    public String wasThumbsUp;
}
