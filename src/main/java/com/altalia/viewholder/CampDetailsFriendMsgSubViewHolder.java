/*
 * Renders one comment in the camp details discussion list: author avatar and nickname, star score
 * (hidden when isCms is set), like state and count, text, publish time, a delete button, a
 * reply-count label and a grid of attached images. Each time the holder is reused, updateData
 * rebuilds every part from a CommentData and removes image rows it added earlier. Avatar, content
 * and like taps go through onClick, either to the CampDetailsItemClickListener or to the user
 * page. Reply and delete taps post to LiveEventBus channels whose names end with mCtx.toString().
 * Image taps pass through a debounced listener to the image viewer.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.CommentData;
import com.altalia.response.bean.SuperCommentData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.telnono.common.util.ClickUtil;
import com.telnono.lib.util.TipUtil;

import java.util.ArrayList;

public final class CampDetailsFriendMsgSubViewHolder extends BaseViewHolder<CommentData> implements View.OnClickListener {
    
    private Context mContext;
    
    /**
     * Width in pixels left beside the avatar, computed once in the constructor; a single image is
     * laid out this wide, and the three-per-row grid divides it.
     */
    private int mItemWidth;
    
    /**
     * Receives content and like taps; may be null, in which case those taps do nothing.
     */
    private CampDetailsActivity.CampDetailsItemClickListener mCampDetailsItemClickListener;
    /**
     * Inflates the reply lines in initReplyContents.
     */
    private LayoutInflater mLayoutInflater;
    
    @BindView(R.id.camp_details_comment_item_avatar_imageView)
    ImageView mAvatarImageView;
    
    @BindView(R.id.camp_details_comment_item_ratingBar)
    RatingBar mRatingBar;
    
    @BindView(R.id.camp_details_comment_item_user_info_textView)
    TextView mUserInfoTextView;
    
    @BindView(R.id.camp_details_comment_item_thumbs_textView)
    TextView mThumbsTextView;
    
    @BindView(R.id.camp_details_comment_item_content_textView)
    TextView mContentTextView;
    
    @BindView(R.id.camp_details_comment_item_reply_person_textView)
    TextView mReplyPersonTextView;
    
    @BindView(R.id.camp_details_comment_item_images_layout)
    LinearLayout mImagesLayout;
    
    @BindView(R.id.camp_details_comment_item_reply_contents_layout)
    LinearLayout mReplyContentsLayout;
    
    /**
     * Shown or hidden by ViewUtils.setRvUserInfo; updateData reads its visibility to decide the
     * avatar's top margin.
     */
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    
    @BindView(R.id.tvTime)
    TextView tvTime;
    
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    
    @BindString(R.string.s_wrap_joint_str)
    String mWrapStr;
    
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;
    
    /**
     * Also the size requested when loading the circular avatar, and it is subtracted when
     * computing mItemWidth.
     */
    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    
    @BindDimen(R.dimen.small_user_avatar_top_space)
    int mAvatarTopSpace;
    
    
    public CampDetailsFriendMsgSubViewHolder(View itemView, CampDetailsActivity.CampDetailsItemClickListener campDetailsItemClickListener, boolean isCms) {
        super(itemView);
        
        this.mCampDetailsItemClickListener = campDetailsItemClickListener;
        this.mContext = itemView.getContext();
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // mAvatarImageView and mAvatarSize are read here, so super(itemView) must already have
        // bound the views and dimensions; the avatar is then forced square at mAvatarSize.
        ViewGroup.LayoutParams params = mAvatarImageView.getLayoutParams();
        params.height = mAvatarSize;
        params.width = mAvatarSize;
        
        Resources res = mContext.getResources();
        // These locals shadow the bound fields of the same names and are read straight from
        // resources.
        int mSSSmallMargin = res.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
        int mVerticalMargin = res.getDimensionPixelOffset(R.dimen.vertical_margin);
        
        int screenWidthDp = DeviceUtils.getScreenWidthAndHeight(mContext, true);
        // Worked example: a screen width of 1080, vertical margin 32, avatar 96 and small margin 8
        // give mItemWidth = 1080 - 64 - 96 - 8 = 912.
        mItemWidth = screenWidthDp - mVerticalMargin * 2 - mAvatarSize - mSSSmallMargin;
        // Fixed for the holder's lifetime; updateData reads it on every bind.
        this.isCms = isCms;
    }
    
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    
    @BindColor(R.color.colorRed)
    int mColorRed;
    
    @BindColor(R.color.theme_blue_color)
    int mThemeBlueColor;
    
    @BindColor(R.color.theme_gray_color)
    int mLighterColor;
    
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;
    
    @BindDimen(R.dimen.vertical_margin)
    int mVerticalMargin;
    
    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;
    
    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;
    
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mSSSmallMargin;
    
    @BindString(R.string.reply_him_str)
    String mReplyHimStr;
    
    @Override
    public void updateData(CommentData commentData, int position) {
        super.updateData(commentData, position);
        
        if (commentData == null) {
            return;
        }
        
        
        // isCms never changes for a holder, so the hidden rating bar stays hidden; otherwise the
        // score is set on every bind.
        if (isCms) {
            ViewUtils.setViewVisibility(mRatingBar, View.GONE);
        } else {
            float score = commentData.getScore();
            mRatingBar.setRating(score);
        }
        // The content view carries the whole comment, so onClick can pass it to
        // onCommentItemClick.
        mContentTextView.setTag(commentData);
        String mCommentPublishPerson = null;
        AuthorData authorData = commentData.getAuthor();
        // Without an author the nickname stays null, so the name shows empty text, while the
        // avatar keeps the image and tag from an earlier bind.
        if (authorData != null) {
            mCommentPublishPerson = authorData.getNickname();
            mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);
            // A style query is appended to the avatar URL before the image is loaded as a circle
            // at mAvatarSize pixels.
            ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);
        }
        
        String publish_time = commentData.getPublish_time();
        mReplyPersonTextView.setTag(commentData);
        // The label is the reply count string followed by a fixed literal suffix.
        mReplyPersonTextView.setText(commentData.getReply_num() + "回复");
        
        // An empty reply count posts the whole comment on the replyZone channel; otherwise only
        // the comment id is posted on showDiscuss. Only observers of a channel name with the same
        // mCtx.toString() suffix receive either post.
        ClickUtil.click(mReplyPersonTextView, () -> {
            if (TextUtils.isEmpty(commentData.getReply_num())) {
                LiveEventBus.get("replyZone" + mCtx.toString(), CommentData.class).post(commentData);
            } else {
                LiveEventBus.get("showDiscuss" + mCtx.toString(), String.class).post(commentData.getId());
            }
        });
        
        tvTime.setText(publish_time);
        // The button is hidden only when show_del_btn is exactly "0"; null or any other value
        // shows it.
        tvDelete.setVisibility("0".equals(commentData.getShow_del_btn()) ? View.GONE : View.VISIBLE);
        
        ClickUtil.click(tvDelete, () -> {
            // The position captured at bind time is stored on the comment before the dialog, so
            // the posted object carries it.
            commentData.setPos(position);
            // The discussDelete post is deferred to the callback passed to TipUtil.getSureTip;
            // nothing is posted when the tap happens.
            TipUtil.getSureTip(mCtx, null, "确认删除此评论？", () -> {
                LiveEventBus.get("discussDelete" + mCtx.toString(), CommentData.class).post(commentData);
            });
            
        });
        
        
        boolean isFollowed = commentData.isFollowed();
        // A liked comment gets the filled icon and red text; an unliked one gets the plain icon
        // and black text.
        if (isFollowed) {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mColorRed);
        } else {
            mThumbsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
            mThumbsTextView.setTextColor(mThemeBlackColor);
        }
        
        // The tag holds the comment id, which onClick passes to onThumbsUpCommentClick.
        mThumbsTextView.setTag(commentData.getId());
        
        int thumbsUpCount = commentData.getCredit_num();
        // A zero count forces black text even when liked, resets the typeface and shows the
        // thumbs-up label instead of a number; any other count is formatted by
        // StringUtils.formatCountToStr.
        if (thumbsUpCount == 0) {
            mThumbsTextView.setTextColor(mThemeBlackColor);
            mThumbsTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mThumbsTextView.setText(R.string.thumbs_up_str);
        } else {
            mThumbsTextView.setText(StringUtils.formatCountToStr(thumbsUpCount));
        }
        
        
        mUserInfoTextView.setText(mCommentPublishPerson);
        ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        // The avatar moves down by mAvatarTopSpace only while the label is visible; otherwise the
        // margin is reset to 0, so a recycled holder does not keep an earlier offset.
        if (ViewUtils.isViewVisibility(mRvAuthorLabel)) {
            ((ViewGroup.MarginLayoutParams) mAvatarImageView.getLayoutParams()).topMargin = mAvatarTopSpace;
        }else {
            ((ViewGroup.MarginLayoutParams) mAvatarImageView.getLayoutParams()).topMargin = 0;
        }
        
        String commentContent = commentData.getContent();
        // The content view is hidden for null or empty text and shown again otherwise, so
        // visibility from a previous bind never carries over.
        if (TextUtils.isEmpty(commentContent)) {
            ViewUtils.setViewVisibility(mContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mContentTextView, View.VISIBLE);
            mContentTextView.setText(commentContent);
        }
        
        String imagesPath = commentData.getImgpath();
        // With no image path, earlier image rows are removed and the container is hidden.
        if (TextUtils.isEmpty(imagesPath)) {
            if (mImagesLayout.getChildCount() > 0) {
                mImagesLayout.removeAllViews();
            }
            ViewUtils.setViewVisibility(mImagesLayout, View.GONE);
        } else {
            String[] images = null;
            // For example, "a.jpg,b.jpg" splits into two entries, and "a.jpg" with no comma
            // becomes a one-element array. String.split drops trailing empty strings, so "a.jpg,"
            // gives one entry and takes the single-image path.
            if(imagesPath.contains(",")){
                images = imagesPath.split(",");
            }else{
                images = new String[]{imagesPath};
            }
            updateImagesLayout(images);
        }
        
        // The reply area is hidden and emptied on every bind, so no reply lines from an earlier
        // comment remain.
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.GONE);
        mReplyContentsLayout.removeAllViews();
    }
    
    /**
     * Set once in the constructor; when true, updateData hides the rating bar and never sets a
     * score.
     */
    private boolean isCms;
    
    /**
     * Replaces the reply area's children with one line per reply, each starting with the author's
     * bold nickname. Null replies and replies without an author are skipped and add no view.
     */
    private void initReplyContents(ArrayList<SuperCommentData> replyCommentDataList) {
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.VISIBLE);
        if (mReplyContentsLayout.getChildCount() > 0) {
            mReplyContentsLayout.removeAllViews();
        }
        
        TextView replyTextView;
        String nickName;
        String content;
        String replyStr;
        SpannableString spannableString;
        
        int size = replyCommentDataList.size();
        for (int i = 0; i < size; i++) {
            SuperCommentData superCommentData = replyCommentDataList.get(i);
            
            if (superCommentData != null) {
                AuthorData authorData = superCommentData.getAuthor();
                if (authorData != null) {
                    replyTextView = (TextView) mLayoutInflater.inflate(R.layout.common_text_view, mReplyContentsLayout, false);
                    nickName = authorData.getNickname();
                    content = superCommentData.getContent();
                    
                    // The bold span's length assumes the formatted text starts with the nickname
                    // followed by a one-character separator; for "Ann" the span covers indices 0
                    // to 3, the nickname plus its colon.
                    replyStr = StringUtils.format(mColonJointStr, nickName, content);
                    spannableString = new SpannableString(replyStr);
                    
                    replyTextView.setTextColor(mThemeBlackColor);
                    // Bold the nickname together with the following colon
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, nickName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    
                    replyTextView.setText(spannableString);
                    mReplyContentsLayout.addView(replyTextView);
                    
                    // The cast holds because the view was inflated against mReplyContentsLayout,
                    // which gives it LinearLayout params; the top margin is then changed in place.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) replyTextView.getLayoutParams();
                    params.topMargin = mMicroMargin;
                }
            }
        }
    }
    
    /**
     * Rebuilds the image area from scratch. A single image is shown at the full mItemWidth with
     * wrap-content height; two or more become square thumbnails, three per row.
     */
    private void updateImagesLayout(String[] images) {
        if (mImagesLayout.getChildCount() > 0) {
            mImagesLayout.removeAllViews();
        }
        
        // An empty array hides the container after it has been cleared.
        if (ListUtils.isEmpty(images)) {
            ViewUtils.setViewVisibility(mImagesLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mImagesLayout, View.VISIBLE);
            
            int size = images.length;
            String image;
            ImageView imageView;
            LinearLayout imagesRowView;
            LinearLayout.LayoutParams params;
            
            if (size == 1) {
                params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                
                image = images[0];
                
                imageView = new ImageView(mContext);
                imageView.setId(R.id.customer_view_default_id);
                // Every image view carries the full array and its own index under two tag keys. It
                // also gets the shared id that makes myDebouncingOnClickListener open the image
                // viewer.
                imageView.setTag(R.id.glide_tag_second_imageView, images);
                imageView.setTag(R.id.glide_tag_imageView, 0);
                imageView.setOnClickListener(myDebouncingOnClickListener);
                imageView.setLayoutParams(params);
                
                // The load limit comes from DeviceUtils with flag false, unlike the flag true used
                // when computing mItemWidth.
                int width = DeviceUtils.getScreenWidthAndHeight(mContext, false);
                
                ImageLoader.displayImageHighLimit(mContext, StringUtils.join(image, "?x-oss-process=style/large"), imageView, width);
                
                mImagesLayout.addView(imageView);
                
            } else {
                int imageItem = mContext.getResources().getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
                // Worked example: with mItemWidth 912 and a gap of 8, each thumbnail is (912 - 16)
                // / 3 = 298 pixels after integer division.
                int imageItemWidth = (mItemWidth - imageItem * 2) / 3;
                int imageIndex = 0;
                
                // The first row is added before the loop, so the first non-empty image always has
                // a row to go into.
                imagesRowView = new LinearLayout(mContext);
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imagesRowView.setLayoutParams(params);
                imagesRowView.setOrientation(LinearLayout.HORIZONTAL);
                
                mImagesLayout.addView(imagesRowView);
                
                for (int i = 0; i < size; i++) {
                    image = images[i];
                    
                    // Empty entries, such as the middle one in "a,,b", are skipped and take no
                    // slot in a row.
                    if (!TextUtils.isEmpty(image)) {
                        // Three images per row; start a new row when the current one is full
                        if (imageIndex == 3) {
                            imagesRowView = new LinearLayout(mContext);
                            
                            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            
                            imagesRowView.setLayoutParams(params);
                            
                            imagesRowView.setOrientation(LinearLayout.HORIZONTAL);
                            
                            mImagesLayout.addView(imagesRowView);
                            
                            imageIndex = 0;
                        }
                        
                        imageIndex++;
                        
                        imageView = new ImageView(mContext);
                        
                        imageView.setId(R.id.customer_view_default_id);
                        
                        imageView.setTag(R.id.glide_tag_second_imageView, images);
                        imageView.setTag(R.id.glide_tag_imageView, i);
                        
                        imageView.setOnClickListener(myDebouncingOnClickListener);
                        
                        
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        
                        params = new LinearLayout.LayoutParams(imageItemWidth, imageItemWidth);
                        if (i > 0) {
                            // The right margin follows the array index i, not the slot within the
                            // row. Indexes 2, 5, 8 and so on get 0, and every other index gets the
                            // gap, so three thumbnails and two gaps fill mItemWidth.
                            params.rightMargin = (i + 1) % 3 == 0 ? 0 : imageItem;
                        } else {
                            params.rightMargin = imageItem;
                        }
                        
                        params.topMargin = imageItem;
                        
                        imageView.setLayoutParams(params);
                        
                        // Thumbnails use a list-style URL suffix and are requested at the
                        // thumbnail width.
                        ImageLoader.displayImage(mContext, StringUtils.join(image, "?x-oss-process=style/list_s"), imageView, imageItemWidth);
                        
                        imagesRowView.addView(imageView);
                    }
                }
            }
        }
    }
    
    @OnClick({R.id.camp_details_comment_item_avatar_imageView, R.id.camp_details_comment_item_content_textView, R.id.camp_details_comment_item_thumbs_textView})
    @Override
    public void onClick(View v) {
        // When mAntiShake.check returns true, the tap is dropped before any routing.
        if (mAntiShake.check()) {
            return;
        }
        
        switch (v.getId()) {
            case R.id.camp_details_comment_item_avatar_imageView:
                // Reads the AuthorData that updateData stored under glide_tag_imageView; it is
                // null if the holder has never bound a comment with an author.
                AuthorData authorData = (AuthorData) v.getTag(R.id.glide_tag_imageView);
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpUserDetailsPage(v, authorData);
                break;
            
            case R.id.camp_details_comment_item_content_textView:
                if (mCampDetailsItemClickListener != null) {
                    // The comment comes from the tag set on the content view in updateData.
                    mCampDetailsItemClickListener.onCommentItemClick((CommentData) v.getTag());
                }
                break;
            
            case R.id.camp_details_comment_item_thumbs_textView:
                if (mCampDetailsItemClickListener != null) {
                    mCampDetailsItemClickListener.onThumbsUpCommentClick((String) v.getTag());
                }
                break;
            
            default:
                break;
        }
    }
    
    
    /**
     * Each holder has its own instance, and onClick consults it before anything else.
     */
    private AntiShake mAntiShake = new AntiShake();
    
    /**
     * Every image view built by updateImagesLayout has customer_view_default_id, so its tap opens
     * the image viewer; any other view routed here passes its tag to onCommentItemClick.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            if (v.getId() != R.id.customer_view_default_id) {
                if (mCampDetailsItemClickListener != null) {
                    mCampDetailsItemClickListener.onCommentItemClick((CommentData) v.getTag());
                }
            } else {
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.jumpImagesViewerPage(v);
            }
        }
    };
}
