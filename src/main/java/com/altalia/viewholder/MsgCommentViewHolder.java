/*
 * Binds one comment-style message into a list row: the author header (hidden when there is no
 * author), the time and the text are refreshed on each bind, and at most one of three attachment
 * blocks (question/answer, shared post or camp card) is shown, chosen from the message type and
 * whether the row belongs to the notice page. Each attachment block and the deleted-message text
 * sit behind a ViewStub that is inflated on first need and cached in fields, so a recycled holder
 * reuses views inflated by earlier binds. Click listeners are installed once, at inflation, and
 * read the current post from the view's tag, which each bind rewrites, before opening the matching
 * details screen from the current activity. The avatar tag carries the author for the profile jump
 * in onClick.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.home.rv.camper.RvDynamicsDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.MsgData;
import com.altalia.response.bean.MsgPostData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

/**
 * 消息--评论
 */
public final class MsgCommentViewHolder extends BaseViewHolder<MsgData> implements View.OnClickListener {
    private static final String TAG = "MsgCommentViewHolder";


    @BindView(R.id.msg_comment_user_info_main_layout)
    View mUserInfoMainLayout;
    @BindView(R.id.msg_comment_user_avatar_imageView)
    ImageView mAvatarImageView;
    @BindView(R.id.msg_comment_nickName_textView)
    TextView mNickNameTextView;
    @BindView(R.id.msg_comment_time_textView)
    TextView mTimeTextView;

    @BindView(R.id.msg_comment_content_textView)
    TextView mContentTextView;

    /**
     * Stub for the question/answer block; the five fields below stay null until updateQaLayout
     * inflates it, and a null mMsgQaMainLayout is the marker that inflation has not happened yet.
     */
    @BindView(R.id.msg_comment_qa_viewStub)
    ViewStub mQaViewStub;
    private View mMsgQaMainLayout;
    private View mAnswerContentMainLayout;
    private TextView mAnswerContentTextView;
    private View mQuestionContentMainLayout;
    private TextView mQuestionContentTextView;


    /**
     * Stub for the shared-post block; the six fields below stay null until updateShareLayout
     * inflates it, with a null mMsgShareInfoMainLayout as the not-yet-inflated marker.
     */
    @BindView(R.id.msg_comment_share_viewStub)
    ViewStub mShareViewStub;
    private View mMsgShareInfoMainLayout;
    private TextView mShareCommentContentTextView;
    private View mShareInfoMainLayout;
    private ImageView mShareInfoImageView;
    private TextView mShareInfoNickNameTextView;
    private TextView mShareInfoContentTextView;

    /**
     * Stub for the grey text shown on deleted messages; initCommonDelTextView inflates it, and a
     * null mCommonTextView means it was never needed.
     */
    @BindView(R.id.msg_comment_common_text_viewStub)
    ViewStub mCommonTextViewStub;
    private TextView mCommonTextView;

    /**
     * Stub for the camp block; the ten fields below stay null until updateCampLayout inflates it,
     * with a null mMsgCampInfoMainLayout as the marker.
     */
    @BindView(R.id.msg_comment_camp_viewStub)
    ViewStub mCampViewStub;
    private View mMsgCampInfoMainLayout;
    private TextView mCampCommentContentTextView;
    private View mCampInfoMainLayout;
    private ImageView mCampImageView;
    private TextView mCampNameTextView;
    private RatingBar mCampRatingBar;
    private TextView mPriceTextView;
    private View mScaleMainLayout;
    private ImageView mCampScaleImageView;
    private TextView mCampScaleTextView;


    /**
     * Text color of the deleted-message text.
     */
    @BindColor(R.color.colorGray)
    int mGrayColor;
    /**
     * Color of the nickname prefix in the comment lines of the share and camp blocks.
     */
    @BindColor(R.color.theme_gray_color)
    int mLightGrayColor;

    @BindDimen(R.dimen.user_avatar_small_size)
    int mAvatarSize;
    /**
     * mVPadding and mSmallMargin resolve to the same dimension; mVPadding pads the question row
     * and the camp card, and mSmallMargin pads the deleted-message text.
     */
    @BindDimen(R.dimen.standard_s_small_margin)
    int mVPadding;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mSmallMargin;
    /**
     * Pixel size, applied with COMPLEX_UNIT_PX in initCommonDelTextView.
     */
    @BindDimen(R.dimen.text_size2)
    int mTextSize2;

    /**
     * Format string taking the nickname and then the comment content; the highlighting code colors
     * the first nickname.length() characters, so the nickname is expected at the start of the
     * result.
     */
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;

    private Context mContext;

    /**
     * Fixed at construction; selects which of the two type-to-block mappings updateData applies.
     */
    private boolean isNoticePage;
    /**
     * Side of the square images in the share and camp blocks, a quarter of the usable width.
     */
    private int mImageSize;


    /**
     * Reads mAvatarImageView right after super(itemView), so the bound fields must already be set
     * when the base constructor returns.
     */
    public MsgCommentViewHolder(View itemView, boolean isNoticePage) {
        super(itemView);
        mContext = itemView.getContext();

        // Forces the avatar to a mAvatarSize square, the same size requested from the image
        // loader.
        ViewGroup.LayoutParams lp = mAvatarImageView.getLayoutParams();
        lp.width = lp.height = mAvatarSize;

        Resources res = mContext.getResources();
        // If the value returned for the width is 1080 px and vertical_margin is 48 px, width is
        // 1080 - 96 = 984 and mImageSize is 984 / 4 = 246.
        int width = DeviceUtils.getScreenWidthAndHeight(mContext, true) - (res.getDimensionPixelOffset(R.dimen.vertical_margin) * 2);
        mImageSize = width / 4;

        this.isNoticePage = isNoticePage;
    }

    /**
     * Fills the header and text, then shows or hides the deleted-message text, then hands off to
     * exactly one block updater (or hides all three blocks) according to the type; each updater
     * hides the other two blocks itself.
     */
    @Override
    public void updateData(MsgData msgData, int position) {
        super.updateData(msgData, position);

        AuthorData authorData = msgData.getAuthor();
        if (authorData != null) {
            ViewUtils.setViewVisibility(mUserInfoMainLayout, View.VISIBLE);
            mNickNameTextView.setText(authorData.getNickname());
            mNickNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, authorData.isWomen() ? R.drawable.woman_icon : R.drawable.man_icon, 0);

            // The author is stored under a keyed tag, the same key onClick reads, so a tap opens
            // the author of the current bind.
            mAvatarImageView.setTag(R.id.glide_tag_imageView, authorData);
            // The avatar URL gets a processing-style suffix appended and is drawn as a circle at
            // mAvatarSize.
            ImageLoader.displayCircleImage(mContext, StringUtils.join(authorData.getAvatar(), "?x-oss-process=style/avatar"), mAvatarImageView, mAvatarSize);
        } else {
            ViewUtils.setViewVisibility(mUserInfoMainLayout, View.GONE);
        }

        mTimeTextView.setText(msgData.getPublic_date());

        // A deleted message shows its title, or its post content, in the grey text; isDel is also
        // passed on so the chosen block hides itself.
        boolean isDel = msgData.isDel();
        if (isDel) {
            initCommonDelTextView(msgData);
            ViewUtils.setViewVisibility(mCommonTextView, View.VISIBLE);
        } else {
            ViewUtils.setViewVisibility(mCommonTextView, View.GONE);
        }

        mContentTextView.setText(msgData.getContent());

        // Notice page: 2 goes to share, 1 or 3 to question/answer, 7 or 12 hides all blocks,
        // anything else to camp. Elsewhere: 1 or 2 goes to share, 3 to question/answer, anything
        // else to camp. So type 1 opens the question/answer block on the notice page but the share
        // block elsewhere.
        int type = msgData.getType();
        if (isNoticePage) {
            if (type == 2) {
                updateShareLayout(msgData, isDel);
            } else if (type == 3 || type == 1) {
                updateQaLayout(msgData, isDel);
            } else if (type == 7 || type == 12) {
                // Only the three blocks are hidden; the deleted-message text keeps the state set
                // above.
                ViewUtils.setViewVisibility(mMsgShareInfoMainLayout, View.GONE);
                ViewUtils.setViewVisibility(mMsgCampInfoMainLayout, View.GONE);
                ViewUtils.setViewVisibility(mMsgQaMainLayout, View.GONE);
            } else {
                updateCampLayout(msgData, isDel);
            }
        } else {
            if (type == 1 || type == 2) {
                updateShareLayout(msgData, isDel);
            } else if (type == 3) {
                updateQaLayout(msgData, isDel);
            } else {
                updateCampLayout(msgData, isDel);
            }
        }
    }

    /**
     * Inflates and styles the grey text once, then sets it to the message title, or to the post
     * content when the title is empty.
     */
    private void initCommonDelTextView(MsgData msgData) {
        if (mCommonTextView == null) {
            mCommonTextViewStub.inflate();
            mCommonTextView = (TextView) itemView.findViewById(R.id.common_textView);
            // The size is already in pixels (getDimensionPixelSize), so the pixel unit avoids
            // scaling it a second time.
            mCommonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
            mCommonTextView.setTextColor(mGrayColor);
            mCommonTextView.setBackgroundResource(R.drawable.theme_line_color_bg);
            mCommonTextView.setPadding(mSmallMargin, mSmallMargin, mSmallMargin, mSmallMargin);
        }

        String title = msgData.getTitle();
        if (TextUtils.isEmpty(title)) {
            MsgPostData msgPostData = msgData.getPost();
            if (msgPostData != null) {
                mCommonTextView.setText(msgPostData.getContent());
            }
        } else {
            mCommonTextView.setText(title);
        }
    }

    /**
     * Shows the answer (the comment's content) and the question (the post's title); the block is
     * hidden for deleted messages and when both comment and post are null.
     */
    private void updateQaLayout(MsgData msgData, boolean isDel) {
        ViewUtils.setViewVisibility(mMsgShareInfoMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mMsgCampInfoMainLayout, View.GONE);
        // Enabled state follows isDel, so the block takes no clicks for deleted messages.
        ViewUtils.setEnabled(mMsgQaMainLayout, !isDel);

        if (isDel) {
            ViewUtils.setViewVisibility(mMsgQaMainLayout, View.GONE);
            return;
        }

        MsgPostData answerMsgPostData = msgData.getComment();
        MsgPostData questionMsgPostData = msgData.getPost();
        // Returning here before inflation means the stub is only inflated for a message that has
        // something to show.
        if (questionMsgPostData == null && answerMsgPostData == null) {
            ViewUtils.setViewVisibility(mMsgQaMainLayout, View.GONE);
            return;
        }
        ViewUtils.setViewVisibility(mMsgQaMainLayout, View.VISIBLE);


        if (mMsgQaMainLayout == null) {
            mQaViewStub.inflate();
            mMsgQaMainLayout = itemView.findViewById(R.id.msg_qa_info_main_layout);

            mAnswerContentMainLayout = itemView.findViewById(R.id.answer_item_main_layout);
            // The answer row loses its padding, and the question row below gets only a top gap of
            // mVPadding.
            mAnswerContentMainLayout.setPadding(0, 0, 0, 0);
            mAnswerContentTextView = (TextView) itemView.findViewById(R.id.answer_item_content_textView);

            mQuestionContentMainLayout = itemView.findViewById(R.id.question_item_main_layout);
            mQuestionContentMainLayout.setPadding(0, mVPadding, 0, 0);
            mQuestionContentTextView = (TextView) itemView.findViewById(R.id.question_item_content_textView);

            // Installed once per inflation; the post is read from the tag at click time, so the
            // jump always follows the most recent bind.
            mMsgQaMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, QaDetailsActivity.class);
                    // The tag is the question post set below, or null when there is no question.
                    MsgPostData msgPostData = (MsgPostData) view.getTag();
                    if (msgPostData == null) {
                        return;
                    }
                    // The details screen receives the question post's id as "qa_id".
                    intent.putExtra("qa_id", msgPostData.getId());
                    activity.startActivity(intent);
                }
            });
        }

        // Each row is shown or hidden separately, so a message with only a question or only an
        // answer shows a single row.
        if (answerMsgPostData == null) {
            ViewUtils.setViewVisibility(mAnswerContentMainLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mAnswerContentMainLayout, View.VISIBLE);
            mAnswerContentTextView.setText(answerMsgPostData.getContent());
        }

        // The tag is set on every bind, null when there is no question, because the click listener
        // navigates by this post's id.
        mMsgQaMainLayout.setTag(questionMsgPostData);
        if (questionMsgPostData == null) {
            ViewUtils.setViewVisibility(mQuestionContentMainLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mQuestionContentMainLayout, View.VISIBLE);
            // The question row shows the post's title, not its content.
            mQuestionContentTextView.setText(questionMsgPostData.getTitle());
        }
    }

    /**
     * Shows the comment line with a highlighted nickname prefix and, below it, a card for the
     * shared post with its image, author nickname and content; the block is hidden for deleted
     * messages and when both comment and post are null.
     */
    private void updateShareLayout(MsgData msgData, boolean isDel) {
        ViewUtils.setViewVisibility(mMsgQaMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mMsgCampInfoMainLayout, View.GONE);
        ViewUtils.setEnabled(mShareInfoMainLayout, !isDel);

        if (isDel) {
            ViewUtils.setViewVisibility(mMsgShareInfoMainLayout, View.GONE);
            return;
        }

        MsgPostData commentMsgPostData = msgData.getComment();
        MsgPostData postMsgPostData = msgData.getPost();
        if (postMsgPostData == null && commentMsgPostData == null) {
            ViewUtils.setViewVisibility(mMsgShareInfoMainLayout, View.GONE);
            return;
        }
        ViewUtils.setViewVisibility(mMsgShareInfoMainLayout, View.VISIBLE);


        if (mMsgShareInfoMainLayout == null) {
            mShareViewStub.inflate();
            mMsgShareInfoMainLayout = itemView.findViewById(R.id.msg_share_info_main_layout);
            mShareCommentContentTextView = (TextView) itemView.findViewById(R.id.msg_share_info_content_textView);

            mShareInfoMainLayout = itemView.findViewById(R.id.share_info_item_main_layout);
            mShareInfoImageView = (ImageView) itemView.findViewById(R.id.share_info_item_imageView);

            mShareInfoNickNameTextView = (TextView) itemView.findViewById(R.id.share_info_item_nickName_textView);
            mShareInfoContentTextView = (TextView) itemView.findViewById(R.id.share_info_item_content_textView);

            // The card opens the dynamics details screen with the tagged post's id as
            // "dynamics_id".
            mShareInfoMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, RvDynamicsDetailsActivity.class);
                    MsgPostData msgPostData = (MsgPostData) view.getTag();
                    intent.putExtra("dynamics_id", msgPostData.getId());
                    activity.startActivity(intent);
                }
            });

        }

        if (commentMsgPostData == null) {
            ViewUtils.setViewVisibility(mShareCommentContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mShareCommentContentTextView, View.VISIBLE);
            AuthorData authorData = commentMsgPostData.getAuthor();
            String nickName = authorData != null ? authorData.getNickname() : null;
            // With no author or an empty nickname, the plain content is shown without a prefix.
            if (TextUtils.isEmpty(nickName)) {
                mShareCommentContentTextView.setText(commentMsgPostData.getContent());
            } else {
                String shareCommentContent = StringUtils.format(mColonJointStr, nickName, commentMsgPostData.getContent());
                SpannableString systemSpannableString = new SpannableString(shareCommentContent);
                // With nickname "Ann", the span covers characters 0 to 3, coloring only the name
                // at the start of the formatted text.
                systemSpannableString.setSpan(new ForegroundColorSpan(mLightGrayColor), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mShareCommentContentTextView.setText(systemSpannableString);
            }
        }

        if (postMsgPostData == null) {
            ViewUtils.setViewVisibility(mShareInfoMainLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mShareInfoMainLayout, View.VISIBLE);
            // The tag is refreshed only when a post exists; with no post the card is hidden and
            // cannot be tapped.
            mShareInfoMainLayout.setTag(postMsgPostData);
            // The image is requested as an mImageSize square with a placeholder drawable, the URL
            // carrying a small-style processing suffix.
            String url = StringUtils.join(postMsgPostData.getImgpath(), "?x-oss-process=style/small");
            ImageLoader.displayImage(mContext, url, mShareInfoImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);

            AuthorData authorData = postMsgPostData.getAuthor();
            // The nickname is only overwritten when the post has an author.
            if (authorData != null) {
                mShareInfoNickNameTextView.setText(authorData.getNickname());
            }
            mShareInfoContentTextView.setText(postMsgPostData.getContent());
        }
    }

    /**
     * Shows the comment line as in the share block plus a camp card with image, name, rating, a
     * type badge with scale, and price; the block is hidden for deleted messages and when both
     * comment and post are null.
     */
    private void updateCampLayout(MsgData msgData, boolean isDel) {
        ViewUtils.setViewVisibility(mMsgShareInfoMainLayout, View.GONE);
        ViewUtils.setViewVisibility(mMsgQaMainLayout, View.GONE);
        ViewUtils.setEnabled(mCampInfoMainLayout, !isDel);

        if (isDel) {
            ViewUtils.setViewVisibility(mMsgCampInfoMainLayout, View.GONE);
            return;
        }

        MsgPostData commentMsgPostData = msgData.getComment();
        MsgPostData postMsgPostData = msgData.getPost();
        if (postMsgPostData == null && commentMsgPostData == null) {
            ViewUtils.setViewVisibility(mMsgCampInfoMainLayout, View.GONE);
            return;
        }
        ViewUtils.setViewVisibility(mMsgCampInfoMainLayout, View.VISIBLE);


        if (mMsgCampInfoMainLayout == null) {
            mCampViewStub.inflate();
            mMsgCampInfoMainLayout = itemView.findViewById(R.id.msg_camp_info_main_layout);
            mCampCommentContentTextView = (TextView) itemView.findViewById(R.id.msg_camp_info_content_textView);

            mCampInfoMainLayout = itemView.findViewById(R.id.camp_simple_info_main_layout);
            // Background, click listener and padding are applied once, when the stub is inflated.
            mCampInfoMainLayout.setBackgroundResource(R.drawable.white_bg);

            mCampInfoMainLayout.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                    Intent intent = new Intent(activity, CampDetailsActivity.class);
                    MsgPostData msgPostData = (MsgPostData) view.getTag();
                    // The camp details screen receives both the id and the uuid of the tagged
                    // post.
                    intent.putExtra("camp_id", msgPostData.getId());
                    intent.putExtra("camp_uuid", msgPostData.getUuid());
                    activity.startActivity(intent);
                }
            });

            mCampInfoMainLayout.setPadding(mVPadding, mVPadding, mVPadding, mVPadding);


            mCampImageView = (ImageView) itemView.findViewById(R.id.camp_simple_info_item_imageView);
            ViewGroup.LayoutParams lp = mCampImageView.getLayoutParams();
            // The camp image is resized to the same square the image loader is asked for below.
            lp.width = lp.height = mImageSize;
            mCampNameTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_name_textView);
            mCampRatingBar = (RatingBar) itemView.findViewById(R.id.camp_simple_info_item_ratingBar);
            mPriceTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_info1_textView);

            mScaleMainLayout = itemView.findViewById(R.id.camp_simple_info_item_scale_main_layout);
            mCampScaleImageView = (ImageView) itemView.findViewById(R.id.camp_simple_info_item_scale_imageView);
            mCampScaleTextView = (TextView) itemView.findViewById(R.id.camp_simple_info_item_scale_textView);
        }

        if (commentMsgPostData == null) {
            ViewUtils.setViewVisibility(mCampCommentContentTextView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mCampCommentContentTextView, View.VISIBLE);
            AuthorData authorData = commentMsgPostData.getAuthor();
            String nickName = authorData != null ? authorData.getNickname() : null;
            if (TextUtils.isEmpty(nickName)) {
                mCampCommentContentTextView.setText(commentMsgPostData.getContent());
            } else {
                // Same nickname-prefix coloring as the share block.
                String shareCommentContent = StringUtils.format(mColonJointStr, nickName, commentMsgPostData.getContent());
                SpannableString systemSpannableString = new SpannableString(shareCommentContent);
                systemSpannableString.setSpan(new ForegroundColorSpan(mLightGrayColor), 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mCampCommentContentTextView.setText(systemSpannableString);
            }
        }

        if (postMsgPostData == null) {
            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mCampInfoMainLayout, View.VISIBLE);
            mCampInfoMainLayout.setTag(postMsgPostData);
            String imageAvatar = StringUtils.join(postMsgPostData.getImgpath(), "?x-oss-process=style/small");
            ImageLoader.displayImage(mContext, imageAvatar, mCampImageView, mImageSize, mImageSize, R.drawable.small_camp_default_icon);
            mCampNameTextView.setText(postMsgPostData.getName());
            mCampRatingBar.setRating(postMsgPostData.getScore());


            // The camp type picks the badge background, the white icon, the label format and the
            // label color through ImageResIconUtils.
            int campType = postMsgPostData.getType();
            mScaleMainLayout.setBackgroundResource(ImageResIconUtils.getCampTypeSmallRoundBgRes(campType));
            mCampScaleImageView.setImageResource(ImageResIconUtils.getCampWhiteSmallTypeRes(campType));
            // The type name serves as a format string that receives the scale value.
            String scaleItemValue = StringUtils.format(ImageResIconUtils.getCampTypeName(campType), postMsgPostData.getScale());
            mCampScaleTextView.setText(scaleItemValue);
            mCampScaleTextView.setTextColor(SDKUtils.getColor(mContext, ImageResIconUtils.getCampTypeColor(campType)));

            // Free takes priority over unknown; only when neither flag is set is the price string
            // shown.
            if (postMsgPostData.isFree()) {
                mPriceTextView.setText(R.string.free_str);
            } else if (postMsgPostData.isUnKnow()) {
                mPriceTextView.setText(R.string.unknown_str);
            } else {
                mPriceTextView.setText(postMsgPostData.getPrice());
            }
        }
    }

    /**
     * Reached through the avatar click listener in the binding class; the tag holds the author set
     * in updateData, or whatever an earlier bind stored when the header is hidden.
     */
    @OnClick(R.id.msg_comment_user_avatar_imageView)
    @Override
    public void onClick(final View v) {
        AuthorData authorData = (AuthorData) v.getTag(R.id.glide_tag_imageView);
        new IntentUtils().jumpUserDetailsPage(v, authorData);
    }
}
