/*
 * Holds one article for detail and list display, extending SuperNavigationData, whose topbar,
 * vehicle and banner list getters it reads. Most members are stored values with getter and setter
 * pairs, and recommendlist nests further ArticleDetailBean objects of the same class. A few
 * accessors compute their result instead: isFollowed from is_credit, getReplyNumStr from
 * reply_num, and getViewType, which prefers a fixed layout number whenever one of the inherited
 * lists is non-null and otherwise returns the stored viewType.
 */
package com.altalia.response.article.detail;

import com.altalia.response.article.ArticleContentBean;
import com.altalia.response.bean.AdData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.bean.SuperNavigationData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 文章详情
 */

public class ArticleDetailBean extends SuperNavigationData implements Serializable {

    private int id;
    private int cate_id;
    private String cate_name;
    private int uid;
    private String title;
    private List<ArticleContentBean> content;
    private String content_link;
    private String[] poster;
    private String[] tags;
    private int read_num;
    private int forward_num;
    private int reply_num;
    private int credit_num;
    /**
     * Doubles as the follow flag: isFollowed() reads any non-zero value as true, and setFollowed
     * writes back exactly 1 or 0.
     */
    private int is_credit;
    private String publish_time;
    private String fail_reason;
    private AuthorData author;
    private ArrayList<AuthorData> creditlist;
    /**
     * Holds further objects of this same class, so a serialized bean carries its whole
     * recommendation tree with it.
     */
    private ArrayList<ArticleDetailBean> recommendlist;
    private CommentListData commenttlist;
    /**
     * Cache of is_credit != 0 that isFollowed() refreshes on every read, so a value placed here
     * any other way is lost at the next call.
     */
    private boolean isFollowed;
    private String created_at;
    private int show_type;
    /**
     * Unlike RvPostArticleData, this class offers no pass check, so callers read the raw int.
     */
    private int status;// 发表后的帖子审核状态状态
    private int is_secret;//发表秘密字段

    private int push_status;//发表状态

    private int progress;//发布进度

    private ShareContentData wechat_share;

    private boolean isChecked;
    private boolean isShowCheck;

    private int position;
    private String rv_id;
    /**
     * Holds the same VehicleModeData type as rv_info in RvPostArticleData but under the name
     * rv_infos, and the ad field below is advSection rather than adv, so the two classes do not
     * share names for these fields.
     */
    private VehicleModeData rv_infos;

    private AdData advSection;

    private String report_url;

    /**
     * A plain flag; nothing in this class changes it except setTopping.
     */
    private boolean isTopping;


    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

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

    public String[] getPoster() {
        return poster;
    }

    public void setPoster(String[] poster) {
        this.poster = poster;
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

    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    /**
     * Formats reply_num through StringUtils.formatCountToStr, with true as its second argument, on
     * each call; nothing is cached, so setReply_num shows at the next call.
     */
    public String getReplyNumStr() {
        return StringUtils.formatCountToStr(reply_num,true);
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
     * For example, is_credit 2 makes this true and stores true into isFollowed before returning.
     */
    public boolean isFollowed() {
        isFollowed = is_credit != 0;
        return isFollowed;
    }

    /**
     * Sets both fields together so isFollowed() later returns the same value; an earlier is_credit
     * count is replaced by 1 or 0.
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

    public VehicleModeData getRv_infos() {
        return rv_infos;
    }

    public void setRv_infos(VehicleModeData rv_infos) {
        this.rv_infos = rv_infos;
    }

    public AdData getAdvSection() {
        return advSection;
    }

    public void setAdvSection(AdData advSection) {
        this.advSection = advSection;
    }

    /**
     * Fallback layout number, returned only when the topbar, vehicle and banner lists are all
     * null.
     */
    private int viewType;

    // 导航数据存在时使用对应的布局类型
    public int getViewType() {
        // The checks run in a fixed order, so with both a topbar list and a banner list present
        // the result is 16; a non-null but empty list still counts as present.
        if (getTopbarList() != null) {
            return 16;
        }
        if (getVehicleList() != null) {
            return 17;
        }
        if (getBannerList() != null) {
            return 15;
        }

        return viewType;
    }

    /**
     * The stored value is masked by any non-null navigation list, so setViewType(3) still yields
     * 17 when only the vehicle list is set.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isTopping() {
        return isTopping;
    }

    public void setTopping(boolean topping) {
        isTopping = topping;
    }
}
