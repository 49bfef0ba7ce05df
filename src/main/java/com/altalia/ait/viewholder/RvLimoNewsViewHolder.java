/*
 * Binds one feed row built from RvLimoNewsData. The row has an author header, the post text with
 * tappable @mentions and #topics, an optional embedded card for reposted content, and a like,
 * comment and read footer. updateData is the entry point: it hides every repost card and clears
 * the content container's listener, then calls showRepostCmsView for types 3 to 6 or
 * showRepostLimoView for type 7, and each of these reveals at most one card. The deleted state is
 * passed through view tags: the show methods store an is_del Boolean on content views, and their
 * click listeners read it back before they navigate. Taps on the row, title and follow button
 * reach onViewClick, which reads the bound item from the tag that updateData set.
 */
package com.altalia.ait.viewholder;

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
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.rv.camper.TopicDetailActivity;
import com.altalia.main.R;
import com.altalia.response.ait.RvCmsDetailData;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.ait.RvPostArticleData;
import com.altalia.response.ait.RvPostDetailData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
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
import com.telnono.lib.util.ImageUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * The bound item is kept only in view tags and listener closures. Whatever an earlier bind left on
 * a view stays until updateData or one of the show methods overwrites it.
 */
public class RvLimoNewsViewHolder extends BaseViewHolder<RvLimoNewsData> {

    /**
     * updateData tags this view with the bound item, and onViewClick reads that tag back to open
     * the post as a feed detail page.
     */
    @BindView(R.id.item_layout)
    View itemLayout;
    /**
     * Shown in place of a repost card when the reposted source reports is_del. updateData hides it
     * first, so a recycled row does not keep it from a previous item.
     */
    @BindView(R.id.delete_view)
    TextView deleteView;
    /**
     * updateData places this footer below limo_content_item_layout and resets its left and right
     * margins to viewSize15 on every bind.
     */
    @BindView(R.id.bottom_info_view)
    View userBottomLayout;
    @BindView(R.id.user_top_view)
    View userTopView;
    /**
     * Visible only when the item's isEssence() is true, and hidden otherwise, so recycled rows are
     * corrected.
     */
    @BindView(R.id.essence_stickers_imageView)
    View mEssenceStickersImageView;

    /**
     * rv允许@#
     */
    @BindView(R.id.item_title_text)
    TextView itemTitleText;//标题

    /**
     * limo内容
     */
    @BindView(R.id.limo_content_item_layout)
    View limoItemLayout;
    /**
     * Holds the reposted post text in the non-camp type-7 path. Its tag carries the is_del Boolean
     * that its click listener checks before it navigates.
     */
    @BindView(R.id.feed_content)
    TextView mFeedContent;//内容
    /**
     * Caption under a repost video. Both show methods set its tag to is_del, and its click
     * listener casts that tag back to a boolean before it opens the details page.
     */
    @BindView(R.id.video_content)
    TextView mVideoContent;//内容(视频)
    /**
     * Hidden when the video's duration string is empty. In the CMS path it is also hidden when
     * there is no video object at all.
     */
    @BindView(R.id.video_time_info_textView)
    TextView mVideoRepostTime;//时长(视频)

    /**
     * In the image and video paths its children are removed before new content is built, because
     * the row view is reused across items.
     */
    @BindView(R.id.feed_image_layout)
    LinearLayout mFeedImageLayout;//多图
    /**
     * Resized to mPlayerWidth by mPlayerHeight before the poster is loaded into it at that same
     * size.
     */
    @BindView(R.id.video_post_image)
    ImageView mVideoRepostImage;//视频封面

    /**
     * 转发的内容
     */
    @BindView(R.id.common_repost_feed_layout)
    View mRepostFeedLayout;//图文（feed/limo）
    /**
     * Outer video repost card. Its inner mRepostVideoLayout is given the player width and height
     * whenever the card is shown.
     */
    @BindView(R.id.common_repost_video_layout)
    View mRepostVideoItem;
    @BindView(R.id.video_layout)
    View mRepostVideoLayout;//视频（limo）

    /**
     * Card for album, news and article reposts. showRepostCmsView shows it and then hides it again
     * when the source is deleted.
     */
    @BindView(R.id.common_repost_cms_layout)
    View mRepostCmsLayout;//图文（cms）
    /**
     * Poster on the CMS card. It is resized to viewSize115 wide and 0.69 of that tall, then loaded
     * with radius2Options.
     */
    @BindView(R.id.cms_image)
    ImageView mcsAlbumView;//(cms)
    /**
     * Shows the image count only when the reposted item is an album and the item carries more than
     * one image.
     */
    @BindView(R.id.cms_album_number)
    TextView albumNumber;
    @BindView(R.id.cms_content)
    TextView mCmsContent;//内容（图片）

    /**
     * Camp card, used when the item's viewType equals POST_NORMAL_CONTENT_CAMP_DYNAMICS_TYPE.
     * Tapping it opens CampDetailsActivity with the camp's id and uuid.
     */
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
    /**
     * Shows free_str when isFree() is true, otherwise unknown_str when isUnKnow() is true,
     * otherwise the raw price string. The checks run in that order.
     */
    @BindView(R.id.camp_simple_info_item_info1_textView)
    TextView mPriceTextView;//价格

    /**
     * Tagged under glide_tag_imageView with the author data. Its click listener opens that
     * author's page.
     */
    @BindView(R.id.top_user_head)
    ImageView userHead;
    @BindView(R.id.top_user_nickname)
    TextView userNickname;
    /**
     * Filled by ViewUtils.setRvUserInfo from the author data.
     */
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.top_publish_time)
    TextView publishTime;

    /**
     * Its checked state is set from isFollowed() at bind time. It disables itself when its
     * animation starts and is enabled again only on the next updateData.
     */
    @BindView(R.id.bottom_thumbs_view)
    ShineButton mThumbsView;
    /**
     * Its tag stores the bound isFollowed() Boolean. setThumbsNumTextForAnimation reads that tag
     * to decide whether the visible count goes up or down.
     */
    @BindView(R.id.bottom_thumbs_number_view)
    TextView mThumbsNumberView;
    /**
     * Visible while the like button is checked. It is set at bind time and again on every check
     * change.
     */
    @BindView(R.id.bottom_thumbed_imageView)
    View mBottomThumbedImage;

    /**
     * updateData fills this view with getReadNumStr(), the item's read count text.
     */
    @BindView(R.id.bottom_repost_view)
    TextView repostView;
    /**
     * Shows the reply count, or commentStr when the reply count string is empty.
     */
    @BindView(R.id.bottom_comment_view)
    TextView commentView;
    /**
     * Tagged with the bound item, which onViewClick passes to onFollowClick. Visible only for an
     * author who is present, is not the current user and is not followed.
     */
    @BindView(R.id.top_user_follow_view)
    TextView userFollowView;


    /**
     * May be null. Like and follow events are forwarded to it only when it is set.
     */
    private OnDynamicsItemClickListener listener;

    /**
     * Spacing passed to ViewUtils.createImagesUI when the repost image grid is built.
     */
    @BindDimen(R.dimen.vertical_margin)
    int mMargin;
    /**
     * Text size that StringUtils.getLineMaxNumber uses to estimate how many characters fit on one
     * line.
     */
    @BindDimen(R.dimen.text_size3)
    int textSize3;
    /**
     * Side inset. It is subtracted twice from the screen width to get mPlayerWidth, and it is also
     * the left and right margin of the footer and the camp card.
     */
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.standard_small_margin)
    int viewSize12;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    /**
     * Corner radius given to CornerTransform for radius2Options.
     */
    @BindDimen(R.dimen.standard_s_micro_margin)
    int viewSize2;
    /**
     * Width of the CMS poster. Its height is 0.69 times this value.
     */
    @BindDimen(R.dimen.view_size_115)
    int viewSize115;

    /**
     * Screen width minus both side insets. It is also the width used to estimate line capacity for
     * every repost caption.
     */
    private int mPlayerWidth;
    /**
     * mPlayerWidth times 0.5625, which is a 16:9 frame, truncated to int.
     */
    private int mPlayerHeight;

    /**
     * Format string that wraps truncated text, applied through StringUtils.format whenever a
     * caption is cut.
     */
    @BindString(R.string.more_content_str)
    String mMoreContentStr;
    @BindString(R.string.comment_str)
    String commentStr;
    /**
     * Formatted with the CMS album count to label the album image total.
     */
    @BindString(R.string.image_count_str1)
    String mImagesCountStr1;
    @BindString(R.string.share_to_str)
    String repostStr;
    /**
     * Count color when the item is not liked, and for the plain label.
     */
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    /**
     * Count color once the item is liked.
     */
    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.colorBlue2)
    int colorBlue2;

    private RequestOptions avatarOptions;
    /**
     * Center-crops the image, rounds its corners by viewSize2 and falls back to list_def_icon on
     * error. Used for the CMS poster.
     */
    private RequestOptions radius2Options;

    /**
     * A quarter of mPlayerWidth. It is the side of the square camp thumbnail, both in the layout
     * and in the image request.
     */
    private int mImageSize;
    /**
     * Width used to estimate line capacity for the main title. It is set equal to mPlayerWidth.
     */
    private int itemTitleWidth;

    /**
     * Reads viewSize2 and viewSize15 right after super(itemView), so those bound dimensions must
     * already be set at that point. If they were still zero, the corner radius and side insets
     * would be zero.
     */
    public RvLimoNewsViewHolder(View itemView, OnDynamicsItemClickListener itemClickListener) {
        super(itemView);
        listener = itemClickListener;
        avatarOptions = new RequestOptions()
                .circleCrop()
                .error(R.drawable.default_ic_user);
        CornerTransform transform = new CornerTransform(mCtx, viewSize2);
        radius2Options = new RequestOptions()
                .centerCrop()
                .transform(transform)
                .error(R.drawable.list_def_icon);

        // Example: a 1080 px screen with a 45 px inset gives 1080 - 90 = 990 for the player width.
        mPlayerWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - viewSize15 * 2;
        // Continuing the example, 990 × 0.5625 = 556.875, which truncates to 556.
        mPlayerHeight = (int) (mPlayerWidth * 0.5625f);
        // Continuing the example, 990 / 4 gives a 247 px camp thumbnail.
        mImageSize = mPlayerWidth / 4;

        itemTitleWidth = mPlayerWidth;
    }

    @Override
    public void updateData(RvLimoNewsData rvLimoNewsData, int position) {
        // The base class receives the item first. After that, every view is set explicitly,
        // because a recycled row still shows the previous item.
        super.updateData(rvLimoNewsData, position);
        // Stores the adapter position on the item itself, so the object later passed to
        // onThumbsUpClick and onFollowClick carries it.
        rvLimoNewsData.setPosition(position);

        ViewUtils.setViewVisibility(mEssenceStickersImageView, rvLimoNewsData.isEssence() ? View.VISIBLE : View.GONE);
        // These tags are what onViewClick reads back. The @OnClick handler has no other way to
        // reach the bound item.
        itemLayout.setTag(rvLimoNewsData);
        itemTitleText.setTag(rvLimoNewsData);
        userFollowView.setTag(rvLimoNewsData);


        //标题
        boolean showMore = false;
        String content = rvLimoNewsData.getContent();
        // The title may span at most seven lines. The per-line character estimate is multiplied by
        // this count.
        int maxLineNumber = 7;
        int maxNumber = StringUtils.getLineMaxNumber(content, textSize3, itemTitleWidth);
        maxNumber = maxNumber * maxLineNumber;
        // The comparison is >=, so text exactly at the limit is still marked as having more.
        // Example: 20 chars per line gives 140; a 140-char post is cut to its first 140 chars,
        // which keeps its full length, and is then wrapped in mMoreContentStr.
        if (content.length() >= maxNumber) {
            content = content.substring(0, maxNumber);
            showMore = true;
        }
        if (showMore) {
            content = StringUtils.format(mMoreContentStr, content);
        }
        // The callback receives the text of the tapped highlighted span. A span containing @ opens
        // a user page, and a span containing # opens the topic page.
        StringUtils.setTextHighLight(mCtx, itemTitleText, content, showMore, new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String ait, int position) {
                //点击@
                if (ait.contains("@")) {
                    // Example: " @Ann " becomes "Ann". replace removes every @ in the span, not
                    // only the first.
                    ait = ait.trim();
                    ait = ait.replace("@", "");
                    new IntentUtils().jumpUserDetailsPageFromAit(ait);
                    return;
                }
                //点击#
                if (ait.contains("#")) {
                    // Uses whichever activity the manager reports as current, because a view
                    // holder has no activity of its own. Example: "#trip#" becomes "trip".
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    ait = ait.replace("#", "");
                    // Sends two separate "click" analytics events through MobclickAgent, one
                    // carrying the topic and one carrying the source, before the topic page opens.
                    HashMap<String, Object> map1 = new HashMap<>();
                    StringUtils.buildMapKeyObjValue(map1, "topic", ait);
                    MobclickAgent.onEventObject(activity, "click", map1);

                    HashMap<String, Object> map2 = new HashMap<>();
                    StringUtils.buildMapKeyObjValue(map2, "source", "房车圈");
                    MobclickAgent.onEventObject(activity, "click", map2);

                    // TopicDetailActivity receives the cleaned topic under the
                    // topic_keywords_extra key.
                    Intent intent = new Intent(activity, TopicDetailActivity.class);
                    intent.putExtra("topic_keywords_extra", ait);
                    activity.startActivity(intent);
                    return;
                }
            }
        });


        //底部菜单
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) userBottomLayout.getLayoutParams();
        // Keeps the footer under the content container, whichever repost card is shown inside that
        // container.
        bottomLayoutParams.addRule(RelativeLayout.BELOW, R.id.limo_content_item_layout);
        // The same params object is cast again. RelativeLayout.LayoutParams extends
        // MarginLayoutParams, so the margins set here apply to the rule set above.
        ViewGroup.MarginLayoutParams mBottomParams = (ViewGroup.MarginLayoutParams) userBottomLayout.getLayoutParams();
        mBottomParams.leftMargin = viewSize15;
        mBottomParams.rightMargin = viewSize15;
        // Every repost card starts hidden. The type-specific methods below show at most one, and
        // types other than 3 to 7 leave all of them hidden.
        ViewUtils.setViewVisibility(mRepostFeedLayout, View.GONE);
        ViewUtils.setViewVisibility(mRepostVideoItem, View.GONE);
        ViewUtils.setViewVisibility(mRepostCmsLayout, View.GONE);
        ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
        //删除
        ViewUtils.setViewVisibility(deleteView, View.GONE);
        // Only some variants set the content's own listener; the others leave taps to the row.
        limoItemLayout.setOnClickListener(null);
        // Must come after setOnClickListener(null), because that call marks a view clickable
        // again. A clickable container with no listener would take taps that should reach the row.
        limoItemLayout.setClickable(false);

        // Types 3, 4, 5 and 6 are CMS or article reposts, and type 7 is a reposted post. Any other
        // type shows only the item's own text.
        int type = rvLimoNewsData.getType();
        if (type == 3 || type == 4 || type == 5 || type == 6) {
            showRepostCmsView(rvLimoNewsData);
        } else if (type == 7) {
            showRepostLimoView(rvLimoNewsData);
        }

        rvLimoNewsData.getStatus();
        // isFollowed() drives the like button here: its checked state, the count color and the
        // liked marker.
        boolean followed = rvLimoNewsData.isFollowed();
        String creditNum = rvLimoNewsData.getCreditNumStr();
        String replyNum = rvLimoNewsData.getReplyNumStr();
        final AuthorData authorData = rvLimoNewsData.getAuthor();
        String readNum = rvLimoNewsData.getReadNumStr();
        String publish_time = rvLimoNewsData.getPublish_time();
        // The avatar, nickname, label and avatar click are updated only when an author is present.
        if (authorData != null) {
            userHead.setTag(R.id.glide_tag_imageView, authorData);
            // The avatar URL gets an image-style query suffix appended before it is loaded as a
            // circle image.
            ImageUtil.setCircleImage(StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), userHead);
            String nickname = authorData.getNickname();
            userNickname.setText(nickname);
            ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
            userHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new IntentUtils().jumpUserDetailsPage(view, authorData);
                }
            });
        }

        //底部
        repostView.setText(readNum);
        // setThumbsNumTextForAnimation reads this value later to decide whether a toggle adds or
        // removes a like.
        mThumbsNumberView.setTag(followed);
        mThumbsView.setChecked(followed);
        mThumbsNumberView.setTextColor(followed ? mColorRed : mThemeBlackColor);
        ViewUtils.setViewVisibility(mBottomThumbedImage, followed ? View.VISIBLE : View.GONE);
        // Re-enabled on every bind, because onAnimationStart disables the button after a tap.
        mThumbsView.setEnabled(true);
        mThumbsView.setOnCheckStateChangeListener(new ShineButton.OnButtonStatusChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                ViewUtils.setViewVisibility(mBottomThumbedImage, checked ? View.VISIBLE : View.GONE);
                // The visible count changes right away. The listener call is posted 680 ms later.
                setThumbsNumTextForAnimation(mThumbsNumberView);
                //等点赞动画播完再通知
                mThumbsView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The null check runs when the delayed task fires, not when it is posted.
                        if (listener != null) {
                            listener.onThumbsUpClick(rvLimoNewsData);
                        }
                    }
                }, 680L);
            }

            @Override
            public void onAnimationStart(View view, boolean checked) {
                // Disabling the button blocks repeat taps until the row is bound again.
                mThumbsView.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(View view, boolean checked) {
            }
        });
        // An empty count or "0" shows the thumbs_up_str label in black instead of a number.
        if (!TextUtils.isEmpty(creditNum) && !"0".equals(creditNum)) {
            mThumbsNumberView.setText(creditNum);
        } else {
            mThumbsNumberView.setTextColor(mThemeBlackColor);
            mThumbsNumberView.setText(R.string.thumbs_up_str);
        }
        // An empty reply count shows the commentStr label instead.
        commentView.setText(TextUtils.equals(replyNum, "") ? commentStr : replyNum);
        publishTime.setText(publish_time);

        //关注
        if (authorData == null || TextUtils.equals(authorData.getId(), UserHelper.getInstance().getUserId())) {
            ViewUtils.setViewVisibility(userFollowView, View.GONE);
        } else if (authorData.isFollowedEach()) {
            ViewUtils.setViewVisibility(userFollowView, View.GONE);
        } else if (authorData.isFollowed()) {
            ViewUtils.setViewVisibility(userFollowView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
            // Selected state with the follow_str label is the only look this bind gives the
            // button.
            userFollowView.setSelected(true);
            userFollowView.setText(R.string.follow_str);
        }
        // The footer is made visible at the end of every bind, whatever the item type.
        ViewUtils.setViewVisibility(userBottomLayout, View.VISIBLE);
    }

    /**
     * Adjusts the visible like count for the toggle just made, based on the state bound in
     * updateData. If the tag is false, "12" becomes "13" in red and the 赞 label becomes "1". If
     * the tag is true, "12" becomes "11" in black and "1" becomes 赞.
     */
    private void setThumbsNumTextForAnimation(TextView textView) {
        // Casts the Boolean that updateData stored, so this must only run after a bind has set the
        // tag.
        boolean isFollow = (boolean) textView.getTag();
        String creditNum = textView.getText().toString();
        if (isFollow) {
            textView.setTextColor(mThemeBlackColor);
            // An empty count or the literal 赞 label has nothing to decrement, so only the color
            // changes.
            if (TextUtils.isEmpty(creditNum) || creditNum.equals("赞")) {
                return;
            }
            // Count text that Integer.parseInt rejects is left as it is, and only the color above
            // is applied.
            try {
                int credit_num = Integer.parseInt(creditNum);
                int newCredit_num = credit_num - 1;
                if (newCredit_num == 0) {
                    textView.setText("赞");
                } else {
                    textView.setText(String.valueOf(newCredit_num));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            textView.setTextColor(mColorRed);
            if (TextUtils.isEmpty(creditNum)) {
                return;
            }
            // The label stands for zero likes, so the first like shows "1".
            if (creditNum.equals("赞")) {
                textView.setText("1");
            } else {
                try {
                    int credit_num = Integer.parseInt(creditNum);
                    int newCredit_num = credit_num + 1;
                    textView.setText(String.valueOf(newCredit_num));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Fills the card for a reposted CMS or article item. Album, news and article become the image
     * card with a clickable caption. Any other CMS type is treated as a video with a poster and
     * caption. In both paths a deleted source shows deleteView and stops early, leaving the card
     * hidden.
     */
    private void showRepostCmsView(final RvLimoNewsData rvLimoNewsData) {
        final RvCmsDetailData cmsDetail = rvLimoNewsData.getCms_detail();
        final RvPostArticleData articleDetail = rvLimoNewsData.getArticle_detail();

        // With neither detail present, nothing is shown, because updateData already hid every
        // card.
        if (cmsDetail == null && articleDetail == null) {
            return;
        }

        String cms_type;
        // Type 6 reads only articleDetail and is always handled as "article". The other types take
        // their kind from cmsDetail.
        if (rvLimoNewsData.getType() == 6) {
            cms_type = "article";
        } else {
            cms_type = cmsDetail.getType();
        }
        // Only these three kinds use the image card. Every other kind falls through to the video
        // branch.
        if (cms_type.equals("album") || cms_type.equals("news") || cms_type.equals("article")) {
            ViewUtils.setViewVisibility(mRepostCmsLayout, View.VISIBLE);
            //删除
            String cmsImgUrl;
            String title;
            boolean is_del;
            AuthorData author;
            if (rvLimoNewsData.getType() == 6) {
                is_del = articleDetail.getIs_del();
                cmsImgUrl = articleDetail.getPoster();
                author = articleDetail.getAuthor();
                title = articleDetail.getTitle();
            } else {
                cmsImgUrl = cmsDetail.getPoster();
                author = cmsDetail.getAuthor();
                title = cmsDetail.getTitle();
                is_del = cmsDetail.getIs_del();
            }
            // A deleted source hides the card again and shows deleteView instead.
            ViewUtils.setViewVisibility(mRepostCmsLayout, is_del ? View.GONE : View.VISIBLE);
            ViewUtils.setViewVisibility(deleteView, is_del ? View.VISIBLE : View.GONE);
            // The click listeners below read these tags, so a row later marked deleted ignores
            // taps even though its listeners stay attached.
            limoItemLayout.setTag(is_del);
            mCmsContent.setTag(is_del);
            if (is_del) {
                return;
            }
            // Example: a viewSize115 of 345 px gives a 345 × 238 poster.
            ViewGroup.LayoutParams layoutParams = mcsAlbumView.getLayoutParams();
            layoutParams.width = viewSize115;
            layoutParams.height = (int) (viewSize115 * 0.69f);
            // The poster URL gets an image-style query suffix before it is loaded with rounded
            // corners.
            ImageLoader.displayImageCustomOption(mCtx, StringUtils.join(cmsImgUrl, "?x-oss-process=style/list_m"), mcsAlbumView, radius2Options);

            //资讯，图集，文章（右边大图）
            String[] imgs = rvLimoNewsData.getImg();
            // One image or none never shows a count. With more images, only albums show one,
            // formatted from cmsDetail's album count.
            if (ListUtils.isEmpty(imgs) || imgs.length <= 1) {
                ViewUtils.setViewVisibility(albumNumber, View.GONE);
            } else {
                if (!cms_type.equals("album")) {
                    ViewUtils.setViewVisibility(albumNumber, View.GONE);
                } else {//图集
                    ViewUtils.setViewVisibility(albumNumber, View.VISIBLE);
                    String albums_count = String.format(mImagesCountStr1, cmsDetail.getAlbum_count());
                    albumNumber.setText(albums_count);
                }
            }

            // The caption reads "@nickname:title", so the highlighter turns the author into a
            // tappable mention. A missing author gives "@:title".
            String name = author != null ? author.getNickname() : "";
            String setTo_str = "@" + name;
            String textValTemp = setTo_str + ":" + title;
            int maxLineNumber = 3;
            int maxNumber = StringUtils.getLineMaxNumber(textValTemp, textSize3, mPlayerWidth);
            maxNumber = maxNumber * maxLineNumber;
            // Three lines at most. Unlike the main title, the check is strict and the cut is two
            // characters short: with a 60-char limit, a 61-char caption keeps 58 chars before it
            // is wrapped in mMoreContentStr.
            boolean showMore = textValTemp.length() > maxNumber;
            String cmsTitle = showMore ? StringUtils.format(mMoreContentStr, textValTemp.substring(0, maxNumber - 2)) : textValTemp;

            // Copied into a local variable so the anonymous listeners below can capture it.
            String finalCms_type = cms_type;
            StringUtils.setTextHighLight(mCtx, mCmsContent, cmsTitle, showMore, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String ait, int position) {
                    //点击@
                    if (ait.contains("@")) {
                        ait = ait.trim();
                        ait = ait.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(ait);
                        return;
                    }
                    //点击#
                    if (ait.contains("#")) {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        ait = ait.replace("#", "");
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", ait);
                        activity.startActivity(intent);
                        return;
                    }
                }
            });
            // Caption tap: it checks its own is_del tag, then opens the details page with the CMS
            // kind and the article or CMS id.
            mCmsContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isDel = (boolean) view.getTag();
                    if (isDel) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    jumpData.type = finalCms_type;
                    if (rvLimoNewsData.getType() == 6) {
                        jumpData.id = String.valueOf(articleDetail.getId());
                    } else {
                        jumpData.id = cmsDetail.getId();
                    }
                    new IntentUtils().jumpHomeInfoDetails(jumpData);
                }
            });

            // Container tap: it does the same as the caption, through the debouncing listener.
            limoItemLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    boolean isDel = (boolean) v.getTag();
                    if (isDel) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    jumpData.type = finalCms_type;
                    if (rvLimoNewsData.getType() == 6) {
                        jumpData.id = String.valueOf(articleDetail.getId());
                    } else {
                        jumpData.id = cmsDetail.getId();
                    }
                    new IntentUtils().jumpHomeInfoDetails(jumpData);
                }
            });
        } else {//视频
            // Video path. cmsDetail supplies the delete flag, the id and the caption. The poster
            // and duration come from the item's video object when there is one.
            boolean is_del = cmsDetail.getIs_del();
            ViewUtils.setViewVisibility(deleteView, is_del ? View.VISIBLE : View.GONE);
            mVideoContent.setTag(is_del);
            if (is_del) {
                return;
            }
            // The card is shown only after the deleted check, and both of its frames get the 16:9
            // player size.
            ViewUtils.setViewVisibility(mRepostVideoItem, View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mRepostVideoLayout.getLayoutParams();
            layoutParams.width = mPlayerWidth;
            layoutParams.height = mPlayerHeight;
            ViewGroup.LayoutParams layoutParams1 = mVideoRepostImage.getLayoutParams();
            layoutParams1.width = mPlayerWidth;
            layoutParams1.height = mPlayerHeight;

            VideoPlayData videoPlayData = rvLimoNewsData.getVideo_object();
            String poster;
            String duration;
            // Without a video object there is no duration to show, so the poster falls back to
            // cmsDetail's poster.
            if (videoPlayData == null) {
                ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                poster = cmsDetail.getPoster();
            } else {
                duration = videoPlayData.getDuration();
                if (TextUtils.isEmpty(duration)) {
                    ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(mVideoRepostTime, View.VISIBLE);
                    mVideoRepostTime.setText(duration);
                }
                poster = videoPlayData.getPoster();
            }
            ImageLoader.displayImage(mCtx, StringUtils.join(poster, "?x-oss-process=style/list_m"),
                    mVideoRepostImage, mPlayerWidth, mPlayerHeight);

            // Copied into a local variable so the listeners below can capture it.
            String finalCms_type = cms_type;
            mVideoContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isDel = (boolean) view.getTag();
                    if (isDel) {
                        return;
                    }
                    IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    jumpData.type = finalCms_type;
                    jumpData.id = cmsDetail.getId();
                    new IntentUtils().jumpHomeInfoDetails(jumpData);
                }
            });
            // Debounced. It opens the same details page as the caption, without reading a tag.
            mVideoRepostImage.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                    jumpData.type = finalCms_type;
                    jumpData.id = cmsDetail.getId();
                    new IntentUtils().jumpHomeInfoDetails(jumpData);
                }
            });

            // Same "@nickname:title" caption and three-line cut as the image card, applied to
            // mVideoContent.
            String name = cmsDetail.getAuthor() != null ? cmsDetail.getAuthor().getNickname() : "";
            String setTo_str = "@" + name;
            String title = cmsDetail.getTitle();
            String textValTemp = setTo_str + ":" + title;
            int maxLineNumber = 3;
            int maxNumber = StringUtils.getLineMaxNumber(textValTemp, textSize3, mPlayerWidth);
            maxNumber = maxNumber * maxLineNumber;
            boolean showMore = textValTemp.length() > maxNumber;
            String cmsTitle = showMore ? StringUtils.format(mMoreContentStr, textValTemp.substring(0, maxNumber - 2)) : textValTemp;

            StringUtils.setTextHighLight(mCtx, mVideoContent, cmsTitle, showMore, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String ait, int position) {
                    //点击@
                    if (ait.contains("@")) {
                        ait = ait.trim();
                        ait = ait.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(ait);
                        return;
                    }
                    //点击#
                    if (ait.contains("#")) {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        ait = ait.replace("#", "");
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", ait);
                        activity.startActivity(intent);
                        return;
                    }
                }
            });
        }
    }

    /**
     * Fills the embedded card for a reposted post. A camp dynamics item gets the camp card.
     * Otherwise the post shows as text only, as a video, or as text with an image grid. A missing
     * post detail leaves every card hidden, and a deleted one shows only deleteView.
     */
    private void showRepostLimoView(final RvLimoNewsData rvLimoNewsData) {
        RvPostDetailData postDetail = rvLimoNewsData.getPost_detail();
        int viewType = rvLimoNewsData.getViewType();
        // The choice depends on the item's viewType, not on whether a camp detail is present.
        boolean isCamp = viewType == RvLimoNewsData.POST_NORMAL_CONTENT_CAMP_DYNAMICS_TYPE;

        if (postDetail == null) {
            return;
        }

        final String userName;
        final AuthorData author;

        String content;
        String topic_name;
        String name;

        author = postDetail.getAuthor();
        userName = author != null ? author.getNickname() : "";
        content = postDetail.getContent();
        topic_name = postDetail.getTopic_name();

        // Prefix that the highlighter turns into a tappable mention of the original author.
        name = "@" + userName;

        // A post with a video object takes the video path even if it also carries images.
        boolean isVideo = postDetail.getVideo_object() != null;
        //删除
        boolean is_del = postDetail.getIs_del();
        // Runs before the camp check, so a deleted post shows neither the camp card nor any post
        // content.
        ViewUtils.setViewVisibility(deleteView, is_del ? View.VISIBLE : View.GONE);
        // These Boolean tags are read by the feed, container and caption listeners attached below.
        limoItemLayout.setTag(is_del);
        mFeedContent.setTag(is_del);
        mVideoContent.setTag(is_del);
        if (is_del) {
            return;
        }

        // Camp path: it fills the camp card and does not touch the post text or media views.
        if (isCamp) {
            final CampInfoData campDetail = postDetail.getCamp_detail();
            // Captures campDetail, so the tap opens the camp that was bound here.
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

            // Square thumbnail, mImageSize on each side.
            ViewGroup.LayoutParams layoutParams = mCampImageView.getLayoutParams();
            layoutParams.width = mImageSize;
            layoutParams.height = mImageSize;

            ViewGroup.MarginLayoutParams mCampParams = (ViewGroup.MarginLayoutParams) mCampInfoMainLayout.getLayoutParams();
            mCampParams.leftMargin = viewSize15;
            mCampParams.rightMargin = viewSize15;

            mCampInfoMainLayout.setTag(campDetail);

            // Loads with an image-style suffix at mImageSize, falling back to
            // small_camp_default_icon.
            ImageLoader.displayImage(mCtx, StringUtils.join(campDetail.getImgpath(), "?x-oss-process=style/small"),
                    mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);

            mCampNameTextView.setText(campDetail.getName());
            mCampRatingBar.setRating(campDetail.getScore());
            // The camp type selects the scale badge background, icon, text format and text color
            // through ImageResIconUtils.
            int type = campDetail.getType();
            mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(type));
            mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(type));
            // The type's name is used as a format string filled with the camp scale.
            mCampScaleTextView.setText(StringUtils.format(ImageResIconUtils.getCampTypeName(type), campDetail.getScale()));
            mCampScaleTextView.setTextColor(SDKUtils.getColor(mCtx, ImageResIconUtils.getCampTypeColor(type)));
            if (campDetail.isFree()) {
                mPriceTextView.setText(R.string.free_str);
            } else if (campDetail.isUnKnow()) {
                mPriceTextView.setText(R.string.unknown_str);
            } else {
                mPriceTextView.setText(campDetail.getPrice());
            }

            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
        } else {
            // Example: nickname "Ann", topic "trip" and content "hi" give "@Ann:#trip#hi". The #
            // marks make the topic a tappable span. An empty topic gives "@Ann:hi".
            StringBuilder str = new StringBuilder();
            str.append(":");
            if (!TextUtils.isEmpty(topic_name)) {
                str.append("#");
                str.append(topic_name);
                str.append("#");
            }
            str.append(content);

            String textValTemp = name + str.toString();
            int maxLineNumber = 3;
            int maxNumber = StringUtils.getLineMaxNumber(textValTemp, textSize3, mPlayerWidth);
            maxNumber = maxNumber * maxLineNumber;
            // Same three-line limit and two-character-short cut as the CMS captions.
            boolean showMore = textValTemp.length() > maxNumber;
            String postTitle = showMore ? StringUtils.format(mMoreContentStr, textValTemp.substring(0, maxNumber - 2)) : textValTemp;

            StringUtils.setTextHighLight(mCtx, mFeedContent, postTitle, showMore, new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, String ait, int position) {
                    //点击@
                    if (ait.contains("@")) {
                        ait = ait.trim();
                        ait = ait.replace("@", "");
                        new IntentUtils().jumpUserDetailsPageFromAit(ait);
                        return;
                    }
                    //点击#
                    if (ait.contains("#")) {
                        Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                        ait = ait.replace("#", "");
                        Intent intent = new Intent(activity, TopicDetailActivity.class);
                        intent.putExtra("topic_keywords_extra", ait);
                        activity.startActivity(intent);
                        return;
                    }
                }
            });

            String[] imgs = postDetail.getImg();
            boolean isEmptyImgs = ListUtils.isEmpty(imgs);
            // The image layout is hidden only when there is neither a video nor any image.
            ViewUtils.setViewVisibility(mFeedImageLayout, !isVideo && isEmptyImgs ? View.GONE : View.VISIBLE);
            // Text-only repost: one listener object serves both the text and the container, and
            // each checks its own is_del tag.
            if (!isVideo && isEmptyImgs) {
                ViewUtils.setViewVisibility(mRepostFeedLayout, View.VISIBLE);
                View.OnClickListener openPost = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ((boolean) view.getTag()) {
                            return;
                        }
                        IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                        jumpData.type = "feed";
                        jumpData.id = postDetail.getId();
                        new IntentUtils().jumpHomeInfoDetails(jumpData);
                    }
                };
                mFeedContent.setOnClickListener(openPost);
                limoItemLayout.setOnClickListener(openPost);
            } else {
                // The previous item's image or video views are removed before this item's content
                // is added.
                if (mFeedImageLayout.getChildCount() != 0) {
                    mFeedImageLayout.removeAllViews();
                }
                // Video repost: it hides the feed card, shows the video card sized to 16:9 and
                // sets the duration, poster and caption.
                if (isVideo) {
                    VideoPlayData videoPlayData = postDetail.getVideo_object();
                    ViewUtils.setViewVisibility(mRepostFeedLayout, View.GONE);
                    ViewUtils.setViewVisibility(mRepostVideoItem, View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = mRepostVideoLayout.getLayoutParams();
                    layoutParams.width = mPlayerWidth;
                    layoutParams.height = mPlayerHeight;
                    ViewGroup.LayoutParams layoutParams1 = mVideoRepostImage.getLayoutParams();
                    layoutParams1.width = mPlayerWidth;
                    layoutParams1.height = mPlayerHeight;

                    String duration = videoPlayData.getDuration();
                    if (TextUtils.isEmpty(duration)) {
                        ViewUtils.setViewVisibility(mVideoRepostTime, View.GONE);
                    } else {
                        ViewUtils.setViewVisibility(mVideoRepostTime, View.VISIBLE);
                        mVideoRepostTime.setText(duration);
                    }
                    String poster = videoPlayData.getPoster();
                    ImageLoader.displayImage(mCtx, StringUtils.join(poster, "?x-oss-process=style/list_m"),
                            mVideoRepostImage, mPlayerWidth, mPlayerHeight);

                    mVideoContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean isDel = (boolean) view.getTag();
                            if (isDel) {
                                return;
                            }
                            IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            jumpData.type = "feed";
                            jumpData.id = postDetail.getId();
                            new IntentUtils().jumpHomeInfoDetails(jumpData);
                        }
                    });
                    mVideoContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean isDel = (boolean) view.getTag();
                            if (isDel) {
                                return;
                            }
                            IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            jumpData.type = "feed";
                            jumpData.id = postDetail.getId();
                            new IntentUtils().jumpHomeInfoDetails(jumpData);
                        }
                    });
                    // Debounced poster tap that opens the post as a feed detail page.
                    mVideoRepostImage.setOnClickListener(new MyDebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            jumpData.type = "feed";
                            jumpData.id = postDetail.getId();
                            new IntentUtils().jumpHomeInfoDetails(jumpData);
                        }
                    });

                    // The video caption is "@nickname:content" without the topic. It reuses the
                    // three-line limit and overwrites showMore.
                    String setTo_str = "@" + userName;
                    String title = postDetail.getContent();
                    String textValTemp1 = setTo_str + ":" + title;
                    int maxNumber1 = StringUtils.getLineMaxNumber(textValTemp1, textSize3, mPlayerWidth);
                    maxNumber1 = maxNumber1 * maxLineNumber;
                    showMore = textValTemp1.length() > maxNumber1;
                    String cmsTitle = showMore ? StringUtils.format(mMoreContentStr, textValTemp1.substring(0, maxNumber1 - 2)) : textValTemp1;

                    StringUtils.setTextHighLight(mCtx, mVideoContent, cmsTitle, showMore, new OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String ait, int position) {
                            //点击@
                            if (ait.contains("@")) {
                                ait = ait.trim();
                                ait = ait.replace("@", "");
                                new IntentUtils().jumpUserDetailsPageFromAit(ait);
                                return;
                            }
                            //点击#
                            if (ait.contains("#")) {
                                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                                ait = ait.replace("#", "");
                                Intent intent = new Intent(activity, TopicDetailActivity.class);
                                intent.putExtra("topic_keywords_extra", ait);
                                activity.startActivity(intent);
                                return;
                            }
                        }
                    });
                } else {
                    // Builds the image grid with mMargin spacing, then shows the feed card that
                    // contains it.
                    ViewUtils.createImagesUI(mFeedImageLayout, imgs, mMargin, false, null, null);
                    ViewUtils.setViewVisibility(mRepostFeedLayout, View.VISIBLE);
                    // Text tap: it checks the is_del tag and then opens the post as a feed.
                    mFeedContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean isDel = (boolean) view.getTag();
                            if (isDel) {
                                return;
                            }
                            IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            jumpData.type = "feed";
                            jumpData.id = postDetail.getId();
                            new IntentUtils().jumpHomeInfoDetails(jumpData);
                        }
                    });
                    // Container tap with the same check, so a tap anywhere on the embedded post
                    // opens it.
                    limoItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean isDel = (boolean) view.getTag();
                            if (isDel) {
                                return;
                            }
                            IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                            jumpData.type = "feed";
                            jumpData.id = postDetail.getId();
                            new IntentUtils().jumpHomeInfoDetails(jumpData);
                        }
                    });
                }
            }
        }
    }


    /**
     * Shared by every tap that goes through onViewClick, so quick successive taps on any of its
     * three views are dropped.
     */
    private AntiShake antiShake = new AntiShake();

    /**
     * ButterKnife routes taps on the row, the title and the follow button here. All three are
     * tagged with the bound item in updateData.
     */
    @OnClick({R.id.item_layout, R.id.item_title_text, R.id.top_user_follow_view})
    public void onViewClick(View view) {
        // A true result from check() means the tap came too soon after the previous one, so it is
        // ignored.
        if (antiShake.check()) {
            return;
        }
        // The tag is the bound RvLimoNewsData, so this cast depends on updateData having run for
        // this row.
        RvLimoNewsData dynamicsInfoData = (RvLimoNewsData) view.getTag();
        int id = view.getId();
        // The row and the title both open the item itself as a feed detail page, using the item's
        // own id.
        if (id == R.id.item_layout || id == R.id.item_title_text) {
            IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
            jumpData.type = "feed";
            jumpData.id = dynamicsInfoData.getId();
            new IntentUtils().jumpHomeInfoDetails(jumpData);
        } else if (id == R.id.top_user_follow_view) {
            // The follow tap only notifies the listener. This holder does not change the button
            // itself.
            if (listener != null) {
                listener.onFollowClick(dynamicsInfoData);
            }
        }
    }

}
