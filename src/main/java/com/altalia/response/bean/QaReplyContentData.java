/*
 * Holds one reply with its author, content, counts, image path and nested sub-replies, plus a
 * boolean follow state derived from the integer isDigg. isFollowed recomputes the boolean from
 * isDigg on each call, and setFollowed writes 1 or 0 back to isDigg, so both stay consistent when
 * only these methods are used. is_credit is a separate integer with no boolean helper.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public final class QaReplyContentData {

    private String id;
    private AuthorData author;
    private String content;
    private String publish_time;
    private int credit_num;
    private int is_credit;
    /**
     * Separate from digg_num. setFollowed changes this flag but never adjusts digg_num, so keeping
     * the count in line is left to the caller.
     */
    private int isDigg;
    private int digg_num;
    private String imgpath;
    private ArrayList<QaReplyContentSubData> reply;

    /**
     * Refreshed from isDigg by isFollowed(); it holds a current value only after that call or
     * after setFollowed.
     */
    private boolean isFollowed;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public void setAuthor(AuthorData author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public int getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(int credit_num) {
        this.credit_num = credit_num;
    }

    public int getDigg_num() {
        return digg_num;
    }

    public void setDigg_num(int digg_num) {
        this.digg_num = digg_num;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public ArrayList<QaReplyContentSubData> getReply() {
        return reply;
    }

    public void setReply(ArrayList<QaReplyContentSubData> reply) {
        this.reply = reply;
    }

    public int getIs_credit() {
        return is_credit;
    }

    public void setIs_credit(int is_credit) {
        this.is_credit = is_credit;
    }

    public int getIsDigg() {
        return isDigg;
    }

    public void setIsDigg(int isDigg) {
        this.isDigg = isDigg;
    }

    public boolean isFollowed() {
        // Only exactly 1 counts, so an isDigg of 2 gives false. HomeInfoDetailRecommendData, by
        // contrast, treats any nonzero is_thumbup as followed.
        this.isFollowed = this.isDigg == 1;
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        // Writes 1 or 0 back to isDigg, so the next isFollowed() call returns the same value.
        this.isDigg = followed ? 1 : 0;
        this.isFollowed = followed;
    }
}
