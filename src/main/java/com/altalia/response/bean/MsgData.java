/*
 * Carries one record made of an author, content, title, date string, int type and del flag, plus
 * two MsgPostData values, comment and post, which share the same fields. Only getters exist, so
 * the fields are set from outside the class, through reflection or Java deserialization.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class MsgData implements Serializable {

    private AuthorData author;
    private MsgPostData comment;
    private String content;
    private MsgPostData post;
    private String public_date;
    private String title;
    private int type;
    private boolean del;

    public AuthorData getAuthor() {
        return author;
    }

    public MsgPostData getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public MsgPostData getPost() {
        return post;
    }

    public String getPublic_date() {
        return public_date;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isDel() {
        return del;
    }
}
