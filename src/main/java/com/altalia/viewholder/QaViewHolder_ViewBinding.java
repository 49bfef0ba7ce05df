/*
 * Connects a QaViewHolder to its item view. It finds each required child by id and stores it in
 * the holder's fields, routes clicks on qa_item_main_layout to onClick, and fills the color,
 * dimension and string fields from resources. unbind undoes the view fields and the listener, and
 * it may run only once for each binding.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * 问大家问题
 *
 */
public final class QaViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind clears this field, so it doubles as the flag that detects a second unbind.
     */
    private QaViewHolder target;

    /**
     * Kept so that unbind can detach the click listener it was given.
     */
    private View mMainLayoutView;

    public QaViewHolder_ViewBinding(final QaViewHolder viewHolder, View source) {
        target = viewHolder;

        // findRequiredView throws IllegalStateException carrying the given description when the id
        // is absent, so the layout must contain every id listed here.
        viewHolder.mQuestionTextView = Utils.findRequiredView(source, R.id.qa_item_question_textView, "field 'mQuestionTextView'");
        viewHolder.mQuestionContentTextView = Utils.findRequiredViewAsType(source, R.id.qa_item_question_content_textView, "field 'mQuestionContentTextView'", TextView.class);
        viewHolder.mAnswerViewStub = Utils.findRequiredViewAsType(source, R.id.qa_item_answer_viewStub, "field 'mAnswerViewStub'", ViewStub.class);
        viewHolder.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.qa_user_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        viewHolder.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.qa_user_nickName_textView, "field 'mNickNameTextView'", TextView.class);
        viewHolder.mCountTextView = Utils.findRequiredViewAsType(source, R.id.qa_count_textView, "field 'mCountTextView'", TextView.class);
        viewHolder.mRvAuthorLabel = Utils.findRequiredViewAsType(source, R.id.rv_author_label, "field 'mRvAuthorLabel'", TextView.class);

        // The description names the method because this view is looked up only to receive clicks,
        // not to fill a field.
        mMainLayoutView = Utils.findRequiredView(source, R.id.qa_item_main_layout, "method 'onClick'");
        // The debouncing listener drops clicks that arrive before the current one has been
        // dispatched; this happens before onClick's own AntiShake check.
        mMainLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        viewHolder.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
        // getDimensionPixelSize converts the dimension to whole pixels, and the holder then uses
        // this value for both the avatar layout size and the image load size.
        viewHolder.mAvatarSize = resources.getDimensionPixelSize(R.dimen.user_avatar_smaller_size);
        viewHolder.mPublishQuestionStr = resources.getString(R.string.publish_question_str);
        viewHolder.mAnswerQuestionStr = resources.getString(R.string.answer_question_str);
        viewHolder.mAnswerCountStr = resources.getString(R.string.answer_count_suffix_str);

    }

    @Override
    public void unbind() {
        QaViewHolder viewHolder = target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call reaches the exception above.
        target = null;

        viewHolder.mQuestionTextView = null;
        viewHolder.mQuestionContentTextView = null;
        viewHolder.mAnswerViewStub = null;
        viewHolder.mAvatarImageView = null;
        viewHolder.mNickNameTextView = null;
        viewHolder.mCountTextView = null;
        viewHolder.mRvAuthorLabel = null;

        // Removing the listener drops the anonymous class's hold on the holder.
        mMainLayoutView.setOnClickListener(null);
        mMainLayoutView = null;
    }
}
