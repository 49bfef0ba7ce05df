/*
 * Holds a read-only record with author, text, image path, name, price, scale, score, type and ids.
 * The price stays a string so that isFree and isUnKnow can test it for marker values.
 */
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
    private float score;
    private String title;
    private int type;
    private String uuid;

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

    public float getScore() {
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

    /**
     * A price of "-1" marks a free camp.
     */
    public boolean isFree() {
        // The test is exact string equality, so "-1.0" or " -1" does not count, and a null price
        // gives false instead of throwing.
        return "-1".equals(price);
    }

    /**
     * A price of "-2" marks a camp whose price is not known.
     */
    public boolean isUnKnow() {
        // The two markers exclude each other: a price can satisfy at most one of isFree and
        // isUnKnow, and any other price satisfies neither.
        return "-2".equals(price);
    }
}
