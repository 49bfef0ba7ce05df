/*
 * Holds five integer counters (comment, credit, notify, easemob and all), each with a plain getter
 * and setter and each defaulting to 0.
 */
package com.altalia.response.bean;

public final class MsgNumData {

    private int comment_num;
    private int credit_num;
    private int notify_num;
    private int easemob_num;
    /**
     * Set independently like the others. No code here derives it from the other four counters, so
     * it matches their sum only if it was set that way.
     */
    private int all_num;

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }


    public int getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(int credit_num) {
        this.credit_num = credit_num;
    }

    public int getNotify_num() {
        return notify_num;
    }

    public void setNotify_num(int notify_num) {
        this.notify_num = notify_num;
    }

    public int getEasemob_num() {
        return easemob_num;
    }

    public void setEasemob_num(int easemob_num) {
        this.easemob_num = easemob_num;
    }

    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
    }
}
