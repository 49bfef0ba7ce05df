/*
 * Holds one sub-reply and a static factory that builds one from a CommentResultData. The factory
 * copies the post id, content and creation time. It then attaches an AuthorData filled from the
 * user record returned by UserHelper, when there is one.
 */
package com.altalia.response.bean;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;

public final class QaReplyContentSubData {

    private String id;
    private AuthorData author;
    private String content;
    /**
     * Not set by translateSuperCommentData, so sub-replies built there keep 0.
     */
    private int floor_num;
    private String publish_time;
    private int credit_num;
    private int digg_num;
    private String imgpath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setFloor_num(int floor_num) {
        this.floor_num = floor_num;
    }

    public int getFloor_num() {
        return floor_num;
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

    public static QaReplyContentSubData translateSuperCommentData(CommentResultData data) {
        // A null input yields null rather than an empty object, so callers must check the result.
        if (data == null) return null;

        QaReplyContentSubData subData = new QaReplyContentSubData();
        // The id comes from the comment's post id.
        subData.setId(data.getPost_id());
        subData.setContent(data.getContent());
        subData.setPublish_time(data.getCreate_time());

        // The author is built from the locally stored user, not from data. If getUserDbData
        // returns null, the result has a null author.
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        if (userDbData != null) {
            AuthorData author = new AuthorData();
            author.setNickname(userDbData.getNickName());
            author.setAvatar(userDbData.getAvatar());
            author.setId(userDbData.getUserId());

            // Sex is stored as a string. A parse failure, such as null or "abc", is caught and
            // printed; the author keeps its default sex, and the other author fields are still
            // attached.
            try {
                author.setSex(Integer.parseInt(userDbData.getSex()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            subData.setAuthor(author);
        }
        // credit_num, digg_num and imgpath are never copied and stay at their defaults.
        return subData;
    }
}
