/*
 * Turns an existing DiscussBean into a DiscussOwnerBean by copying its fields one by one in the
 * constructor, so the same data carries the owner subtype.
 */
package com.dradetia.car.bean;

public class DiscussOwnerBean extends DiscussBean {
    public DiscussOwnerBean(DiscussBean discussBean) {
        id = discussBean.id;
        user_id = discussBean.user_id;
        type = discussBean.type;
        type_id = discussBean.type_id;
        pid = discussBean.pid;
        puid = discussBean.puid;
        is_reply = discussBean.is_reply;
        type_title = discussBean.type_title;
        content = discussBean.content;
        weight = discussBean.weight;
        reply_num = discussBean.reply_num;
        created_at = discussBean.created_at;
        // A shallow copy: user and the other object fields point to the same objects as the
        // source.
        this.user = discussBean.user;
        praise_num = discussBean.praise_num;
        show_del_btn = discussBean.show_del_btn;
        is_landlord = discussBean.is_landlord;
        is_praise = discussBean.is_praise;
        imgpath = discussBean.imgpath;
        score = discussBean.score;

    }
}
