/*
 * Connects a QaDetailsReplyListViewHolder to its layout: the constructor looks up each required
 * view, casts it to the field's type, and reads colours, dimensions and strings into the holder,
 * so all are set before the holder's constructor body uses them. The content and like views get
 * debouncing listeners that forward to target.onClick. unbind reverses this once, clearing the
 * view fields and both listeners.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class QaDetailsReplyListViewHolder_ViewBinding implements Unbinder {
    private QaDetailsReplyListViewHolder target;

    /**
     * Kept so unbind can detach the listeners from the same two views.
     */
    private View mContentClickView;
    private View mThumbsUpClickView;

    public QaDetailsReplyListViewHolder_ViewBinding(final QaDetailsReplyListViewHolder target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field and method in that error.
        target.mAnswerTitleTextView = Utils.findRequiredView(source, R.id.qa_detail_reply_item_answer_title_textView,
                "field 'mAnswerTitleTextView'");
        View view = Utils.findRequiredView(source, R.id.qa_detail_reply_item_content_textView,
                "field 'mQaAnswerContentTextView' and method 'onClick'");
        target.mQaAnswerContentTextView = Utils.castView(view, R.id.qa_detail_reply_item_content_textView,
                "field 'mQaAnswerContentTextView'", TextView.class);
        mContentClickView = view;
        // Forwards to onClick, which adds its own AntiShake check to this debounce.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mImagesLayout = Utils.findRequiredViewAsType(source, R.id.qa_detail_reply_item_images_layout, "field " +
                        "'mImagesLayout'",
                LinearLayout.class);
        target.mReplyContentsLayout = Utils.findRequiredViewAsType(source, R.id.qa_detail_reply_item_replies_layout,
                "field 'mReplyContentsLayout'", LinearLayout.class);
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.qa_detail_reply_item_avatar_imageView,
                "field 'mAvatarImageView'", ImageView.class);
        target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.qa_detail_reply_item_nickName_textView,
                "field 'mNickNameTextView'", TextView.class);
        target.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field " +
                        "'mRvAuthorLabel'",
                TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.qa_detail_reply_item_thumbs_up_textView,
                "field 'mThumbsUpTextView' and method 'onClick'");
        target.mThumbsUpTextView = Utils.castView(view1, R.id.qa_detail_reply_item_thumbs_up_textView,
                "field 'mThumbsUpTextView'", TextView.class);
        mThumbsUpClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Colours resolve through ContextCompat against the view's context; dimensions are read as
        // whole pixel sizes from the same resources.
        Context context = source.getContext();
        Resources resources = context.getResources();
        target.mColorRed = ContextCompat.getColor(context, R.color.colorRed);
        target.mColorBlack = ContextCompat.getColor(context, R.color.theme_black_color);
        target.mThemeBlueColor = ContextCompat.getColor(context, R.color.theme_blue_color);
        target.mAvatarSize = resources.getDimensionPixelSize(R.dimen.user_avatar_smaller_size);
        target.mMicroMargin = resources.getDimensionPixelSize(R.dimen.standard_micro_margin);
        target.mAnswerQuestionStr = resources.getString(R.string.answer_count_suffix1_str);
        target.mColonJointStr = resources.getString(R.string.colon_joint_str);
    }

    /**
     * Runs once: target is cleared first, so a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        QaDetailsReplyListViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAnswerTitleTextView = null;
        target.mQaAnswerContentTextView = null;
        target.mImagesLayout = null;
        target.mReplyContentsLayout = null;
        target.mAvatarImageView = null;
        target.mNickNameTextView = null;
        target.mRvAuthorLabel = null;
        target.mThumbsUpTextView = null;

        // Removing the listeners drops the anonymous classes' references to the holder.
        mContentClickView.setOnClickListener(null);
        mContentClickView = null;
        mThumbsUpClickView.setOnClickListener(null);
        mThumbsUpClickView = null;
    }
}
