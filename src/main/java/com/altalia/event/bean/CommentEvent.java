/*
 * Public mutable fields with no constructor; the poster sets whichever ids and comment objects
 * apply, and any unset field stays null for subscribers.
 */
package com.altalia.event.bean;

import com.altalia.response.bean.SuperCommentData;

/**
 * EventBus event posted after a comment is sent, so lists showing the commented post add it.
 */
public class CommentEvent {

    public String articleId;
    public SuperCommentData comment;
    public String dynamicsId;
    public String id;
    public SuperCommentData superCommentData;
    public String postId;
}
