/*
 * Holds four switches as strings (answer, comment, credit and follow), each paired with an
 * is...Open helper. Each helper returns true only for the exact string "1", so null, "0", "true"
 * or a padded " 1" all read as closed. The setters store the string unchanged, so a helper always
 * reflects the value last set.
 */
package com.altalia.response.bean;

public final class PushStatusData {
    private String push_answer;
    private String push_comment;
    private String push_credit;
    private String push_follow;

    public String getPush_answer() {
        return push_answer;
    }

    public void setPush_answer(String push_answer) {
        this.push_answer = push_answer;
    }

    public boolean isPushAnswerOpen() {
        return "1".equals(this.push_answer);
    }

    public String getPush_follow() {
        return push_follow;
    }

    public void setPush_follow(String push_follow) {
        this.push_follow = push_follow;
    }

    public boolean isPushFollowOpen() {
        return "1".equals(this.push_follow);
    }

    public String getPush_credit() {
        return push_credit;
    }

    public void setPush_credit(String push_credit) {
        this.push_credit = push_credit;
    }

    public boolean isPushCreditOpen() {
        return "1".equals(this.push_credit);
    }

    public String getPush_comment() {
        return push_comment;
    }

    public void setPush_comment(String push_comment) {
        this.push_comment = push_comment;
    }

    public boolean isPushCommentOpen() {
        return "1".equals(this.push_comment);
    }
}
