package com.altalia.event.model;

import java.io.Serializable;

public class CommentEvent implements Serializable {

    public String comment;
    public String dynamicsId;
    public String postId;
}
