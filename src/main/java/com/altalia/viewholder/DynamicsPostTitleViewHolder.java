/*
 * Binds the header row of a post-details list: the post text with tappable @mentions and #topics,
 * the publish time and read count, the author's avatar, name, gender icon and follow button, and,
 * when the post reposts something, a preview of it. updateData fills the header, then hides every
 * repost section and the delete view before choosing one by the numeric post type: 3 to 6 go to
 * showRepostCmsView and 7 goes to showRepostLimoView, while any other type leaves only the header.
 * Each preview stores its deleted flag as a Boolean tag on its clickable views, and the debounced
 * click listeners read that tag to skip navigation for removed content. Player and thumbnail sizes
 * are worked out once in the constructor and reused on every bind.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.recycler.bean.DynamicsDetailsContentData;
import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvPostArticleData;
import com.altalia.response.ait.RvPostDetailData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * Holder for one DynamicsDetailsContentData item. Its fields are views, strings and dimensions
 * bound through ButterKnife annotations, plus sizes and Glide request options derived in the
 * constructor.
 */
public class DynamicsPostTitleViewHolder extends BaseViewHolder<DynamicsDetailsContentData> {


    /**
     * Bound through the R class of com.telnono.lib rather than the app's own R, so this id must
     * exist in that library's resources.
     */
    @BindView(com.telnono.lib.R.id.content_text)
    TextView contentText;
    @BindView(R.id.user_follow_view)
    TextView followView;
    @BindView(R.id.dynamics_info)
    TextView dynamicsInfo;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.common_repost_cms_layout)
    View mRepostCmsLayout;
    @BindView(R.id.cms_image)
    ImageView mcsAlbumView;
    @BindView(R.id.cms_album_number)
    TextView albumNumber;
    @BindView(R.id.common_repost_feed_layout)
    View mRepostFeedLayout;
    @BindView(R.id.cms_content)
    TextView mCmsContent;
    @BindView(R.id.feed_content)
    TextView mFeedContent;
    @BindView(R.id.feed_image_layout)
    LinearLayout mFeedImageLayout;
    @BindView(R.id.video_content)
    TextView mVideoContent;
    @BindView(R.id.common_repost_video_layout)
    View mRepostVideoItem;
    @BindView(R.id.video_post_image)
    ImageView mVideoRepostImage;
    @BindView(R.id.video_layout)
    View mRepostVideoLayout;
    @BindView(R.id.video_time_info_textView)
    TextView mVideoRepostTime;
    @BindView(R.id.delete_view)
    View deleteView;
    @BindView(R.id.camp_simple_info_item_imageView)
    ImageView mCampImageView;
    @BindView(R.id.user_nickname)
    TextView userNickName;
    @BindView(R.id.camp_simple_info_main_layout)
    View mCampInfoMainLayout;
    @BindView(R.id.camp_simple_info_item_name_textView)
    TextView mCampNameTextView;
    @BindView(R.id.camp_simple_info_item_ratingBar)
    RatingBar mCampRatingBar;
    @BindView(R.id.camp_simple_info_item_info1_textView)
    TextView mPriceTextView;
    @BindView(R.id.camp_simple_info_item_scale_main_layout)
    View mScaleMainLayout;
    @BindView(R.id.camp_simple_info_item_scale_imageView)
    ImageView mCampScaleImageView;
    @BindView(R.id.camp_simple_info_item_scale_textView)
    TextView mCampScaleTextView;
    /**
     * Format pattern for the album image badge; it is filled with the CMS album count, not with
     * the length of the image array.
     */
    @BindString(R.string.image_count_str1)
    String mImagesCountStr1;
    /**
     * Format pattern that takes the read count as a string, e.g. read_num 120 is passed in as
     * "120".
     */
    @BindString(R.string.read_num_str)
    String mReadNumStr;
    @BindString(R.string.ch_word_str)
    String mChWordStr;
    /**
     * Width of the CMS thumbnail in pixels; showRepostCmsView derives its height as 0.69 of this.
     */
    @BindDimen(R.dimen.view_size_115)
    int viewSize115;
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    /**
     * Horizontal inset used as the camp card's side margins and subtracted twice from the screen
     * width to get the player width.
     */
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;
    /**
     * Margin passed to ViewUtils.createImagesUI when it lays out the reposted post's images.
     */
    @BindDimen(R.dimen.vertical_margin)
    int mMargin;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;

    /**
     * Video preview width in pixels: screen width minus twice viewSize16. Both the CMS video path
     * and the reposted post's video use it.
     */
    private int mPlayerWidth;
    /**
     * Height kept at 16:9 of mPlayerWidth, truncated to an int.
     */
    private int mPlayerHeight;
    /**
     * Side of the square camp image, a quarter of mPlayerWidth.
     */
    private int mImageSize;
    /**
     * Glide options for the CMS thumbnail: centre crop, the corner transform built from viewSize2,
     * and a fallback drawable on error.
     */
    private final RequestOptions radius2Options;
    /**
     * Glide options for the author avatar: circular crop, with the default user drawable on error.
     */
    private final RequestOptions avatarOptions;
    /**
     * Receives follow taps; if it is null, follow taps do nothing.
     */
    private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;

    /**
     * Stores the listener and builds both Glide option sets and the layout sizes once per holder.
     * viewSize2 and viewSize16 are read here, so they must already be bound when super returns;
     * otherwise they read as 0 and the player would span the full screen width.
     */
    public DynamicsPostTitleViewHolder(View itemView, OnDynamicsDetailsItemClickListener listener) {
        super(itemView);
        mOnDynamicsDetailsItemClickListener = listener;
        avatarOptions = new RequestOptions()
                .circleCrop()
                .error(R.drawable.default_ic_user);

        final CornerTransform transformation = new CornerTransform(mCtx, viewSize2);
        transformation.setExceptCorner(false, false, false, false);
        radius2Options = new RequestOptions()
                .centerCrop()
                .transform(transformation)
                .error(R.drawable.list_def_icon);

        // Example: a 1080 px screen with viewSize16 of 48 px gives 1080 - 96 = 984 px.
        mPlayerWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - (viewSize16 * 2);
        // 9 * 1.0F / 16 forces float division, so 984 px gives 553.5, cast down to 553 px; plain
        // integer 9 / 16 would be 0.
        mPlayerHeight = (int) (mPlayerWidth * (9 * 1.0F / 16));
        // 984 / 4 = 246 px for the side of the camp image.
        mImageSize = mPlayerWidth / 4;
    }

    /**
     * Binds the header from data.dynamicsDetailsData, then resets and fills the repost area. That
     * object must not be null, and its type must be a numeric string because it goes through
     * Integer.parseInt.
     */
    @Override
    public void updateData(DynamicsDetailsContentData data, int position) {
        super.updateData(data, position);
        DynamicsDetailsData dynamicsDetailsData = data.dynamicsDetailsData;
        // The root view carries the post data as its tag, for any code that reads the item from
        // the view.
        itemView.setTag(dynamicsDetailsData);
        // setTextHighLight renders the text and hands back the tapped highlighted token. A token
        // with @ is a mention: every @ is removed and the rest is used as a nickname, e.g. "@Sam"
        // opens the page for Sam. A token with # opens the topic page with every # removed, e.g.
        // "#lake" gives the keyword "lake". The @ test runs first, so a token holding both is
        // taken as a mention.
        StringUtils.setTextHighLight(mCtx, contentText, dynamicsDetailsData.getContent(), false, new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                if (data.contains("@")) {
                    data.trim();
                    String nickname = data.replace("@", "");
                    new IntentUtils().jumpUserDetailsPageFromAit(nickname);
                } else if (data.contains("#")) {
                    // The topic page is started from whichever activity CustomerActivityManager
                    // reports as current, not from mCtx.
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, TopicDetailActivity.class);
                    intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                    activity.startActivity(intent);
                }
            }
        });
        String readNumText = StringUtils.format(mReadNumStr, String.valueOf(dynamicsDetailsData.getRead_num()));
        // The info line joins the publish time, the mChWordStr separator and the formatted read
        // count, in that order.
        dynamicsInfo.setText(StringUtils.join(dynamicsDetailsData.getPublish_time(), mChWordStr, readNumText));
        AuthorData authorData = dynamicsDetailsData.getAuthor();
        // With no author, none of the author views, tags or follow state below are touched on this
        // bind.
        if (authorData != null) {
            // The author is kept as view tags so the click listeners set further down can read it
            // at tap time.
            userHead.setTag(R.id.glide_tag_imageView, authorData);
            followView.setTag(authorData);

            // The follow button is hidden when the author's id string equals the signed-in user's
            // id.
            if (TextUtils.equals(UserHelper.getInstance().getUserId(), authorData.getId())) {//自己
                ViewUtils.setViewVisibility(followView, View.GONE);
            } else {
                // Any iscancel value other than 1 is handled as a normal account.
                int iscancel = authorData.getIscancel();//0：正常，1：已注销
                if (iscancel == 1) {
                    ViewUtils.setViewVisibility(followView, View.GONE);
                } else {
                    // The follow button shows only when the author is neither mutually followed
                    // nor followed, and only in that case are its selected state and follow text
                    // set.
                    if (authorData.isFollowedEach()) {//a,b互相关注
                        ViewUtils.setViewVisibility(followView, View.GONE);
                    }else if (authorData.isFollowed()) {//已关注
                        ViewUtils.setViewVisibility(followView, View.GONE);
                    }else {
                        //关注
                        ViewUtils.setViewVisibility(followView, View.VISIBLE);
                        followView.setSelected(true);
                        followView.setText(R.string.follow_str);
                    }
                }
            }

            String nickname = authorData.getNickname();
            userNickName.setText(nickname);
            // The gender icon goes in the right-hand compound drawable slot; isWomen false gives
            // the man icon.
            userNickName.setCompoundDrawablesWithIntrinsicBounds(0, 0, authorData.isWomen() ? R.drawable.woman_icon : R.drawable.man_icon, 0);

            ImageLoader.displayImageCustomOption(mCtx, authorData.getAvatar(), userHead, avatarOptions);
            ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
            userHead.setOnClickListener((View v) -> {
                new IntentUtils().jumpUserDetailsPage(v, authorData);
            });
        }

        // Follow taps read the author from the view tag at tap time and do nothing when the tag or
        // the listener is null.
        followView.setOnClickListener((View v) -> {
            AuthorData authorData1 = (AuthorData) v.getTag();
            if (mOnDynamicsDetailsItemClickListener != null && authorData1 != null) {
                mOnDynamicsDetailsItemClickListener.onFollowClick(authorData1);
            }
        });
        // Avatar taps open the user page for the author read from the glide_tag_imageView tag.
        userHead.setOnClickListener((View v) -> {
            AuthorData authorData1 = (AuthorData) v.getTag(R.id.glide_tag_imageView);
            new IntentUtils().jumpUserDetailsPage(v, authorData1);
        });

        // All repost sections and the delete view start hidden on each bind, because the same
        // holder is rebound to other items; the show methods then turn on only what the current
        // item needs.
        ViewUtils.setViewVisibility(mRepostFeedLayout, View.GONE);
        ViewUtils.setViewVisibility(mRepostVideoItem, View.GONE);
        ViewUtils.setViewVisibility(mRepostCmsLayout, View.GONE);
        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
        ViewUtils.setViewVisibility(deleteView, View.GONE);

        // Example: type "6" parses to 6 and takes the CMS path as an article, "7" takes the
        // reposted-post path, and "1" leaves only the header.
        int type = Integer.parseInt(dynamicsDetailsData.getType());
        if (type == 3
                || type == 4
                || type == 5
                || type == 6
        ) {
            showRepostCmsView(dynamicsDetailsData);
        } else if (type == 7 //    分享 limo 动态
        ) {
            showRepostLimoView(dynamicsDetailsData);
        }
    }

    /**
     * Shows a repost of CMS content (types 3 to 5) or of an article (type 6), and returns with
     * nothing shown when both details are null. For types other than 6 the kind comes from the CMS
     * detail's own type string: album, news and article use the card layout, and any other string
     * uses the video layout.
     */
    private void showRepostCmsView(DynamicsDetailsData dynamicsDetailsData) {
        RvCmsDetailData rvCmsDetailData = dynamicsDetailsData.getCms_detail();
        RvPostArticleData article_detail = dynamicsDetailsData.getArticle_detail();
        if (rvCmsDetailData == null && article_detail == null) {
            return;
        }

        String type = "";
        // Type 6 takes its fields from the article detail and is labelled "article" for the
        // details jump.
        boolean isArticleDetail = Integer.parseInt(dynamicsDetailsData.getType()) == 6;
        if (isArticleDetail) {
            type = "article";
        } else {
            type = rvCmsDetailData.getType();
        }
        boolean isDelete = false;
        if (type.equals("album")//专辑
                || type.equals("news")//新闻
                || type.equals("article")
        ) {
            // Card path: poster, author, title and the deleted flag come from whichever detail the
            // type picked.
            ViewUtils.setViewVisibility(mRepostCmsLayout, View.VISIBLE);
            String poster = null;
            AuthorData authorData = null;
            String title = null;
            if (isArticleDetail) {
                poster = article_detail.getPoster();
                authorData = article_detail.getAuthor();
                title = article_detail.getTitle();
                isDelete = article_detail.getIs_del();
            } else {
                poster = rvCmsDetailData.getPoster();
                authorData = rvCmsDetailData.getAuthor();
                title = rvCmsDetailData.getTitle();
                isDelete = rvCmsDetailData.getIs_del();
            }
            // A deleted source hides the card again and shows the delete view instead.
            ViewUtils.setViewVisibility(mRepostCmsLayout, isDelete ? View.GONE : View.VISIBLE);
            ViewUtils.setViewVisibility(deleteView, isDelete ? View.VISIBLE : View.GONE);
            // These Boolean tags are what the click listeners below unbox, so each must be set
            // before its view can be clicked.
            mRepostCmsLayout.setTag(isDelete);
            mCmsContent.setTag(isDelete);
            if (isDelete) {
                return;
            }

            // The thumbnail is fixed at viewSize115 wide and 0.69 of that high, e.g. 345 px gives
            // 238.05, truncated to 238 px.
            ViewGroup.LayoutParams layoutParams = mcsAlbumView.getLayoutParams();
            layoutParams.width = viewSize115;
            layoutParams.height = (int) (viewSize115 * 0.69F);
            ImageLoader.displayImageCustomOption(mCtx, poster, mcsAlbumView, radius2Options);
            String[] images = dynamicsDetailsData.getImg();
            // The badge shows only for albums with two or more entries in img, and it shows the
            // CMS album count rather than the array length; e.g. 3 images and an album count of 12
            // put 12 into the mImagesCountStr1 pattern.
            if (ListUtils.isEmpty(images) || images.length <= 1) {
                ViewUtils.setViewVisibility(albumNumber, View.GONE);
            } else {
                if (!type.equals("album")) {
                    ViewUtils.setViewVisibility(albumNumber, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(albumNumber, View.VISIBLE);
                    //图片总个数
                    albumNumber.setText(String.format(mImagesCountStr1, rvCmsDetailData.getAlbum_count()));
                }
            }
            // Card text has the form "@nickname:title"; with no author the nickname stays empty,
            // giving "@:title".
            StringBuilder builder = new StringBuilder();
            String nickname = "";
            if (authorData != null) {
                nickname = authorData.getNickname();
            }
            builder.append("@").append(nickname);
            builder.append(":").append(title);

            // Tokens in the card text are handled as in the post text: mentions open a user page,
            // topics open the topic page.
            StringUtils.setTextHighLight(mCtx, mCmsContent, builder.toString(), false, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String data, int position) {
                    if (data.contains("@")) {
                        data.trim();
                        String nickname = data.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(nickname);
                    } else if (data.contains("#")) {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                        activity.startActivity(intent);
                    }
                }
            });
            // Copy of type so the anonymous listeners can capture it, since type itself is
            // reassigned above.
            String finalType = type;
            // Debounced tap on the card text: it does nothing when the tag marks the source
            // deleted, and otherwise opens the details page with finalType and the matching id.
            mCmsContent.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    boolean tag = (boolean) v.getTag();
                    if (tag) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = finalType;
                    // Type 6 uses the numeric article id turned into a string. The other types,
                    // an article kind among them, use the CMS id.
                    homeInfoDetailsJumpData.id = isArticleDetail ? String.valueOf(article_detail.getId()) : rvCmsDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
            // Same jump for taps on the whole card.
            mRepostCmsLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    boolean tag = (boolean) v.getTag();
                    if (tag) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = finalType;
                    homeInfoDetailsJumpData.id = isArticleDetail ? String.valueOf(article_detail.getId()) : rvCmsDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
        } else {
            // Video path: only the CMS detail is read here, so it must be present for these types.
            // A deleted source shows the delete view and leaves the video section hidden.
            isDelete = rvCmsDetailData.getIs_del();
            ViewUtils.setViewVisibility(deleteView, isDelete ? View.VISIBLE : View.GONE);
            mRepostVideoItem.setTag(isDelete);
            mVideoContent.setTag(isDelete);
            if (isDelete) {
                return;
            }
            // Made visible only after the deleted case has returned.
            ViewUtils.setViewVisibility(mRepostVideoItem, View.VISIBLE);

            // The container and the poster image both take the precomputed 16:9 player size.
            ViewGroup.LayoutParams layoutParams = mRepostVideoLayout.getLayoutParams();
            layoutParams.width = mPlayerWidth;
            layoutParams.height = mPlayerHeight;

            ViewGroup.LayoutParams layoutParams1 = mVideoRepostImage.getLayoutParams();
            layoutParams1.width = mPlayerWidth;
            layoutParams1.height = mPlayerHeight;
            String poster = "";
            VideoPlayData videoPlayData = dynamicsDetailsData.getVideo_object();
            // Without video data there is no duration badge and the CMS poster is used; with video
            // data the badge shows a non-empty duration and the video's own poster is used.
            if (videoPlayData == null) {
                ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                poster = rvCmsDetailData.getPoster();
            } else {
                String duration = videoPlayData.getDuration();
                if (TextUtils.isEmpty(duration)) {
                    ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mVideoRepostTime, View.VISIBLE);
                    mVideoRepostTime.setText(duration);
                }
                poster = videoPlayData.getPoster();
            }
            ImageLoader.displayImage(mCtx, poster, mVideoRepostImage, mPlayerWidth, mPlayerHeight);
            String finalType1 = type;
            // Text taps check the deleted tag and then open the details page with the CMS type and
            // id.
            mVideoContent.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    boolean tag = (boolean) v.getTag();
                    if (tag) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = finalType1;
                    homeInfoDetailsJumpData.id = rvCmsDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
            // Poster taps jump without reading the tag; this listener is set only after the
            // deleted case has returned.
            mVideoRepostImage.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = finalType1;
                    homeInfoDetailsJumpData.id = rvCmsDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
            // The caption's author is read again from the CMS detail; a missing detail or author
            // leaves the nickname empty.
            RvCmsDetailData cmsDetailData = dynamicsDetailsData.getCms_detail();
            AuthorData authorData = null;
            if (cmsDetailData != null) {
                authorData = cmsDetailData.getAuthor();
            }

            String nickname = "";
            if (authorData != null) {
                nickname = authorData.getNickname();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("@");
            sb.append(nickname);
            sb.append(":");
            // The caption has the form "@nickname:title" and goes through the same token callback
            // as the other texts.
            sb.append(rvCmsDetailData.getTitle());
            StringUtils.setTextHighLight(mCtx, mVideoContent, sb.toString(), false, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String data, int position) {
                    if (data.contains("@")) {
                        data.trim();
                        String nickname = data.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(nickname);
                    } else if (data.contains("#")) {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Shows a repost of another post (type 7) from its post detail, returning with nothing shown
     * when that detail is null. A deleted post shows only the delete view. Otherwise a post with a
     * camp detail shows the camp card, and any other post shows its text plus a video preview, an
     * image grid or nothing extra.
     */
    private void showRepostLimoView(DynamicsDetailsData dynamicsDetailsData) {
        RvPostDetailData postDetailData = dynamicsDetailsData.getPost_detail();
        if (postDetailData == null) {
            return;
        }
        CampInfoData campDetail = postDetailData.getCamp_detail();
        VideoPlayData videoPlayData = postDetailData.getVideo_object();
        boolean isDelete = postDetailData.getIs_del();
        ViewUtils.setViewVisibility(deleteView, isDelete ? View.VISIBLE : View.GONE);
        // The deleted flag is tagged on the feed layout, feed text and video text before the early
        // return, so their listeners can check it.
        mRepostFeedLayout.setTag(isDelete);
        mFeedContent.setTag(isDelete);
        mVideoContent.setTag(isDelete);
        if (isDelete) {
            return;
        }
        if (campDetail != null) {
            // Camp card taps open the camp details page with the camp id and uuid, started from
            // the current activity.
            mCampInfoMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, CampDetailsActivity.class);
                    intent.putExtra("camp_id", campDetail.getCid());
                    intent.putExtra("camp_uuid", campDetail.getUuid());
                    activity.startActivity(intent);
                }
            });

            // The camp image is square at mImageSize, and the card gets viewSize16 as its left and
            // right margins.
            ViewGroup.LayoutParams campImageLayoutParams = mCampImageView.getLayoutParams();
            campImageLayoutParams.width = mImageSize;
            campImageLayoutParams.height = mImageSize;

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCampInfoMainLayout.getLayoutParams();
            marginLayoutParams.leftMargin = viewSize16;
            marginLayoutParams.rightMargin = viewSize16;

            mCampInfoMainLayout.setTag(campDetail);
            // A fixed query suffix is appended to the image path before loading at mImageSize
            // square, with the small camp default drawable passed as well.
            ImageLoader.displayImage(mCtx, StringUtils.join(campDetail.getImgpath(), "?x-oss-process=style/small"), mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);
            mCampNameTextView.setText(campDetail.getName());
            mCampRatingBar.setRating(campDetail.getScore());

            //营地规模
            int type = campDetail.getType();
            mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(type));
            mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(type));
            mCampScaleTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(type), campDetail.getScale()));
            mCampScaleTextView.setTextColor(SDKUtils.getColor(mCtx, ImageResIconUtils.getCampTypeColor(type)));

            //营地价格
            if (campDetail.isFree()) {
                mPriceTextView.setText(R.string.free_str);
            } else if (campDetail.isUnKnow()) {
                mPriceTextView.setText(R.string.unknown_str);
            } else {
                mPriceTextView.setText(campDetail.getPrice());
            }
            // The card is made visible only after all of its fields are set.
            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
        } else {
            // No camp: the caption is "@nickname:content" with the post author's nickname, left
            // empty when there is no author.
            StringBuilder sb = new StringBuilder();
            AuthorData authorData1 = postDetailData.getAuthor();
            String nickname = "";
            if (authorData1 != null) {
                nickname = authorData1.getNickname();
            }
            sb.append("@").append(nickname);
            sb.append(":").append(postDetailData.getContent());
            StringUtils.setTextHighLight(mCtx, mFeedContent, sb.toString(), false, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String data, int position) {
                    if (data.contains("@")) {
                        data.trim();
                        String nickname = data.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(nickname);
                    } else if (data.contains("#")) {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                        activity.startActivity(intent);
                    }
                }
            });
            String[] images = postDetailData.getImg();
            // The image area is hidden only when there is neither video data nor any image.
            ViewUtils.setViewVisibility(mFeedImageLayout, videoPlayData == null && ListUtils.isEmpty(images) ? View.GONE : View.VISIBLE);
            if (videoPlayData != null || !ListUtils.isEmpty(images)) {

                // Old children are cleared first so that images from an earlier bind are not kept
                // alongside the new ones.
                if (mFeedImageLayout.getChildCount() != 0) {
                    mFeedImageLayout.removeAllViews();
                }
                // Video takes priority over images: with both present only the video preview is
                // shown and the feed layout is hidden.
                if (videoPlayData != null) {//视频
                    ViewUtils.setViewVisibility(mRepostFeedLayout, View.GONE);
                    ViewUtils.setViewVisibility(mRepostVideoItem, View.VISIBLE);

                    ViewGroup.LayoutParams layoutParams = mRepostVideoLayout.getLayoutParams();
                    layoutParams.width = mPlayerWidth;
                    layoutParams.height = mPlayerHeight;

                    ViewGroup.LayoutParams videoLayoutParams = mVideoRepostImage.getLayoutParams();
                    videoLayoutParams.width = mPlayerWidth;
                    videoLayoutParams.height = mPlayerHeight;
                    String duration = videoPlayData.getDuration();
                    if (TextUtils.isEmpty(duration)) {
                        ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                    } else {
                        ViewUtils.setViewVisibility(mVideoRepostTime, View.VISIBLE);
                        mVideoRepostTime.setText(duration);
                    }
                    String poster = videoPlayData.getPoster();
                    ImageLoader.displayImage(mCtx, poster, mVideoRepostImage, mPlayerWidth, mPlayerHeight);

                    // Text taps open the post as type "feed" unless the tag set above marks it
                    // deleted.
                    mVideoContent.setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            boolean tag = (boolean) v.getTag();
                            if (tag) {
                                return;
                            }
                            IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            homeInfoDetailsJumpData.type = "feed";
                            homeInfoDetailsJumpData.id = postDetailData.getId();
                            new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                        }
                    });
                    // Poster taps open the same post as type "feed" without reading a tag.
                    mVideoRepostImage.setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            homeInfoDetailsJumpData.type = "feed";
                            homeInfoDetailsJumpData.id = postDetailData.getId();
                            new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                        }
                    });
                    // The video caption reuses the nickname found above, joined with the post
                    // content.
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("@");
                    sb2.append(nickname);
                    sb2.append(":");
                    sb2.append(postDetailData.getContent());
                    StringUtils.setTextHighLight(mCtx, mVideoContent, sb2.toString(), false, new OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String data, int position) {
                            if (data.contains("@")) {
                                data.trim();
                                String nickname = data.replace("@", "");
                                new IntentUtils().jumpUserDetailsPageFromAit(nickname);
                            } else if (data.contains("#")) {
                                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                                Intent intent = new Intent(activity, TopicDetailActivity.class);
                                intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                                activity.startActivity(intent);
                            }
                        }
                    });

                } else {
                    // ViewUtils lays the images out into mFeedImageLayout using mMargin, and the
                    // feed layout is shown afterwards.
                    ViewUtils.createImagesUI(mFeedImageLayout, images, mMargin, false, null, null);
                    ViewUtils.setViewVisibility(mRepostFeedLayout, View.VISIBLE);
                }
            } else {
                // text-only repost
                ViewUtils.setViewVisibility(mRepostFeedLayout, View.VISIBLE);
            }
            // In every non-camp case the feed text and feed layout both get a listener that opens
            // the post as type "feed", whichever layout is visible; each checks its deleted tag
            // first.
            mFeedContent.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    boolean tag = (boolean) v.getTag();
                    if (tag) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = "feed";
                    homeInfoDetailsJumpData.id = postDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
            mRepostFeedLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    boolean tag = (boolean) v.getTag();
                    if (tag) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = "feed";
                    homeInfoDetailsJumpData.id = postDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
        }

    }
}
