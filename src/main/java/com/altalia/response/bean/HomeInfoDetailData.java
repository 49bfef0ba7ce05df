/*
 * Holds the detail view of a single content item: text, media (poster array, video, album list),
 * counts, author, category, recommended items, thumbs-up users, share data, an ad block and
 * vehicle info. It is Serializable only, so Java serialization stores every non-transient field,
 * including the cached isFollowed. Follow state is derived from is_thumbup: isFollowed()
 * recomputes it on each call, and setFollowed writes both fields together. The list getters return
 * the stored list itself, so changes made by a caller affect this object.
 */
package com.altalia.response.bean;

import com.altalia.response.vehicle.VehicleModeData;

import java.io.Serializable;
import java.util.ArrayList;

public final class HomeInfoDetailData implements Serializable {
    private String id;
    private String title;
    private String content;
    private String type;
    private String summary;
    private String cate_id;
    private String report_url;
    private String user_id;
    private String created_at;
    private String content_link;
    /**
     * tags is a String[] here, and poster is a String[] too. Either stays null when the source
     * omits it.
     */
    private String[] tags;
    private String[] poster;
    private VideoPlayData video;
    /**
     * Plain int counters with no formatting or side effects in their getters.
     */
    private int read_num;
    private int reply_num;
    private int credit_num;//点赞数
    /**
     * Any non-zero value counts as followed in isFollowed(). For example, 2 gives true.
     */
    private int is_thumbup;//是否已点赞
    private CatData cate;
    private AuthorData user;
    private ArrayList<HomeInfoDetailRecommendData> recommend;
    private ArrayList<AuthorData> thumbup_users;
    private ArrayList<AlbumData> album;
    private String share_url;
    private ShareContentData wechat_share;
    /**
     * Returned by both getAdvSection and getAdv.
     */
    private AdData advSection;

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getContent_link() {
        return content_link;
    }

    public void setContent_link(String content_link) {
        this.content_link = content_link;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String[] getPoster() {
        return poster;
    }

    public void setPoster(String[] poster) {
        this.poster = poster;
    }

    public VideoPlayData getVideo() {
        return video;
    }

    public void setVideo(VideoPlayData video) {
        this.video = video;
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

    public void setIs_thumbup(int is_thumbup) {
        this.is_thumbup = is_thumbup;
    }

    public CatData getCate() {
        return cate;
    }

    public void setCate(CatData cate) {
        this.cate = cate;
    }

    public AuthorData getUser() {
        return user;
    }

    public void setUser(AuthorData user) {
        this.user = user;
    }

    public ArrayList<HomeInfoDetailRecommendData> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<HomeInfoDetailRecommendData> recommend) {
        this.recommend = recommend;
    }

    public ArrayList<AuthorData> getThumbup_users() {
        return thumbup_users;
    }

    public void setThumbup_users(ArrayList<AuthorData> thumbup_users) {
        this.thumbup_users = thumbup_users;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    public ArrayList<AlbumData> getAlbum() {
        return album;
    }

    public void setAlbum(ArrayList<AlbumData> album) {
        this.album = album;
    }

    public boolean isFollowed() {
        // Non-zero test, so 1 or 2 both give true and only 0 gives false. The cached field is
        // refreshed on every call.
        isFollowed = (is_thumbup != 0);
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        // Writes only 0 or 1, so the next isFollowed() call returns the same value that was set.
        is_thumbup = followed ? 1 : 0;
        isFollowed = followed;
    }

    /**
     * Cached mirror of is_thumbup. Read it through isFollowed(), which recomputes it, rather than
     * relying on its stored value.
     */
    private boolean isFollowed;

    public AdData getAdvSection() {
        return advSection;
    }

    public void setAdvSection(AdData advSection) {
        this.advSection = advSection;
    }

    /**
     * rv_id and rv_info are set independently, and nothing here checks that they refer to the same
     * vehicle.
     */
    private String rv_id;

    private VehicleModeData rv_info;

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

    /**
     * Alias of getAdvSection that returns the same object.
     */
    public AdData getAdv() {
        return advSection;
    }
}
