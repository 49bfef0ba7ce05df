/*
 * Binds one feed row that shows a user's repost. The row has an author header, highlighted title
 * text, one embedded card picked by the numeric dynamics type, and a bottom bar with repost, like
 * and comment counts. updateData first hides every card variant, then hands off to
 * showRepostLimoView for type 7 or showRepostCmsView for types 3 to 6; each fills its card and
 * wires taps to detail screens through IntentUtils. Whether the embedded item is deleted travels
 * in view tags, which the click listeners read before navigating. Likes change the count text at
 * once and notify the listener after a delay; follow and row taps go through onViewClick.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.ait.activity.RepostActivity;
import com.altalia.base.ui.BaseActivity;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.CornerTransform;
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

/**
 * The holder is generic over CommonInfoData but draws only its dynamicsData; when that is null,
 * updateData returns before any view is touched, so the row keeps whatever an earlier bind left in
 * it.
 */
public class UserRepostViewHolder extends BaseViewHolder<CommonInfoData> {

    /**
     * updateData tags this view, and itemTitleText, with the DynamicsData; onViewClick casts that
     * tag back to open the feed detail.
     */
    @BindView(R.id.item_layout)
    View itemLayout;

    @BindView(R.id.user_top_view)
    View userTopView;
    @BindView(R.id.top_user_head)
    ImageView userHead;
    @BindView(R.id.top_user_nickname)
    TextView userNickname;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    /**
     * Its tag is the whole CommonInfoData, which onViewClick passes unchanged to onFollowClick.
     */
    @BindView(R.id.top_user_follow_view)
    TextView userFollowView;
    @BindView(R.id.top_publish_time)
    TextView publishTime;
    @BindView(R.id.item_title_text)
    TextView itemTitleText;

/*  feed动态页 start */
    @BindView(R.id.limo_content_item_layout)
    View limoItemLayout;
    //feed动态
    @BindView(R.id.common_repost_feed_layout)
    View mRepostFeedLayout;
    @BindView(R.id.feed_content)
    TextView mFeedContent;
    @BindView(R.id.feed_image_layout)
    LinearLayout mFeedImageLayout;
    // video 动态
    @BindView(R.id.common_repost_video_layout)
    View mRepostVideoItem;
    @BindView(R.id.video_layout)
    View mRepostVideoLayout;
    @BindView(R.id.video_post_image)
    ImageView mVideoRepostImage;
    @BindView(R.id.video_time_info_textView)
    TextView mVideoRepostTime;
    @BindView(R.id.video_content)
    TextView mVideoContent;
    //camp
    @BindView(R.id.camp_simple_info_main_layout)
    View mCampInfoMainLayout;
    @BindView(R.id.camp_simple_info_item_imageView)
    ImageView mCampImageView;
    @BindView(R.id.camp_simple_info_item_name_textView)
    TextView mCampNameTextView;
    @BindView(R.id.camp_simple_info_item_ratingBar)
    RatingBar mCampRatingBar;
    @BindView(R.id.camp_simple_info_item_scale_main_layout)
    View mScaleMainLayout;
    @BindView(R.id.camp_simple_info_item_scale_imageView)
    ImageView mCampScaleImageView;
    @BindView(R.id.camp_simple_info_item_scale_textView)
    TextView mCampScaleTextView;
    @BindView(R.id.camp_simple_info_item_info1_textView)
    TextView mPriceTextView;

/*  cms动态页   start */
    @BindView(R.id.common_repost_cms_layout)
    View mRepostCmsLayout;
    @BindView(R.id.cms_image)
    ImageView mcsAlbumView;
    @BindView(R.id.cms_album_number)
    TextView albumNumber;
    @BindView(R.id.cms_content)
    TextView mCmsContent;

    /*  delete 或者不可见的动态显示  start */
    @BindView(R.id.delete_view)
    TextView deleteView;

    @BindView(R.id.bottom_info_view)
    View userBottomLayout;

    @BindView(R.id.bottom_repost_view)
    TextView repostView;
    /**
     * The checked state is set from isFollowed on each bind; the view is disabled when its
     * animation starts and enabled again only by the next updateData.
     */
    @BindView(R.id.bottom_thumbs_view)
    ShineButton mThumbsView;
    @BindView(R.id.bottom_thumbed_imageView)
    View mBottomThumbedImage;
    /**
     * The tag holds the liked state as it was at bind time; setThumbsNumTextForAnimation reads it
     * to decide whether to count up or down.
     */
    @BindView(R.id.bottom_thumbs_number_view)
    TextView mThumbsNumberView;
    @BindView(R.id.bottom_comment_view)
    TextView commentView;

    @BindDimen(R.dimen.standard_margin)
    int viewSize16;

    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    @BindDimen(R.dimen.vertical_margin)
    int mMargin;
    @BindDimen(R.dimen.view_size_115)
    int viewSize115;

    @BindColor(R.color.colorBlue2)
    int colorBlue2;

    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;

    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    /**
     * Used as a format whose single argument is the truncated content text.
     */
    @BindString(R.string.more_content_str)
    String mMoreContentStr;
    /**
     * Formatted with the album count from the cms detail.
     */
    @BindString(R.string.image_count_str1)
    String mImagesCountStr1;

    /**
     * Content width shared by the video cards and by every getLineMaxNumber call that sizes the
     * three-line text limit.
     */
    private int mPlayerWidth;
    private int mPlayerHeight;
    /**
     * Side of the square camp image, a quarter of mPlayerWidth.
     */
    private int mImageSize;

    /**
     * Circle-cropped avatar options that fall back to the default user icon on error.
     */
    private final RequestOptions avatarOptions;
    /**
     * Center-cropped, corner-rounded options used for the cms card poster.
     */
    private final RequestOptions radius2Options;

    /**
     * Checked at the top of onViewClick so that rapid repeated taps on the follow view, the row or
     * the title are dropped.
     */
    private AntiShake antiShake = new AntiShake();
    /**
     * May be null; both places that use it check for null before calling.
     */
    private OnDynamicsItemClickListener onDynamicsItemClickListener;

    public UserRepostViewHolder(View itemView, OnDynamicsItemClickListener onDynamicsItemClickListener) {
        super(itemView);

        this.onDynamicsItemClickListener = onDynamicsItemClickListener;

        avatarOptions = new RequestOptions()
                .circleCrop()
                .error(R.drawable.default_ic_user);
        // viewSize2 is a @BindDimen field, so the bound fields must already be filled when
        // super(itemView) returns; otherwise the radius and the sizes below would be 0.
        CornerTransform cornerTransform = new CornerTransform(mCtx, viewSize2);
        cornerTransform.setExceptCorner(false, false, false, false);
        radius2Options = new RequestOptions().centerCrop().transform(cornerTransform).error(R.drawable.list_def_icon);

        // Example: a 1080 px screen with viewSize16 of 48 px gives 1080 - 96 = 984 px.
        mPlayerWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - viewSize16 * 2;

        // Height is 9/16 of the width: 984 * 0.5625 = 553.5, cast down to 553.
        mPlayerHeight = (int) (mPlayerWidth * 0.5625f);

        // 984 / 4 gives 246 px per camp image side.
        mImageSize = mPlayerWidth / 4;
    }

    @Override
    public void updateData(final CommonInfoData commonInfoData, final int position) {
        // Writing the position into the data lets the like callback, which receives
        // commonInfoData, know which row it came from.
        super.updateData(commonInfoData, position);
        commonInfoData.position = position;
        final DynamicsData dynamicsData = commonInfoData.dynamicsData;
        // Nothing below runs for a row without dynamics data, including the variant reset.
        if (null == dynamicsData) return;
        itemLayout.setTag(dynamicsData);
        //提前绑定好数据，用于点击跳转详情时使用
        itemTitleText.setTag(dynamicsData);

        // The title is the post's own text; mention and topic spans in it become clickable through
        // the callback below.
        StringUtils.setTextHighLight(mCtx,
                itemTitleText,
                dynamicsData.getContent(),
                false,
                new OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(View view, String content, int position) {
                        // A mention is tested before a topic, so a span holding both '@' and '#'
                        // opens a user page.
                        if (content.contains("@")) {

                            content.trim();
                            // Every '@' is removed, not just the leading one, and the rest is used
                            // as the user name for the lookup.
                            String replaceText = content.replace("@", "");
                            IntentUtils intentUtils = new IntentUtils();
                            intentUtils.jumpUserDetailsPageFromAit(replaceText);

                        } else if (content.contains("#")) {

                            //跳转话题park页面
                            Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                            // The topic keyword goes to the topic screen under
                            // "topic_keywords_extra" with every '#' removed.
                            Intent intent = new Intent(activity, TopicDetailActivity.class);
                            intent.putExtra("topic_keywords_extra", content.replace("#", ""));
                            activity.startActivity(intent);
                        }
                    }
                });

        ((RelativeLayout.LayoutParams) userBottomLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.limo_content_item_layout);
        //处理间距
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) userBottomLayout.getLayoutParams();
        // Horizontal margins of the bottom bar match the 16-margin used for the content width.
        params.leftMargin = viewSize16;
        params.rightMargin = viewSize16;

        // A holder can be bound again with a different item, so every card variant and the deleted
        // label start hidden here and each branch shows only its own.
        ViewUtils.setViewVisibility(mRepostFeedLayout, View.GONE);
        ViewUtils.setViewVisibility(mRepostVideoItem, View.GONE);
        ViewUtils.setViewVisibility(mRepostCmsLayout, View.GONE);
        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
        ViewUtils.setViewVisibility(deleteView, View.GONE);
        // Only some variants set the content's own listener; the others leave taps to the row.
        limoItemLayout.setOnClickListener(null);
        limoItemLayout.setClickable(false);

        // getType must be a decimal integer string, since Integer.parseInt throws otherwise.
        int type = Integer.parseInt(dynamicsData.getType());
        // Type 7 builds the post card and types 3 to 6 the cms card; any other type leaves all
        // variants hidden, so only the header, title and bottom bar show.
        switch (type) {
            case 7:
                showRepostLimoView(dynamicsData);
                break;
            case 3:
            case 5:
            case 6:
            case 4:
                showRepostCmsView(dynamicsData);
                break;
        }


        // getStatus decides, at the end of this method, whether the bottom bar is visible at all.
        boolean isAll = dynamicsData.getStatus();
        boolean isFollow = dynamicsData.isFollowed();
        String creditStr = dynamicsData.getCreditNumStr();
        String replyStr = dynamicsData.getReplyNumStr(false);
        final AuthorData authorData = dynamicsData.getAuthor();
        String forwardStr = dynamicsData.getForwardNumStr(false);
        String publishData = dynamicsData.getPublish_date();

        // Without an author, the avatar, nickname, head click and author label are left as the
        // previous bind set them.
        if (null != authorData) {
            userHead.setTag(R.id.glide_tag_imageView, authorData);
            // The avatar URL gets an image-processing style suffix appended before it is loaded
            // with avatarOptions.
            ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), userHead, avatarOptions);
            String nickName = authorData.getNickname();
            userNickname.setText(nickName);
            // 跳转到作者页面
            userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new IntentUtils().jumpUserDetailsPage(v, authorData);
                }
            });

            //显示Rv作者
            ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        }

        // The repost count text is the unabbreviated form, since false is passed to
        // getForwardNumStr.
        repostView.setText(forwardStr);
        repostView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The current activity is cast to BaseActivity, so this tap expects a BaseActivity
                // on top.
                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                BaseActivity baseActivity = (BaseActivity) activity;
                boolean loginPage = baseActivity.canShowLoginPage();
                // When canShowLoginPage returns true the repost screen is not opened.
                if (loginPage) {
                    return;
                }

                Intent intent = new Intent(activity, RepostActivity.class);
                intent.putExtra("from_where", "user_detail_repost");
                intent.putExtra("type", "7");
                // The whole DynamicsData is put into the intent, so it must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent.putExtra("repost_obj", dynamicsData);
                activity.startActivity(intent);
            }
        });

        // The bind-time liked state is kept on the count view for the count update after a toggle.
        mThumbsNumberView.setTag(isFollow);
        mThumbsView.setChecked(isFollow);

        // Red marks a liked item; the empty or "0" count check below overrides this to black.
        mThumbsNumberView.setTextColor(isFollow ? mColorRed : mThemeBlackColor);
        ViewUtils.setViewVisibility(mBottomThumbedImage, isFollow ? View.VISIBLE : View.GONE);
        mThumbsView.setEnabled(true);
        // On a toggle the heart image and count text change at once, while the server-side notice
        // is sent later.
        mThumbsView.setOnCheckStateChangeListener(new ShineButton.OnButtonStatusChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                ViewUtils.setViewVisibility(mBottomThumbedImage, checked ? View.VISIBLE : View.GONE);
                // This reads the count view's tag, which still holds the bind-time state, so a
                // toggle from liked counts down and from unliked counts up.
                setThumbsNumTextForAnimation(mThumbsNumberView);
                //延迟执行，等待点赞动画
                mThumbsView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the delayed task runs, not when it is posted.
                        if (null != onDynamicsItemClickListener) {
                            onDynamicsItemClickListener.onThumbsUpClick(commonInfoData);
                        }
                    }
                }, 680);
            }

            @Override
            public void onAnimationStart(View view, boolean checked) {
                // Disabling here means at most one toggle per bind, which keeps the bind-time tag
                // in step with the count change.
                mThumbsView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(View view, boolean checked) {
            }
        });

        // An empty or "0" count shows the thumbs-up label in black instead of a number.
        if (TextUtils.isEmpty(creditStr) || "0".equals(creditStr)) {
            mThumbsNumberView.setTextColor(mThemeBlackColor);
            mThumbsNumberView.setText(R.string.thumbs_up_str);
        } else {
            mThumbsNumberView.setText(creditStr);
        }
        commentView.setText(replyStr);
        publishTime.setText(publishData);

        userFollowView.setTag(commonInfoData);
        // The follow button shows only when the data asks for it, the author exists, the author is
        // not the signed-in user and neither a mutual nor a one-way follow is set.
        if (commonInfoData.isShowFollow && null != authorData) {
            // 取作者ID判断
           if (TextUtils.equals(authorData.getId(), UserHelper.getInstance().getUserId())) {
                // Authors matching the signed-in user id never get a follow button.
                ViewUtils.setViewVisibility(userFollowView, View.GONE);
            } else {
                if (authorData.isFollowedEach()) {
                    ViewUtils.setViewVisibility(userFollowView, View.GONE);
                } else if (authorData.isFollowed()) {
                    ViewUtils.setViewVisibility(userFollowView, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
                    // The selected state is set together with the follow label for the visible
                    // button.
                    userFollowView.setSelected(true);
                    userFollowView.setText(R.string.follow_str);
                }
            }
        } else {
            ViewUtils.setViewVisibility(userFollowView,View.GONE);
        }

        // A false status hides the whole bottom bar, the bottom-bar views just filled included.
        ViewUtils.setViewVisibility(userBottomLayout, isAll ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates the like count text right after a toggle, using the liked state stored in the view's
     * tag at bind time rather than the button's new state.
     */
    private void setThumbsNumTextForAnimation(TextView mThumbsNumberView) {
        // The tag must be a Boolean; it is set by every updateData before the listener can fire.
        boolean isFollow = (boolean) mThumbsNumberView.getTag();
        String creditStr = mThumbsNumberView.getText().toString();
        if (isFollow) {
            mThumbsNumberView.setTextColor(mThemeBlackColor);
            if (TextUtils.isEmpty(creditStr) || creditStr.equals("\u8d5e")) {
                return;
            }
            try {
                // Example: "5" becomes "4"; "1" becomes 0 and shows the placeholder literal.
                // Non-numeric text throws and is left as it was.
                int thumbsCount = Integer.parseInt(creditStr) - 1;
                if (thumbsCount == 0) {
                    mThumbsNumberView.setText("\u8d5e");
                } else {
                    mThumbsNumberView.setText(String.valueOf(thumbsCount));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            mThumbsNumberView.setTextColor(mColorRed);
            if (TextUtils.isEmpty(creditStr)) {
                return;
            }
            // Going from the placeholder literal to liked shows "1"; "5" becomes "6".
            if (creditStr.equals("\u8d5e")) {
                mThumbsNumberView.setText("1");
            } else {
                try {
                    mThumbsNumberView.setText(String.valueOf(Integer.parseInt(creditStr) + 1));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the cms card from either the article detail (type 6) or the cms detail (types 3, 4 and
     * 5), or a video card when the cms type is not album, news or article.
     */
    private void showRepostCmsView(DynamicsData rvLimoNewsData) {
        RvCmsDetailData cmsDetail = rvLimoNewsData.getCms_detail();
        RvPostArticleData article_detail = rvLimoNewsData.getArticle_detail();
        // With neither detail present the card stays hidden and the content area gets no listener.
        if (cmsDetail == null && article_detail == null) {
            return;
        }

        // rv cms 动态
        final boolean isArticleDetail = Integer.parseInt(rvLimoNewsData.getType()) == 6;
        // For type 6 the type string is always "article"; otherwise it comes from the cms detail.
        final String type = isArticleDetail ? "article" : cmsDetail.getType();
        // Album, news and article share the image-and-text card; any other cms type goes to the
        // video layout in the else branch.
        if (type.equals("album") || type.equals("news") || type.equals("article")) {
            ViewUtils.setViewVisibility(mRepostCmsLayout, View.VISIBLE);
            boolean isDelete;
            String imageUrl;
            AuthorData cmsAuthor;
            String title;
            if (isArticleDetail) {
                // All four values come from the same detail object, chosen by isArticleDetail.
                isDelete = article_detail.getIs_del();
                imageUrl = article_detail.getPoster();
                cmsAuthor = article_detail.getAuthor();
                title = article_detail.getTitle();
            } else {
                isDelete = cmsDetail.getIs_del();
                imageUrl = cmsDetail.getPoster();
                cmsAuthor = cmsDetail.getAuthor();
                title = cmsDetail.getTitle();
            }


            ViewUtils.setViewVisibility(mRepostVideoItem, View.GONE);
            // This overrides the VISIBLE set just above, so a deleted item shows only the deleted
            // label.
            ViewUtils.setViewVisibility(mRepostCmsLayout, isDelete ? View.GONE : View.VISIBLE);
            ViewUtils.setViewVisibility(deleteView, isDelete ? View.VISIBLE : View.GONE);

            // The tags are set before the early return so that a listener left from an earlier
            // bind reads true and ignores the tap.
            limoItemLayout.setTag(isDelete);
            mCmsContent.setTag(isDelete);

            if (isDelete) return;

            ViewGroup.LayoutParams layoutParams = mcsAlbumView.getLayoutParams();
            // Example: with viewSize115 of 345 px the poster is 345 by 238, since 345 * 0.69 =
            // 238.05 is cast down.
            layoutParams.width = viewSize115;
            layoutParams.height = (int) (viewSize115 * 0.69f);

            // The poster URL gets the list style suffix and is drawn with the rounded-corner
            // options.
            ImageLoader.displayImageCustomOption(mCtx,
                    StringUtils.join(imageUrl, "?x-oss-process=style/list_m"), mcsAlbumView, radius2Options);

            String[] imgList = rvLimoNewsData.getImg();

            // The image-count badge needs more than one image and the album type; every other case
            // hides it.
            if (ListUtils.isEmpty(imgList) || imgList.length <= 1) {
                ViewUtils.setViewVisibility(albumNumber, View.GONE);
            } else {
                if (!type.equals("album")) {
                    ViewUtils.setViewVisibility(albumNumber, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(albumNumber, View.VISIBLE);
                    // The count comes from the cms detail, not from the image array's length.
                    albumNumber.setText(String.format(mImagesCountStr1, cmsDetail.getAlbum_count()));
                }
            }

            // The shown text is "@nickname:title". A missing author gives the prefix "@" with no
            // nickname, as in the video branch.
            String contentHeadStr = "@" + (null == cmsAuthor ? "" : cmsAuthor.getNickname());
            // The result reads "@nickname:title"; a null title is appended as the text "null".
            StringBuilder stringBuilder = new StringBuilder(contentHeadStr);
            stringBuilder.append(":");
            stringBuilder.append(title);
            String content = stringBuilder.toString();

            // The limit is three lines of characters at mTextSize3 across mPlayerWidth; for
            // example, 20 per line gives 60.
            int maxCount = StringUtils.getLineMaxNumber(content, mTextSize3, mPlayerWidth) * 3;

            boolean overflowCount = content.length() > maxCount;
            String showContent = content;
            if (overflowCount) {
                // Example: 75 characters over a 60 limit keep the first 58, which are then put
                // into the more-content format.
                showContent = stringBuilder.toString().substring(0, maxCount - 2);
                showContent = StringUtils.format(mMoreContentStr, showContent);
            }

            // The overflow flag is passed on with the text so that the highlighter knows the text
            // was cut.
            StringUtils.setTextHighLight(mCtx, mCmsContent, showContent, overflowCount, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String content, int position) {
                    if (content.contains("@")) {

                        content.trim();
                        String replaceText = content.replace("@", "");
                        IntentUtils intentUtils = new IntentUtils();
                        intentUtils.jumpUserDetailsPageFromAit(replaceText);

                    } else if (content.contains("#")) {

                        //跳转话题park页面
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", content.replace("#", ""));
                        activity.startActivity(intent);
                    }
                }
            });


            // Tapping the text opens the home info detail with the cms type string and the id
            // matching that type.
            mCmsContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag was set to the deleted state above, so a deleted item does not
                    // navigate.
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    jumpData.type = type;
                    // Type 6 uses the article's numeric id as a string. Other types use the cms id.
                    jumpData.id = isArticleDetail ? String.valueOf(article_detail.getId()) : cmsDetail.getId();
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpHomeInfoDetails(jumpData);
                }
            });

            // The row tap opens the same detail as the text tap, but through the debouncing
            // listener.
            limoItemLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    jumpData.type = type;
                    jumpData.id = isArticleDetail ? String.valueOf(article_detail.getId()) :  cmsDetail.getId();
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpHomeInfoDetails(jumpData);
                }
            });
        } else {
            // This branch reads only cmsDetail, since a type 6 row always takes the branch above.
            boolean isDelete = cmsDetail.getIs_del();
            ViewUtils.setViewVisibility(deleteView, isDelete ? View.VISIBLE : View.GONE);
            mVideoContent.setTag(isDelete);
            if (isDelete) return;

            // The video card is shown only after the deleted check; the cms card stays hidden from
            // the reset.
            ViewUtils.setViewVisibility(mRepostVideoItem, View.VISIBLE);
            ViewGroup.LayoutParams params = mRepostVideoLayout.getLayoutParams();
            params.width = mPlayerWidth;
            params.height = mPlayerHeight;

            //视频布局大小
            ViewGroup.LayoutParams imageParams = mVideoRepostImage.getLayoutParams();
            imageParams.width = mPlayerWidth;
            imageParams.height = mPlayerHeight;

            VideoPlayData videoInfoData = rvLimoNewsData.getVideo_object();
            String imagePath;
            // Without a video object the duration badge is hidden and the cms poster is used
            // instead.
            if (videoInfoData == null) {

                ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                imagePath = cmsDetail.getPoster();
            } else {

                String duration = videoInfoData.getDuration();

                if (TextUtils.isEmpty(duration)) {
                    ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mVideoRepostTime, View.VISIBLE);
                    mVideoRepostTime.setText(duration);
                }
                imagePath = videoInfoData.getPoster();
            }
            // The poster loads at the full player size with the list style suffix.
            ImageLoader.displayImage(mCtx, StringUtils.join(imagePath, "?x-oss-process=style/list_m"), mVideoRepostImage, mPlayerWidth, mPlayerHeight);

            // The text tap checks the deleted tag; the poster tap below opens the same detail with
            // the same type and cms id.
            mVideoContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData cmsInfoData = new IntentUtils.HomeInfoDetailsJumpData();
                    cmsInfoData.type = type;
                    cmsInfoData.id = cmsDetail.getId();
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpHomeInfoDetails(cmsInfoData);
                }
            });
            mVideoRepostImage.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IntentUtils.HomeInfoDetailsJumpData cmsInfoData = new IntentUtils.HomeInfoDetailsJumpData();
                    cmsInfoData.type = type;
                    cmsInfoData.id = cmsDetail.getId();
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpHomeInfoDetails(cmsInfoData);
                }
            });

            // The caption is built as in the card branch, as "@nickname:title", cut to three lines
            // of text.
            AuthorData cmsAuthor1 = cmsDetail.getAuthor();

            String contentHeadStr = "@" + (null == cmsAuthor1 ? "" : cmsAuthor1.getNickname());
            String title1 = cmsDetail.getTitle();

            StringBuilder stringBuilder1 = new StringBuilder(contentHeadStr);
            stringBuilder1.append(":");
            stringBuilder1.append(title1);
            String content1 = stringBuilder1.toString();


            // The same three-line limit applies, measured over the full player width.
            int maxCount1 = StringUtils.getLineMaxNumber(content1, mTextSize3, mPlayerWidth) * 3;

            boolean overflowCount1 = content1.length() > maxCount1;
            String showContent1 = content1;
            if (overflowCount1) {
                showContent1 = stringBuilder1.toString().substring(0, maxCount1 - 2);
                showContent1 = StringUtils.format(mMoreContentStr, showContent1);
            }

            // The caption's mention and topic spans navigate in the same way as the title's.
            StringUtils.setTextHighLight(mCtx, mVideoContent, showContent1, overflowCount1, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String content, int position) {

                    if (content.contains("@")) {

                        content.trim();
                        String replaceText = content.replace("@", "");
                        IntentUtils intentUtils = new IntentUtils();
                        intentUtils.jumpUserDetailsPageFromAit(replaceText);

                    } else if (content.contains("#")) {

                        //跳转话题park页面
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", content.replace("#", ""));
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Fills the post card for type 7: a camp card when the post has a camp, or else text with an
     * optional video or image grid.
     */
    private void showRepostLimoView(DynamicsData rvLimoNewsData) {
        RvPostDetailData rvPostDetailData = rvLimoNewsData.getPost_detail();
        if (null == rvPostDetailData) {
            return;
        }

        // rv limo house
        final CampInfoData campDetail = rvPostDetailData.getCamp_detail();

        // Read before the deleted check but used only in the no-camp branch.
        VideoPlayData videoInfoData = rvPostDetailData.getVideo_object();

        // A deleted post shows only the deleted label; no camp, text, video or images are drawn.
        boolean isDelete = rvPostDetailData.getIs_del();

        ViewUtils.setViewVisibility(deleteView, isDelete ? View.VISIBLE : View.GONE);
        // All three views get the deleted tag before the early return so that listeners from an
        // earlier bind also ignore taps.
        limoItemLayout.setTag(isDelete);
        mFeedContent.setTag(isDelete);
        mVideoContent.setTag(isDelete);

        if (isDelete) return;

        // A post with a camp shows only the camp card; its text, images and video are not drawn.
        if (null != campDetail) {
            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
            // Tapping the camp card opens the camp detail with both its cid and its uuid.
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

            ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
            // The chained assignment makes the camp image a square of mImageSize.
            layoutParams.width = layoutParams.height = mImageSize;

            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);

            // Side margins match the 16-margin used for the content width.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mCampInfoMainLayout.getLayoutParams();
            params.leftMargin = viewSize16;
            params.rightMargin = viewSize16;

            mCampInfoMainLayout.setTag(campDetail);

            // The camp image is loaded at mImageSize square, with the small-camp icon as the
            // fallback.
            ImageLoader.displayImage(mCtx,
                    StringUtils.join(campDetail.getImgpath(), "?x-oss-process=style/small"),
                    mCampImageView,
                    mImageSize,
                    mImageSize,
                    R.drawable.small_camp_default_icon);

            mCampNameTextView.setText(campDetail.getName());
            mCampRatingBar.setRating(campDetail.getScore());
            // The camp type picks the scale badge's background, icon, text format and text color
            // from ImageResIconUtils.
            int type = campDetail.getType();
            mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(type));
            mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(type));
            mCampScaleTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(type), campDetail.getScale()));
            mCampScaleTextView.setTextColor(SDKUtils.getColor(mCtx, ImageResIconUtils.getCampTypeColor(type)));

            // Free is checked before unknown; only when both are false is the price text shown.
            if (campDetail.isFree()) {
                mPriceTextView.setText(R.string.free_str);
            } else if (campDetail.isUnKnow()) {
                mPriceTextView.setText(R.string.unknown_str);
            } else {
                mPriceTextView.setText(campDetail.getPrice());
            }
        } else {

            // A missing author gives the prefix "@" with no nickname.
            AuthorData author_detailAuthor = rvPostDetailData.getAuthor();
            String contentHeadStr = "@" + (null == author_detailAuthor ? "" : author_detailAuthor.getNickname());
            String content = rvPostDetailData.getContent();
            String topicTitle = rvPostDetailData.getTopic_name();

            StringBuilder stringBuilder = new StringBuilder(contentHeadStr);
            stringBuilder.append(":");
            // A topic is wrapped in '#' marks so that the highlight callback can treat it as a
            // topic link.
            if (!TextUtils.isEmpty(topicTitle)) {
                stringBuilder.append("#").append(topicTitle).append("#");
            }

            // Example: nickname "a", topic "t" and content "hi" give "@a:#t#hi".
            stringBuilder.append(content);
            content = stringBuilder.toString();


            // Three lines at mTextSize3 across mPlayerWidth, as in the cms card.
            int maxCount = StringUtils.getLineMaxNumber(content, mTextSize3, mPlayerWidth) * 3;

            boolean overflowCount = content.length() > maxCount;
            String showContent = content;
            if (overflowCount) {
                showContent = stringBuilder.toString().substring(0, maxCount - 2);
                showContent = StringUtils.format(mMoreContentStr, showContent);
            }

            // Mentions open the user page and topics the topic screen, as for the title.
            StringUtils.setTextHighLight(mCtx, mFeedContent, showContent, overflowCount, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String content, int position) {
                    if (content.contains("@")) {

                        content.trim();
                        String replaceText = content.replace("@", "");
                        IntentUtils intentUtils = new IntentUtils();
                        intentUtils.jumpUserDetailsPageFromAit(replaceText);

                    } else if (content.contains("#")) {

                        //跳转话题park页面
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", content.replace("#", ""));
                        activity.startActivity(intent);
                    }
                }
            });

            String[] imageUrls = rvPostDetailData.getImg();
            // The media container shows when there is a video or at least one image.
            ViewUtils.setViewVisibility(mFeedImageLayout, null == videoInfoData && ListUtils.isEmpty(imageUrls) ? View.GONE : View.VISIBLE);

            // A text-only post shows the feed layout with the media container hidden.
            if (null == videoInfoData && ListUtils.isEmpty(imageUrls)) {

                ViewUtils.setViewVisibility(mRepostFeedLayout, View.VISIBLE);
            } else {
                // Old image or video children from an earlier bind are removed before new media is
                // added.
                if (mFeedImageLayout.getChildCount() != 0) mFeedImageLayout.removeAllViews();

                // A video takes precedence over images, so a post with both shows only the video
                // card.
                if (null != videoInfoData) {

                    // The feed layout is hidden and the video card carries the text as its
                    // caption.
                    ViewUtils.setViewVisibility(mRepostFeedLayout, View.GONE);
                    ViewUtils.setViewVisibility(mRepostVideoItem, View.VISIBLE);
                    ViewGroup.LayoutParams params = mRepostVideoLayout.getLayoutParams();
                    params.width = mPlayerWidth;
                    params.height = mPlayerHeight;

                    //视频布局大小
                    ViewGroup.LayoutParams imageParams = mVideoRepostImage.getLayoutParams();
                    imageParams.width = mPlayerWidth;
                    imageParams.height = mPlayerHeight;

                    String duration = videoInfoData.getDuration();

                    if (TextUtils.isEmpty(duration)) {
                        ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                    } else {
                        ViewUtils.setViewVisibility(mVideoRepostTime, View.VISIBLE);
                        mVideoRepostTime.setText(duration);
                    }

                    String imagePath = videoInfoData.getPoster();
                    ImageLoader.displayImage(mCtx, StringUtils.join(imagePath, "?x-oss-process=style/list_m"), mVideoRepostImage, mPlayerWidth, mPlayerHeight);

                    mVideoContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ((boolean) v.getTag()) {
                                return;
                            }
                            IntentUtils.HomeInfoDetailsJumpData infoData = new IntentUtils.HomeInfoDetailsJumpData();
                            // Both the caption and the poster open the feed detail by the post id.
                            infoData.type = "feed";
                            infoData.id = rvPostDetailData.getId();
                            IntentUtils intentUtils = new IntentUtils();
                            intentUtils.jumpHomeInfoDetails(infoData);
                        }
                    });
                    mVideoRepostImage.setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            IntentUtils.HomeInfoDetailsJumpData infoData = new IntentUtils.HomeInfoDetailsJumpData();
                            infoData.type = "feed";
                            infoData.id = rvPostDetailData.getId();
                            IntentUtils intentUtils = new IntentUtils();
                            intentUtils.jumpHomeInfoDetails(infoData);
                        }
                    });

                    // The caption is rebuilt without the topic, so a video post's caption never
                    // shows the "#topic#" part.
                    String contentHeadStr1 = "@" + (null == author_detailAuthor ? "" : author_detailAuthor.getNickname());
                    String content1 = rvPostDetailData.getContent();

                    StringBuilder stringBuilder1 = new StringBuilder(contentHeadStr1);
                    stringBuilder1.append(":");

                    stringBuilder1.append(content1);
                    content1 = stringBuilder1.toString();

                    // The same three-line limit is applied to the caption.
                    int maxCount1 = StringUtils.getLineMaxNumber(content1, mTextSize3, mPlayerWidth) * 3;

                    boolean overflowCount1 = content1.length() > maxCount1;
                    String showContent1 = content1;
                    if (overflowCount1) {
                        showContent1 = stringBuilder1.toString().substring(0, maxCount1 - 2);
                        showContent1 = StringUtils.format(mMoreContentStr, showContent1);
                    }

                    StringUtils.setTextHighLight(mCtx, mVideoContent, showContent1, overflowCount1, new OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String content, int position) {

                            if (content.contains("@")) {

                                content.trim();
                                String replaceText = content.replace("@", "");
                                IntentUtils intentUtils = new IntentUtils();
                                intentUtils.jumpUserDetailsPageFromAit(replaceText);

                            } else if (content.contains("#")) {

                                //跳转话题park页面
                                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                                Intent intent = new Intent(activity, TopicDetailActivity.class);
                                intent.putExtra("topic_keywords_extra", content.replace("#", ""));
                                activity.startActivity(intent);
                            }
                        }
                    });
                } else {

                    // Images go into the container emptied above, spaced by mMargin.
                    ViewUtils.createImagesUI(mFeedImageLayout, imageUrls, mMargin, false, null, null);
                    ViewUtils.setViewVisibility(mRepostFeedLayout, View.VISIBLE);
                }
            }
            // These two listeners are set for every post without a camp, including a text-only
            // post.
            mFeedContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData infoData = new IntentUtils.HomeInfoDetailsJumpData();
                    infoData.type = "feed";
                    infoData.id = rvPostDetailData.getId();
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpHomeInfoDetails(infoData);
                }
            });
            limoItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row reads the deleted tag it got before the early return, so it is false
                    // for any post drawn here.
                    if ((boolean) v.getTag()) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData infoData = new IntentUtils.HomeInfoDetailsJumpData();
                    infoData.type = "feed";
                    infoData.id = rvPostDetailData.getId();
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpHomeInfoDetails(infoData);
                }
            });
        }

    }

    /**
     * Handles taps on the follow button, the whole row and the title text, which are bound by
     * ButterKnife rather than in updateData.
     */
    @OnClick({R.id.top_user_follow_view, R.id.item_layout, R.id.item_title_text})
    public void onViewClick(View view) {
        // A tap that comes too soon after the last one is ignored.
        if (antiShake.check()) {
            return;
        }

        if (view.getId() == R.id.top_user_follow_view) {
            // The tag was set to the row's CommonInfoData in updateData.
            CommonInfoData commonInfoData = (CommonInfoData) view.getTag();
            if (null == onDynamicsItemClickListener) {
                return;
            }
            onDynamicsItemClickListener.onFollowClick(commonInfoData);
        } else {
            // The row and the title both carry the DynamicsData tag from updateData.
            DynamicsData dynamicsData = (DynamicsData) view.getTag();

            IntentUtils.HomeInfoDetailsJumpData infoData = new IntentUtils.HomeInfoDetailsJumpData();
            // The row and title taps always open the feed detail by the dynamics id, whatever the
            // embedded card's type.
            infoData.type = "feed";
            infoData.id = dynamicsData.getId();
            IntentUtils intentUtils = new IntentUtils();
            intentUtils.jumpHomeInfoDetails(infoData);
        }
    }

}
