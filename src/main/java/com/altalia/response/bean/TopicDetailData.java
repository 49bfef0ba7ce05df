/*
 * Holds a topic page: descriptive text and images, counts kept as strings, a follow flag, display
 * flags for the rich intro and the shake entry, two lists of DynamicsNewData and share content.
 * Every member is a plain get/set pair with no derived values, so unlike SubjectDetailData it
 * offers no count formatting and callers convert the string counts themselves.
 */
package com.altalia.response.bean;

import java.util.ArrayList;

public final class TopicDetailData {
    //话题id
    private String id;
    // 标题
    private String title;
    // 描述
    private String description;
    // 头像地址
    private String img;
    // 发帖数量
    private String pass_num;
    // 参与人数
    private String active_num;
    // 是否已经关注
    private boolean is_follow;
    //图文简介
    private String content;
    //是否展示图文简介
    private int content_is_show;

    /**
     * Image used for sharing, held apart from img and from the images inside wechat_share.
     */
    private String share_img;

    //背景图
    private String back_img;
    //摇一摇图
    private String recommend_img;
    // 是否显示摇一摇
    private int is_recommend;
    /**
     * Int with no comment or helper; it only passes through its accessors.
     */
    private int recommend_sort;

    /**
     * Two separate lists of the same entry type; the getters return the stored lists, so a caller
     * that adds or removes items edits this bean's data.
     */
    private ArrayList<DynamicsNewData> list;
    private ArrayList<DynamicsNewData> hotlist;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPass_num() {
        return pass_num;
    }

    public void setPass_num(String pass_num) {
        this.pass_num = pass_num;
    }

    public String getActive_num() {
        return active_num;
    }

    public void setActive_num(String active_num) {
        this.active_num = active_num;
    }

    /**
     * Returns false when the field was never set, because a boolean defaults to false.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContent_is_show() {
        return content_is_show;
    }

    public void setContent_is_show(int content_is_show) {
        this.content_is_show = content_is_show;
    }

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public String getRecommend_img() {
        return recommend_img;
    }

    public void setRecommend_img(String recommend_img) {
        this.recommend_img = recommend_img;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getRecommend_sort() {
        return recommend_sort;
    }

    public void setRecommend_sort(int recommend_sort) {
        this.recommend_sort = recommend_sort;
    }

    public ArrayList<DynamicsNewData> getList() {
        return list;
    }

    public void setList(ArrayList<DynamicsNewData> list) {
        this.list = list;
    }

    public ArrayList<DynamicsNewData> getHotlist() {
        return hotlist;
    }

    public void setHotlist(ArrayList<DynamicsNewData> hotlist) {
        this.hotlist = hotlist;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }
}
