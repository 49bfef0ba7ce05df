/*
 * Holds one conversation row: ids, an unread counter, several relationship and state flags stored
 * as strings, and nested objects for the other user (touser), the last message (last) and a top
 * label. The boolean helpers isBlack, beOnline and isTop each treat only the exact string "1" as
 * true, so null, "" or "0" read as false. getLast_msg_at scales the stored timestamp by 1000,
 * while the setter stores it unscaled.
 */
package com.altalia.response.bean;

public class PrivateLetterData {
    private String id;
    private String dialogue_id;
    private String type;
    private String uid;
    private String touid;
    /**
     * Plain int, so an unset count reads as 0.
     */
    private int unread_num;
    private String is_top;
    private String sort;
    private String clean_id;
    private String is_show;
    private long last_msg_at;
    /**
     * The relationship flags below are strings. Of these, only isBlack has a boolean helper in
     * this class, and it tests for exactly "1".
     */
    private String isFollow;
    private String isFollowMe;
    private String isBlackMe;
    private String isBlack;
    private String isFriend;//用户对我是否是相互关注 0，1
    private String isFriendMe;
    private String receiveWith;//用户开启还是关闭了接受与我的推送 0，1
    private String isOnline;//是否在聊天页面(在线沟通) 0.否，1.是
    private String report_url;
    private ShieldUserData touser;
    private PrivateLetterLastData last;
    private PrivateLetterTopLabelData toplabel;
    //私信列表用到的
    private int position;//位置标记

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDialogue_id() {
        return dialogue_id;
    }

    public void setDialogue_id(String dialogue_id) {
        this.dialogue_id = dialogue_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getClean_id() {
        return clean_id;
    }

    public void setClean_id(String clean_id) {
        this.clean_id = clean_id;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public long getLast_msg_at() {
        // Returns the stored value times 1000; for example, a stored 1234 comes back as 1234000.
        return last_msg_at * 1000;
    }

    public void setLast_msg_at(long last_msg_at) {
        // Stores the value unscaled. Feeding getLast_msg_at() back into this setter would scale it
        // twice, e.g. 5 becomes 5000, and the next get returns 5000000.
        this.last_msg_at = last_msg_at;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getIsFollowMe() {
        return isFollowMe;
    }

    public void setIsFollowMe(String isFollowMe) {
        this.isFollowMe = isFollowMe;
    }

    public String getIsBlackMe() {
        return isBlackMe;
    }

    public void setIsBlackMe(String isBlackMe) {
        this.isBlackMe = isBlackMe;
    }

    public String getIsBlack() {
        return isBlack;
    }

    /**
     * Boolean view of the same isBlack string that getIsBlack returns raw; only "1" gives true.
     */
    public boolean isBlack() {
        return "1".equals(isBlack);
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getIsFriendMe() {
        return isFriendMe;
    }

    public void setIsFriendMe(String isFriendMe) {
        this.isFriendMe = isFriendMe;
    }

    public String getReceiveWith() {
        return receiveWith;
    }

    public void setReceiveWith(String receiveWith) {
        this.receiveWith = receiveWith;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public ShieldUserData getTouser() {
        return touser;
    }

    public void setTouser(ShieldUserData touser) {
        this.touser = touser;
    }

    public PrivateLetterLastData getLast() {
        return last;
    }

    public void setLast(PrivateLetterLastData last) {
        this.last = last;
    }

    public PrivateLetterTopLabelData getToplabel() {
        return toplabel;
    }

    public void setToplabel(PrivateLetterTopLabelData toplabel) {
        this.toplabel = toplabel;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean beOnline() {
        // Exact match on "1", so null or "0" gives false.
        return "1".equals(isOnline);
    }

    public boolean isTop() {
        // Same exact-"1" rule as beOnline, applied to is_top.
        return "1".equals(is_top);
    }

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }
}
