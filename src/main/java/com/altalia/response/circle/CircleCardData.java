/*
 * Holds a read-only card: address, author, content, a credit string, a poster with int width and
 * height, a topic name, a type and a follow flag.
 */
package com.altalia.response.circle;

import com.altalia.response.bean.AuthorData;

import java.io.Serializable;

public class CircleCardData implements Serializable {

    private String address;
    private AuthorData author;
    private String content;
    private String creditNumStr;
    /**
     * width and height are 0 when absent, so an aspect ratio computed from them needs a zero
     * check.
     */
    private int height;
    private boolean is_follow;
    private String poster;
    private String topic_name;
    private int type;
    private int width;

    public String getAddress() {
        return address;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getCreditNumStr() {
        return creditNumStr;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The getter is named getIs_follow, not the isIs_follow form that QaDetailsData uses for the
     * same field name.
     */
    public boolean getIs_follow() {
        return is_follow;
    }

    public String getPoster() {
        return poster;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }
}
