/*
 * Binds one answer in a question-and-answer detail list: the reply text as HTML, the author's
 * avatar, name and label, a like count, an image strip and nested follow-up replies. The
 * constructor sizes views once and computes mItemWidth, the width left for content beside the
 * avatar, which both image layouts size against. updateData rebuilds the image and reply children
 * on every bind because the holder is reused for different rows. Taps on the content and like
 * views pass the reply stored in that view's tag to the activity's listener, while image taps open
 * the viewer through a separate debouncing listener.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.QaReplyContentData;
import com.altalia.response.bean.QaReplyContentSubData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public final class QaDetailsReplyListViewHolder extends BaseViewHolder<QaDetailsActivity.QaDetailsInnerData> implements
        View.OnClickListener {
    @BindView(R.id.qa_detail_reply_item_images_layout)
    LinearLayout mImagesLayout;
    @BindView(R.id.qa_detail_reply_item_replies_layout)
    LinearLayout mReplyContentsLayout;
    @BindView(R.id.qa_detail_reply_item_answer_title_textView)
    View mAnswerTitleTextView;
    @BindView(R.id.qa_detail_reply_item_content_textView)
    TextView mQaAnswerContentTextView;
    @BindView(R.id.qa_detail_reply_item_nickName_textView)
    TextView mNickNameTextView;
    @BindView(R.id.rv_author_label)
    TextView mRvAuthorLabel;
    @BindView(R.id.qa_detail_reply_item_thumbs_up_textView)
    TextView mThumbsUpTextView;
    @BindView(R.id.qa_detail_reply_item_avatar_imageView)
    ImageView mAvatarImageView;

    @BindString(R.string.answer_count_suffix1_str)
    String mAnswerQuestionStr;
    @BindString(R.string.colon_joint_str)
    String mColonJointStr;

    @BindColor(R.color.colorRed)
    int mColorRed;
    @BindColor(R.color.theme_black_color)
    int mColorBlack;
    @BindColor(R.color.theme_blue_color)
    int mThemeBlueColor;

    @BindDimen(R.dimen.user_avatar_smaller_size)
    int mAvatarSize;
    @BindDimen(R.dimen.standard_micro_margin)
    int mMicroMargin;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mItemWidth;

    /**
     * Handles taps on images built in updateImagesLayout; only views with customer_view_default_id
     * are acted on, and the viewer reads the image array and the tapped index from the view's
     * keyed tags.
     */
    private MyDebouncingOnClickListener myDebouncingOnClickListener = new MyDebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            switch (v.getId()) {
                case R.id.customer_view_default_id:
                    new IntentUtils().jumpImagesViewerPage(v);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Debounce for onClick on top of the binding's own debouncing listeners; when check() returns
     * true the click is dropped.
     */
    private AntiShake mAntiShake = new AntiShake();

    private QaDetailsActivity.OnQaDetailsItemClickListener mOnQaDetailsItemClickListener;

    public QaDetailsReplyListViewHolder(
            View itemView,
            QaDetailsActivity.OnQaDetailsItemClickListener onQaDetailsItemClickListener) {
        super(itemView);
        mOnQaDetailsItemClickListener = onQaDetailsItemClickListener;
        mContext = itemView.getContext();
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The bound views are already set after super(itemView). Measuring with 0, 0 (unspecified)
        // gives the natural size before layout, and the larger side is used for both width and
        // height so the badge is square, e.g. 40 by 24 becomes 40 by 40.
        mAnswerTitleTextView.measure(0, 0);
        ViewGroup.LayoutParams layoutParams = mAnswerTitleTextView.getLayoutParams();
        layoutParams.width = layoutParams.height = Math.max(mAnswerTitleTextView.getMeasuredWidth(), mAnswerTitleTextView
                .getMeasuredHeight());
        ViewGroup.LayoutParams avatarLayoutParams = mAvatarImageView.getLayoutParams();
        avatarLayoutParams.width = avatarLayoutParams.height = mAvatarSize;
        Resources resources = mContext.getResources();
        // Content width is the screen value minus two vertical_margin sides, the avatar and the
        // gap after it, e.g. 1080 - 2*48 - 96 - 12 = 876.
        mItemWidth = DeviceUtils.getScreenWidthAndHeight(mContext, true) -
                resources.getDimensionPixelOffset(R.dimen.vertical_margin) * 2 - mAvatarSize -
                resources.getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
    }

    @Override
    public void updateData(QaDetailsActivity.QaDetailsInnerData qaDetailsInnerData, int position) {
        super.updateData(qaDetailsInnerData, position);
        if (qaDetailsInnerData == null) {
            return;
        }
        QaReplyContentData qaReplyContentData = qaDetailsInnerData.qaReplyContentData;
        if (qaReplyContentData == null) {
            return;
        }
        // The reply is kept as the tag so onClick can hand it to the listener without per-position
        // state.
        mQaAnswerContentTextView.setTag(qaReplyContentData);
        mQaAnswerContentTextView.setText(Html.fromHtml(qaReplyContentData.getContent()));
        AuthorData authorData = qaReplyContentData.getAuthor();
        if (authorData != null) {
            ImageLoader.displayCircleImage(mContext, authorData.getAvatar(), mAvatarImageView, mAvatarSize);

            String nickName = authorData.getNickname();
            String fullStr = StringUtils.format(mAnswerQuestionStr, nickName, qaReplyContentData.getPublish_time());
            SpannableString spannableString = new SpannableString(fullStr);
            // Only the name at the start of the formatted string is coloured black, which relies
            // on the format string placing the nickname first.
            int nameEnd = nickName.length();
            spannableString.setSpan(new ForegroundColorSpan(mColorBlack), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mNickNameTextView.setText(spannableString);

            ViewUtils.setRvUserInfo(authorData, mRvAuthorLabel);
        }

        // A liked reply shows the filled icon in red with the view disabled; otherwise the view is
        // re-enabled, which a recycled holder needs after showing a liked row.
        if (qaReplyContentData.isFollowed()) {
            mThumbsUpTextView.setEnabled(false);
            mThumbsUpTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.already_thumbs_up_icon, 0, 0, 0);
            mThumbsUpTextView.setTextColor(mColorRed);
        } else {
            mThumbsUpTextView.setEnabled(true);
            mThumbsUpTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.thumbs_up_icon, 0, 0, 0);
            mThumbsUpTextView.setTextColor(mColorBlack);
        }
        mThumbsUpTextView.setTag(qaReplyContentData);
        mThumbsUpTextView.setText(String.valueOf(qaReplyContentData.getDigg_num()));

        // The path holds one or more image URLs separated by commas, so "a,b" gives two entries
        // and "a" one; an empty path clears old children and hides the strip.
        String imgPath = qaReplyContentData.getImgpath();
        if (TextUtils.isEmpty(imgPath)) {
            if (mImagesLayout.getChildCount() > 0) {
                mImagesLayout.removeAllViews();
            }
            ViewUtils.setViewVisibility(mImagesLayout, View.GONE);
        } else {
            String[] images = imgPath.contains(",") ? imgPath.split(",") : new String[]{imgPath};
            updateImagesLayout(images);
        }

        // With no nested replies the container is hidden and emptied so a recycled row shows no
        // replies from another answer.
        ArrayList<QaReplyContentSubData> replyContentSubDatas = qaReplyContentData.getReply();
        if (ListUtils.isEmpty(replyContentSubDatas)) {
            ViewUtils.setViewVisibility(mReplyContentsLayout, View.GONE);
            mReplyContentsLayout.removeAllViews();
        } else {
            initReplyContents(replyContentSubDatas);
        }
    }

    /**
     * Lays out one full-width image, or a grid of three per row for two or more; old children go
     * first because the holder is reused.
     */
    private void updateImagesLayout(String[] images) {
        if (mImagesLayout.getChildCount() > 0) {
            mImagesLayout.removeAllViews();
        }
        if (ListUtils.isEmpty(images)) {
            ViewUtils.setViewVisibility(mImagesLayout, View.GONE);
            return;
        }
        ViewUtils.setViewVisibility(mImagesLayout, View.VISIBLE);
        LinearLayout horizontalLayout;
        LinearLayout.LayoutParams linearLayoutParams;
        int count = images.length;
        if (count == 1) {
            // A single image spans the whole content width with content height, loads the "large"
            // style and is height-capped by the screen value DeviceUtils returns for false.
            int length = mItemWidth;
            ImageView imageView = new ImageView(mContext);
            imageView.setId(R.id.customer_view_default_id);
            imageView.setTag(R.id.glide_tag_second_imageView, images);
            imageView.setTag(R.id.glide_tag_imageView, 0);
            imageView.setOnClickListener(myDebouncingOnClickListener);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(length, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);

            int maxWidthAndHeight = DeviceUtils.getScreenWidthAndHeight(mContext, false);

            ImageLoader.displayImageHighLimit(mContext, StringUtils.join(images[0], "?x-oss-process=style/large"),
                    imageView, maxWidthAndHeight);
            mImagesLayout.addView(imageView);
        } else {
            int imageMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.standard_ss_small_margin);
            // Three squares and two gaps fill the width: with mItemWidth 300 and margin 6, each
            // side is (300 - 12) / 3 = 96.
            int itemLength = (mItemWidth - imageMargin * 2) / 3;
            horizontalLayout = new LinearLayout(mContext);
            linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
            horizontalLayout.setLayoutParams(linearLayoutParams);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            mImagesLayout.addView(horizontalLayout);
            // Empty entries are skipped, but i still indexes the original array, so the tag points
            // the viewer at the matching image.
            for (int i = 0; i < count; i++) {
                String item = images[i];
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                // A new row starts once the current one holds three images; five images give rows
                // of three and two.
                if (horizontalLayout.getChildCount() == 3) {
                    horizontalLayout = new LinearLayout(mContext);
                    horizontalLayout.setLayoutParams(linearLayoutParams);
                    horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mImagesLayout.addView(horizontalLayout);
                }
                ImageView imageView = new ImageView(mContext);
                imageView.setId(R.id.customer_view_default_id);
                imageView.setTag(R.id.glide_tag_second_imageView, images);
                imageView.setTag(R.id.glide_tag_imageView, i);
                imageView.setOnClickListener(myDebouncingOnClickListener);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemLength, itemLength);
                // Indexes 0 and 1 get a right margin and index 2 gets none, as does every index
                // whose (i + 1) is a multiple of three, giving 96 + 6 + 96 + 6 + 96 = 300 in the
                // example above.
                if (i > 0) {
                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = ((i + 1) % 3 == 0 ? 0 : imageMargin);
                } else {
                    ((LinearLayout.LayoutParams) layoutParams).rightMargin = imageMargin;
                }
                ((LinearLayout.LayoutParams) layoutParams).topMargin = imageMargin;
                imageView.setLayoutParams(layoutParams);

                // The grid loads the smaller "list_s" style at the square's side length.
                ImageLoader.displayImage(mContext, StringUtils.join(item, "?x-oss-process=style/list_s"), imageView,
                        itemLength);

                horizontalLayout.addView(imageView);
            }
        }
    }

    /**
     * Each nested reply becomes one inflated TextView with the name joined to the content by the
     * colon string; null entries and entries without an author are skipped.
     */
    private void initReplyContents(ArrayList<QaReplyContentSubData> qaReplyContentSubDatas) {
        ViewUtils.setViewVisibility(mReplyContentsLayout, View.VISIBLE);
        if (mReplyContentsLayout.getChildCount() > 0) {
            mReplyContentsLayout.removeAllViews();
        }
        int itemCount = qaReplyContentSubDatas.size();
        for (int i = 0; i < itemCount; i++) {
            QaReplyContentSubData item = qaReplyContentSubDatas.get(i);
            if (item == null) {
                continue;
            }
            AuthorData authorData = item.getAuthor();
            if (authorData == null) {
                continue;
            }
            // Inflating against the container without attaching gives the view LinearLayout
            // params, which is why the cast after addView holds.
            TextView textView = (TextView) mLayoutInflater.inflate(R.layout.common_text_view, mReplyContentsLayout,
                    false);
            String nickName = authorData.getNickname();
            String content = item.getContent();
            String fullStr = StringUtils.format(mColonJointStr, nickName, content);
            // The formatted text is parsed as HTML, then the first nickName.length() + 1
            // characters, the name plus the next one, are coloured blue; for "Ann" that is four
            // characters.
            SpannableString spannableString = new SpannableString(Html.fromHtml(fullStr));
            textView.setTextColor(mColorBlack);
            spannableString.setSpan(new ForegroundColorSpan(mThemeBlueColor), 0, nickName.length() + 1, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            mReplyContentsLayout.addView(textView);

            ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            ((LinearLayout.LayoutParams) layoutParams).topMargin = mMicroMargin;
        }
    }

    /**
     * Wired by the binding to the content and like views; each passes along the QaReplyContentData
     * set as that view's tag in updateData.
     */
    @OnClick({R.id.qa_detail_reply_item_content_textView, R.id.qa_detail_reply_item_thumbs_up_textView})
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        QaReplyContentData qaReplyContentData;
        switch (v.getId()) {
            case R.id.qa_detail_reply_item_content_textView:
                if (mOnQaDetailsItemClickListener != null) {
                    qaReplyContentData = (QaReplyContentData) v.getTag();
                    mOnQaDetailsItemClickListener.onReplyClick(qaReplyContentData);
                }
                break;
            case R.id.qa_detail_reply_item_thumbs_up_textView:
                if (mOnQaDetailsItemClickListener != null) {
                    qaReplyContentData = (QaReplyContentData) v.getTag();
                    mOnQaDetailsItemClickListener.onDiggClick(qaReplyContentData);
                }
                break;
        }
    }
}
