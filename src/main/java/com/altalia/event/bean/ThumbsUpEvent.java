/*
 * Public fields only; the booleans default to false and the id strings to null until the poster
 * sets them.
 */
package com.altalia.event.bean;

/**
 * EventBus event posted after a post is liked or unliked.
 */
public class ThumbsUpEvent {

    public boolean followed;
    public String id;
    public boolean thumbsUp;
    public String dynamicsId;
    public String dynamicsPostId;
    public boolean isThumbsUp;
    public boolean wasThumbsUp;
}
