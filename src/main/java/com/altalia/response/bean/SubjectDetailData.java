/*
 * Holds a subject page: its id, title, images, four integer counters, a list of DynamicsNewData
 * entries and share content. Besides plain accessors it offers four getString…Number methods that
 * turn a counter into display text through the shared private getFormatStr. Each takes a needZero
 * flag that is only consulted when the counter is 0.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public class SubjectDetailData {

    //专题id
    private String id;
    // 标题
    private String title;
    // 头像地址
    private String img;
    // 分享图片地址
    private String share_img;
    // 发帖量
    private int post_num;
    // 关注量
    private int follow_num;
    // 阅读量
    private int pass_num;
    private int active_num;

    private ArrayList<DynamicsNewData> list;
    //分享
    private ShareContentData wechat_share;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getPost_num() {
        return post_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getPass_num() {
        return pass_num;
    }

    public void setPass_num(int pass_num) {
        this.pass_num = pass_num;
    }

    public int getActive_num() {
        return active_num;
    }

    public void setActive_num(int active_num) {
        this.active_num = active_num;
    }

    public ArrayList<DynamicsNewData> getList() {
        return list;
    }

    public void setList(ArrayList<DynamicsNewData> list) {
        this.list = list;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    /**
     * Takes the needZero branch only when pass_num is 0; getFormatStr(0) is also "0", so a zero
     * count yields "0" on both branches, and 1500 yields "1500".
     */
    public String getStringReadNumber(boolean needZero) {
        return pass_num == 0 ? (needZero ? "0" : getFormatStr(pass_num)) : getFormatStr(pass_num);
    }

    public String getStringPostNumber(boolean needZero) {
        return post_num == 0 ? (needZero ? "0" : getFormatStr(post_num)) : getFormatStr(post_num);
    }

    public String getStringFollowNumber(boolean needZero) {
        return follow_num == 0 ? (needZero ? "0" : getFormatStr(follow_num)) : getFormatStr(follow_num);
    }

    public String getStringActiveNumber(boolean needZero) {
        return active_num == 0 ? (needZero ? "0" : getFormatStr(active_num)) : getFormatStr(active_num);
    }

    /**
     * Plain String.valueOf with no grouping or abbreviation, so 12345 becomes "12345" and -3
     * becomes "-3"; all four counter methods route through it.
     */
    private String getFormatStr(int num) {
        return String.valueOf(num);
    }
}
