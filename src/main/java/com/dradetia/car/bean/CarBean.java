/*
 * Mutable record for one feed entry: text fields, counters, flags, an author, media and several
 * nested list beans, each exposed only through a getter and setter pair. Nothing is checked or
 * computed; int fields start at 0, object fields at null, and setters store the reference they are
 * given. Three fields, adv, album and advSection, are typed Object, so their shape is set by
 * whoever fills them and readers must cast.
 */
package com.dradetia.car.bean;

import java.util.List;

public class CarBean {

    /**
     * The entry's id is a String while user_id is an int, so the two can't be compared directly.
     */
    private String id;
    private String title;
    private String type;
    private String summary;
    private int user_id;
    private String created_at;
    private int read_num;
    private int reply_num;
    private int credit_num;
    private int forward_num;
    /**
     * show_type is a plain int; nothing in this class limits its range or gives it meaning.
     */
    private int show_type;
    /**
     * is_thumbup and is_sticked are ints rather than booleans, so a caller must decide which
     * values count as set; an unset field reads 0.
     */
    private int is_thumbup;
    /**
     * album_count is stored apart from album, so nothing here keeps the two in step.
     */
    private int album_count;
    private int is_sticked;
    private VideoBean video;
    private AuthorBean user;
    /**
     * Held as Object, so this bean imposes no shape on it; callers must check its runtime type
     * before casting.
     */
    private Object adv;
    private Object album;
    private FeedBean feed;
    private BannerListBean bannerList;
    private TopbarList topbarList;
    private TopicList topicList;
    private VehicleList vehicleList;
    private Object advSection;
    /**
     * Can be null as well as empty, since nothing initialises it.
     */
    private List<String> poster;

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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<String> getPoster() {
        return poster;
    }

    public void setPoster(List<String> poster) {
        this.poster = poster;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(int credit_num) {
        this.credit_num = credit_num;
    }

    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getIs_thumbup() {
        return is_thumbup;
    }

    public void setIs_thumbup(int is_thumbup) {
        this.is_thumbup = is_thumbup;
    }

    public int getAlbum_count() {
        return album_count;
    }

    public void setAlbum_count(int album_count) {
        this.album_count = album_count;
    }

    public int getIs_sticked() {
        return is_sticked;
    }

    public void setIs_sticked(int is_sticked) {
        this.is_sticked = is_sticked;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public AuthorBean getUser() {
        return user;
    }

    public void setUser(AuthorBean user) {
        this.user = user;
    }

    public Object getAdv() {
        return adv;
    }

    public void setAdv(Object adv) {
        this.adv = adv;
    }

    public Object getAlbum() {
        return album;
    }

    public void setAlbum(Object album) {
        this.album = album;
    }

    public FeedBean getFeed() {
        return feed;
    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
    }

    public BannerListBean getBannerList() {
        return bannerList;
    }

    public void setBannerList(BannerListBean bannerList) {
        this.bannerList = bannerList;
    }

    public TopbarList getTopbarList() {
        return topbarList;
    }

    public void setTopbarList(TopbarList topbarList) {
        this.topbarList = topbarList;
    }

    public TopicList getTopicList() {
        return topicList;
    }

    public void setTopicList(TopicList topicList) {
        this.topicList = topicList;
    }

    public VehicleList getVehicleList() {
        return vehicleList;
    }

    public void setVehicleList(VehicleList vehicleList) {
        this.vehicleList = vehicleList;
    }

    public Object getAdvSection() {
        return advSection;
    }

    public void setAdvSection(Object advSection) {
        this.advSection = advSection;
    }


}
