/*
 * Holds the fields of one feed entry and works out from them which row layout a list should use.
 * Counts, media, location and circle fields are stored as given. initDynamicViewType picks an int
 * view type from which media is present, then falls back to the navigation lists inherited from
 * SuperNavigationData, and getUserListType remaps that result for a personal list. getVideo splits
 * the video URL into videoSrc and videoCover the first time it is read, and the count getters
 * reformat their number into a display string on each call. viewType changes only through
 * initDynamicViewType or setViewType, so call initDynamicViewType after the media fields are
 * filled.
 */
package com.altalia.response.bean;

import android.text.TextUtils;

import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvPostArticleData;
import com.altalia.response.ait.RvPostDetailData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extends SuperNavigationData, whose getBannerList, getTopbarList, getVehicleList and getTopicList
 * let one instance stand for a banner, quick-access, vehicle or topic row instead of a post.
 */
public final class DynamicsData extends SuperNavigationData implements Serializable {
    /**
     * 动态文本类型
     */
    public static final String NORMAL_DYNAMICS_TYPE = "0";
    /**
     * 普通内容的显示
     * 0、文字
     * 1、视频
     * 2、视频和图片
     * 3、图片
     * 4、左侧大图
     * 5、右侧大图
     * 6、露营数据
     * 7、连载文章 图片横向
     * 8、广告
     * 9、专栏文章
     * 10、话题--内容标题
     * 11、本地化提醒
     * 12、热门话题
     * 13、转发的数据
     * 14、动态--个人的
     * 15、banner
     * 16、banner 2
     * 17、车辆相关
     * 18、话题列表
     * 19、圈子列表
     * 20、圈子--房车精华 头部
     */
    //0、文字
    public static final int NORMAL_CONTENT_DYNAMICS_TYPE = 0;
    //1、视频
    public static final int NORMAL_CONTENT_VIDEO_DYNAMICS_TYPE = 1;
    //2、视频和图片
    public static final int NORMAL_CONTENT_VIDEO_IMAGES_DYNAMICS_TYPE = 2;
    //3、图片
    public static final int NORMAL_CONTENT_IMAGES_DYNAMICS_TYPE = 3;
    //4、左侧大图
    public static final int NORMAL_CONTENT_LEFT_BIG_IMAGE_DYNAMICS_TYPE = 4;
    //5、右侧大图
    public static final int NORMAL_CONTENT_RIGHT_BIG_IMAGE_DYNAMICS_TYPE = 5;
    //6、露营数据
    public static final int NORMAL_CONTENT_CAMP_DYNAMICS_TYPE = 6;
    //7、连载文章 图片横向
    public static final int NORMAL_CONTENT_IMAGE_H_DYNAMICS_TYPE = 7;
    //8、广告
    public static final int NORMAL_CONTENT_AD_DYNAMICS_TYPE = 8;
    //9、房车文章
    public static final int ARTICLE_HOME_DATA_TYPE = 9;
    //10、话题--内容标题
    public static final int TOPIC_TITLE_CONTENT_TYPE = 10;
    //11、本地化提醒
    public static final int DYNAMICS_REMIND_TYPE = 11;
    //12、热门话题
    public static final int HOME_INFO_RECOMMEND_TOPIC_TYPE = 12;
    //13、转发的数据
    public static final int HOME_INFO_REPOST_TYPE = 13;
    //14、动态--个人的
    public static final int MY_DYNAMICS_TITLE_TYPE = 14;
    //15、banner
    public static final int BANNER_TYPE = 15;
    //16、banner2
    public static final int QUICK_ACCESS_TYPE = 16;
    //17、车辆相关
    public static final int NEW_CAR_RE_TYPE = 17;
    //18、话题列表
    public static final int TOPIC_TYPE = 18;
    //19、热门圈子
    public static final int HOT_CIRCLE_TYPE = 19;
    //    20、圈子--房车精华 头部
    public static final int COMMON_HEAD_TYPE = 20;
    //21、推荐更多
    public static final int RECOMMEND_TYPE = 21;
    //22、动态页这一块的
    public static final int NAVTAB_TYPE = 22;
    //23、发布动态扭转为其他形式
    public static final int NORMAL_CONTENT_VIDEO_DYNAMICS_NOT_IN_FEED_TYPE = 23;

    private String id;
    private String content;
    private String publish_time;// 发布时间
    private String publish_date;// 发布日期
    /**
     * Must hold an integer string whenever getUserListType reaches its parse step, because a null
     * or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String type;// 内容类型(0 普通,1视频)
    /**
     * setReply_num also refreshes replyNumStr from this count.
     */
    private long reply_num;// 动态评论数
    private long read_num;// 阅读数
    private long credit_num;// 点赞数
    private int forward_num; //转发数
    private AuthorData author;//作者信息
    private String[] img;//图片列表
    private String video;//视频地址
    private ArrayList<SuperCommentData> post_content;//连载文章
    private CampInfoData camp_detail;
    /**
     * The value 1 means followed and any other value means not followed; isFollowed and
     * setFollowed keep this and the boolean cache in step.
     */
    private int is_follow;
    /**
     * Cache that isFollowed overwrites from is_follow on every call, so changing it alone never
     * changes what isFollowed returns.
     */
    private boolean isFollowed;
    /**
     * Filled lazily by getVideo from the part of video before the first '?', unless set directly.
     */
    private String videoSrc;
    /**
     * Filled lazily by getVideo from the text after the last '=' in video.
     */
    private String videoCover;
    private String share_url;
    /**
     * Holds one of the int type constants. Its default of 0 equals NORMAL_CONTENT_DYNAMICS_TYPE
     * until initDynamicViewType or setViewType runs.
     */
    private int viewType;
    //**************记录显示文字**********************//
    private String readNumStr;
    /**
     * Rewritten by setReply_num and by every getReplyNumStr call, so it reflects the latest format
     * request.
     */
    private String replyNumStr;
    private String creditNumStr;
    /**
     * Written only by setForwardNumStr, because getForwardNumStr formats forward_num without
     * storing the result here.
     */
    private String forwardNumStr;
    //*************************圈子模块
    private String circle_id;// 圈子id
    private String topic_name;// 话题名称
    private String content_link;// 分享的h5地址
    //地理位置
    private String address;
    private String lon;//Longitude
    private String lat;//Latitude
    /**
     * Raw int read back through getStatus as a boolean.
     */
    private int status;
    //*************圈子模块*********************//
    private String circle_name;// 含义变化，作为圈子盒子模块的文字
    /**
     * Has no getter; isCircleList compares it against "2".
     */
    private String show_title_type;// "2":"圈子"
    private VideoPlayData video_object;// 视频地址详细
    private int nu; //话题参与人数
    /*行程*/
    private RvPostDetailData post_detail;
    private RvPostArticleData article_detail;
    private RvCmsDetailData cms_detail;
    private ShareContentData wechat_share;//分享内容
    private TopicDetailData topicDetail;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getReply_num() {
        return reply_num;
    }

    public void setReply_num(long reply_num) {
        // Keeps the display string matched to the new count before the count itself is stored.
        this.replyNumStr = StringUtils.formatCountToStr(reply_num);
        this.reply_num = reply_num;
    }

    public long getRead_num() {
        return read_num;
    }

    /**
     * Leaves readNumStr alone, since getReadNumStr formats read_num afresh on each call.
     */
    public void setRead_num(long read_num) {
        this.read_num = read_num;
    }

    public long getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(long credit_num) {
        this.creditNumStr = StringUtils.formatCountToStr(credit_num);
        this.credit_num = credit_num;
    }

    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getNu() {
        return nu;
    }

    public void setNu(int nu) {
        this.nu = nu;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Only 1 yields true, so 0, 2 or any other value all read as false.
     */
    public boolean getStatus() {
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getVideo() {
        if (TextUtils.isEmpty(video)) {
            return null;
        } else if (!TextUtils.isEmpty(videoSrc) || !TextUtils.isEmpty(videoCover)) {
            return video;
        }
        // The check needs an index greater than 0, so a missing '?' (-1) or a leading '?' leaves
        // videoSrc unchanged.
        int srcIndex = video.indexOf('?');
        if (srcIndex > 0) {
            videoSrc = video.substring(0, srcIndex);
        }
        // lastIndexOf means a URL with several '=' takes only the text after the final one, and
        // with no '=' videoCover stays as it was.
        int coverIndex = video.lastIndexOf('=');
        if (coverIndex > 0) {
            videoCover = video.substring(coverIndex + 1, video.length());
        }
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public void setAuthor(AuthorData author) {
        this.author = author;
    }

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public ArrayList<SuperCommentData> getPost_content() {
        return post_content;
    }

    public void setPost_content(ArrayList<SuperCommentData> post_content) {
        this.post_content = post_content;
    }

    public CampInfoData getCamp_detail() {
        return camp_detail;
    }

    public void setCamp_detail(CampInfoData camp_detail) {
        this.camp_detail = camp_detail;
    }

    /**
     * Recomputes the cache from is_follow first, so the answer always follows the int field.
     */
    public boolean isFollowed() {
        isFollowed = is_follow == 1;
        return isFollowed;
    }

    /**
     * Writes is_follow as well, so getIs_follow agrees with the new boolean.
     */
    public void setFollowed(boolean followed) {
        this.is_follow = followed ? 1 : 0;
        isFollowed = followed;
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
     * Returns null when the object has no src, so initDynamicViewType treats a video object
     * without a source as no video.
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

    public TopicDetailData getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(TopicDetailData topicDetail) {
        this.topicDetail = topicDetail;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Keeps viewType only for text, video or video-plus-image types and returns
     * HOME_INFO_REPOST_TYPE for every other type. For example, viewType 3 with type "1" returns 3,
     * while type "5" returns 13. MY_DYNAMICS_TITLE_TYPE is checked first so header rows never
     * parse type.
     */
    public int getUserListType() {
        if (this.viewType == MY_DYNAMICS_TITLE_TYPE) {
            return MY_DYNAMICS_TITLE_TYPE;
        }
        int intType = Integer.parseInt(type);
        if (intType == NORMAL_CONTENT_DYNAMICS_TYPE
                || intType == NORMAL_CONTENT_VIDEO_DYNAMICS_TYPE
                || intType == NORMAL_CONTENT_VIDEO_IMAGES_DYNAMICS_TYPE) {
            return viewType;
        }
        return HOME_INFO_REPOST_TYPE;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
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

    public RvCmsDetailData getCms_detail() {
        return cms_detail;
    }

    public void setCms_detail(RvCmsDetailData cms_detail) {
        this.cms_detail = cms_detail;
    }

    /**
     * The branch order decides ties: media wins over camp data, and camp data wins over the
     * inherited lists. Images with no usable video give 3, video alone gives 1, and both give 2.
     * No media but a camp with a cid gives 6. A list check needs only non-null, so an empty banner
     * list still yields BANNER_TYPE. With nothing present the result is 0.
     */
    public void initDynamicViewType() {
        CampInfoData campInfoData = getCamp_detail();
        VideoPlayData videoData = getVideo_object();
        String[] images = getImg();
        boolean noVideo = videoData == null;
        boolean noImg = ListUtils.isEmpty(images);
        if (noVideo && !noImg) {
            setViewType(NORMAL_CONTENT_IMAGES_DYNAMICS_TYPE);
        } else if (!noVideo && noImg) {
            setViewType(NORMAL_CONTENT_VIDEO_DYNAMICS_TYPE);
        } else if (!noVideo && !noImg) {
            setViewType(NORMAL_CONTENT_VIDEO_IMAGES_DYNAMICS_TYPE);
        } else if (campInfoData != null && !TextUtils.isEmpty(campInfoData.getCid())) {
            setViewType(NORMAL_CONTENT_CAMP_DYNAMICS_TYPE);
        } else if (getBannerList() != null) {
            setViewType(BANNER_TYPE);
        } else if (getTopbarList() != null) {
            setViewType(QUICK_ACCESS_TYPE);
        } else if (getVehicleList() != null) {
            setViewType(NEW_CAR_RE_TYPE);
        } else if (getTopicList() != null) {
            setViewType(HOME_INFO_RECOMMEND_TOPIC_TYPE);
        } else {
            setViewType(NORMAL_CONTENT_DYNAMICS_TYPE);
        }
    }

    public String getReadNumStr() {
        return getReadNumStr(true);
    }

    /**
     * Formats read_num on every call and caches the result in readNumStr. The no-argument overload
     * passes true for canShow0.
     */
    public String getReadNumStr(boolean canShow0) {
        readNumStr = StringUtils.formatCountToStr(read_num, canShow0);
        return readNumStr;
    }

    public String getReplyNumStr() {
        return getReplyNumStr(true);
    }

    public String getReplyNumStr(boolean canShow0) {
        replyNumStr = StringUtils.formatCountToStr(reply_num, canShow0);
        return replyNumStr;
    }

    public String getCreditNumStr() {
        return getCreditNumStr(true);
    }

    public String getCreditNumStr(boolean canShow0) {
        creditNumStr = StringUtils.formatCountToStr(credit_num, canShow0);
        return creditNumStr;
    }

    public String getForwardNumStr() {
        return getForwardNumStr(true);
    }

    /**
     * Unlike the other count getters, this one stores nothing, so forwardNumStr is not updated
     * here.
     */
    public String getForwardNumStr(boolean canShow0) {
        return StringUtils.formatCountToStr(forward_num, canShow0);
    }

    /**
     * The value set here is not what getForwardNumStr returns, because that getter always formats
     * forward_num.
     */
    public void setForwardNumStr(String forwardNumStr) {
        this.forwardNumStr = forwardNumStr;
    }

    /**
     * A null show_title_type gives false because the literal is the receiver of equals.
     */
    public boolean isCircleList() {
        return "2".equals(show_title_type);
    }

    public void setShow_title_type(String show_title_type) {
        this.show_title_type = show_title_type;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }

    public String getContent_link() {
        return content_link;
    }

    public void setContent_link(String content_link) {
        this.content_link = content_link;
    }
}
