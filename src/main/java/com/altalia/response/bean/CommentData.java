/*
 * A top-level comment: everything from SuperCommentData plus a reply list that holds the
 * second-level comments as SuperCommentData.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description: 评论数据
 */

public final class CommentData extends SuperCommentData implements Serializable {
    private ArrayList<SuperCommentData> reply;

    public ArrayList<SuperCommentData> getReply() {
        return reply;
    }

    public void setReply(ArrayList<SuperCommentData> reply) {
        this.reply = reply;
    }
}
