/*
 * One discussion entry with public fields and getters side by side. is_reply, pid, puid, type,
 * type_id, type_title and weight have no getter and are read as fields. Counts and flags are ints
 * that read 0 when unset, id is an int while user_id is a string, and user nests the author.
 */
package com.dradetia.car.bean;

import java.io.Serializable;

public class DiscussBean implements Serializable {

    public String content;
    public String created_at;
    public int id;
    public int is_landlord;
    public int is_praise;
    public int praise_num;
    public int reply_num;
    public String score;
    public int show_del_btn;
    /**
     * AuthorBean is Serializable too, which serializing this bean requires.
     */
    public AuthorBean user;
    public String user_id;
    public String imgpath;
    public String is_reply;
    public String pid;
    public String puid;
    public String type;
    public String type_id;
    public String type_title;
    public String weight;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getIs_landlord() {
        return is_landlord;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public String getScore() {
        return score;
    }

    public int getShow_del_btn() {
        return show_del_btn;
    }

    public AuthorBean getUser() {
        return user;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getImgpath() {
        return imgpath;
    }
}
