/*
 * Represents one comment with its author, text, time, credit fields and two local-only display
 * fields. is_credit is the single source for the followed state: isFollowed recomputes its cached
 * boolean from it and setFollowed writes both. translateSuperCommentData builds a fresh comment
 * from a CommentResultData and uses the current user from UserHelper as author.
 */
package com.altalia.response.bean;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;

import java.io.Serializable;

/**
 * 车友汇 动态列表的评论 每一项的实体类
 */

public class SuperCommentData implements Serializable {
    private AuthorData author;
    private String id;
    private String content;
    private String publish_time;
    private int credit_num;
    private int is_credit;
    private String imgpath;
    // 本地显示需要
    private boolean isFollowed;
    // 本地显示需要
    private int pos;
    private float score;

    public int getPos() {
        return pos;
    }

    public void setPos(final int pos) {
        this.pos = pos;
    }

    /**
     * 为0或null时统一返回空字符串
     */
    private String reply_num;

    /**
     * 是否显示删除按钮
     */
    private String show_del_btn;

    /**
     * Example: "5" stays "5", while "00" or " 0" are returned unchanged because only the exact
     * string "0" is blanked.
     */
    public String getReply_num() {
        return ("0".equals(reply_num) || null == reply_num) ? "" : reply_num;
    }

    public String getShow_del_btn() {
        return show_del_btn;
    }

    public void setShow_del_btn(String show_del_btn) {
        this.show_del_btn = show_del_btn;
    }

    public void setReply_num(final String reply_num) {
        this.reply_num = reply_num;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public void setAuthor(final AuthorData author) {
        this.author = author;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(final String publish_time) {
        this.publish_time = publish_time;
    }

    public int getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(final int credit_num) {
        this.credit_num = credit_num;
    }

    public int getIs_credit() {
        return is_credit;
    }

    public void setIs_credit(final int is_credit) {
        this.is_credit = is_credit;
    }

    /**
     * Overwrites the isFollowed field on every call, so a value set directly on the field is
     * replaced by is_credit == 1; an is_credit of 2 reads as not followed.
     */
    public boolean isFollowed() {
        isFollowed = is_credit == 1;
        return isFollowed;
    }

    /**
     * Writes is_credit as well, so a later isFollowed call returns the same value.
     */
    public void setFollowed(boolean followed) {
        is_credit = (followed) ? 1 : 0;
        isFollowed = followed;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    /**
     * Returns null for null input; otherwise copies post_id into id, content as is, and
     * create_time into publish_time, leaving credit, reply and image fields at their defaults.
     */
    public static SuperCommentData translateSuperCommentData(CommentResultData commentResultData) {
        if (commentResultData == null) {
            return null;
        }
        SuperCommentData data = new SuperCommentData();
        data.setId(commentResultData.getPost_id());
        data.setContent(commentResultData.getContent());
        data.setPublish_time(commentResultData.getCreate_time());
        // The author comes from the locally stored user, not from commentResultData; when no user
        // record is returned the comment has no author.
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        if (userDbData != null) {
            AuthorData authorData = new AuthorData();
            authorData.setNickname(userDbData.getNickName());
            authorData.setAvatar(userDbData.getAvatar());
            authorData.setId(userDbData.getUserId());
            // A sex value that Integer.parseInt rejects, such as null or "m", only prints the
            // stack trace, so the author is still attached without setSex being called.
            try {
                authorData.setSex(Integer.parseInt(userDbData.getSex()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            data.setAuthor(authorData);
        }
        return data;
    }
}
