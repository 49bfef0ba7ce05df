/*
 * Holds one recommended item's fields, plus display strings for its read, reply and credit counts
 * and a boolean follow state that mirrors the integer is_thumbup. The count strings are filled
 * either eagerly, by setReply_num and setCredit_num, or lazily, by the get...NumStr getters on
 * their first call, and are cached after that. readNumStr is computed only by its getter, so it
 * reflects read_num as it was at the first getReadNumStr call. isFollowed and setFollowed keep
 * isFollowed and is_thumbup in step.
 */
package com.altalia.response.bean;

import com.altalia.utils.StringUtils;

import java.io.Serializable;

public final class HomeInfoDetailRecommendData implements Serializable {

    private String id;
    private String title;
    private String type;
    private String summary;
    private String cate_id;
    private String user_id;
    private String created_at;
    private String[] poster;
    private VideoPlayData video;
    private long read_num;
    private long reply_num;
    private long credit_num;
    private int is_thumbup;
    private CatData cate;
    private AuthorData user;


    /**
     * Cached display strings, where null means not yet computed. The matching getter fills each
     * one on demand from its numeric field.
     */
    private String readNumStr;
    private String replyNumStr;
    private String creditNumStr;

    /**
     * Mirror of is_thumbup. It only holds a current value after isFollowed() or setFollowed() has
     * run.
     */
    private boolean isFollowed;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String[] getPoster() {
        return poster;
    }

    public void setPoster(String[] poster) {
        this.poster = poster;
    }

    public VideoPlayData getVideo() {
        return video;
    }

    public void setVideo(VideoPlayData video) {
        this.video = video;
    }

    public long getRead_num() {
        return read_num;
    }

    public void setRead_num(long read_num) {
        this.read_num = read_num;
    }

    public long getReply_num() {
        return reply_num;
    }

    public void setReply_num(long reply_num) {
        // Refreshes the cached string together with the number, so getReplyNumStr never returns
        // text for an earlier reply count.
        this.replyNumStr = StringUtils.formatCountToStr(reply_num);
        this.reply_num = reply_num;
    }

    public long getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(long credit_num) {
        this.creditNumStr = StringUtils.formatCountToStr(credit_num);
        this.credit_num = credit_num;
    }

    public void setIs_thumbup(int is_thumbup) {
        this.is_thumbup = is_thumbup;
    }

    public CatData getCate() {
        return cate;
    }

    public void setCate(CatData cate) {
        this.cate = cate;
    }

    public AuthorData getUser() {
        return user;
    }

    public void setUser(AuthorData user) {
        this.user = user;
    }

    public String getReadNumStr() {
        // Computed once from read_num on the first call. A later setRead_num leaves the cached
        // string as it is.
        if (this.readNumStr == null) {
            this.readNumStr = StringUtils.formatCountToStr(this.read_num);
        }
        return readNumStr;
    }

    public String getReplyNumStr() {
        if (this.replyNumStr == null) {
            this.replyNumStr = StringUtils.formatCountToStr(this.reply_num);
        }
        return replyNumStr;
    }

    public String getCreditNumStr() {
        if (this.creditNumStr == null) {
            this.creditNumStr = StringUtils.formatCountToStr(this.credit_num);
        }
        return creditNumStr;
    }

    public boolean isFollowed() {
        // Recomputed from is_thumbup on every call, and any nonzero value counts as followed. For
        // example, 0 gives false, while 1 or 2 give true.
        this.isFollowed = (is_thumbup != 0);
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        // Writes 1 or 0 back to is_thumbup, so a later isFollowed() call, which recomputes from
        // is_thumbup, agrees with the value set here.
        this.is_thumbup = followed ? 1 : 0;
        this.isFollowed = followed;
    }
}
