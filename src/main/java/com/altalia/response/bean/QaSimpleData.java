/*
 * Holds one question-and-answer summary as plain fields: title, body and answer text, a publish
 * time, and a set of counters kept as strings, each with a get/set pair. Nothing here parses or
 * validates the counters, so a caller that needs numbers must convert them itself. Deletion state
 * is the one exception: it is stored as an int with no setter and exposed only through isDel.
 */
package com.altalia.response.bean;

public final class QaSimpleData {

    private String id;
    private String title;
    private String content;
    private String answer_content;
    private String publish_time;
    private String reply_num;
    private String read_num;
    private String credit_num;
    private String count;
    private String digg_num;
    // 关注个数
    private String follow_num;
    // 逻辑删除 1=删除 0=正常
    private int is_del;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(String credit_num) {
        this.credit_num = credit_num;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDigg_num() {
        return digg_num;
    }

    public void setDigg_num(String digg_num) {
        this.digg_num = digg_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(String follow_num) {
        this.follow_num = follow_num;
    }

    /**
     * Only the exact value 1 counts as deleted; 0, 2 or a negative value all return false.
     */
    public boolean isDel() {
        return is_del == 1;
    }
}
