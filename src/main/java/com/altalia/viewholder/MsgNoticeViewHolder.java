/*
 * Shows one message notice in a list: the author's nickname with a gender icon and avatar, the
 * publish date, the content, and a fixed warning line below. The constructor makes the avatar
 * square. bindData fills the views for each recycled row and then calls showCommonText, which
 * inflates its stub on first use and reuses the resulting TextView on later binds.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.glide.image.ImageLoader;
import com.altalia.utils.StringUtils;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.MsgData;

public final class MsgNoticeViewHolder extends BaseViewHolder<MsgData> {
    @BindView(R.id.msg_notice_user_avatar_imageView) ImageView mAvatarImageView;
    @BindView(R.id.msg_notice_nickName_textView) TextView mNickNameTextView;
    @BindView(R.id.msg_notice_time_textView) TextView mTimeTextView;
    @BindView(R.id.msg_notice_content_textView) TextView mContentTextView;
    @BindView(R.id.msg_notice_question_viewStub) ViewStub mQuestionViewStub;
    @BindView(R.id.msg_notice_share_viewStub) ViewStub mShareViewStub;
    @BindView(R.id.msg_notice_common_text_viewStub) ViewStub mCommonTextViewStub;
    @BindDimen(R.dimen.standard_s_small_margin) int mSmallMargin;
    @BindDimen(R.dimen.text_size2) int mTextSize2;
    @BindColor(R.color.colorGray) int mGrayColor;
    @BindDimen(R.dimen.user_avatar_small_size) int mAvatarSize;
    /**
     * Taken from itemView in the constructor and used for image loading.
     */
    private Context context;
    /**
     * Null until showCommonText first inflates the stub, so it also serves as the flag that
     * inflation has already happened.
     */
    private TextView commonTextView;
    private ImageView decorImageView;
    private TextView titleTextView;
    private TextView subTitleTextView;
    private TextView userInfoTextView;

    public MsgNoticeViewHolder(View itemView) {
        // super must leave the annotated fields bound, because mAvatarImageView and mAvatarSize
        // are read right after this call.
        super(itemView);
        context = itemView.getContext();
        ViewGroup.LayoutParams layoutParams = mAvatarImageView.getLayoutParams();
        // Changes the existing LayoutParams in place, making the avatar a square of
        // user_avatar_small_size pixels.
        layoutParams.width = layoutParams.height = mAvatarSize;
    }

    @Override public void bindData(MsgData data, int position) {
        super.bindData(data, position);
        AuthorData authorData = data.getAuthor();
        // When there is no author, the nickname, gender icon and avatar are cleared.
        if (authorData != null) {
            mNickNameTextView.setText(authorData.getNickname());
            // The icon goes in the end slot, which is the third argument. The zeros leave the
            // other slots empty.
            mNickNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, authorData.isWomen() ? R.mipmap.woman_icon : R.mipmap.man_icon, 0);
            // Appends a fixed query suffix to the avatar address before loading, and passes
            // mAvatarSize as the target size.
            ImageLoader.loadImage(context, StringUtils.concat(new Object[]{authorData.getAvatar(), "?x-oss-process=style/small"}), mAvatarImageView, mAvatarSize);
        } else {
            mNickNameTextView.setText(null);
            mNickNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mAvatarImageView.setImageDrawable(null);
        }
        mTimeTextView.setText(data.getPublic_date());
        mContentTextView.setText(data.getContent());
        // Runs on every bind, so every notice shows the warning line.
        showCommonText();
    }

    private void showCommonText() {
        // A ViewStub can be inflated only once, because inflating replaces it in the layout. The
        // null check stops later binds of this recycled row from inflating it again.
        if (commonTextView == null) {
            mCommonTextViewStub.inflate();
            // The inflated view is looked up through itemView by its own id. Its styling below is
            // applied once.
            commonTextView = (TextView) itemView.findViewById(R.id.common_textView);
            commonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize2);
            commonTextView.setTextColor(mGrayColor);
            commonTextView.setBackgroundResource(R.drawable.f8_color_bg);
            commonTextView.setPadding(mSmallMargin, mSmallMargin, mSmallMargin, mSmallMargin);
        }
        // The text is set on every call, while the styling above is applied only the first time.
        commonTextView.setText(R.string.msg_del_warning_str);
    }
}
