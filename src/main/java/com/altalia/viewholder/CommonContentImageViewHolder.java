/*
 * Binds one feed row that shows text beside a single thumbnail. The row is fed by either an older
 * dynamics record or a newer one held in CommonInfoData. updateData pulls the same values (text,
 * author, counts, first image, date, follow and like state) out of whichever record is present. It
 * then fills either a compact pinned layout or the full layout, and last picks which divider line
 * to show. The row data is kept as the item view's and follow button's tag, so onClick can open a
 * detail page or pass a follow tap to the OnDynamicsItemClickListener set from outside.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.BeanConvertUtils;
import com.altalia.other.utils.FLogUtils;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.telnono.lib.util.ImageUtil;

/**
 * Implements View.OnClickListener so the main layout and the follow button can route their clicks
 * to the single onClick below.
 */
public final class CommonContentImageViewHolder extends BaseViewHolder<CommonInfoData> implements  View.OnClickListener {

    /**
     * Context of the item view, taken once in the constructor and used for the screen size, image
     * loading and colors.
     */
    private Context mCtx;
    @BindView(R.id.common_h_content_textView)
    TextView mContentTextView;
    @BindView(R.id.common_h_content_imageView)
    ImageView mContentImageView;

    @BindView(R.id.set_top_Layout)
    View mSetTopView;
    @BindView(R.id.top_title_text)
    TextView topTitleText;
    @BindView(R.id.top_nickname)
    TextView topNickName;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.top_comment_num)
    TextView topCommentNum;


    @BindView(R.id.normal_layout)
    View mNormalView;
    @BindView(R.id.user_top_view)
    View userTopView;
    @BindView(R.id.top_user_head)
    ImageView userHead;
    @BindView(R.id.top_user_nickname)
    TextView userNickname;

    @BindView(R.id.top_publish_time)
    TextView publishTime;
    @BindView(R.id.top_user_follow_view)
    TextView userFollowView;
    @BindView(R.id.bottom_info_view)
    View bottomInfoView;
    @BindView(R.id.bottom_repost_view)
    TextView repostView;
    @BindView(R.id.bottom_comment_view)
    TextView commentView;
    @BindView(R.id.bottom_thumbs_view)
    ShineButton mThumbsView;
    @BindView(R.id.bottom_thumbed_imageView)
    View mBottomThumbedImage;
    @BindView(R.id.bottom_thumbs_number_view)
    TextView mThumbsNumberView;

    @BindView(R.id.news_bottom_info_view)
    TextView newsBottomInfoView;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    @BindColor(R.color.colorBlue2)
    int mLightBlueColor;
    @BindDimen(R.dimen.text_size4)
    int mTextSize4;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;


    @BindString(R.string.top_comment_str)
    String topCommentStr;
    @BindString(R.string.comment_str)
    String commentStr;
    @BindString(R.string.share_to_str)
    String repostStr;


    /**
     * Thumbnail size in pixels, computed once in the constructor and passed to ImageLoader so the
     * image is requested at the size it is shown.
     */
    private int mImageWidth;
    private int mImageHeight;
    @BindView(R.id.common_h_content_line_viewStub)
    ViewStub mLineViewStub;
    /**
     * Null until the bigger divider stub is first inflated; after that the stub is no longer in
     * the layout, so the inflated view is found by id and kept here.
     */
    private View mCommonBiggerLineView;
    @BindView(R.id.common_h_content_small_line_viewStub)
    ViewStub mSmallLineViewStub;

    @BindString(R.string.more_content_str)
    String mMoreContentStr;

    /**
     * Receives like and follow events; while it is null, those taps only change the row locally.
     */
    private OnDynamicsItemClickListener mOnDynamicsItemClickListener;

    //点击头像跳转用户详情
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            // The AuthorData is read from the tag that updateData puts on the avatar, so this one
            // listener serves every bind without capturing a particular author.
            new IntentUtils().jumpUserDetailsPage(view, (AuthorData) view.getTag(R.id.glide_tag_imageView));
        }
    };
    private View mCommonSmallLineView;
    /**
     * Shared by both branches of onClick; when check() returns true the click is dropped as a
     * repeat.
     */
    private AntiShake mAntiShake = new AntiShake();

    /**
     * Expects the bound views to be ready when super returns, since bottomInfoView is used right
     * away.
     */
    public CommonContentImageViewHolder(View itemView) {
        super(itemView);
        mCtx = itemView.getContext();
        //计算图片宽高
        mImageWidth = DeviceUtils.getScreenWidthAndHeight(mCtx, true) - mCtx.getResources().getDimensionPixelOffset(R.dimen.vertical_margin) * 2;
        // The usable width (screen width minus both side margins) is split into thirds. For
        // example, a 1080 px screen with 30 px margins gives 1020 / 3 = 340 px wide and (int)(340
        // * 0.69) = 234 px high.
        mImageWidth = mImageWidth / 3;
        mImageHeight = (int) (mImageWidth * 0.69F);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomInfoView.getLayoutParams();
        // Sets the gap above the bottom info bar to the standard small margin once for every row
        // this holder binds.
        params.topMargin = viewSize10;
    }

    /**
     * Inflates the stub on first use only, because a ViewStub can be inflated once; later calls
     * just make the kept view visible.
     */
    private void showBiggerLine() {
        if (mCommonBiggerLineView == null) {
            mLineViewStub.inflate();
            mCommonBiggerLineView = itemView.findViewById(R.id.common_new_bigger_line_view);
        }
        ViewUtils.setViewVisibility(mCommonBiggerLineView, View.VISIBLE);
    }

    private void showSmallLine() {
        if (mCommonSmallLineView == null) {
            mSmallLineViewStub.inflate();
            mCommonSmallLineView = itemView.findViewById(R.id.common_new_small_line_view);
        }
        ViewUtils.setViewVisibility(mCommonSmallLineView, View.VISIBLE);
    }

    /**
     * Picks one divider per row: the bigger line only for a normal (unpinned) row whose bottom bar
     * is visible, and the small line for pinned rows and for normal rows without the bar. The
     * other line is hidden first; before its stub is inflated, that view is still null. It reads
     * visibilities that updateData sets, so it must run after them.
     */
    public void showOrHiddenBiggerAndSmallLine() {
        if (ViewUtils.isViewVisibility(mNormalView)) {
            if (ViewUtils.isViewVisibility(bottomInfoView)) {
                ViewUtils.setViewVisibility(mCommonSmallLineView, View.GONE);
                showBiggerLine();
            } else {
                ViewUtils.setViewVisibility(mCommonBiggerLineView, View.GONE);
                showSmallLine();
            }
        } else {
            ViewUtils.setViewVisibility(mCommonBiggerLineView, View.GONE);
            showSmallLine();
        }
    }

    @Override
    public void updateData(final CommonInfoData commonInfoData, int position) {
        super.updateData(commonInfoData, position);
        String infoText = null;
        AuthorData authorData = null;
        String readNum = null;
        boolean isFollowed = false;
        String credit_num = null;
        String imageUrl = null;
        //评论数/回复数量
        String replyNum = null;
        //时间
        String publishDate = null;
        boolean isSetTop = false;
        String topicName = null;
        // dynamicsData is checked first, so when both records are set the older one wins. When
        // neither is set, every value below stays null or false and the row is drawn as a normal
        // entry with empty text.
        if (commonInfoData.dynamicsData != null) {
            DynamicsData dynamicsData = commonInfoData.dynamicsData;
            //动态
            infoText = dynamicsData.getContent();
            topicName = dynamicsData.getTopic_name();
            authorData = dynamicsData.getAuthor();
            readNum = dynamicsData.getReadNumStr(false);
            isFollowed = dynamicsData.isFollowed();
            credit_num = dynamicsData.getCreditNumStr();
            //评论数/回复数量
            replyNum = dynamicsData.getReplyNumStr(false);
            // Only the first image URL is shown; an empty or missing array leaves imageUrl null.
            String[] imageUrls = dynamicsData.getImg();
            if (!ListUtils.isEmpty(imageUrls)) {
                imageUrl = imageUrls[0];
            }
            String publiseTime = dynamicsData.getPublish_time();
            // Falls back to publish_date when publish_time is empty.
            publishDate = TextUtils.isEmpty(publiseTime) ? dynamicsData.getPublish_date() : publiseTime;
            ViewUtils.setViewVisibility(userTopView, View.VISIBLE);
            // The older record shows the author header and the bottom action bar and hides the
            // one-line news summary; the newer record does the opposite.
            ViewUtils.setViewVisibility(bottomInfoView, View.VISIBLE);
            ViewUtils.setViewVisibility(newsBottomInfoView, View.GONE);
        } else if (commonInfoData.dynamicsNewData != null) {
            DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;
            //动态
            isSetTop = dynamicsNewData.isSticked();
            infoText = dynamicsNewData.getTitle();
            authorData = dynamicsNewData.getUser();
            readNum = dynamicsNewData.getReadNumStr(false);
            // Follow/like state comes from the nested feed when there is one, otherwise from the
            // record itself.
            isFollowed = dynamicsNewData.getFeed()!=null?dynamicsNewData.getFeed().isFollowed():dynamicsNewData.isFollowed();
            publishDate = dynamicsNewData.getCreated_at();
            credit_num = dynamicsNewData.getCreditNumStr();
            //评论数/回复数量
            replyNum = dynamicsNewData.getReplyNumStr(false);
            String[] imageUrls = dynamicsNewData.getPoster();
            if (!ListUtils.isEmpty(imageUrls)) {
                imageUrl = imageUrls[0];
            }
            ViewUtils.setViewVisibility(userTopView, View.GONE);
            ViewUtils.setViewVisibility(bottomInfoView, View.GONE);
            ViewUtils.setViewVisibility(newsBottomInfoView, View.VISIBLE);
        }
        if (!TextUtils.isEmpty(topicName)) {
            // Wraps the topic in hashes ahead of the text: topic "Travel" and text "Hi" give
            // "#Travel#Hi". That "#" later sends the text through topic styling.
            infoText = "#" + topicName + "#" + infoText;
        }

        //---------------------------------数据填充-------------------------------------------------
        ViewUtils.setViewVisibility(mSetTopView, isSetTop ? View.VISIBLE : View.GONE);
        // Pinned and normal layouts are exclusive; exactly one of them is visible after this.
        ViewUtils.setViewVisibility(mNormalView, isSetTop ? View.GONE : View.VISIBLE);

        if (isFromUserDetailsPage()) {
            //从用户详情页进入时隐藏作者标签
            ViewUtils.setViewVisibility(mRvAuthorLabel, View.GONE);
        } else {
            ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        }

        // Pinned rows fill only the title, nickname and comment count; the normal layout's views
        // keep whatever they held.
        if (isSetTop) {
            topTitleText.setText(infoText);
            if (authorData != null) {
                String nickname = authorData.getNickname();
                topNickName.setText(nickname);
            }
            // A missing reply count is shown as "0" inside the top_comment_str format.
            topCommentNum.setText(String.format(topCommentStr, TextUtils.isEmpty(replyNum) ? "0" : replyNum));
            ViewUtils.setViewVisibility(newsBottomInfoView, View.GONE);
        } else {
            //显示资讯详情时间数，评论数
            StringBuilder builder = new StringBuilder();
            // Size and weight are reset on every bind because the TextView is reused across rows.
            mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize4);
            mContentTextView.getPaint().setFakeBoldText(false);
            /**内容字体设置有按钮为淡蓝色*/
            //设置显示更多--内容的长度达到115的时候设置显示更多
            boolean isShowMore = false;
            // The cut happens after the topic prefix is added, so the hashes count toward the 115
            // characters.
            if (infoText != null && infoText.length() >= 115) {
                infoText = StringUtils.format(mMoreContentStr, infoText.substring(0, 115));
                isShowMore = true;
            }
            // An empty infoText clears whatever text a recycled row set previously.
            if (!TextUtils.isEmpty(infoText)) {
                if (infoText.contains("#")) {
                    // Text with a topic marker is styled by StringUtils.jumpTopicPage instead,
                    // which is also told whether the show-more format was applied.
                    StringUtils.jumpTopicPage(mContentTextView, infoText, mLightBlueColor, mTransparentColor, true, isShowMore);
                } else {
                    if (isShowMore) {
                        SpannableString spanString = new SpannableString(infoText);
                        int length = infoText.length();
                        ForegroundColorSpan span = new ForegroundColorSpan(SDKUtils.getColor(mCtx, R.color.theme_color));
                        // The last two characters of the formatted string get the theme color, so
                        // this depends on how the more-content format ends.
                        spanString.setSpan(span, length - 2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mContentTextView.setText(spanString);
                    } else {
                        mContentTextView.setText(infoText);
                    }
                }
            } else {
                mContentTextView.setText("");
            }

            // Appends the list-thumbnail style parameter to the first image URL before loading.
            String orderImage = StringUtils.join(imageUrl, "?x-oss-process=style/list_s");
            //需要根据ImageView真正的宽高来操作处理
            ImageLoader.displayImage(mCtx, orderImage, mContentImageView, mImageWidth, mImageHeight);

            if (authorData != null) {
                //用户头像标签
                userHead.setTag(R.id.glide_tag_imageView, authorData);
                // The avatar URL gets the avatar style parameter and is drawn as a circle.
                ImageUtil.setCircleImage(StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), userHead);
                // The avatar becomes clickable only when canJumpToUserDetailsPage returns true.
                if (canJumpToUserDetailsPage()) {
                    userHead.setOnClickListener(myDebouncingOnClickListener);
                }
                String nickname = authorData.getNickname();
                userNickname.setText(nickname);
                // Nickname plus three spaces starts the one-line summary shown for newer records.
                builder.append(nickname);
                builder.append("   ");
            }

            // The tag lets onClick report the follow tap for this row's current data even though
            // the holder is reused.
            userFollowView.setTag(commonInfoData);
            // The follow button is shown only when isShowFollow is true and authorData is present.
            if (commonInfoData.isShowFollow && authorData != null) {
                // Comparing against the signed-in user's id hides the button on the user's own
                // posts.
                if (TextUtils.equals(authorData.getId(), UserHelper.getInstance().getUserId())) {
                    //如果是自己的话,隐藏关注按钮
                    ViewUtils.setViewVisibility(userFollowView, View.GONE);
                } else {
                    // Mutual and one-way follows both hide the button. It is shown, selected and
                    // labeled with follow_str only when the current user does not follow the
                    // author.
                    if (authorData.isFollowedEach()) {
                        ViewUtils.setViewVisibility(userFollowView, View.GONE);
                    } else if (authorData.isFollowed()) {
                        ViewUtils.setViewVisibility(userFollowView, View.GONE);
                    } else {
                        ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
                        userFollowView.setSelected(true);
                        userFollowView.setText(R.string.follow_str);
                    }
                }
            } else {
                ViewUtils.setViewVisibility(userFollowView, View.GONE);
            }

            // Only an exact empty string falls back to the generic comment label; any other value
            // is shown as it is.
            if (TextUtils.equals(replyNum, "")) {
                commentView.setText(commentStr);
            } else {
                commentView.setText(replyNum);
            }
            // The repost view is filled with the read count.
            repostView.setText(readNum);
            //点赞
            mThumbsNumberView.setTag(isFollowed);
            mThumbsView.setChecked(isFollowed);
            mThumbsNumberView.setTextColor(isFollowed ? mColorRed : mThemeBlackColor);
            ViewUtils.setViewVisibility(mBottomThumbedImage, isFollowed ? View.VISIBLE : View.GONE);
            // Re-enabled on every bind because onAnimationStart disables it.
            mThumbsView.setEnabled(true);
            // A new listener replaces the previous row's on each bind, so its callbacks refer to
            // this commonInfoData.
            mThumbsView.setOnCheckStateChangeListener(new ShineButton.OnButtonStatusChangeListener() {
                @Override
                public void onCheckedChanged(View view, boolean checked) {
                    ViewUtils.setViewVisibility(mBottomThumbedImage, checked ? View.VISIBLE : View.GONE);
                    // Updates the count text at once for the animation; the listener is told only
                    // after the delay.
                    setThumbsNumTextForAnimation(mThumbsNumberView);
                    //延迟通知点赞,等待动画播放
                    mThumbsView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is checked when the delayed task runs, not when it was
                            // posted.
                            if (null != mOnDynamicsItemClickListener) {
                                mOnDynamicsItemClickListener.onThumbsUpClick(commonInfoData);
                            }
                        }
                    }, 680);
                }

                @Override
                public void onAnimationStart(View view, boolean checked) {
                    // Disabling the button during the animation blocks a second toggle before the
                    // delayed callback has fired.
                    mThumbsView.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(View view, boolean checked) {
                }
            });
            // An empty or "0" count shows the thumbs_up_str label in black, overriding the red
            // color set above for a liked row.
            if (!TextUtils.isEmpty(credit_num) && !"0".equals(credit_num)) {
                mThumbsNumberView.setText(credit_num);
            } else {
                mThumbsNumberView.setTextColor(mThemeBlackColor);
                mThumbsNumberView.setText(R.string.thumbs_up_str);
            }

            // Builds the news summary. Nickname "Ann" and replyNum "12" give "Ann   12", then the
            // fixed comment label and publishDate; a missing count becomes "0".
            String builderString = builder.append(TextUtils.isEmpty(replyNum) ? "0" : replyNum).append("评论    ").append(publishDate).toString();
            newsBottomInfoView.setText(builderString);
        }
        // Stored at the end so a main-layout click reads the data of the row as last bound.
        itemView.setTag(commonInfoData);
        // Runs after all visibility changes above, since the divider choice depends on them.
        showOrHiddenBiggerAndSmallLine();
    }

    @OnClick({R.id.common_h_content_main_layout, R.id.top_user_follow_view})
    @Override
    public void onClick(View v) {
        // Clicks that AntiShake marks as repeats are ignored for both targets.
        if (mAntiShake.check()) return;
        int viewId = v.getId();
        switch (viewId) {
            case R.id.common_h_content_main_layout:
                CommonInfoData data = (CommonInfoData) itemView.getTag();
                IntentUtils.HomeInfoDetailsJumpData jumpData = new IntentUtils.HomeInfoDetailsJumpData();
                // Only the newer record carries a type. For the older record only the id is
                // copied, so the type keeps whatever HomeInfoDetailsJumpData starts with.
                if(data.dynamicsData==null) {
                    jumpData.id = data.dynamicsNewData.getId();
                    jumpData.type = data.dynamicsNewData.getType();
                }else{
                    jumpData.id = data.dynamicsData.getId();
                }
                // The type decides which converted bean is passed: article detail for "article",
                // info detail for "news", dynamics details otherwise; the other slots stay null.
                if ("article".equals(jumpData.type)){
                    new IntentUtils().jumpHomeInfoDetailsForDetailFast(jumpData, null, BeanConvertUtils.commonInfoData2ArticleDetailBean(data), null);
                }else if ("news".equals(jumpData.type)){
                    FLogUtils.e("CommonOnlyImagesInfoViewHolder", "----打开咨询详情----");
                    new IntentUtils().jumpHomeInfoDetailsForDetailFast(jumpData, BeanConvertUtils.commonInfoData2HomeInfoDetailData(data), null, null);
                }else {
                    new IntentUtils().jumpHomeInfoDetailsForDetailFast(jumpData, null, null, BeanConvertUtils.commonInfoData2DynamicsDetailsData(data));
                }
                break;
            case R.id.top_user_follow_view:
                // Reads the row data from the follow view's tag set in updateData.
                CommonInfoData data1 = (CommonInfoData) v.getTag();
                if (null != mOnDynamicsItemClickListener) {
                    mOnDynamicsItemClickListener.onFollowClick(data1);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Must be set for like and follow taps to be reported; passing null turns reporting off.
     */
    public void setOnDynamicsItemClickListener(OnDynamicsItemClickListener onDynamicsItemClickListener) {
        mOnDynamicsItemClickListener = onDynamicsItemClickListener;
    }


    /**
     * 点赞 - textView - 数字等动画
     *
     * @param thumbsNumView 点赞的数字
     */
    private void setThumbsNumTextForAnimation(TextView thumbsNumView) {
        // Direction comes from the like state stored during updateData, not from the button's
        // current checked state.
        boolean isFollowed = (boolean) thumbsNumView.getTag();
        String predictNum = thumbsNumView.getText().toString();
        if (isFollowed) {
            //当前是热的,需要改成冷的,且数字递减
            thumbsNumView.setTextColor(mThemeBlackColor);
            // An empty count or the placeholder label leaves the text unchanged; only the color
            // changes.
            if (TextUtils.isEmpty(predictNum)) return;
            if (predictNum.equals("赞")) return;
            try {
                int preNum = Integer.parseInt(predictNum);
                int newNum = preNum - 1;
                // Reaching zero shows the placeholder label instead of "0": "1" becomes the label,
                // "5" becomes "4".
                if (newNum == 0) {
                    thumbsNumView.setText("赞");
                } else {
                    thumbsNumView.setText(String.valueOf(newNum));
                }
            } catch (Exception e) {
                // Non-numeric text is left unchanged; the color change above still applies.
                e.printStackTrace();
            }
        } else {
            //当前是冷的,需要改成热的,且数字递增
            thumbsNumView.setTextColor(mColorRed);
            if (TextUtils.isEmpty(predictNum)) return;
            // From the placeholder label the count starts at "1"; otherwise a numeric count goes
            // up by one, so "9" becomes "10".
            if (predictNum.equals("赞")) {
                thumbsNumView.setText("1");
            } else {
                try {
                    int preNum = Integer.parseInt(predictNum);
                    int newNum = preNum + 1;
                    thumbsNumView.setText(String.valueOf(newNum));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
