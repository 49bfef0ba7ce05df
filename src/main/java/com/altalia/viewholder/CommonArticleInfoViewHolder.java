/*
 * Binds one CommonInfoData feed entry that holds an article to a recycled list row. updateData
 * chooses one of two layouts: a compact pinned layout with title, nickname and reply count, or the
 * full layout with author header, follow button, read, reply and like counters, and a poster area
 * that updateImagesLayout builds from the article's show type. The constructor uses thumbsView
 * right after super(itemView), so the bound view fields must already be set by then. Clicks go out
 * through OnDynamicsItemClickListener as item, follow and delayed like callbacks. Those callbacks
 * rely on the data stored in view tags and on the position field.
 */
package com.altalia.viewholder;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.glide.image.CornerTransform;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.article.detail.ArticleDetailBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.ui.shinebuttonlib.ShineButton;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.telnono.lib.util.ImageUtil;

public final class CommonArticleInfoViewHolder extends BaseViewHolder<CommonInfoData> {
    @BindView(R.id.article_title)
    CTextView articleTitle;
    @BindView(R.id.article_right_small_poster)
    ImageView articleRightSmallPoster;
    @BindView(R.id.article_images_layout)
    LinearLayout articleImageLayout;


    /* 置顶 */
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
    View bottomLayout;
    @BindView(R.id.bottom_repost_view)
    TextView repostView;
    @BindView(R.id.bottom_comment_view)
    TextView commentView;
    @BindView(R.id.bottom_thumbs_view)
    ShineButton thumbsView;
    @BindView(R.id.bottom_thumbed_imageView)
    View bottomThumbedImage;
    @BindView(R.id.bottom_thumbs_number_view)
    TextView thumbsNumberView;
    @BindView(R.id.bottom_thumbs_layout)
    View mBottomThumbsLayout;


    @BindView(R.id.home_info_article_line_viewStub)
    ViewStub mLineViewStub;
    @BindView(R.id.home_info_article_small_line_viewStub)
    ViewStub mSmallLineViewsStub;
    @BindView(R.id.home_info_article_part_content_layout)
    View mPartContentView;

    @BindDimen(R.dimen.standard_margin)
    int marginSize;
    @BindDimen(R.dimen.view_size_12)
    int topMargin;
    @BindString(R.string.comment_str)
    String commentStr;
    @BindString(R.string.share_to_str)
    String repostStr;
    @BindString(R.string.top_comment_str)
    String topCommentStr;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.colorRed)
    int mColorRed;

    /**
     * Glide options for the large single poster: centre crop, the default poster as both
     * placeholder and error image, and a 4dp CornerTransform. They are built once per holder and
     * reused on every bind.
     */
    private final RequestOptions options;
    /**
     * May be null; every callback in this class checks it before calling.
     */
    private OnDynamicsItemClickListener clickListener;
    /**
     * Both views stay null until their ViewStub is inflated. Each show method also sets the
     * visibility of the other view, which may still be null at that point.
     */
    View mSmallLineView;
    View mBiggerLineView;

    public CommonArticleInfoViewHolder(View itemView, OnDynamicsItemClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        // The corner radius is given in dp and converted to pixels for the current display
        // density.
        CornerTransform transformation = new CornerTransform(mCtx, DensityUtil.dp2px(mCtx, 4));
        transformation.setExceptCorner(false, false, false, false);
        options = new RequestOptions()
                .centerCrop().placeholder(R.drawable.article_default_poster)
                .error(R.drawable.article_default_poster)
                .transform(transformation);
        // ShineButton is initialised with whatever activity CustomerActivityManager reports as
        // current when the holder is constructed.
        thumbsView.init(CustomerActivityManager.getInstance().getCurrentActivity());
    }

    /**
     * A ViewStub can be inflated only once; a second inflate throws IllegalStateException. The
     * cached view is therefore the guard, and after inflation the view is found by its own id
     * rather than the stub's id.
     */
    private void showSmallLine() {
        if (null == mSmallLineView) {
            mSmallLineViewsStub.inflate();
            mSmallLineView = itemView.findViewById(R.id.common_new_small_line_view);
        }
        ViewUtils.setViewVisibility(mSmallLineView, View.VISIBLE);
        ViewUtils.setViewVisibility(mBiggerLineView, View.GONE);
    }

    private void showBiggerLine() {
        if (null == mBiggerLineView) {
            mLineViewStub.inflate();
            mBiggerLineView = itemView.findViewById(R.id.common_new_bigger_line_view);
        }
        ViewUtils.setViewVisibility(mBiggerLineView, View.VISIBLE);
        ViewUtils.setViewVisibility(mSmallLineView, View.GONE);
    }

    /**
     * Adapter position from the latest bind; onViewClick passes it along with item clicks.
     */
    private int position;

    @Override
    public void updateData(final CommonInfoData commonInfoData, int position) {
        super.updateData(commonInfoData, position);
        // The position is also written into the data so callbacks that receive only the data still
        // know its index.
        commonInfoData.position = position;
        final ArticleDetailBean articleDetailBean = commonInfoData.articleDetailBean;
        itemView.setTag(commonInfoData);
        this.position = position;
        // The author may be null. The name and avatar code below checks for null, but the label
        // call in the non-author-page branch receives the author as it is.
        final AuthorData mAuthor = articleDetailBean.getAuthor();

        //非作者详情界面才显示作者标签
        if (isFromUserDetailsPage()) {
            ViewUtils.setViewVisibility(mRvAuthorLabel, View.GONE);
        } else {
            ViewUtils.setRvUserInfo(mAuthor, mRvAuthorLabel);
        }

        // Every bind shows the small divider and hides the large one.
        showSmallLine();

        //置顶内容的显示
        if (articleDetailBean.isTopping()) {
            ViewUtils.setViewVisibility(mSetTopView, View.VISIBLE);
            ViewUtils.setViewVisibility(mPartContentView, View.GONE);

            topTitleText.setText(articleDetailBean.getTitle());
            if (mAuthor != null) {
                String userName = mAuthor.getNickname();
                topNickName.setText(userName);
            }
            String reply_num = articleDetailBean.getReplyNumStr();

            // An empty or null reply string is formatted as "0" into topCommentStr, so the count
            // slot is never blank.
            topCommentNum.setText(String.format(topCommentStr,
                    TextUtils.isEmpty(reply_num) ? "0" : reply_num));
        } else {
            ViewUtils.setViewVisibility(mSetTopView, View.GONE);
            ViewUtils.setViewVisibility(mPartContentView, View.VISIBLE);

            if (mAuthor != null) {
                // The author is stored on the avatar view so myDebouncingOnClickListener can read
                // it back when opening the author page.
                userHead.setTag(R.id.glide_tag_imageView, mAuthor);

                // A style query is appended to the avatar URL before the circular load.
                ImageUtil.setCircleImage(StringUtils.join(mAuthor.getAvatar(), "?x-oss-process=style/avatar"), userHead);
                // The listener is attached only when the page allows jumping; when it does not, no
                // listener is set here.
                if (canJumpToUserDetailsPage()) {
                    userHead.setOnClickListener(myDebouncingOnClickListener);
                }

                String userName = mAuthor.getNickname();
                userNickname.setText(userName);
            }
            String pubTime = articleDetailBean.getPublish_time();
            // When publish_time is empty, created_at is shown instead.
            publishTime.setText(TextUtils.isEmpty(pubTime) ? articleDetailBean.getCreated_at() : pubTime);
            articleTitle.setText(articleDetailBean.getTitle());


            userFollowView.setTag(commonInfoData);

            userFollowView.setTag(commonInfoData);

            // The button is hidden for an article without an author, for the current user's own
            // articles and for authors already followed either way.
            if (commonInfoData.isShowFollow && mAuthor != null) {
                if (TextUtils.equals(mAuthor.getId(), UserHelper.getInstance().getUserId())) {
                    ViewUtils.setViewVisibility(userFollowView, View.GONE);
                } else if (mAuthor.isFollowedEach()) {
                    ViewUtils.setViewVisibility(userFollowView, View.GONE);
                } else if (mAuthor.isFollowed()) {
                    ViewUtils.setViewVisibility(userFollowView, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(userFollowView, View.VISIBLE);
                    // The selected state together with follow_str gives the follow-button look.
                    // The only other outcome of this chain is hiding the view.
                    userFollowView.setSelected(true);
                    userFollowView.setText(R.string.follow_str);
                }

            } else {
                ViewUtils.setViewVisibility(userFollowView, View.GONE);
            }
            //底部视图
            int readInt = articleDetailBean.getRead_num();
            // A read count of 0 shows as empty text rather than "0".
            String readStr = readInt != 0 ? String.valueOf(readInt) : "";
            repostView.setText(readStr);

            int replyInt = articleDetailBean.getReply_num();
            String replyStr = replyInt != 0 ? String.valueOf(replyInt) : "";
            // Zero replies show the comment label instead of a number. For example, reply_num 0
            // becomes "" and then commentStr, while 12 becomes "12".
            if (TextUtils.equals(replyStr, "")) {
                replyStr = commentStr;
            }
            commentView.setText(replyStr);

            String creditStr = String.valueOf(articleDetailBean.getCredit_num());
            // The like state comes from isFollowed() on the article. It is stored as a tag on both
            // the number view and the layout because the click handler and
            // setThumbsNumTextForAnimation read it back from there.
            boolean isFollowed = articleDetailBean.isFollowed();

            thumbsNumberView.setTag(isFollowed);
            thumbsView.setChecked(isFollowed);
            thumbsNumberView.setTextColor(isFollowed ? mColorRed : mThemeBlackColor);
            ViewUtils.setViewVisibility(bottomThumbedImage, isFollowed ? View.VISIBLE : View.GONE);

            // Both controls are re-enabled on each bind because onAnimationStart disables them,
            // and nothing else turns them back on.
            thumbsView.setEnabled(true);
            mBottomThumbsLayout.setEnabled(true);
            mBottomThumbsLayout.setTag(isFollowed);
            mBottomThumbsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle flips the state held in the layout's tag, not the button's
                    // current checked state.
                    boolean checked = (boolean) mBottomThumbsLayout.getTag();
                    thumbsView.setChecked(!checked, !checked);
                }
            });
            // A state change updates the liked marker and the counter text at once, then notifies
            // the listener with this row's data after a 680 ms delay posted on thumbsView.
            thumbsView.setOnCheckStateChangeListener(new ShineButton.OnButtonStatusChangeListener() {
                @Override
                public void onCheckedChanged(View view, boolean isChecked) {
                    ViewUtils.setViewVisibility(bottomThumbedImage, isChecked ? View.VISIBLE : View.GONE);
                    setThumbsNumTextForAnimation(thumbsNumberView);

                    thumbsView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != clickListener)
                                clickListener.onThumbsUpClick(commonInfoData);
                        }
                    }, 680);
                }

                @Override
                public void onAnimationStart(View view, boolean isChecked) {
                    // From the start of the animation until the row is bound again, further taps
                    // on the button or the layout are ignored.
                    thumbsView.setEnabled(false);
                    mBottomThumbsLayout.setEnabled(false);
                }

                @Override
                public void onAnimationEnd(View view, boolean isChecked) {

                }
            });

            // A zero credit count shows the thumbs_up_str label in the theme black colour, which
            // overrides the red colour set above for a liked article.
            if (TextUtils.isEmpty(creditStr) || "0".equals(creditStr)) {
                thumbsNumberView.setTextColor(mThemeBlackColor);
                thumbsNumberView.setText(R.string.thumbs_up_str);
            } else {
                thumbsNumberView.setText(creditStr);
            }

            // The image area is rebuilt on every bind of a non-pinned article.
            updateImagesLayout(articleDetailBean);
        }

    }

    /**
     * The container is emptied first because rows are recycled. Show type 1 adds a single large
     * image, type 2 uses the right-hand small poster, and type 3 builds rows of three thumbnails.
     * For any other type with posters, the container is emptied but both visibilities are left as
     * the previous bind set them.
     */
    private void updateImagesLayout(ArticleDetailBean articleDetailBean) {
     String[]   mPoster;
     int show_type;
        // A null article is treated like one without posters, with show type 0.
        if (null != articleDetailBean) {
             mPoster = articleDetailBean.getPoster();
             show_type = articleDetailBean.getShow_type();
        } else {
            mPoster = null;
            show_type = 0;
        }

        if (ListUtils.isEmpty(mPoster)) {
            if (null != articleImageLayout && articleImageLayout.getChildCount() > 0) {
                articleImageLayout.removeAllViews();
            }

            ViewUtils.setViewVisibility(articleRightSmallPoster, View.GONE);
            ViewUtils.setViewVisibility(articleImageLayout, View.GONE);
        } else {
            if (articleImageLayout.getChildCount() > 0) {
                articleImageLayout.removeAllViews();
            }

            Resources resources = mCtx.getResources();
            // The screen dimension returned here is used as the available width for every image
            // size below.
            int width = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
            int verticalMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);

            int count = mPoster.length;

            if (show_type == 1) {//竖放大图
                ViewUtils.setViewVisibility(articleImageLayout, View.VISIBLE);
                ViewUtils.setViewVisibility(articleRightSmallPoster, View.GONE);

                ImageView imageView = new ImageView(mCtx);
                imageView.setId(R.id.customer_view_default_id);
                imageView.setTag(R.id.glide_tag_second_imageView, articleDetailBean);
                // Each image carries the article and its index in the poster array under two tag
                // keys.
                imageView.setTag(R.id.glide_tag_imageView, 0);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Height is fixed at 188dp. Width is the screen width minus twice verticalMargin,
                // with marginSize added on the left and right.
                int imageHeight = DensityUtil.dp2px(mCtx, 188);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                        width - verticalMargin * 2, imageHeight);
                imageParams.leftMargin = marginSize;
                imageParams.rightMargin = marginSize;

                imageView.setLayoutParams(imageParams);
                Glide.with(mCtx).load(StringUtils.join(mPoster[0], "?x-oss-process=style/large")).apply(options).into(imageView);
                articleImageLayout.addView(imageView);
            } else if (show_type == 2) {//右小图
                ViewUtils.setViewVisibility(articleImageLayout, View.GONE);
                ViewUtils.setViewVisibility(articleRightSmallPoster, View.VISIBLE);

                // Only the first poster is used, without a style suffix.
                ImageLoader.displayImage(mCtx, StringUtils.join(mPoster[0]), articleRightSmallPoster);

            } else if (show_type == 3) {//三张图
                ViewUtils.setViewVisibility(articleImageLayout, View.VISIBLE);
                ViewUtils.setViewVisibility(articleRightSmallPoster, View.GONE);

                int smallMarginSize = resources.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
                // Three thumbnails plus two small gaps, with verticalMargin on each side, fill the
                // width. For example, width 1080, verticalMargin 30 and smallMargin 6 give (1080 -
                // 72) / 3 = 336 wide and (int)(336 * 0.69) = 231 high.
                int imageViewWidth = (width - (verticalMargin + smallMarginSize) * 2) / 3;
                int imageViewHeight = (int) (imageViewWidth * 0.69f);

                //逐行显示
                LinearLayout linearLayout = new LinearLayout(mCtx);
                LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(llParams);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                articleImageLayout.addView(linearLayout);

                // Empty URLs are skipped, but margins are still computed from the array index i.
                // For posters {"a", "", "b"}, image "b" has i = 2 and gets no right margin even
                // though it is only the second image in its row.
                for (int i = 0; i < count; i++) {
                    String url = mPoster[i];
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    // A new horizontal row starts once the current row holds three images. It is
                    // added to the container before its first image.
                    if (linearLayout.getChildCount() == 3) {
                        linearLayout = new LinearLayout(mCtx);
                        linearLayout.setLayoutParams(llParams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        articleImageLayout.addView(linearLayout);
                    }

                    ImageView imageView = new ImageView(mCtx);
                    imageView.setId(R.id.customer_view_default_id);
                    imageView.setTag(R.id.glide_tag_second_imageView, articleDetailBean);
                    imageView.setTag(R.id.glide_tag_imageView, i);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                            imageViewWidth, imageViewHeight);
                    if (i > 0) {
                        //每行最后一张不设右边距
                        int right = (i + 1) % 3 == 0 ? 0 : smallMarginSize;
                        imageParams.rightMargin = right;
                    } else {
                        //第一张设置右边距
                        imageParams.rightMargin = smallMarginSize;
                    }
                    // Each row is added before its first image, so a child count above 1 means
                    // this image sits in the second or a later row and needs a top gap.
                    if (articleImageLayout.getChildCount() > 1) {
                        imageParams.topMargin = smallMarginSize;
                    }
                    imageView.setLayoutParams(imageParams);

                    // The target size is passed so the loader can size the request to the
                    // thumbnail.
                    ImageLoader.displayImage(mCtx, StringUtils.join(url, "?x-oss-process=style/list_s"),
                            imageView, imageViewWidth, imageViewHeight);
                    linearLayout.addView(imageView);
                }
            }
        }
    }


    /**
     * Debounced handler for the avatar only. It reads back the AuthorData that updateData stored
     * under glide_tag_imageView and opens that author's page.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        public void doClick(View v) {
            int vId = v.getId();
            if (vId == R.id.top_user_head) {
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpUserDetailsPage(v, (AuthorData) v.getTag(R.id.glide_tag_imageView));
            }
        }
    };


    /**
     * Both cases cast the clicked view's tag to CommonInfoData. For the follow button, that tag is
     * set in updateData. Item clicks also pass the position from the most recent bind.
     */
    @OnClick({R.id.home_info_article_layout, R.id.top_user_follow_view})
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.home_info_article_layout:
                CommonInfoData itemBean = (CommonInfoData) view.getTag();
                if (null != clickListener)
                    clickListener.onItemClick(itemBean, position);
                break;

            case R.id.top_user_follow_view:
                itemBean = (CommonInfoData) view.getTag();
                if (null != clickListener)
                    clickListener.onFollowClick(itemBean);
                break;

            default:
                break;
        }
    }

    /**
     * 点赞，取消点赞对应点赞数量变化
     * 点赞："赞"——>1，数字——>加一，空——>不变
     * 取消点赞：1——>"赞"，其他数字——>减一
     */
    private void setThumbsNumTextForAnimation(TextView mTextView) {
        // The tag holds the like state from bind time. True takes the unlike path: text turns
        // black and the number drops by one. False takes the like path: text turns red and the
        // number rises by one.
        boolean isChecked = (boolean) mTextView.getTag();
        String currentNumStr = mTextView.getText().toString();
        if (isChecked) {
            mTextView.setTextColor(mThemeBlackColor);
            if (TextUtils.isEmpty(currentNumStr) || currentNumStr.equals("赞")) {
                return;
            }
            //取消点赞
            try {
                // For example, "5" becomes "4" and "1" becomes the word "赞". Text that is not a
                // number is left unchanged after the parse error is printed.
                int i = Integer.parseInt(currentNumStr) - 1;
                if (i == 0) {
                    mTextView.setText("赞");
                } else {
                    mTextView.setText(String.valueOf(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTextView.setTextColor(mColorRed);
            //点赞
            if (TextUtils.isEmpty(currentNumStr)) {
                return;
            } else if (currentNumStr.equals("赞")) {
                mTextView.setText("1");
                return;
            }
            try {
                // For example, "7" becomes "8". Empty text is left as it is, and text that is not
                // a number is left unchanged after the parse error is printed.
                int i = Integer.parseInt(currentNumStr) + 1;
                mTextView.setText(String.valueOf(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
