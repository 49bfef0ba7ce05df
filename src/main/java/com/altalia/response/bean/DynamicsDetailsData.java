/*
 * Holds the full record of one post for a detail screen: author, counts, liker list, media,
 * location, linked camp, trip, article or CMS data, share, vehicle and ad data, plus circle flags.
 * Most members are plain accessors. getVideo splits the video URL into videoSrc and videoCover on
 * first read, and getVideo_object hides a video object that has no source. The circle flags are
 * stored as strings and exposed as booleans that are true only for "1". The counts are plain ints
 * with no display strings, and here any positive is_follow reads as followed.
 */
package com.altalia.response.bean;

import android.text.TextUtils;

import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvPostArticleData;
import com.altalia.response.ait.RvPostDetailData;
import com.altalia.response.vehicle.VehicleModeData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe:动态详细数据
 */
public final class DynamicsDetailsData implements Serializable {
    private String id;

    private AuthorData author;
    private String publish_time;
    private int reply_num;// 评论数量
    private int read_num;// 阅读数量
    private int credit_num;// 点赞数量
    private int is_credit;// 是否点赞
    private int is_follow;// 是否关注作者


    /**
     * Returned as the raw int by getStatus, with no boolean mapping.
     */
    private int status;
    /**
     * Cache that isFollowed rewrites from is_follow on each call.
     */
    private boolean isFollowed;
    private String postion;
    private String lon;//Longitude
    private String lat;//Latitude
    private String[] img;
    private String content;
    private ArrayList<AuthorData> creditlist;
    private CampInfoData camp_info;
    private CampInfoData camp_detail;
    private RvCmsDetailData cms_detail;
    private RvPostDetailData post_detail;//行程
    private RvPostArticleData article_detail;//文章
    private String type;
    private String video;//视频地址
    /**
     * Filled lazily by getVideo with the URL part before the first '?', unless set directly.
     */
    private String videoSrc;
    /**
     * Filled lazily by getVideo with the text after the last '=' in video.
     */
    private String videoCover;
    private String share_url;

    /**
     * Reported as absent by getVideo_object whenever its src is empty.
     */
    private VideoPlayData video_object;// 视频地址详细

    private ShareContentData wechat_share;//分享内容
    private VehicleModeData rv_info;// 房车相关
    private String content_link;// 分享的h5地址
    private AdData advSection;// 广告

    private String is_circle_admin;// 1:可以编辑；其他不可以编辑
    private String is_essence;// 1:有精华标签；其他：没有精华标签
    private String circle_top;// 1:置顶；其他不置顶
    private String circle_id;// 圈子的ID
    private String topic_name;// 话题的标题
    private String circle_name;//圈子名称

    private String report_url;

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

    public AuthorData getAuthor() {
        return author;
    }

    public void setAuthor(AuthorData author) {
        this.author = author;
    }

    public int getIs_credit() {
        return is_credit;
    }

    public void setIs_credit(int is_credit) {
        this.is_credit = is_credit;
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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Treats any value above 0 as followed, so an is_follow of 2 returns true, while 0 or a
     * negative value returns false.
     */
    public boolean isFollowed() {
        isFollowed = is_follow > 0;
        return isFollowed;
    }

    /**
     * Sets is_follow to exactly 1 or 0 so getIs_follow and isFollowed agree afterwards.
     */
    public void setFollowed(boolean followed) {
        this.is_follow = followed ? 1 : 0;
        isFollowed = followed;
    }

    public ArrayList<AuthorData> getCreditlist() {
        return creditlist;
    }

    public void setCreditlist(ArrayList<AuthorData> creditlist) {
        this.creditlist = creditlist;
    }

    public CampInfoData getCamp_detail() {
        return camp_detail;
    }

    public void setCamp_detail(CampInfoData camp_detail) {
        this.camp_detail = camp_detail;
    }

    public CampInfoData getCamp_info() {
        return camp_info;
    }

    public void setCamp_info(CampInfoData camp_info) {
        this.camp_info = camp_info;
    }

    public RvCmsDetailData getCms_detail() {
        return cms_detail;
    }

    public void setCms_detail(RvCmsDetailData cms_detail) {
        this.cms_detail = cms_detail;
    }

    public RvPostDetailData getPost_detail() {
        return post_detail;
    }

    public void setPost_detail(RvPostDetailData post_detail) {
        this.post_detail = post_detail;
    }

    public RvPostArticleData getArticle_detail() {
        return article_detail;
    }

    public void setArticle_detail(RvPostArticleData article_detail) {
        this.article_detail = article_detail;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo() {
        if (TextUtils.isEmpty(video)) {
            return null;
        } else if (!TextUtils.isEmpty(videoSrc) || !TextUtils.isEmpty(videoCover)) {
            return video;
        }
        int srcIndex = video.indexOf('?');
        if (srcIndex > 0) {
            videoSrc = video.substring(0, srcIndex);
        }
        int coverIndex = video.lastIndexOf('=');
        if (coverIndex > 0) {
            videoCover = video.substring(coverIndex + 1, video.length());
        }
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Returns null both when no object is set and when its src is empty, so callers need a single
     * null check.
     */
    public VideoPlayData getVideo_object() {
        if (this.video_object == null) {
            return null;
        } else if (TextUtils.isEmpty(this.video_object.getSrc())) {
            return null;
        }
        return video_object;
    }

    public void setVideo_object(VideoPlayData video_object) {
        this.video_object = video_object;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    public VehicleModeData getRv_info() {
        return rv_info;
    }

    public void setRv_info(VehicleModeData rv_info) {
        this.rv_info = rv_info;
    }

    public String getContent_link() {
        return content_link;
    }

    public void setContent_link(String content_link) {
        this.content_link = content_link;
    }

    public AdData getAdvSection() {
        return advSection;
    }

    public void setAdvSection(AdData advSection) {
        this.advSection = advSection;
    }

    /**
     * TextUtils.equals returns false for null, so a missing flag means not an admin.
     */
    public boolean is_circle_admin() {
        return TextUtils.equals("1", is_circle_admin);
    }

    public void setIs_circle_admin(String is_circle_admin) {
        this.is_circle_admin = is_circle_admin;
    }

    /**
     * Only the exact string "1" counts as essence; "0", null or any other text returns false.
     */
    public boolean is_essence() {
        return TextUtils.equals("1", is_essence);
    }

    public void setIs_essence(String is_essence) {
        this.is_essence = is_essence;
    }

    /**
     * Only the exact string "1" counts as pinned, so a missing value reads as not pinned.
     */
    public boolean isCircle_top() {
        return TextUtils.equals("1", circle_top);
    }

    public void setCircle_top(String circle_top) {
        this.circle_top = circle_top;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }
}
