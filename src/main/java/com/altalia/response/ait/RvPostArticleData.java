/*
 * Holds one post as a serializable bean: its category, author, content blocks, images and tags,
 * read, reply and credit counters, nested credit, recommendation and comment lists, review and
 * publish state, share data, vehicle data and an ad. Nearly every field is a plain stored value
 * behind a getter and setter pair, with no validation, and setters keep the reference they are
 * given. Three accessors instead derive booleans from int fields: isFollowed from is_credit,
 * getIsPass from status and getIs_del from is_del. Two boolean fields, isChecked and isShowCheck,
 * sit beside the data as selection flags with no link to the other fields.
 */
package com.altalia.response.ait;

import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AdData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.vehicle.VehicleModeData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 发帖数据
 */

public class RvPostArticleData implements Serializable {

    private int id;
    private int cate_id;
    private String cate_name;
    private int uid;
    private String title;
    private List<ArticleContentBean> content;
    private String content_link;
    private String poster;
    private String[] img;
    private String[] tags;
    private int read_num;
    private int reply_num;
    private int credit_num;
    /**
     * Acts as the follow flag: isFollowed() treats any non-zero value as true, and setFollowed
     * overwrites it with exactly 1 or 0.
     */
    private int is_credit;
    private String publish_time;
    private AuthorData author;
    private ArrayList<AuthorData> creditlist;
    private ArrayList<ArticleDetailBean> recommendlist;
    private CommentListData commenttlist;
    /**
     * Only a cache of is_credit != 0; isFollowed() rewrites it on every read, so a value placed
     * here without setFollowed does not survive the next isFollowed() call.
     */
    private boolean isFollowed;
    private String created_at;
    private int show_type;
    /**
     * getIsPass() treats only the value 1 as passed, so the default 0 and any other code read as
     * not passed.
     */
    private int status;// 发表后的帖子审核状态状态
    private int is_secret;//发表秘密字段
    private String fail_reason;//失败原因
    private int push_status;//发表状态

    /**
     * No range is enforced; setProgress stores whatever int it receives.
     */
    private int progress;//发布进度

    private ShareContentData wechat_share;

    private boolean isChecked;
    private boolean isShowCheck;

    private int position;

    private String rv_id;
    private VehicleModeData rv_info;

    private AdData adv;

    /**
     * Stored as an int but exposed by getIs_del() as a boolean that is true only for 1; for
     * example 2 reads as false.
     */
    private int is_del;//删除状态（1表示该帖子被删除

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ArticleContentBean> getContent() {
        return content;
    }

    public void setContent(List<ArticleContentBean> content) {
        this.content = content;
    }

    public String getContent_link() {
        return content_link;
    }

    public void setContent_link(String content_link) {
        this.content_link = content_link;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    /**
     * Returns the stored array itself, so element changes made by a caller show up in this object.
     */
    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public void setAuthor(AuthorData author) {
        this.author = author;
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

    public int getIs_credit() {
        return is_credit;
    }

    public void setIs_credit(int is_credit) {
        this.is_credit = is_credit;
    }

    public ArrayList<AuthorData> getCreditlist() {
        return creditlist;
    }

    public void setCreditlist(ArrayList<AuthorData> creditlist) {
        this.creditlist = creditlist;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public ArrayList<ArticleDetailBean> getRecommendlist() {
        return recommendlist;
    }

    public void setRecommendlist(ArrayList<ArticleDetailBean> recommendlist) {
        this.recommendlist = recommendlist;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public CommentListData getCommenttlist() {
        return commenttlist;
    }

    public void setCommenttlist(CommentListData commenttlist) {
        this.commenttlist = commenttlist;
    }

    /**
     * Derives the result from is_credit on each call and stores it back into isFollowed before
     * returning; for example is_credit 5 gives true and 0 gives false.
     */
    public boolean isFollowed() {
        isFollowed = is_credit != 0;
        return isFollowed;
    }

    /**
     * Writes both fields so the next isFollowed() agrees with this call; any earlier non-zero
     * is_credit is replaced by 1.
     */
    public void setFollowed(boolean followed) {
        is_credit = followed ? 1 : 0;
        isFollowed = followed;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Computed from status on each call rather than stored, so setStatus(1) makes this true
     * straight away.
     */
    public boolean getIsPass(){
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_secret() {
        return is_secret;
    }

    public void setIs_secret(int is_secret) {
        this.is_secret = is_secret;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public int getPush_status() {
        return push_status;
    }

    public void setPush_status(int push_status) {
        this.push_status = push_status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRv_id() {
        return rv_id;
    }

    public void setRv_id(String rv_id) {
        this.rv_id = rv_id;
    }

    public VehicleModeData getRv_info() {
        return rv_info;
    }

    public void setRv_info(VehicleModeData rv_info) {
        this.rv_info = rv_info;
    }

    public AdData getAdv() {
        return adv;
    }

    public void setAdv(AdData adv) {
        this.adv = adv;
    }

    /**
     * Returns a boolean built from an int field, so setIs_del(1) followed by getIs_del() gives
     * true, while setIs_del(2) gives false.
     */
    public boolean getIs_del() {
        return is_del == 1;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }
}
