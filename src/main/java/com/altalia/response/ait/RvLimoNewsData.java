/*
 * Carries one feed post or article and decides how a list should render it. The stored type picks
 * the path: getType sends type 0 through initDynamicViewType, which checks video, images, camp id
 * and inherited navigation lists to store a view type. It maps types 1 and 2 straight to the camp
 * view type and returns any other type unchanged. formatCountToStr turns the *_num counts into
 * short display strings. Flag ints such as is_follow, status and is_essence are exposed as
 * booleans that compare against 1. viewType holds the derived value only after getType or
 * initDynamicViewType has run.
 */
package com.altalia.response.ait;

import android.text.TextUtils;

import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.ShareContentData;
import com.altalia.response.bean.SuperNavigationData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class RvLimoNewsData extends SuperNavigationData implements Serializable {

    public final static int OUTSIDE_DATA_CIRCLE_TYPE = 1000;
    /**
     * 露营地/活动动态
     */
    public final static int POST_NORMAL_CONTENT_CAMP_DYNAMICS_TYPE = 11;
    /**
     * 无图片、无视频的普通动态
     */
    public final static int POST_NORMAL_CONTENT_DYNAMICS_TYPE = 12;
    /**
     * 只有图片的动态
     */
    public final static int POST_NORMAL_CONTENT_IMAGES_DYNAMICS_TYPE = 8;
    /**
     * 只有视频的动态
     */
    public final static int POST_NORMAL_CONTENT_VIDEO_DYNAMICS_TYPE = 9;
    /**
     * 视频和图片都有的动态
     */
    public final static int POST_NORMAL_CONTENT_VIDEO_IMAGES_DYNAMICS_TYPE = 10;


    /**
     * 帖子id
     */
    private String id;
    /**
     * 帖子内容
     */
    private String content;
    /**
     * 发布内容 时间
     */
    private String publish_time;
    /**
     * 评论数
     */
    private int reply_num;
    /**
     * getReplyNumStr recomputes this from reply_num on each call and returns it, so it never lags
     * the count; the read, credit and forward string fields work the same way.
     */
    private String replyNumStr;
    /**
     * 阅读数
     */
    private int read_num;
    private String readNumStr;
    /**
     * 点赞数
     */
    private int credit_num;
    private String creditNumStr;
    /**
     * 转发量
     */
    private int forward_num;
    private String forwardNumStr;
    /**
     * 地址
     */
    private String address;
    /**
     * 视频
     */
    private String video;
    private VideoPlayData video_object;
    private double lon;
    private double lat;
    /**
     * camp id
     */
    private String cid;
    /**
     * 帖子类型
     */
    private int type;
    /**
     * 审核状态 1已通过 0未通过
     */
    private int status;
    private int position;

    /**
     * Render category written by getType, initDynamicViewType or setViewType. Values are 8 to 12
     * from the constants above, or 15 to 17 for the inherited navigation lists.
     */
    private int viewType;
    private CircleData mCircleData;

    /**
     * 置顶 0 否 1是
     */
    private int sticked;

    /*************************详情信息*******************************/
    private String[] img;//图片
    /**
     * 露营地类型信息
     */
    private CampInfoData camp_detail;
    /**
     * 露营地视频类型信息
     */
    private CampInfoData camp_info;

    //审核帖子详情
    private RvCmsDetailData cms_detail;
    //帖子详情信息
    private RvPostDetailData post_detail;
    //文章详情信息
    private RvPostArticleData article_detail;

    /**
     * 帖子作者
     */
    private AuthorData author;
    /**
     * 是否关注
     */
    private int is_follow;
    /**
     * 分享出去使用的
     */
    private ShareContentData wechat_share;
    /**
     * 小编发文 动态 帖子内容
     */
    private List<PostData> post_content;
    /**
     * 小编发文 话题
     */
    private String topic_name;
    /**
     * 是否加精 0 否 1是
     */
    private int is_essence;

    // 接口类型 2 为圈子列表
    private String show_title_type;
    // 所属圈子名称  显示类型为2有
    private String circle_name;
    // 所属圈子id  显示类型为2有
    private String circle_id;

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

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns null both when there is no video object and when its src is empty. Callers and
     * initDynamicViewType therefore treat a video with no source as no video.
     */
    public VideoPlayData getVideo_object() {
        if (video_object == null) {
            return null;
        }
        if (TextUtils.isEmpty(video_object.getSrc())) {
            return null;
        }
        return video_object;
    }

    public void setVideo_object(VideoPlayData video_object) {
        this.video_object = video_object;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Calling this also overwrites viewType, so getViewType changes afterwards. For example, type
     * 7 comes back as 7 without any view type being computed; getPostType returns the stored type
     * with no side effect.
     */
    public int getType() {
        if (type == 0) {//自营动态
            initDynamicViewType();
            return viewType;
        }
        if (type == 1 || type == 2) {//活动
            setViewType(POST_NORMAL_CONTENT_CAMP_DYNAMICS_TYPE);
            return viewType;
        }
        return type;
    }

    /**
     * True only when status is exactly 1; 0 or any other value reads as false.
     */
    public boolean getStatus() {
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPostType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSticked() {
        return sticked;
    }

    public void setSticked(int sticked) {
        this.sticked = sticked;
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

    public String[] getImg() {
        return img;
    }

    public void setImg(String[] img) {
        this.img = img;
    }

    public AuthorData getAuthor() {
        return author;
    }

    public void setAuthor(AuthorData author) {
        this.author = author;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public ShareContentData getWechat_share() {
        return wechat_share;
    }

    public void setWechat_share(ShareContentData wechat_share) {
        this.wechat_share = wechat_share;
    }

    public List<PostData> getPost_content() {
        return post_content;
    }

    public void setPost_content(List<PostData> post_content) {
        this.post_content = post_content;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    /**
     * Boolean mirror of is_follow. isFollowed recomputes it from is_follow on each read and
     * setFollowed writes both fields, so is_follow is the value that decides.
     */
    private boolean isFollowed;

    public boolean isFollowed() {
        isFollowed = is_follow == 1;
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        is_follow = followed ? 1 : 0;
        isFollowed = followed;
    }

    /**
     * Chooses viewType from what the post carries. Type 7 reads camp, video and images from
     * post_detail, which must then be non-null; any other type reads its own fields and falls back
     * to camp_info when camp_detail is null. Video and images decide first: images only gives 8,
     * video only gives 9 and both give 10. With neither, a camp cid gives 11; otherwise a non-null
     * inherited banner, top bar or vehicle list gives 15, 16 or 17, checked in that order, and 12
     * is the fallback. getType calls this only for type 0, so the type 7 branch runs only when
     * this method is called directly.
     */
    public void initDynamicViewType() {
        boolean noVideo;/*没有视频*/
        boolean noImages;/*没有图片*/
        boolean noCampId;/*没有露营地id*/
        CampInfoData campInfoData;
        VideoPlayData videoPlayData;
        String[] img_arr;
        if (type == 7) {//新版自营动态
            RvPostDetailData rvPostDetailData = getPost_detail();
            campInfoData = rvPostDetailData.getCamp_detail();
            videoPlayData = rvPostDetailData.getVideo_object();
            img_arr = rvPostDetailData.getImg();
        } else {//老版自营动态
            campInfoData = getCamp_detail();
            if (campInfoData == null) {//老版自营动态的活动数据在这儿
                campInfoData = getCamp_info();
            }
            videoPlayData = getVideo_object();
            img_arr = getImg();
        }
        // Example: an old-style post whose img holds one path and whose video_object has an empty
        // src gets noVideo true and noImages false, so its view type becomes 8.
        noVideo = videoPlayData == null;
        noImages = ListUtils.isEmpty(img_arr);
        if (noVideo && !noImages) {
            setViewType(POST_NORMAL_CONTENT_IMAGES_DYNAMICS_TYPE);
        } else if (!noVideo && noImages) {
            setViewType(POST_NORMAL_CONTENT_VIDEO_DYNAMICS_TYPE);
        } else if (!noVideo && !noImages) {
            setViewType(POST_NORMAL_CONTENT_VIDEO_IMAGES_DYNAMICS_TYPE);
        } else {
            // A camp counts only when its cid is non-empty. A camp object with an empty cid falls
            // through to the navigation-list checks.
            noCampId = campInfoData == null || TextUtils.isEmpty(campInfoData.getCid());
            if (!noCampId) {
                setViewType(POST_NORMAL_CONTENT_CAMP_DYNAMICS_TYPE);
            } else if (getBannerList() != null) {//顶部轮播图
                setViewType(15);
            } else if (getTopbarList() != null) {//二级分类
                setViewType(16);
            } else if (getVehicleList() != null) {//车型推荐列表
                setViewType(17);
            } else {
                setViewType(POST_NORMAL_CONTENT_DYNAMICS_TYPE);
            }
        }
    }

    /**
     * With isNeedZero false, a zero count becomes an empty string so nothing is shown. Any other
     * count, or any count when isNeedZero is true, goes to the single-argument overload.
     */
    public static String formatCountToStr(long count, boolean isNeedZero) {
        return isNeedZero ? formatCountToStr(count) : (count == 0 ? "" : formatCountToStr(count));
    }

    /**
     * Below 10000 the count prints as plain digits, negatives included. Up to 9999999 it becomes
     * tenths of ten thousand with a w suffix, truncated rather than rounded. From 10000000 up it
     * is capped at 999.9w+.
     */
    public static String formatCountToStr(long count) {
        if (count < 10000L) {
            return String.valueOf(count);
        } else if (count < 10000000L) {
            // count / 1000L is long division, so Math.floor has nothing left to drop. For example,
            // 12345 gives 12, then 1.2, printed as 1.2w; 10000 gives 1.0w and 19999 gives 1.9w.
            return Math.floor(count / 1000L) / 10d + "w";
        } else {
            return "999.9w+";
        }
    }

    /**
     * The no-argument getters pass false, so a zero count shows as an empty string; pass true to
     * show 0.
     */
    public String getReadNumStr() {
        return getReadNumStr(false);
    }

    /**
     * Recomputes the string from read_num on every call and stores it in readNumStr before
     * returning it. The reply, forward and credit getters below follow the same pattern.
     */
    public String getReadNumStr(boolean isNeedZero) {
        readNumStr = formatCountToStr(read_num, isNeedZero);
        return readNumStr;
    }

    public String getReplyNumStr() {
        return getReplyNumStr(false);
    }

    public String getReplyNumStr(boolean isNeedZero) {
        replyNumStr = formatCountToStr(reply_num, isNeedZero);
        return replyNumStr;
    }

    public String getForwardNumStr() {
        return getForwardNumStr(false);
    }

    public String getForwardNumStr(boolean isNeedZero) {
        forwardNumStr = formatCountToStr(forward_num, isNeedZero);
        return forwardNumStr;
    }

    public String getCreditNumStr() {
        return getCreditNumStr(false);
    }

    public String getCreditNumStr(boolean isNeedZero) {
        creditNumStr = formatCountToStr(credit_num, isNeedZero);
        return creditNumStr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIs_essence() {
        return is_essence;
    }

    public void setIs_essence(int is_essence) {
        this.is_essence = is_essence;
    }

    /**
     * Only is_essence equal to 1 counts as essence; getIs_essence keeps the raw int.
     */
    public boolean isEssence() {
        return is_essence == 1;
    }

    public CircleData getCircleData() {
        return mCircleData;
    }

    public void setCircleData(CircleData circleData) {
        mCircleData = circleData;
    }

    /**
     * True only for the exact string 2; a null or any other show_title_type gives false.
     */
    public boolean isCircleList() {
        return "2".equals(show_title_type) ? true : false;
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
}
