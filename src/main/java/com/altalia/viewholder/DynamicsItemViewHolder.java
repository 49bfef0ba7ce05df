/*
 * Binds one feed post (DynamicsData) into a RecyclerView row: an optional topic header, the author
 * line with a follow button, text content, read/praise/comment counters, a short comment preview,
 * and then either media (video plus an image grid) for type "0" or a camp card for any other type.
 * Optional sections sit in ViewStubs that are inflated on first need and kept in fields, so a
 * recycled holder reuses them and every bind must hide the sections the new item lacks. bindData
 * stores the item, its id or its author on views as tags, and onClick and ClickHandler read those
 * tags back to open screens, the map or an image preview, or to pass actions to
 * DynamicsActionListener.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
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

import com.altalia.home.rv.camper.RvDynamicsDetailsActivity;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.base.ui.BaseActivity;
import com.altalia.callback.listener.DynamicsActionListener;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.player.VideoPlayerManager;
import com.altalia.player.ui.VideoPlayerUI;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CampInfoData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.response.bean.TopicDetailData;
import com.altalia.response.bean.VideoPlayData;
import com.altalia.utils.CampTypeUtils;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.ColorUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MapNavigator;
import com.altalia.utils.SafeClickListener;
import com.altalia.utils.ScreenUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.UserManager;
import com.altalia.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DynamicsItemViewHolder extends BaseViewHolder<DynamicsData> implements View.OnClickListener {

    private static final String TAG = "DynamicsItemViewHolder";

    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    @BindDimen(R.dimen.user_avatar_smaller_size)
    int mAvatarSmallerSize;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mSmallMargin;
    @BindDimen(R.dimen.standard_xxx_big_margin)
    int mBigMargin;
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;
    @BindDimen(R.dimen.text_size5)
    int mTextBig;
    @BindDimen(R.dimen.text_size1)
    int mTextSmall;
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mVPadding;
    @BindColor(R.color.colorYellow)
    int mColorYellow;
    @BindColor(R.color.colorGray)
    int mColorGray;
    @BindColor(R.color.colorLightGray)
    int mColorLightGray;
    @BindColor(R.color.colorCommonBlack)
    int mBlackColor;
    @BindColor(R.color.colorLightBlue)
    int mLightBlueColor;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;

    @BindView(R.id.rv_dynamics_item_more_imageView)
    View mMoreView;
    @BindView(R.id.rv_dynamics_item_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.rv_dynamics_item_follow_textView)
    TextView mFollowTextView;
    @BindView(R.id.rv_dynamics_item_content_textView)
    TextView mContentTextView;
    @BindView(R.id.rv_dynamics_item_location_textView)
    TextView mLocationTextView;
    @BindView(R.id.rv_dynamics_item_praise_num_textView)
    TextView mPraiseNumTextView;
    @BindView(R.id.rv_dynamics_item_comment_num_textView)
    TextView mCommentNumTextView;
    @BindView(R.id.rv_dynamics_item_read_num_textView)
    TextView mReadNumTextView;
    @BindView(R.id.rv_dynamics_item_user_info_textView)
    TextView mUserInfoTextView;
    @BindView(R.id.rv_dynamics_item_user_info_time_textView)
    TextView mUserInfoTimeTextView;
    @BindView(R.id.rv_dynamics_item_look_at_more_comments_textView)
    TextView mLookAtMoreTextView;

    @BindView(R.id.rv_dynamics_item_title_viewStub)
    ViewStub mTitleViewStub;
    @BindView(R.id.rv_dynamics_item_camp_layout_viewStub)
    ViewStub mCampViewStub;
    @BindView(R.id.rv_dynamics_item_images_layout_viewStub)
    ViewStub mImagesViewStub;
    @BindView(R.id.rv_dynamics_item_video_player_viewStub)
    ViewStub mVideoPlayerViewStub;
    @BindView(R.id.rv_dynamics_item_comments_layout)
    LinearLayout mCommentsLayout;

    @BindString(R.string.read_num_str)
    String mReadNumStr;
    @BindString(R.string.topic_title_sub_str)
    String mTopicTitleSubStr;
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;
    @BindString(R.string.look_at_more_comments_str)
    String mLookAtMoreStr;
    @BindString(R.string.s_wrap_joint_str)
    String mWrapStr;

    /**
     * Side length of the square camp thumbnail, a quarter of the content width worked out in the
     * constructor.
     */
    private int mCampImageSize;
    /**
     * Screen width minus both side margins; the video player uses it as its width, with the height
     * derived at 16:9.
     */
    private int mContentWidth;
    private Context mContext;
    private DynamicsActionListener mActionListener;
    private ClickHandler mClickHandler;
    /**
     * Passed to StringUtils.highlightTopics when the content contains '#'; the two-argument
     * constructor sets it to true.
     */
    private boolean mHighlightTopic = true;
    /**
     * Shared by every onClick call on this holder, so a fast second tap on any bound view is
     * dropped, not only a repeat on the same view.
     */
    private ClickGuard mClickThrottle = new ClickGuard();

    /**
     * Lazily inflated from mTitleViewStub; null until the first item with a topic is bound.
     */
    private TextView topicTextView;

    /**
     * These camp views are all looked up together after mCampViewStub is inflated, so
     * campImageView being null means none of them exist yet.
     */
    private View campLayout;
    private ImageView campImageView;
    private TextView campNameTextView;
    private RatingBar campRatingBar;
    private TextView campInfoTextView;
    private View scaleLayout;
    private ImageView scaleImageView;
    private TextView scaleTextView;

    /**
     * Container for the image rows, inflated from mImagesViewStub only when a type "0" item
     * actually has images.
     */
    private LinearLayout imagesLayout;

    /**
     * Inflated from mVideoPlayerViewStub on the first item with a video object and then reused;
     * onViewRecycled releases it.
     */
    private VideoPlayerUI videoPlayer;

    /**
     * Defaults to highlighting topics in the content text.
     */
    public DynamicsItemViewHolder(View itemView, DynamicsActionListener listener) {
        this(itemView, listener, true);
    }

    /**
     * The annotated fields are read directly after super returns, so the base constructor must
     * already have bound them, or the avatar layout params lookup fails.
     */
    public DynamicsItemViewHolder(View itemView, DynamicsActionListener listener
            , boolean highlightTopic) {
        super(itemView);
        mHighlightTopic = highlightTopic;
        mActionListener = listener;
        mContext = itemView.getContext();
        // Forces the avatar to a square of mAvatarSize, whatever the layout declares.
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        layoutParams.height = layoutParams.width = mAvatarSize;

        mClickHandler = new ClickHandler(this);

        // Example: a 1080 px screen width with a 30 px vertical_margin gives maxImageWidth 1020, a
        // camp thumbnail of 1020 / 4 = 255 and a location right margin of 1020 / 3 = 340.
        int maxImageWidth = ScreenUtils.getScreenSize(mContext, true) - mVerticalMargin * 2;
        mCampImageSize = maxImageWidth / 4;

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mLocationTextView.getLayoutParams();
        // Reserves a third of the content width on the right of the location text, so long
        // addresses wrap or clip before reaching that space.
        layoutParams2.rightMargin = maxImageWidth / 3;

        mContentWidth = maxImageWidth;
    }

    /**
     * Hides the player and returns when the item has no video object; otherwise inflates the stub
     * once, sizes the player to 16:9 and attaches the shared player from VideoPlayerManager before
     * binding the video.
     */
    private void setupVideo(DynamicsData dynamicsData) {
        VideoPlayData mVideoPlayData = dynamicsData.getVideo_object();

        if (mVideoPlayData == null) {
            ViewUtils.setVisibility(videoPlayer, View.GONE);
            return;
        }

        // A ViewStub can only be inflated once, so the null check on the cached player guards
        // against inflating twice on a recycled holder.
        if (videoPlayer == null) {
            mVideoPlayerViewStub.inflate();
            videoPlayer = itemView.findViewById(R.id.video_player);
        }

        ViewUtils.setVisibility(videoPlayer, View.VISIBLE);

        // Height follows 16:9 from the content width, e.g. 1020 * 9 / 16 = 573.75, truncated to
        // 573.
        int videoHeight = (int) (mContentWidth * 9F / 16);

        //按16：9的比例展示
        videoPlayer.setPlayerData(mVideoPlayData);
        videoPlayer.setPlayerSize(mContentWidth, videoHeight);

        videoPlayer.setupPlayer(VideoPlayerManager.getPlayer());

        videoPlayer.bindVideo(mVideoPlayData);
    }

    /**
     * Releasing the player here frees playback resources before the holder is reused for another
     * item; the inflated player view itself is kept.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Fills every section from data in a fixed order and hides sections the item lacks, because
     * views shown for the previous item stay visible otherwise. A null item returns right after
     * the base bind, leaving all views as they were.
     */
    @Override
    public void bindData(DynamicsData data, int position) {
        super.bindData(data, position);
        if (data == null) {
            return;
        }

        TopicDetailData topic = data.getTopicDetail();
        if (topic != null) {
            // The topic stub is inflated and styled only once; later binds just toggle visibility
            // and replace the text.
            if (topicTextView == null) {
                mTitleViewStub.inflate();
                topicTextView = (TextView) itemView.findViewById(R.id.common_textView);
                //设置行距
                topicTextView.setLineSpacing(mSmallMargin, 1);
                //设置衬距
                topicTextView.setPadding(mVerticalMargin, 0, mVerticalMargin, mBigMargin);
            }

            ViewUtils.setVisibility(topicTextView, View.VISIBLE);
            // The header is "#title#", a newline, then the formatted pass/active counts line.
            String title = StringUtils.concat(new Object[]{"#", topic.getTitle(), "#"});
            String titleSub = StringUtils.format(mTopicTitleSubStr, new Object[]{topic.getPass_num(), topic.getActive_num()});
            int boldLength = title.length();
            int length = boldLength + titleSub.length() + 1;

            // Example: title "#abc#" (boldLength 5) and a 10-character sub line give a
            // 16-character string; the large bold black spans cover 0 to 6 (title plus newline)
            // and the small light-gray spans cover 6 to 16, which is why length adds 1 for the
            // newline.
            final SpannableString spannableString =
                    new SpannableString(StringUtils.concat(new Object[]{title, "\n", titleSub}));
            //主题字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(mTextBig), 0, boldLength + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //主题颜色
            spannableString.setSpan(new ForegroundColorSpan(mBlackColor), 0, boldLength + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //主题样式
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, boldLength + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //主题副标题字体大小
            spannableString.setSpan(new AbsoluteSizeSpan(mTextSmall), boldLength + 1, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //主题副标题颜色
            spannableString.setSpan(new ForegroundColorSpan(mColorLightGray), boldLength + 1,
                    length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When topic is null the else branch hides the header, which only matters if an
            // earlier item inflated it.
            topicTextView.setText(spannableString);
        } else {
            ViewUtils.setVisibility(topicTextView, View.GONE);
        }

        // These tags are what onClick reads back: the whole item on the more button, and the id
        // string on the row and on the comment counter.
        mMoreView.setTag(data);
        //点击该条动态跳转详情
        String id = data.getId();
        // The row click casts this tag to String, so it must stay the item id.
        itemView.setTag(id);
        mCommentNumTextView.setTag(id);

        //用户相关
        AuthorData authorData = data.getAuthor();
        // Set even when authorData is null; onClick checks for a null author before calling the
        // listener.
        mFollowTextView.setTag(authorData);

        // The avatar keeps the author under glide_tag_imageView, where onClick looks it up to open
        // the user page.
        if (authorData != null) {
            mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);
            String nickname = authorData.getNickname();
            ImageLoader.loadAvatar(mContext,
                    authorData.getAvatar(),
                    mAvatarImageView,
                    mAvatarSize);
            //判断是否是自己的动态
            if (TextUtils.equals(UserManager.getInstance().getUserId(), authorData.getId())) {
                // The follow button stays hidden for the signed-in user's own post, for mutual
                // follows and for authors already followed; only an unfollowed author shows it.
                ViewUtils.setVisibility(mFollowTextView, View.GONE);
            } else {
                //先判断是否相互关注
                if (authorData.isFollowedEach()) {
                    ViewUtils.setVisibility(mFollowTextView, View.GONE);
                } else if (authorData.isFollowed()) {
                    ViewUtils.setVisibility(mFollowTextView, View.GONE);
                } else {
                    ViewUtils.setVisibility(mFollowTextView, View.VISIBLE);
                    mFollowTextView.setText(R.string.follow_str);
                }
            }
            mUserInfoTextView.setText(nickname);

            //设置右侧的男女性图标
            mUserInfoTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    authorData.isWomen() ? R.mipmap.woman_icon : R.mipmap.man_icon, 0);
        }

        mUserInfoTimeTextView.setText(data.getPublish_time());

        //动态内容
        String content = data.getContent();
        // Empty or null content hides the text view entirely.
        if (TextUtils.isEmpty(content)) {
            ViewUtils.setVisibility(mContentTextView, View.GONE);
        } else {

            ViewUtils.setVisibility(mContentTextView, View.VISIBLE);

            // Only content containing '#' goes through topic highlighting; plain text is set
            // directly.
            if (content.contains("#")) {
                /*
                高亮显示话题文字
                 */
                StringUtils.highlightTopics(mContentTextView, content
                        , mLightBlueColor, mTransparentColor, mHighlightTopic);
            } else {
                mContentTextView.setText(content);
            }
        }

        //阅读数
        mReadNumTextView.setText(StringUtils.format(mReadNumStr
                , new Object[]{String.valueOf(data.getRead_num())}));
        //点赞数
        mPraiseNumTextView.setTag(data);

        //根据点赞状态显示
        if (data.isFollowed()) {
            mPraiseNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_thumbs_up_icon, 0, 0, 0);
            mPraiseNumTextView.setTextColor(mColorYellow);
        } else {
            mPraiseNumTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thumbs_up_icon, 0, 0, 0);
            mPraiseNumTextView.setTextColor(mColorGray);
        }
        mPraiseNumTextView.setText(data.getCreditNumStr());

        long mReplyNum = data.getReply_num();
        String mReplyNumStrStr = data.getReplyNumStr();

        // A positive reply count shows the comment preview and a "look at more" line formatted
        // with the reply count string; otherwise both are hidden and bindComments is not called.
        if (mReplyNum > 0) {
            ViewUtils.setVisibility(mCommentsLayout, View.VISIBLE);
            ViewUtils.setVisibility(mLookAtMoreTextView, View.VISIBLE);
            //查看更多评论数量绑定
            mLookAtMoreTextView.setText(StringUtils.format(mLookAtMoreStr, new Object[]{mReplyNumStrStr}));
            //绑定评论
            bindComments(data.getPost_content());
        } else {
            ViewUtils.setVisibility(mCommentsLayout, View.GONE);
            ViewUtils.setVisibility(mLookAtMoreTextView, View.GONE);
        }
        //评论数量
        mCommentNumTextView.setText(mReplyNumStrStr);

        //type为0时是发表的动态，否则为露营地类型
        if ("0".equals(data.getType())) {
            // Type "0" is a user post: the camp card is hidden and location, video and images are
            // bound. Any other type hides those media views and shows the camp card.
            ViewUtils.setVisibility(campLayout, View.GONE);

            //判断是否有地理位置
            String mAddress = data.getAddress();

            // The literal string "false" is treated like a missing address, so no location row
            // appears for it.
            if (!TextUtils.isEmpty(mAddress) && !"false".equals(mAddress)) {
                ViewUtils.setVisibility(mLocationTextView, View.VISIBLE);
                mLocationTextView.setText(mAddress);
                mLocationTextView.setTag(data);
            } else {
                ViewUtils.setVisibility(mLocationTextView, View.GONE);
            }

            //视频的绑定
            setupVideo(data);
            //绑定图片
            bindImages(data);
        } else {
            // The media views are hidden here because a recycled holder may have shown them for a
            // type "0" item.
            ViewUtils.setVisibility(imagesLayout, View.GONE);
            ViewUtils.setVisibility(mLocationTextView, View.GONE);
            ViewUtils.setVisibility(videoPlayer, View.GONE);

            //绑定露营地类型
            bindCamp(data.getCamp_detail());
        }

    }

    /**
     * Inflates the camp stub on first use only if there is a camp to show; with a null campDetail
     * on a holder that never inflated it, nothing is created and the method returns early.
     */
    private void bindCamp(CampInfoData campDetail) {

        if (campImageView == null) {
            if (campDetail == null) {
                return;
            }
            mCampViewStub.inflate();

            campLayout =
                    itemView.findViewById(R.id.camp_simple_info_main_layout);
            // The click listener is attached once at inflation and reads the current camp from the
            // layout's tag, so it always opens the most recently bound camp.
            campLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent campDetailsIntent = new Intent(activity, CampDetailsActivity.class);

                    // Relies on campLayout.setTag(campDetail) below having run before any click.
                    CampInfoData campInfoData = (CampInfoData) v.getTag();
                    campDetailsIntent.putExtra("camp_id", campInfoData.getCid());
                    campDetailsIntent.putExtra("camp_uuid", campInfoData.getUuid());

                    activity.startActivity(campDetailsIntent);
                }
            });
            //露营地布局设置内边距
            campLayout.setPadding(mVPadding, mVPadding, mVPadding, mVPadding);

            campImageView =
                    itemView.findViewById(R.id.camp_simple_info_item_imageView);
            ViewGroup.LayoutParams layoutParams = campImageView.getLayoutParams();
            // The thumbnail is forced to a mCampImageSize square, matching the size requested from
            // ImageLoader.
            layoutParams.width = layoutParams.height = mCampImageSize;
            campNameTextView =
                    itemView.findViewById(R.id.camp_simple_info_item_name_textView);
            campRatingBar =
                    itemView.findViewById(R.id.camp_simple_info_item_ratingBar);
            campInfoTextView =
                    itemView.findViewById(R.id.camp_simple_info_item_info1_textView);

            scaleLayout =
                    itemView.findViewById(R.id.camp_simple_info_item_scale_main_layout);
            scaleImageView =
                    itemView.findViewById(R.id.camp_simple_info_item_scale_imageView);
            scaleTextView =
                    itemView.findViewById(R.id.camp_simple_info_item_scale_textView);
        }

        // Hides an already inflated card when this item has no camp.
        if (campDetail == null) {
            ViewUtils.setVisibility(campLayout, View.GONE);
            return;
        }

        ViewUtils.setVisibility(campLayout, View.VISIBLE);
        campLayout.setTag(campDetail);

        // Requests the "_small" variant of the camp image path, with a default camp icon as
        // placeholder.
        ImageLoader.loadImage(mContext
                , StringUtils.concat(new Object[]{campDetail.getImgpath(), "_small"})
                , campImageView
                , mCampImageSize, mCampImageSize
                , R.mipmap.small_camp_default_icon);
        campNameTextView.setText(campDetail.getName());
        campRatingBar.setRating(campDetail.getScore());
        int type = campDetail.getType();
        // The card's badge background, icon and text color are all chosen from the camp type
        // through CampTypeUtils.
        scaleLayout.setBackgroundResource(CampTypeUtils.getScaleBackgroundRes(type));
        scaleImageView.setImageResource(CampTypeUtils.getScaleIconRes(type));
        scaleTextView.setText(campDetail.getScale());
        scaleTextView.setTextColor(ColorUtils.getColor(mContext, CampTypeUtils.getScaleTextColorRes(type)));
        // The price text shows "free" first, then "unknown", and the raw price only when neither
        // flag is set.
        if (campDetail.isFree()) {
            campInfoTextView.setText(R.string.free_str);
        } else if (campDetail.isUnKnow()) {
            campInfoTextView.setText(R.string.unknown_str);
        } else {
            campInfoTextView.setText(campDetail.getPrice());
        }
    }

    /**
     * 绑定评论
     *
     * @param mSuperComments 评论
     */
    private void bindComments(ArrayList<SuperCommentData> mSuperComments) {
        //清空
        if (mCommentsLayout.getChildCount() > 0) {
            // The layout is reused across items, so old comment rows are removed before the new
            // ones are added.
            mCommentsLayout.removeAllViews();
        }

        //如果评论为空则直接返回
        if (ListUtils.isEmpty(mSuperComments)) {
            // An empty or null list leaves the layout empty, although bindData has already made it
            // visible.
            return;
        }

        // One inflated comment row is added per entry, each with a square avatar of
        // mAvatarSmallerSize.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int mSuperCommentsSize = mSuperComments.size();

        for (int i = 0; i < mSuperCommentsSize; i++) {
            SuperCommentData superCommentData = mSuperComments.get(i);
            View commentItemView = inflater.inflate(R.layout.comment_simple_item_layout
                    , mCommentsLayout, false);
            ImageView imageView = commentItemView.findViewById(R.id.comment_simple_item_imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = layoutParams.height = mAvatarSmallerSize;

            AuthorData authorData = superCommentData.getAuthor();
            // Starts empty so a comment without an author still formats, with no avatar loaded.
            String nickName = "";
            if (authorData != null) {
                nickName = authorData.getNickname();
                ImageLoader.loadAvatar(mContext
                        , authorData.getAvatar()
                        , imageView
                        , mAvatarSmallerSize);
            }

            //绑定评论内容
            String content = superCommentData.getContent();

            TextView textView = commentItemView.findViewById(R.id.comment_simple_item_textView);
            String str = StringUtils.format(mColonJointStr, new Object[]{nickName, content});
            // The gray span covers the first nickName.length() + 1 characters, so it assumes the
            // formatted string starts with the nickname followed by one separator; e.g. "Ann"
            // colors characters 0 to 3, and an empty nickname colors only character 0.
            SpannableString spannableString = new SpannableString(str);

            //设置评论昵称字体颜色
            spannableString.setSpan(new ForegroundColorSpan(mColorLightGray), 0, nickName.length() + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            mCommentsLayout.addView(commentItemView);
        }

    }

    /**
     * Builds the image area from data.getImg(): one wide image for a single entry, otherwise rows
     * of three thumbnails, with a "+N" overlay cell when a video is present and there are more
     * than three images.
     */
    private void bindImages(DynamicsData data) {
        final String[] images = data.getImg();

        // If the stub was never inflated and there are no images, nothing is inflated at all.
        if (imagesLayout == null) {
            if (ListUtils.isEmpty(images)) {
                return;
            }
            mImagesViewStub.inflate();
            imagesLayout = itemView.findViewById(R.id.common_linearLayout);
        }

        //清空
        if (imagesLayout.getChildCount() > 0) {
            // Old thumbnails and rows from the previous item are dropped before rebuilding.
            imagesLayout.removeAllViews();
        }

        //如果图片为空则直接返回
        if (ListUtils.isEmpty(images)) {
            // Reached with an inflated but now empty layout; its visibility is not changed here.
            return;
        }

        ViewUtils.setVisibility(imagesLayout, View.VISIBLE);

        Resources resources = mContext.getResources();
        //动态进来的图片宽度动态适配
        int maxImageWidth = ScreenUtils.getScreenSize(mContext, true);
        // Full screen width here, not mContentWidth, so the side margins are subtracted again
        // below.
        int baseMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);

        int imagesCount = images.length;
        // A single image gets the full content width with wrap-content height and loads the
        // "_large" variant.
        if (imagesCount == 1) {
            //单张图片的宽度和高度设置
            ImageView customerViewImageView = new ImageView(mContext);
            customerViewImageView.setId(R.id.customer_view_default_id);
            customerViewImageView.setTag(R.id.glide_tag_second_imageView, images);
            customerViewImageView.setTag(R.id.glide_tag_imageView, 0);

            customerViewImageView.setOnClickListener(mClickHandler);

            // Tagged with index 0 and the whole array so ClickHandler's preview can open the image
            // set at this position.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(maxImageWidth - baseMargin * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            customerViewImageView.setLayoutParams(layoutParams);

            // The value for false is passed to loadLargeImage as the size bound for the large
            // image.
            int imageHeight = ScreenUtils.getScreenSize(mContext, false);
            ImageLoader.loadLargeImage(mContext
                    , StringUtils.concat(new Object[]{images[0], "_large"})
                    , customerViewImageView
                    , imageHeight);
            imagesLayout.addView(customerViewImageView);
        } else {
            int smallMargin = resources.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);

            // Example: width 1080, baseMargin 30 and smallMargin 6 give (1080 - 72) / 3 = 336 px
            // per thumbnail and a height of 336 * 0.69 = 231.84, truncated to 231.
            int imageWidth = (maxImageWidth - (baseMargin + smallMargin) * 2) / 3;
            int imageHeight = (int) (imageWidth * 0.69F);

            //绑定各类型的图片
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams imgLinearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(imgLinearLayoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The first row is added before the loop; further rows are added whenever the current
            // row already holds three views.
            imagesLayout.addView(linearLayout);

            //动态是否包含视频
            boolean hasVideo = StringUtils.isNotEmpty(data.getVideo());

            // Empty image entries are skipped, but j still advances, so index tags and margins
            // follow the array position.
            for (int j = 0; j < imagesCount; j++) {
                String image = images[j];
                if (!TextUtils.isEmpty(image)) {

                    //包含视频且超过三张图片时，第三张图片上显示剩余数量
                    if (j == 2 && imagesCount > 3 && hasVideo) {
                        //已经自动添加了,不用做add
                        LayoutInflater inflater =
                                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // With attachToRoot true the inflated layout is added to the current row,
                        // so no addView is needed; the "+N" counts the images beyond three, e.g. 7
                        // images show "+4".
                        View moreImageView =
                                inflater.inflate(R.layout.dynamics_item_pic_more, linearLayout, true);
                        TextView imagesMoreTextView =
                                moreImageView.findViewById(R.id.dynamics_item_pic_more_textView);

                        //显示更多图片数字
                        imagesMoreTextView.setText("+" + (imagesCount - 3));

                        // The overlay's image view keeps index 2 and the full array, so tapping it
                        // previews from the third image.
                        ImageView imageView =
                                moreImageView.findViewById(R.id.dynamics_item_pic_more_imageView);

                        imageView.setId(R.id.customer_view_default_id);
                        imageView.setTag(R.id.glide_tag_second_imageView, images);
                        imageView.setTag(R.id.glide_tag_imageView, j);

                        imageView.setOnClickListener(mClickHandler);

                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;

                        //显示图片
                        ImageLoader.loadImage(mContext
                                , StringUtils.concat(new Object[]{image, "_small"})
                                , imageView
                                , imageWidth, imageHeight);
                        // Stops the loop, so with a video and more than three images only the
                        // first row of three is shown.
                        break;
                    }

                    // Starts a new horizontal row after every third view in the current one.
                    if (linearLayout.getChildCount() == 3) {
                        linearLayout = new LinearLayout(mContext);
                        linearLayout.setLayoutParams(imgLinearLayoutParams);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        imagesLayout.addView(linearLayout);
                    }

                    ImageView imageView = new ImageView(mContext);
                    imageView.setId(R.id.customer_view_default_id);
                    imageView.setTag(R.id.glide_tag_second_imageView, images);
                    imageView.setTag(R.id.glide_tag_imageView, j);

                    imageView.setOnClickListener(mClickHandler);

                    //拉伸图片填满控件
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Right margin is smallMargin except at the third column: j = 0, 1 get
                    // smallMargin, j = 2 gets 0, j = 3, 4 get smallMargin, j = 5 gets 0.
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    //行内图片间距
                    if (j > 0) {
                        imageParams.rightMargin =
                                ((j + 1) % 3 == 0) ? 0 : smallMargin;
                    } else {
                        imageParams.rightMargin = smallMargin;
                    }

                    // Only rows after the first get a top gap, since imagesLayout holds more than
                    // one row only once a second row exists.
                    if (imagesLayout.getChildCount() > 1) {
                        imageParams.topMargin = smallMargin;
                    }

                    imageView.setLayoutParams(imageParams);

                    //显示图片
                    ImageLoader.loadImage(mContext
                            , StringUtils.concat(new Object[]{image, "_small"})
                            , imageView, imageWidth, imageHeight);
                    linearLayout.addView(imageView);
                }

            }
        }
    }

    /**
     * Dispatches taps on the fixed row views by id, reading the tags bindData left on each view.
     */
    @OnClick({R.id.rv_dynamics_item_more_imageView,
            R.id.rv_dynamics_item_avatar_imageView,
            R.id.rv_dynamics_item_follow_textView,
            R.id.rv_dynamics_item_main_layout,
            R.id.rv_dynamics_item_location_textView,
            R.id.rv_dynamics_item_praise_num_textView,
            R.id.rv_dynamics_item_comment_num_textView,
    })
    @Override
    public void onClick(View v) {
        // Drops any tap that ClickGuard reports as too fast, before any tag is read.
        if (mClickThrottle.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.rv_dynamics_item_more_imageView:
                if (mActionListener != null) {
                    mActionListener.onMoreClick((DynamicsData) v.getTag());
                }
                break;
            case R.id.rv_dynamics_item_avatar_imageView:
                // Reads the author from the glide_tag_imageView key, where bindData stored it for
                // the avatar.
                AuthorData tag = (AuthorData) v.getTag(R.id.glide_tag_imageView);
                new MapNavigator().openUserPage(v, tag);
                break;
            case R.id.rv_dynamics_item_follow_textView:
                AuthorData author = (AuthorData) v.getTag();
                // The follow tag is null when the item had no author, in which case the tap does
                // nothing.
                if (mActionListener != null && author != null) {
                    mActionListener.onFollowClick(author);
                }
                break;
            case R.id.rv_dynamics_item_main_layout:
            case R.id.rv_dynamics_item_comment_num_textView:

                // Opens the post detail screen from whatever activity CustomerActivityManager
                // reports as current, which must be a BaseActivity for the cast to hold.
                BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance().getCurrentActivity();
                activity.setHideNavigation(false);
                Intent it = new Intent(activity, RvDynamicsDetailsActivity.class);
                // Both the row and the comment counter carry the item id as their plain tag.
                String id = (String) v.getTag();
                it.putExtra("dynamics_id", id);

                activity.startActivity(it);
                break;
            case R.id.rv_dynamics_item_location_textView:
                // The location tag is set only for type "0" items with an address, the only case
                // where the view is visible.
                DynamicsData dynamicsData = (DynamicsData) v.getTag();
                MapNavigator.LocationInfo locationInfo =
                        new MapNavigator.LocationInfo();

                locationInfo.latitude = dynamicsData.getLat();
                locationInfo.longitude = dynamicsData.getLon();
                locationInfo.address = dynamicsData.getAddress();

                new MapNavigator().navigate(locationInfo);
                break;
            case R.id.rv_dynamics_item_praise_num_textView:
                // Praise is delegated to the listener with the whole item, which bindData stored
                // on the counter.
                DynamicsData tag2 = (DynamicsData) v.getTag();
                if (mActionListener != null && tag2 != null) {
                    mActionListener.onPraiseClick(tag2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles taps on image views built in bindImages; those views all share
     * customer_view_default_id and carry the image array and index as tags.
     */
    private static class ClickHandler extends SafeClickListener {

        private WeakReference<DynamicsItemViewHolder> holderRef;

        public ClickHandler(DynamicsItemViewHolder holder) {
            this.holderRef = new WeakReference<>(holder);
        }

        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.customer_view_default_id:
                    // Passes the tapped view itself, so the preview can read the array and index
                    // tags stored on it.
                    new MapNavigator().previewImages(v);
                    break;
                default:
                    break;
            }

        }
    }
}
