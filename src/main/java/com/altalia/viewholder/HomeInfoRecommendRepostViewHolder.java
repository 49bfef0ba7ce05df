/*
 * Fills one reposted feed item in the home list: the author header, a highlighted summary, like,
 * comment and read counts, a follow button, and a block showing the original content. updateData
 * takes the feed from the item's dynamicsNewData and fills the shared parts. It then picks a
 * content block from the feed's numeric type: showRepostCmsView for types 3 to 6 and
 * showRepostLimoView for type 7. Rows are reused, so updateData first hides every content block
 * and the delete notice and clears the content listener, and each show method reveals only what
 * its item needs. Deleted flags are kept as view tags, and the click listeners read them back and
 * do nothing for deleted content. Row, title and follow taps go through onViewClick; a like
 * updates the count on screen and reports to OnDynamicsItemClickListener after a delay.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvPostArticleData;
import com.altalia.response.ait.RvPostDetailData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 冒泡动态的viewholder
 */

public class HomeInfoRecommendRepostViewHolder extends BaseViewHolder<CommonInfoData> {
    @BindView(R.id.user_top_view)
    View userTopView;

    @BindView(R.id.llTop)
    View mTopUserView;

    @BindView(R.id.bottom_info_view)
    View userBottomLayout;

    @BindView(R.id.top_user_head)
    ImageView userHead;

    @BindView(R.id.top_user_nickname)
    TextView userNickname;

    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;

    @BindView(R.id.top_user_follow_view)
    TextView userFollowView;

    @BindView(R.id.item_title_text)
    TextView itemTitleText;

    @BindView(R.id.item_layout)
    View itemLayout;

    @BindView(R.id.common_repost_feed_layout)
    View mRepostFeedLayout;

    @BindView(R.id.feed_content)
    TextView mFeedContent;

    @BindView(R.id.feed_image_layout)
    LinearLayout mFeedImageLayout;

    @BindView(R.id.common_repost_video_layout)
    View mRepostVideoItem;

    @BindView(R.id.video_layout)
    View mRepostVideoLayout;

    @BindView(R.id.video_content)
    TextView mVideoContent;

    @BindView(R.id.video_post_image)
    ImageView mVideoRepostImage;

    @BindView(R.id.video_time_info_textView)
    TextView mVideoRepostTime;

    @BindView(R.id.common_repost_cms_layout)
    View mRepostCmsLayout;

    @BindView(R.id.cms_image)
    ImageView mCmsAlbumView;

    @BindView(R.id.cms_content)
    TextView mCmsContent;

    @BindView(R.id.cms_album_number)
    TextView albumNumber;

    @BindView(R.id.limo_content_item_layout)
    View limoItemLayout;

    @BindView(R.id.delete_view)
    TextView deleteView;

    @BindView(R.id.bottom_thumbed_imageView)
    View bottomThumbedImage;

    @BindView(R.id.bottom_thumbs_view)
    ShineButton thumbsView;

    @BindView(R.id.bottom_thumbs_layout)
    View mThumbsLayout;

    @BindView(R.id.bottom_thumbs_number_view)
    TextView thumbsNumberView;

    @BindView(R.id.bottom_comment_view)
    TextView commentView;

    @BindView(R.id.bottom_repost_view)
    TextView repostView;

    @BindView(R.id.top_publish_time)
    TextView publishTime;

    /**
     * Divider stub, inflated once in the constructor and never again.
     */
    @BindView(R.id.rv_limo_news_line_viewStub)
    ViewStub mLineViewStub;

    @BindView(R.id.camp_simple_info_main_layout)
    View mCampInfoMainLayout;

    @BindView(R.id.camp_simple_info_item_scale_main_layout)
    View mScaleMainLayout;

    @BindView(R.id.camp_simple_info_item_scale_imageView)
    ImageView mCampScaleImageView;

    @BindView(R.id.camp_simple_info_item_imageView)
    ImageView mCampImageView;

    @BindView(R.id.camp_simple_info_item_scale_textView)
    TextView mCampScaleTextView;

    @BindView(R.id.camp_simple_info_item_name_textView)
    TextView mCampNameTextView;

    @BindView(R.id.camp_simple_info_item_ratingBar)
    RatingBar mCampRatingBar;

    @BindView(R.id.camp_simple_info_item_info1_textView)
    TextView mPriceTextView;

    @BindString(R.string.comment_str)
    String commentStr;

    @BindString(R.string.share_to_str)
    String repostStr;

    @BindString(R.string.more_content_str)
    String mMoreContentStr;

    @BindString(R.string.image_count_str1)
    String mImagesCountStr1;

    @BindColor(R.color.colorBlue2)
    int colorBlue2;

    @BindColor(R.color.colorRed)
    int mColorRed;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    /**
     * Gap passed to ViewUtils.createImagesUI when the image grid of a reposted post is built.
     */
    @BindDimen(R.dimen.vertical_margin)
    int mMargin;

    /**
     * Side margin used for the bottom bar and the camp card, and taken off the screen width twice
     * to get mPlayerWidth.
     */
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;

    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;

    /**
     * Width of the article or album poster; its height is 0.69 of this value.
     */
    @BindDimen(R.dimen.view_size_115)
    int viewSize115;

    /**
     * Text size passed to StringUtils.getLineMaxNumber to estimate how many characters fit on one
     * line.
     */
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;

    /**
     * Drops repeated taps in onViewClick: when check() returns true, the click is ignored.
     */
    private AntiShake antiShake = new AntiShake();

    // 关注 点赞 转发 评论
    private OnDynamicsItemClickListener onDynamicsItemClickListener;

    /**
     * Avatar options: circle crop, with the default user icon if loading fails.
     */
    private final RequestOptions avatarOptions;

    /**
     * Options for the article and album poster: center crop, with the list default icon if loading
     * fails.
     */
    private final RequestOptions radius2Options;

    /**
     * Width of the video and text blocks. Example: with a 1080 px screen and a 48 px margin this
     * is 1080 - 96 = 984.
     */
    private int mPlayerWidth;

    /**
     * Set to 0.5625 of the width, so 984 gives (int) 553.5 = 553.
     */
    private int mPlayerHeight;

    /**
     * Side of the square camp thumbnail, a quarter of the player width, so 984 gives 246.
     */
    private int mImageSize;

    /**
     * Builds the Glide options once per holder and works out the sizes from the screen width. It
     * reads mCtx and the bound dimension viewSize16, so these must be ready when super(itemView)
     * returns.
     */
    public HomeInfoRecommendRepostViewHolder(View itemView, OnDynamicsItemClickListener mOnDynamicsItemClickListener) {
        super(itemView);
        onDynamicsItemClickListener = mOnDynamicsItemClickListener;
        avatarOptions = new RequestOptions()
                .circleCrop()
                .error(R.drawable.default_ic_user);
        radius2Options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.list_def_icon);

        mPlayerWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - viewSize16 * 2;
        mPlayerHeight = (int) (mPlayerWidth * 0.5625f);
        mImageSize = mPlayerWidth / 4;

        // A ViewStub can be inflated only once; a second call throws. Doing it here keeps it out
        // of updateData, which runs on every rebind.
        mLineViewStub.inflate();
    }

    /**
     * Binds one item. It returns at once when the feed is null, before any view is reset, so that
     * row keeps what the previous item put there.
     */
    @Override
    public void updateData(CommonInfoData commonInfoData, int position) {
        super.updateData(commonInfoData, position);
        // Stores the row index on the item, so the item handed to the follow and like callbacks
        // carries its own position.
        commonInfoData.position = position;
        DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;

        final DynamicsData feed = dynamicsNewData.getFeed();
        if (feed == null) {
            return;
        }
        // Both tags are read back in onViewClick to get the id of the feed detail page.
        itemLayout.setTag(dynamicsNewData);
        itemTitleText.setTag(dynamicsNewData);
        // The tapped span arrives as data. An @ span opens the user page by nickname, so "@Ann"
        // looks up "Ann". A # span logs two click events (the topic and the home source), then
        // opens the topic page with every # removed, so "#Trip#" becomes "Trip".
        StringUtils.setTextHighLight(mCtx, itemTitleText, dynamicsNewData.getSummary(), false, new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int pos) {
                if (data.contains("@")) {
                    data.trim();
                    String nickName = data.replace("@", "");
                    new IntentUtils().jumpUserDetailsPageFromAit(nickName);
                } else if (data.contains("#")) {
                    Activity mActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                    String topicStr = data.replace("#", "");
                    HashMap<String, Object> map = new HashMap<>();
                    StringUtils.buildMapKeyObjValue(map, "topic", topicStr);
                    MobclickAgent.onEventObject(mActivity, "click", map);
                    HashMap<String, Object> map2 = new HashMap<>();
                    StringUtils.buildMapKeyObjValue(map2, "source", "首页");
                    MobclickAgent.onEventObject(mActivity, "click", map2);
                    Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                    intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                    mActivity.startActivity(intent);
                }
            }
        });
        // Places the bottom bar under the content container and gives it the standard side margin.
        // Both casts return the same params object, so the rule and the margins go on one
        // instance.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) userBottomLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.limo_content_item_layout);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) userBottomLayout.getLayoutParams();
        marginLayoutParams.leftMargin = viewSize16;
        marginLayoutParams.rightMargin = viewSize16;

        // Reset for a reused row: the repost blocks, the camp card and the delete notice start
        // hidden, and the chosen show method brings back what it needs.
        ViewUtils.setViewVisibility(mRepostFeedLayout, View.GONE);
        ViewUtils.setViewVisibility(mRepostVideoItem, View.GONE);
        ViewUtils.setViewVisibility(mRepostCmsLayout, View.GONE);
        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
        ViewUtils.setViewVisibility(deleteView, View.GONE);
        // Only some variants set the content's own listener; the others leave taps to the row.
        limoItemLayout.setOnClickListener(null);
        // Turns off clickability, which setting the listener to null does not do on its own, so a
        // variant that sets no listener leaves the tap to the row.
        limoItemLayout.setClickable(false);
        // Integer.parseInt throws NumberFormatException if the type is not numeric. Any number
        // outside 3 to 7 shows no content block.
        int type = Integer.parseInt(feed.getType());
        switch (type) {
            case 3:
            case 4:
            case 5:
            case 6:
                showRepostCmsView(feed);
                break;
            case 7:
                showRepostLimoView(feed);
                break;
        }

        // isFollowed sets the like state of the thumbs views below. The follow button further down
        // reads the user's own follow flags.
        boolean isFollowed = dynamicsNewData.isFollowed();
        String creditNumStr = dynamicsNewData.getCreditNumStr();
        final String replyNumStr = dynamicsNewData.getReplyNumStr(false);
        String readNumStr = dynamicsNewData.getReadNumStr(false);
        String created_at = dynamicsNewData.getCreated_at();
        final AuthorData user = dynamicsNewData.getUser();
        if (user != null) {
            // 用户头像
            userHead.setTag(R.id.glide_tag_imageView, user);
            // The avatar URL is the stored avatar path with a style query string added by
            // StringUtils.join.
            ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(user.getAvatar(), "?x-oss-process=style/avatar"), userHead, avatarOptions);

            // 昵称
            String nickName = user.getNickname();
            userNickname.setText(nickName);

            // On the user details page the author label stays hidden; elsewhere
            // ViewUtils.setRvUserInfo fills it from the user.
            if (isFromUserDetailsPage()) {
                ViewUtils.setViewVisibility(mRvAuthorLabel, View.GONE);
            } else {
                ViewUtils.setRvUserInfo(user, mRvAuthorLabel);
            }
            // The head click listener is set only when canJumpToUserDetailsPage allows it; it
            // opens that user's page.
            if (canJumpToUserDetailsPage()) {
                userHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 跳转到 用户详情 页
                        new IntentUtils().jumpUserDetailsPage(v, user);
                    }
                });
            }
        }

        // 阅读数据
        repostView.setText(readNumStr);
        // 点赞数据
        thumbsNumberView.setTag(isFollowed);
        // The like state is stored twice. The tag on thumbsNumberView is read by
        // setThumbsNumTextForAnimation, and the tag on mThumbsLayout is read by the layout's click
        // listener.
        thumbsView.setChecked(isFollowed);
        thumbsNumberView.setTextColor(isFollowed ? mColorRed : mThemeBlackColor);
        ViewUtils.setViewVisibility(bottomThumbedImage, isFollowed ? View.VISIBLE : View.GONE);
        // The button and its layout are enabled again on each bind, because onAnimationStart
        // disables them and nothing else turns them back on.
        thumbsView.setEnabled(true);
        mThumbsLayout.setEnabled(true);
        mThumbsLayout.setTag(isFollowed);
        // A tap on the layout sets the button to the opposite of the tagged state, for example
        // true to false. The change then goes to the state listener below.
        mThumbsLayout.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                boolean isTagFollowed = (boolean) mThumbsLayout.getTag();
                thumbsView.setChecked(!isTagFollowed, !isTagFollowed);
            }
        });
        // On a state change, the method shows or hides the filled thumb image and updates the
        // count text. After that it reports the like for this item.
        thumbsView.setOnCheckStateChangeListener(new ShineButton.OnButtonStatusChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                // 根据点赞状态显示图标
                ViewUtils.setViewVisibility(bottomThumbedImage, checked ? View.VISIBLE : View.GONE);
                setThumbsNumTextForAnimation(thumbsNumberView);
                // postDelayed counts in milliseconds, so the callback runs 680 ms after the state
                // change. It reads onDynamicsItemClickListener at that moment, not when the change
                // happened.
                thumbsView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onDynamicsItemClickListener != null) {
                            onDynamicsItemClickListener.onThumbsUpClick(commonInfoData);
                        }
                    }
                }, 680);
            }

            // While the animation runs, the button and its layout are disabled so a second tap
            // cannot start another toggle. onAnimationEnd does nothing, so they stay disabled
            // until the row is bound again.
            @Override
            public void onAnimationStart(View view, boolean checked) {
                //  动画开始的时候不可点击
                thumbsView.setEnabled(false);
                mThumbsLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(View view, boolean checked) {
            }
        });
        // An empty or "0" count shows the placeholder string in the default black, replacing the
        // red set above for a liked item.
        if (TextUtils.isEmpty(creditNumStr) || "0".equals(creditNumStr)) {
            thumbsNumberView.setTextColor(mThemeBlackColor);
            thumbsNumberView.setText(R.string.thumbs_up_str);
        } else {
            thumbsNumberView.setText(creditNumStr);
        }
        // 评论数据
        commentView.setText(TextUtils.equals(replyNumStr, "") ? commentStr : replyNumStr);
        // 发布时间
        publishTime.setText(created_at);
        // 关注
        userFollowView.setTag(commonInfoData);
        // The button is only shown for another user who is not yet followed, one way or both
        // ways. An item without a user shows none.
        if (commonInfoData.isShowFollow && user != null) {
            // The current user's own post never shows the button; for example, matching ids hide
            // it even when the flags below are false.
            if (TextUtils.equals(user.getId(), UserHelper.getInstance().getUserId())) {
                // 自己不显示 关注 按钮 否则显示
                ViewUtils.setViewVisibility(userFollowView, View.GONE);
            } else if (user.isFollowedEach()) {
                // 相互关注 不显示
                ViewUtils.setViewVisibility(userFollowView, View.GONE);
            } else if (user.isFollowed()) {
                // 已关注 不显示
                ViewUtils.setViewVisibility(userFollowView, View.GONE);
            } else {
                // 未关注 显示 关注 按钮
                ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
                // Shown as selected, with the follow label, only when neither follow flag is set.
                userFollowView.setSelected(true);
                userFollowView.setText(R.string.follow_str);
            }
        } else {
            ViewUtils.setViewVisibility(userFollowView, View.GONE);
        }
    }

    /**
     * Handles taps on the row, the title and the follow button. Repeated taps within the AntiShake
     * window are dropped.
     */
    @OnClick({R.id.item_layout, R.id.item_title_text, R.id.top_user_follow_view})
    public void onViewClick(final View v) {
        if (antiShake.check()) {
            return;
        }
        // The follow button's tag is the CommonInfoData set in updateData. The row and the title
        // both carry the DynamicsNewData, and its id opens the feed detail page.
        if (v.getId() == R.id.top_user_follow_view) {
            // 关注 取消关注
            CommonInfoData commonInfoData = (CommonInfoData) v.getTag();
            // 设置是否关注
            if (onDynamicsItemClickListener == null) return;
            onDynamicsItemClickListener.onFollowClick(commonInfoData);
        } else {
            // 跳转到 feed 详情页
            DynamicsNewData dynamicsData = (DynamicsNewData) v.getTag();
            IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
            homeInfoDetailsJumpData.type = "feed";
            homeInfoDetailsJumpData.id = dynamicsData.getId();
            new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
        }
    }

    /**
     * Changes the shown like count at once, before the server is told. It bases the change on the
     * tag, which holds the state before the toggle. Liked: "5" becomes "4", and "1" becomes the
     * "赞" placeholder. Not liked: "赞" becomes "1", and "12" becomes "13". Text that is not a
     * number throws inside parseInt; the error is caught and printed, so only the color changes.
     */
    private void setThumbsNumTextForAnimation(final TextView thumbsNumberView) {
        final boolean isFollowed = (boolean) thumbsNumberView.getTag();
        final String textStr = thumbsNumberView.getText().toString();
        // 点赞数据
        if (isFollowed) {
            // 取消点赞
            thumbsNumberView.setTextColor(mThemeBlackColor);
            // An empty count, or the literal "赞" placeholder, has nothing to take one away from,
            // so only the color turns black. Matching on this literal works only while
            // R.string.thumbs_up_str has the same text.
            if (TextUtils.isEmpty(textStr) || textStr.equals("赞")) {
                return;
            }
            try {
                int num = Integer.parseInt(textStr) - 1;
                if (num == 0) {
                    thumbsNumberView.setText("赞");
                } else {
                    thumbsNumberView.setText(String.valueOf(num));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // 点赞
            thumbsNumberView.setTextColor(mColorRed);
            // An empty count stays empty; only the color turns red.
            if (TextUtils.isEmpty(textStr)) {
                return;
            }
            if (textStr.equals("赞")) {
                thumbsNumberView.setText("1");
            } else {
                try {
                    int num = Integer.parseInt(textStr) + 1;
                    thumbsNumberView.setText(String.valueOf(num));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the original content for types 3 to 6. Type 6 reads the article detail; the others
     * read the CMS detail. Album, news and article types fill the text and poster block. Any other
     * CMS type fills the video block from the CMS detail.
     */
    private void showRepostCmsView(DynamicsData rvLimoNewsData) {
        RvCmsDetailData cmsDetailData = rvLimoNewsData.getCms_detail();
        RvPostArticleData rvPostArticleData = rvLimoNewsData.getArticle_detail();
        // With neither detail present, nothing is shown, and the reset in updateData leaves the
        // block hidden.
        if (cmsDetailData == null && rvPostArticleData == null) {
            return;
        }
        // Type 6 takes the article path and forces the type to "article", so the first branch
        // below is taken.
        final boolean isArticleDetail = Integer.parseInt(rvLimoNewsData.getType()) == 6;
        String type = isArticleDetail ? "article" : cmsDetailData.getType();
        if (type.equals("album") || type.equals("news") || type.equals("article")) {
            ViewUtils.setViewVisibility(mRepostCmsLayout, View.VISIBLE);
            String cmsContent = "";
            boolean isDelete;
            String cmsImage, title;
            AuthorData cmsName;
            if (isArticleDetail) {
                isDelete = rvPostArticleData.getIs_del();
                cmsImage = rvPostArticleData.getPoster();
                cmsName = rvPostArticleData.getAuthor();
                title = rvPostArticleData.getTitle();
            } else {
                isDelete = cmsDetailData.getIs_del();
                cmsImage = cmsDetailData.getPoster();
                cmsName = cmsDetailData.getAuthor();
                title = cmsDetailData.getTitle();
            }
            // 隐藏视频类型
            ViewUtils.setViewVisibility(mRepostVideoItem, View.GONE);
            // A deleted item hides the block and shows the delete notice. The flag is also stored
            // as a tag on the container and the text, where both click listeners read it.
            ViewUtils.setViewVisibility(mRepostCmsLayout, isDelete ? View.GONE : View.VISIBLE);
            ViewUtils.setViewVisibility(deleteView, isDelete ? View.VISIBLE : View.GONE);
            limoItemLayout.setTag(isDelete);
            mCmsContent.setTag(isDelete);
            if (isDelete) {
                return;
            }
            // Sets the poster size in place. Example: a width of 300 px gives a height of (int)
            // 207.0 = 207.
            ViewGroup.LayoutParams layoutParams = mCmsAlbumView.getLayoutParams();
            layoutParams.width = viewSize115;
            layoutParams.height = (int) (viewSize115 * 0.69f);

            ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(cmsImage, "?x-oss-process=style/list_m"), mCmsAlbumView, radius2Options);

            // 文章作者
            String cauthor = "";
            if (cmsName != null) {
                cauthor = cmsName.getNickname();
            }
            // With no author the prefix is just "@".
            String cmsAuthor = "@" + cauthor;

            // The album count appears only for an album with at least two images in the feed's
            // image list; a null, empty or single-image list hides it.
            String[] cmsImageLists = rvLimoNewsData.getImg();
            if (ListUtils.isEmpty(cmsImageLists) || cmsImageLists.length == 1) {
                ViewUtils.setViewVisibility(albumNumber, View.GONE);
            } else {
                if (!type.equals("album")) {
                    ViewUtils.setViewVisibility(albumNumber, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(albumNumber, View.VISIBLE);
                    albumNumber.setText(String.format(mImagesCountStr1, cmsDetailData.getAlbum_count()));
                }
            }
            // 文章内容
            cmsContent = cmsAuthor + ":" + title;
            // Caps the text at three estimated lines. Example: 20 characters per line gives a
            // limit of 60. A 75-character text keeps its first 58 characters, which go into the
            // "more content" format, and isMoreContent is true. A text of 60 characters or fewer
            // is left as it is.
            int maxLineLength = StringUtils.getLineMaxNumber(cmsContent, mTextSize3, mPlayerWidth);
            int lineCount = 3;
            int maxLength = maxLineLength * lineCount;
            boolean isMoreContent = cmsContent.length() > maxLength;
            cmsContent = cmsContent.length() > maxLength ? StringUtils.format(mMoreContentStr, cmsContent.substring(0, maxLength - 2)) : cmsContent;
            // Tapped spans: @ opens the user page by nickname, and # opens the topic page without
            // the # marks.
            StringUtils.setTextHighLight(mCtx, mCmsContent, cmsContent, isMoreContent, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String data, int pos) {
//                    跳转 话题/ @人
                    if (data.contains("@")) {
                        data.trim();
                        String nickName = data.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(nickName);
                    } else if (data.contains("#")) {
                        Activity mActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                        mActivity.startActivity(intent);
                    }
                }
            });
            // A final copy of the type so the click listeners can use it. Type 6 is opened by the
            // article id and everything else by the CMS id.
            final String typeText = type;
            mCmsContent.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = typeText;
                    homeInfoDetailsJumpData.id = isArticleDetail ? String.valueOf(rvPostArticleData.getId()) :
                            cmsDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });

            // 只在没有删除时才能跳转
            // 文章详情
            limoItemLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Reads the flag tagged on limoItemLayout above, so a deleted item opens
                    // nothing.
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = typeText;
                    homeInfoDetailsJumpData.id = isArticleDetail ? String.valueOf(rvPostArticleData.getId()) :
                            cmsDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
        } else {
            // Video path for the remaining CMS types. Only the CMS detail is read here.
            // limoItemLayout gets no listener, so a tap there falls to the row.
            boolean feedDeleteState = cmsDetailData.getIs_del();
            ViewUtils.setViewVisibility(deleteView, feedDeleteState ? View.VISIBLE : View.GONE);
            // Only mVideoContent is tagged. A deleted item shows the delete notice and returns
            // before the video block is made visible.
            mVideoContent.setTag(feedDeleteState);
            if (feedDeleteState) {
                return;
            }
            // 视频
            ViewUtils.setViewVisibility(mRepostVideoItem, View.VISIBLE);
            // The container and the poster both take the player size, for example 984 by 553.
            ViewGroup.LayoutParams videoLayoutParams = mRepostVideoLayout.getLayoutParams();
            videoLayoutParams.width = mPlayerWidth;
            videoLayoutParams.height = mPlayerHeight;
            ViewGroup.LayoutParams layoutParams = mVideoRepostImage.getLayoutParams();
            layoutParams.width = mPlayerWidth;
            layoutParams.height = mPlayerHeight;
            // 原视频
            VideoPlayData videoPlayData = rvLimoNewsData.getVideo_object();
            String poster;
            // Without a video object, the poster comes from the CMS detail and the duration label
            // is hidden. An empty duration hides it as well.
            if (videoPlayData == null) {
                poster = cmsDetailData.getPoster();
                ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
            } else {
                poster = videoPlayData.getPoster();
                // 转发视频 时长信息
                String duration = videoPlayData.getDuration();
                if (TextUtils.isEmpty(duration)) {
                    ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mVideoRepostTime, View.VISIBLE);
                    mVideoRepostTime.setText(duration);
                }
            }
            ImageLoader.displayImage(mCtx, StringUtils.join(poster, "?x-oss-process=style/list_m"), mVideoRepostImage, mPlayerWidth, mPlayerHeight);
            // A final copy of the type for the two listeners; both open the detail page by the CMS
            // id.
            final String typeText = type;
            mVideoContent.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    // 跳转详情
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = typeText;
                    homeInfoDetailsJumpData.id = cmsDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
            // The poster tap reads no tag; the deleted case returns earlier in this method and
            // never reaches this point.
            mVideoRepostImage.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // 跳转详情
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = typeText;
                    homeInfoDetailsJumpData.id = cmsDetailData.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });

            // 文章作者
            String videoContent = "";
            AuthorData videoAuthor = cmsDetailData.getAuthor();
            String videoName = "";
            if (videoAuthor != null) {
                videoName = videoAuthor.getNickname();
            }
            String author = "@" + videoName;

            // 内容
            videoContent = cmsDetailData.getTitle();
            // 原发布动态内容
            videoContent = author + ":" + videoContent;
            // The same three-line cap as above. The highlight is always called with true here,
            // even when the text was not cut.
            int maxLineLength = StringUtils.getLineMaxNumber(videoContent, mTextSize3, mPlayerWidth);
            int lineCount = 3;
            int maxLength = maxLineLength * lineCount;
            videoContent = videoContent.length() > maxLength ? StringUtils.format(mMoreContentStr, videoContent.substring(0, maxLength - 2)) : videoContent;
            StringUtils.setTextHighLight(mCtx, mVideoContent, videoContent, true, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String data, int pos) {
//                    跳转 话题/ @人
                    if (data.contains("@")) {
                        data.trim();
                        String nickName = data.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(nickName);
                    } else if (data.contains("#")) {
                        Activity mActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                        mActivity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Shows a type 7 post from the post detail. A post with a camp shows the camp card. Any other
     * post shows the author and topic text, then a video block, an image grid or text alone. A
     * null post detail shows nothing.
     */
    private void showRepostLimoView(DynamicsData rvLimoNewsData) {
        // rv_limo
        RvPostDetailData postDetail = rvLimoNewsData.getPost_detail();
        if (postDetail == null) {
            return;
        }
        final CampInfoData campDetail = postDetail.getCamp_detail();
        VideoPlayData video_object = postDetail.getVideo_object();
        // The deleted flag is tagged on the three views whose listeners check it. A deleted post
        // shows only the delete notice and returns.
        boolean feedDeleteState = postDetail.getIs_del();
        ViewUtils.setViewVisibility(deleteView, feedDeleteState ? View.VISIBLE : View.GONE);
        limoItemLayout.setTag(feedDeleteState);
        mFeedContent.setTag(feedDeleteState);
        mVideoContent.setTag(feedDeleteState);
        if (feedDeleteState) {
            return;
        }

        // Camp card: a tap opens CampDetailsActivity with the camp's cid and uuid from this item.
        if (campDetail != null) {
            // 营地 停车场
            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
            mCampInfoMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    Activity mActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent campDetailsIntent = new Intent(mActivity, CampDetailsActivity.class);
                    campDetailsIntent.putExtra("camp_id", campDetail.getCid());
                    campDetailsIntent.putExtra("camp_uuid", campDetail.getUuid());
                    mActivity.startActivity(campDetailsIntent);
                }
            });
            ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
            // A square thumbnail a quarter of the player width, for example 246 px. The small camp
            // icon is the placeholder.
            layoutParams.width = layoutParams.height = mImageSize;
            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mCampInfoMainLayout.getLayoutParams();
            layoutParams1.leftMargin = viewSize16;
            layoutParams1.rightMargin = viewSize16;
            mCampInfoMainLayout.setTag(campDetail);
            ImageLoader.displayImage(mCtx, StringUtils.join(campDetail.getImgpath(), "?x-oss-process=style/small"),
                    mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);
            mCampNameTextView.setText(campDetail.getName());
            mCampRatingBar.setRating(campDetail.getScore());
            int campType = campDetail.getType();
            // The badge background, icon, label and color all follow the camp type through
            // ImageResIconUtils. The label is the type name formatted with the camp's scale.
            mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(campType));
            mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(campType));
            mCampScaleTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(campType), campDetail.getScale()));
            mCampScaleTextView.setTextColor(SDKUtils.getColor(mCtx, ImageResIconUtils.getCampTypeColor(campType)));
            // Price text: free, then unknown, and only otherwise the stored price string.
            if (campDetail.isFree()) {
                mPriceTextView.setText(R.string.free_str);
            } else if (campDetail.isUnKnow()) {
                mPriceTextView.setText(R.string.unknown_str);
            } else {
                mPriceTextView.setText(campDetail.getPrice());
            }
        } else {
            AuthorData author = postDetail.getAuthor();
            String nickName = author == null ? "" : author.getNickname();
            String feedAuthor = "@" + nickName;
            // 内容
            String content = postDetail.getContent();
            String topicName = postDetail.getTopic_name();
            // Builds "@name:" with "#topic#" when there is a topic, then the content. Example:
            // "@Ann:#Trip#hello". With no topic it is "@Ann:hello".
            String authorContent = feedAuthor + ":";
            if (!TextUtils.isEmpty(topicName)) {
                authorContent += "#" + topicName + "#";
            }
            authorContent += content;
            // The same three-line cap, measured on the whole author, topic and content text.
            int maxLineLength = StringUtils.getLineMaxNumber(authorContent, mTextSize3, mPlayerWidth);
            int lineCount = 3;
            int maxLength = maxLineLength * lineCount;
            boolean isMoreContent = authorContent.length() > maxLength;
            final String feedContent = authorContent.length() > maxLength ? StringUtils.format(mMoreContentStr, authorContent.substring(0, maxLength - 2)) : authorContent;

            StringUtils.setTextHighLight(mCtx, mFeedContent, feedContent, isMoreContent, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String data, int pos) {
//                    跳转 话题/ @人
                    if (data.contains("@")) {
                        data.trim();
                        String nickName = data.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(nickName);
                    } else if (data.contains("#")) {
                        Activity mActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                        mActivity.startActivity(intent);
                    }
                }
            });

            String[] images = postDetail.getImg();
            // The image area is shown when the post has a video or at least one image.
            ViewUtils.setViewVisibility(mFeedImageLayout, video_object == null && ListUtils.isEmpty(images) ? View.GONE : View.VISIBLE);

            if (video_object == null && ListUtils.isEmpty(images)) {
                ViewUtils.setViewVisibility(mRepostFeedLayout, View.VISIBLE);
            } else {
                // A reused row may still hold the previous item's images or video, so its children
                // are removed before new ones are added.
                if (mFeedImageLayout.getChildCount() != 0) {
                    mFeedImageLayout.removeAllViews();
                }
                // Video post: the text block is hidden, and the video block is sized to the player
                // and shows the poster and duration.
                if (video_object != null) {
                    ViewUtils.setViewVisibility(mRepostFeedLayout, View.GONE);
                    // 原发布动态内容
                    ViewUtils.setViewVisibility(mRepostVideoItem, View.VISIBLE);

                    ViewGroup.LayoutParams layoutParams = mRepostVideoLayout.getLayoutParams();
                    layoutParams.width = mPlayerWidth;
                    layoutParams.height = mPlayerHeight;

                    ViewGroup.LayoutParams layoutParams1 = mVideoRepostImage.getLayoutParams();
                    layoutParams1.width = mPlayerWidth;
                    layoutParams1.height = mPlayerHeight;
                    // 原视频
                    String poster;
                    // 转发视频 时长信息
                    String duration = video_object.getDuration();
                    if (TextUtils.isEmpty(duration)) {
                        ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                    } else {
                        ViewUtils.setViewVisibility(mVideoRepostTime, View.VISIBLE);
                        mVideoRepostTime.setText(duration);
                    }
                    poster = video_object.getPoster();
                    ImageLoader.displayImage(mCtx, StringUtils.join(poster, "?x-oss-process=style/list_m"),
                            mVideoRepostImage, mPlayerWidth, mPlayerHeight);
                    // Caption tap: opens the feed detail by post id unless the tag set above marks
                    // the post deleted.
                    mVideoContent.setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            if ((boolean) v.getTag()) {
                                return;
                            }
                            // 跳转详情
                            IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            homeInfoDetailsJumpData.type = "feed";
                            homeInfoDetailsJumpData.id = postDetail.getId();
                            new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                        }
                    });
                    // Poster tap: opens the same feed detail without checking the tag.
                    mVideoRepostImage.setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            // 跳转详情
                            IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            homeInfoDetailsJumpData.type = "feed";
                            homeInfoDetailsJumpData.id = postDetail.getId();
                            new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                        }
                    });

                    // The caption reuses the nickname from the author read above.
                    String videoAuthor = "@" + nickName;

                    // 内容
                    content = postDetail.getContent();
                    // 原发布动态内容
                    content = videoAuthor + ":" + content;
                    int videoMaxLineLength = StringUtils.getLineMaxNumber(content, mTextSize3, mPlayerWidth);
                    int videoLineCount = 3;
                    int videoMaxLength = videoMaxLineLength * videoLineCount;
                    isMoreContent = authorContent.length() > maxLength;
                    content = content.length() > videoMaxLength ? StringUtils.format(mMoreContentStr, authorContent.substring(0, maxLength - 2)) : authorContent;
                    StringUtils.setTextHighLight(mCtx, mVideoContent, content, isMoreContent, new OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String data, int pos) {
//                    跳转 话题/ @人
                            if (data.contains("@")) {
                                data.trim();
                                String nickName = data.replace("@", "");
                                new IntentUtils().jumpUserDetailsPageFromAit(nickName);
                            } else if (data.contains("#")) {
                                Activity mActivity = CustomerActivityManager.getInstance().getCurrentActivity();
                                Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                                intent.putExtra("topic_keywords_extra", data.replace("#", ""));
                                mActivity.startActivity(intent);
                            }
                        }
                    });
                } else {
                    // Image post: ViewUtils builds the grid from the image list with mMargin as
                    // its gap, then the text block is shown.
                    ViewUtils.createImagesUI(mFeedImageLayout, images, mMargin, false, null, null);
                    ViewUtils.setViewVisibility(mRepostFeedLayout, View.VISIBLE);
                }
            }
            // These two listeners are set for every post without a camp, including a
            // text-only post.
            mFeedContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the deleted flag tagged on mFeedContent above.
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    // 跳转详情
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = "feed";
                    homeInfoDetailsJumpData.id = postDetail.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });

            // The container also opens the post's feed detail. Its tag holds the deleted flag, so
            // a deleted post opens nothing.
            limoItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    // 跳转详情
                    IntentUtils.HomeInfoDetailsJumpData homeInfoDetailsJumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    homeInfoDetailsJumpData.type = "feed";
                    homeInfoDetailsJumpData.id = postDetail.getId();
                    new IntentUtils().jumpHomeInfoDetails(homeInfoDetailsJumpData);
                }
            });
        }
    }
}
