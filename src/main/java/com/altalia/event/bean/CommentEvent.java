package com.altalia.event.bean;

import java.io.Serializable;

public class CommentEvent implements Serializable {

    public String articleId;
    public String comment;
    public String dynamicsId;
    public String id;
    public String superCommentData;
}
