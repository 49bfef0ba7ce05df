package com.altalia.response.bean;

import java.io.Serializable;

public class MsgPostData implements Serializable {

    private AuthorData author;
    private String content;
    private String id;
    private String imgpath;
    private String name;
    private String price;
    private String scale;
    private String score;
    private String title;
    private int type;
    private String uuid;
    private boolean free;
    private boolean unKnow;

    public AuthorData getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getImgpath() {
        return imgpath;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getScale() {
        return scale;
    }

    public String getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isUnKnow() {
        return unKnow;
    }
}
