/*
 * Describes a circle as delivered to the app: identity, display texts and images, counters, admin
 * and member lists and share content, plus int flags that helper methods turn into booleans. It is
 * Serializable, so any non-null referenced object, such as AuthorData or the CircleUsersData
 * entries, must also be Serializable when an instance is serialized. Two methods are named
 * setAdmin: one takes an AuthorData for the admin field, the other takes an int for is_admin.
 */
package com.altalia.response.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 圈子数据基类
 */

public class CircleData implements Serializable {
    private String id;
    private String type;
    private String type_id;
    private String logo;
    private String poster;
    private String title;
    private String content;
    private long user_count;//成员数量
    private long read_num;//浏览量
    private int is_join; //是否加入 1：加入   0：未加入
    private int is_hot; //是否热门 1：是  0：否
    private int is_start; //是否开启  1:开启  0:不开启
    private String apply_url; //申请地址
    private AuthorData admin;
    private ArrayList<CircleUsersData> users;
    private ShareContentData share;
    /**
     * is_admin is 1 when isAdmin should be true; it is separate from the admin author object.
     */
    private int is_admin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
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

    public long getUser_count() {
        return user_count;
    }

    /**
     * Returns a fixed prompt when user_count is 0, otherwise the count followed by the joined
     * suffix, e.g. 25 gives "25位已加入".
     */
    public String getQuanNubDes(){
        if(getUser_count() == 0){
            return "进来聊聊";
        }else{
            return getUser_count()+"位已加入";
        }
    }

    public void setUser_count(long user_count) {
        this.user_count = user_count;
    }

    public long getRead_num() {
        return read_num;
    }

    public void setRead_num(long read_num) {
        this.read_num = read_num;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public String getApply_url() {
        return apply_url;
    }

    public void setApply_url(String apply_url) {
        this.apply_url = apply_url;
    }

    public AuthorData getAdmin() {
        return admin;
    }

    public void setAdmin(AuthorData admin) {
        this.admin = admin;
    }

    public ArrayList<CircleUsersData> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<CircleUsersData> users) {
        this.users = users;
    }

    public ShareContentData getShare() {
        return share;
    }

    public void setShare(ShareContentData share) {
        this.share = share;
    }

    /**
     * Only 1 counts as joined; any other value, including the unset 0, does not.
     */
    public boolean isJoin() {
        return is_join == 1;
    }
    //是否是品牌车圈
    public boolean isBrandCircle(){
        // type is compared with the string "3"; a null type gives false without throwing, because
        // the literal is the receiver.
        return "3".equals(type);
    };

    public boolean isAdmin() {
        return is_admin == 1;
    }
    /**
     * This overload of setAdmin sets the is_admin flag, not the admin author; passing 1 makes
     * isAdmin true.
     */
    public void   setAdmin(int admin) {
        this.is_admin = admin;
    }
}
