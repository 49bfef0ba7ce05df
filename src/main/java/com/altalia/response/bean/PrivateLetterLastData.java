/*
 * Represents one message, with type checks, a recall-window test and a showTime value computed
 * against a reference message or time. initShowTime sets showTime to this message's timegroup in
 * milliseconds when there is no reference, or when the reference is at least five minutes away;
 * otherwise it sets showTime to 0. getTimegroup scales the stored value by 1000, but getCreated_at
 * does not. canRecallMsg compares created_at with the current time in seconds.
 */
package com.altalia.response.bean;

public class PrivateLetterLastData {
    private String id;
    private String dialogue_id;
    private String uid;
    private String type;
    private String type_id;
    private String content_short;
    private String content;
    /**
     * Compared in isMoreThanFiveMinutes against targetTime divided by 1000, so it is kept in
     * seconds while getTimegroup reports milliseconds.
     */
    private long timegroup;
    private String is_recall;
    //本地使用字段
    private long showTime;
    private int is_show_self;
    private long created_at;//时间戳 10位
    private String error_label;
    private PrivateLetterVehicleData rv_info;
    private String file_url;
    private ShieldUserData user;
    /**
     * PrivateLetterData in turn has a last field of this type, so the two objects can nest inside
     * each other.
     */
    private PrivateLetterData dialogue_item;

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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getContent_short() {
        return content_short;
    }

    public void setContent_short(String content_short) {
        this.content_short = content_short;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimegroup() {
        // Scales the stored seconds to milliseconds; for example, 1000 becomes 1000000.
        return timegroup * 1000;
    }

    public void setTimegroup(long timegroup) {
        this.timegroup = timegroup;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getIs_show_self() {
        return is_show_self;
    }

    public void setIs_show_self(int is_show_self) {
        this.is_show_self = is_show_self;
    }

    public String getError_label() {
        return error_label;
    }

    public void setError_label(String error_label) {
        this.error_label = error_label;
    }

    public String getIs_recall() {
        return is_recall;
    }

    public void setIs_recall(String is_recall) {
        this.is_recall = is_recall;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public PrivateLetterVehicleData getRv_info() {
        return rv_info;
    }

    public void setRv_info(PrivateLetterVehicleData rv_info) {
        this.rv_info = rv_info;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public ShieldUserData getUser() {
        return user;
    }

    public void setUser(ShieldUserData user) {
        this.user = user;
    }

    public PrivateLetterData getDialogue_item() {
        return dialogue_item;
    }

    public void setDialogue_item(PrivateLetterData dialogue_item) {
        this.dialogue_item = dialogue_item;
    }

    /**
     * This and the three checks below are exact, case-sensitive matches on type, so "Image" or
     * null gives false.
     */
    public boolean isImageMsg() {
        return "image".equals(type);
    }

    public boolean isRvMsg() {
        return "rv".equals(type);
    }

    public boolean isTextMsg() {
        return "text".equals(type);
    }

    public boolean isRecallMsg() {
        return "recall".equals(type);
    }

    public boolean canRecallMsg() {
        // Seconds elapsed since created_at. The result is true up to and including 120, so 120
        // seconds ago gives true and 121 gives false. A created_at in the future makes the
        // difference negative, which also gives true.
        long difTime = System.currentTimeMillis() / 1000 - created_at;
        return difTime <= (2 * 60);
    }

    public boolean isMoreThanFiveMinutes(long targetTime) {
        // targetTime is taken in milliseconds and compared with timegroup in seconds. For example,
        // targetTime 1300000 and timegroup 1000 give 1300 minus 1000, which is 300, and that meets
        // the 300 threshold. The absolute value makes the direction irrelevant.
        long disTime = (targetTime / 1000) - (timegroup);
        return Math.abs(disTime) >= 60 * 5;
    }

    public void initShowTime(PrivateLetterLastData targetData) {
        // With no reference message, this message always gets its own time.
        if (targetData == null)
            showTime = getTimegroup();
        else {
            // Passes the reference's getTimegroup(), which is already in milliseconds, matching
            // the division by 1000 inside isMoreThanFiveMinutes.
            if (isMoreThanFiveMinutes(targetData.getTimegroup()))
                showTime = getTimegroup();
            else showTime = 0;
        }
    }

    public void initShowTime(long targetTime) {
        // A targetTime of 0 is treated as no reference. Any other value must be in milliseconds.
        if (targetTime == 0)
            showTime = getTimegroup();
        else {
            if (isMoreThanFiveMinutes(targetTime))
                showTime = getTimegroup();
            else showTime = 0;
        }
    }
}
