/*
 * Holds one entry of a mixed feed list (posts, albums, news, videos, ads and several slider or
 * header blocks) and passes it between Android components as both Parcelable and Serializable. The
 * string type field, compared against the string constants near the end, drives
 * initDynamicViewType, which stores one of the TYPE_ layout codes in viewType for getViewType to
 * return. Counters are kept as raw numbers, and their display strings are recomputed from them on
 * each formatted get. is_thumbup and isFollowed are kept in step by setFollowed. writeToParcel and
 * the Parcel constructor must handle the fields in the same order and with the same types, and
 * CREATOR ties them together.
 */
package com.altalia.response.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.StringUtils;

import java.io.Serializable;

public final class DynamicsNewData extends SuperNavigationData implements Serializable, Parcelable {
    private String id;
    private String title;
    private String type;
    private String summary;
    private String cate_id;
    private String publish_at;
    private String user_id;
    private String created_at;
    /**
     * Raw counters. The *NumStr fields below are derived from these and are never parsed back into
     * them.
     */
    private long read_num;//阅读数
    private long reply_num;//评论数
    private long credit_num;//点赞数
    private int forward_num;//转发数
    private String album_count;//相册
    /**
     * Cached outputs of StringUtils.formatCountToStr. Each formatted getter overwrites them, and
     * so do getReply_num and setCredit_num, so a cached value reflects the last call, not
     * necessarily the current counter.
     */
    private String readNumStr;//阅读数 格式化
    private String replyNumStr;
    private String creditNumStr;
    private String forwardNumStr;
    private String is_recommended;
    /**
     * Kept as a string flag; isSticked treats only "1" as stuck to the top.
     */
    private String is_sticked;// 置顶
    private String is_draft;
    private String video_id;
    private String[] poster;
    private CatData cate;
    private AuthorData user;
    private VideoPlayData video;
    private String show_type;

    /**
     * Read only through isCircleList, where "2" means true.
     */
    private String show_title_type;

    /**
     * Layout code, one of the TYPE_ constants, written by initDynamicViewType. On a fresh object
     * it is 0, which equals TYPE_UNKNOWN.
     */
    private int viewType;
    /**
     * Source of truth for isFollowed(). 1 means followed, and setFollowed writes only 0 or 1.
     */
    private int is_thumbup;
    private String content;
    private ArticleDetailBean article;//文章详情
    private String rv_id;
    private VehicleModeData rv_info;
    /**
     * Exposed only as a boolean through getStatus, where 1 is true.
     */
    private int status;
    /**
     * Mirror of is_thumbup, refreshed by isFollowed() and setFollowed.
     */
    private boolean isFollowed;

    private CommonHead head;

    private String circle_name;
    private String topic_name;
    private String circle_id;
    private String address;
    private String content_link;

    private String keywords;
    private String tags;
    private RvCircleTitleData navtab;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getPublish_at() {
        return publish_at;
    }

    public void setPublish_at(String publish_at) {
        this.publish_at = publish_at;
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

    public long getRead_num() {
        return read_num;
    }

    public void setRead_num(long read_num) {
        this.read_num = read_num;
    }

    public long getReply_num() {
        // Side effect: refreshes replyNumStr with the one-argument formatter before returning the
        // raw count.
        replyNumStr = StringUtils.formatCountToStr(reply_num);
        return reply_num;
    }

    public void setReply_num(long reply_num) {
        this.reply_num = reply_num;
    }

    public long getCredit_num() {
        return credit_num;
    }

    public void setCredit_num(long credit_num) {
        // Formats the incoming value, not the old one, so creditNumStr matches the new credit_num
        // right after this call.
        creditNumStr = StringUtils.formatCountToStr(credit_num);
        this.credit_num = credit_num;
    }

    public String getAlbum_count() {
        // Both null and "" come back as "0", so callers always get a non-null string.
        if (TextUtils.isEmpty(album_count)) {
            return "0";
        }
        return album_count;
    }


    /**
     * Collapses the int code to a boolean: 1 gives true, while 0, 2 or any other value gives
     * false.
     */
    public boolean getStatus() {
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public int getForward_num() {
        return forward_num;
    }

    public void setForward_num(int forward_num) {
        this.forward_num = forward_num;
    }

    public void setAlbum_count(String album_count) {
        this.album_count = album_count;
    }

    public String getIs_recommended() {
        return is_recommended;
    }

    public void setIs_recommended(String is_recommended) {
        this.is_recommended = is_recommended;
    }

    public String getIs_sticked() {
        return is_sticked;
    }

    public void setIs_sticked(String is_sticked) {
        this.is_sticked = is_sticked;
    }

    public boolean isSticked() {
        // Null-safe because the literal is the receiver; null or "0" gives false.
        return "1".equals(is_sticked);
    }

    public String getIs_draft() {
        return is_draft;
    }

    public void setIs_draft(String is_draft) {
        this.is_draft = is_draft;
    }

    public String[] getPoster() {
        return poster;
    }

    public void setPoster(String[] poster) {
        this.poster = poster;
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

    public VideoPlayData getVideo() {
        return video;
    }

    public void setVideo(VideoPlayData video) {
        this.video = video;
    }

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public void setIs_thumbup(int is_thumbup) {
        this.is_thumbup = is_thumbup;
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

    public boolean isFollowed() {
        // Recomputed from is_thumbup on every call, so setIs_thumbup(1) alone makes this true. A
        // value of 2 gives false, since only 1 counts.
        isFollowed = (is_thumbup == 1);
        return isFollowed;
    }

    public void setFollowed(boolean followed) {
        // Writes both fields so that is_thumbup and isFollowed cannot disagree after this call.
        is_thumbup = followed ? 1 : 0;
        isFollowed = followed;
    }

    /**
     * 设置 界面样式
     *
     * @param position 列表位置
     */
    public void initDynamicViewType(int position) {
        // Each branch calls equals on the constant, so a null type matches nothing and ends in
        // TYPE_UNKNOWN. Only the ALBUM branch uses position.
        if (DynamicsNewData.VIDEO.equals(type)) { //视频
            setViewType(TYPE_VIDEO);
        } else if (DynamicsNewData.ALBUM.equals(type)) {
            // Rotates albums through three layouts by list position: remainder 0 gives TYPE_ALBUM,
            // 1 gives TYPE_ALBUM1, 2 gives TYPE_ONLY_IMAGE. For example, position 7 gives 7 % 3 =
            // 1, so TYPE_ALBUM1. A negative position yields a negative remainder (-1 % 3 = -1) and
            // falls to TYPE_ONLY_IMAGE.
            int index = position % 3;
            if (index == 0) {
                setViewType(TYPE_ALBUM);
            } else if (index == 1) {
                setViewType(TYPE_ALBUM1);
            } else {
                setViewType(TYPE_ONLY_IMAGE);
            }
        } else if (DynamicsNewData.NEWS.equals(type)) {
            // Only show_type "2" selects the news layout. A null or any other value uses
            // TYPE_ONLY_IMAGE.
            if ("2".equals(show_type)) {
                setViewType(TYPE_ATLANTES_NEWS);
            } else {
                setViewType(TYPE_ONLY_IMAGE);
            }
        } else if (DynamicsNewData.FEED.equals(type)) {
            // The layout is chosen on the nested feed object, and this object's viewType is left
            // as it was. With a null feed, nothing changes.
            DynamicsData feed = getFeed();
            if (feed != null) {
                feed.initDynamicViewType();
            }
        } else if (DynamicsNewData.ADVSECTION.equals(type)) {
            // With no advSection, viewType keeps its previous value, which is TYPE_UNKNOWN on a
            // fresh object.
            if (getAdvSection() != null) setViewType(TYPE_ADVSECTION);//普通广告
        } else if (DynamicsNewData.BANNERLIST.equals(type)) {
            setViewType(TYPE_ADVSECTION_BANNER);//轮播广告
        } else if (DynamicsNewData.TOPBARLIST.equals(type)) {
            setViewType(TYPE_TOPBAR_SLIDER);//bar广告
        } else if (DynamicsNewData.VEHICLELIST.equals(type)) {
            setViewType(TYPE_VEHICLE_SLIDER);//车型推荐
        } else if (DynamicsNewData.TOPIC.equals(type)) {
            setViewType(TYPE_TOPIC_ITEM);//推荐话题
        } else if (DynamicsNewData.TOPICLIST.equals(type)) {
            setViewType(TYPE_TOPIC_SLIDER);//话题列表
        } else if (DynamicsNewData.HOTCIRCLE.equals(type)) {
            setViewType(TYPE_HOTCIRCLE);
        } else if (HOME.equals(type)) {
            setViewType(TYPE_HOME_HEAD);
        } else if (DynamicsNewData.RECOMMENDLIST.equals(type)) {
            setViewType(TYPE_RECOMMENDLIST);
        } else if (NAVTAB.equals(type)) {
            setViewType(TYPE_NAV_HEAD);
        } else {
            setViewType(TYPE_UNKNOWN);
        }
    }

    public String getReadNumStr() {
        return getReadNumStr(true);
    }

    /**
     * needZeroNum is passed straight to the formatter, and the no-argument overload passes true.
     * The result is also cached in readNumStr.
     */
    public String getReadNumStr(boolean needZeroNum) {
        readNumStr = StringUtils.formatCountToStr(read_num, needZeroNum);
        return readNumStr;
    }

    public String getReplyNumStr() {
        return getReplyNumStr(true);
    }

    public String getReplyNumStr(boolean needZeroNum) {
        replyNumStr = StringUtils.formatCountToStr(reply_num, needZeroNum);
        return replyNumStr;
    }

    public String getCreditNumStr() {
        return getCreditNumStr(true);
    }

    public String getCreditNumStr(boolean needZeroNum) {
        creditNumStr = StringUtils.formatCountToStr(credit_num, needZeroNum);
        return creditNumStr;
    }

    private AdData advSection;

    public AdData getAdvSection() {
        return advSection;
    }

    public void setAdvSection(AdData advSection) {
        this.advSection = advSection;
    }

    private DynamicsData feed;

    public DynamicsData getFeed() {
        return feed;
    }

    public void setFeed(DynamicsData feed) {
        this.feed = feed;
    }

    private PkgNavigationData topic;

    public PkgNavigationData getTopic() {
        return topic;
    }

    public void setTopic(PkgNavigationData topic) {
        this.topic = topic;
    }

    public ArticleDetailBean getArticle() {
        return article;
    }

    public void setArticle(ArticleDetailBean article) {
        this.article = article;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getForwardNumStr() {
        return getForwardNumStr(true);
    }

    public String getForwardNumStr(boolean needZeroNum) {
        // Formats forward_num on every call and neither reads nor writes forwardNumStr. That field
        // changes only through setForwardNumStr and parceling.
        return StringUtils.formatCountToStr(forward_num, needZeroNum);
    }

    public void setForwardNumStr(String forwardNumStr) {
        this.forwardNumStr = forwardNumStr;
    }

    public CommonHead getHead() {
        return head;
    }

    public void setHead(CommonHead head) {
        this.head = head;
    }

    public HotCircleData getHotCircle() {
        return hotCircle;
    }

    public void setHotCircle(HotCircleData hotCircle) {
        this.hotCircle = hotCircle;
    }

    public boolean isCircleList() {
        // True only for show_title_type "2". Null or any other value gives false.
        if ("2".equals(show_title_type)) {
            return true;
        }
        return false;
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

    /**
     * Declared here but parceled alongside topic and head through writeParcelable.
     */
    private HotCircleData hotCircle;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getContent_link() {
        return content_link;
    }

    public void setContent_link(String content_link) {
        this.content_link = content_link;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public RvCircleTitleData getNavtab() {
        return navtab;
    }

    public void setNavtab(RvCircleTitleData navtab) {
        this.navtab = navtab;
    }

    /**
     * Layout codes are not in numeric order, but each must stay distinct, because viewType is the
     * only thing that tells the layouts apart.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_ONLY_IMAGE = 3;
    public static final int TYPE_ATLANTES_NEWS = 7;
    public static final int TYPE_ALBUM = 4;
    public static final int TYPE_ALBUM1 = 5;
    public static final int TYPE_VIDEO = 23;

    public static final int TYPE_ADVSECTION = 8;//普通广告
    public static final int TYPE_ADVSECTION_BANNER = 15;//轮播广告
    public static final int TYPE_TOPBAR_SLIDER = 16;//轮播menu广告
    public static final int TYPE_VEHICLE_SLIDER = 17;//车型推荐
    public static final int TYPE_TOPIC_ITEM = 18;// 推荐话题条目
    public static final int TYPE_TOPIC_SLIDER = 12;// 话题列表
    public static final int TYPE_HOTCIRCLE = 19;// 热门圈子
    public static final int TYPE_HOME_HEAD = 20;// 首页的头
    public static final int TYPE_RECOMMENDLIST = 21;
    public static final int TYPE_NAV_HEAD = 22;

    /**
     * Matched case-sensitively against type in initDynamicViewType. Changing a value changes which
     * layout incoming items get.
     */
    public static final String ALBUM = "album";//相册
    public static final String FEED = "feed";
    public static final String NEWS = "news";//新闻内容
    public static final String ADVSECTION = "advSection";//针对单个广告
    public static final String BANNERLIST = "bannerList";//轮播广告
    public static final String TOPBARLIST = "topbarList";//menu导航
    public static final String VEHICLELIST = "vehicleList";//车型推荐
    public static final String TOPIC = "topic";//推荐话题
    public static final String TOPICLIST = "topicList";//话题列表
    public static final String HOTCIRCLE = "hotCircle";//热门圈子
    public static final String HOME = "head";//首页的头
    public static final String VIDEO = "video";//视频
    public static final String RECOMMENDLIST = "recommendList";
    public static final String NAVTAB = "navtab";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.summary);
        dest.writeString(this.cate_id);
        dest.writeString(this.publish_at);
        dest.writeString(this.user_id);
        dest.writeString(this.created_at);
        dest.writeLong(this.read_num);
        dest.writeLong(this.reply_num);
        dest.writeLong(this.credit_num);
        dest.writeInt(this.forward_num);
        dest.writeString(this.album_count);
        dest.writeString(this.readNumStr);
        dest.writeString(this.replyNumStr);
        dest.writeString(this.creditNumStr);
        dest.writeString(this.forwardNumStr);
        dest.writeString(this.is_recommended);
        dest.writeString(this.is_sticked);
        dest.writeString(this.is_draft);
        dest.writeString(this.video_id);
        dest.writeStringArray(this.poster);
        // writeSerializable requires these field types to implement Serializable, and they are
        // rebuilt by casting the result of readSerializable.
        dest.writeSerializable(this.cate);
        dest.writeSerializable(this.user);
        dest.writeSerializable(this.video);
        dest.writeString(this.show_type);
        dest.writeInt(this.viewType);
        dest.writeInt(this.is_thumbup);
        dest.writeSerializable(this.article);
        dest.writeString(this.rv_id);
        dest.writeSerializable(this.rv_info);
        dest.writeInt(this.status);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.isFollowed ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.advSection);
        dest.writeSerializable(this.feed);
        // These three go through writeParcelable, so their types must be Parcelable, and the
        // constructor reads them with matching class loaders.
        dest.writeParcelable(this.topic, flags);
        dest.writeParcelable(this.head, flags);
        dest.writeParcelable(this.hotCircle, flags);
        dest.writeString(this.show_title_type);
        dest.writeString(this.circle_name);
        dest.writeString(this.topic_name);
        dest.writeString(this.circle_id);
        dest.writeString(this.address);
        dest.writeString(this.content_link);
        dest.writeString(this.content);
        dest.writeString(this.keywords);
        dest.writeString(this.tags);
        dest.writeSerializable(this.navtab);
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes the implicit no-argument
     * one.
     */
    public DynamicsNewData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Reordering any line shifts every
     * value after it.
     */
    protected DynamicsNewData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.summary = in.readString();
        this.cate_id = in.readString();
        this.publish_at = in.readString();
        this.user_id = in.readString();
        this.created_at = in.readString();
        this.read_num = in.readLong();
        this.reply_num = in.readLong();
        this.credit_num = in.readLong();
        this.forward_num = in.readInt();
        this.album_count = in.readString();
        this.readNumStr = in.readString();
        this.replyNumStr = in.readString();
        this.creditNumStr = in.readString();
        this.forwardNumStr = in.readString();
        this.is_recommended = in.readString();
        this.is_sticked = in.readString();
        this.is_draft = in.readString();
        this.video_id = in.readString();
        this.poster = in.createStringArray();
        this.cate = (CatData) in.readSerializable();
        this.user = (AuthorData) in.readSerializable();
        this.video = (VideoPlayData) in.readSerializable();
        this.show_type = in.readString();
        this.viewType = in.readInt();
        this.is_thumbup = in.readInt();
        this.article = (ArticleDetailBean) in.readSerializable();
        this.rv_id = in.readString();
        this.rv_info = (VehicleModeData) in.readSerializable();
        this.status = in.readInt();
        this.isFollowed = in.readByte() != 0;
        this.advSection = (AdData) in.readSerializable();
        this.feed = (DynamicsData) in.readSerializable();
        // Each readParcelable gets the class loader of its target type so the stored class can be
        // resolved when unparceling.
        this.topic = in.readParcelable(PkgNavigationData.class.getClassLoader());
        this.head = in.readParcelable(CommonHead.class.getClassLoader());
        this.hotCircle = in.readParcelable(HotCircleData.class.getClassLoader());
        this.show_title_type = in.readString();
        this.circle_name = in.readString();
        this.topic_name = in.readString();
        this.circle_id = in.readString();
        this.address = in.readString();
        this.content_link = in.readString();
        this.content = in.readString();
        this.keywords = in.readString();
        this.tags = in.readString();
        this.navtab = (RvCircleTitleData) in.readSerializable();
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel through the
     * protected constructor. newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<DynamicsNewData> CREATOR = new Parcelable.Creator<DynamicsNewData>() {
        @Override
        public DynamicsNewData createFromParcel(Parcel source) {
            return new DynamicsNewData(source);
        }

        @Override
        public DynamicsNewData[] newArray(int size) {
            return new DynamicsNewData[size];
        }
    };
}
