/*
 * Connects a MsgPrivateLetterViewHolder to its layout. It finds each required view under source by
 * id and stores it in the holder, cast to the field's type. It routes clicks and long clicks on
 * the main layout to the holder's onClick and onLongClick, and reads colors, pixel dimensions and
 * strings from the context's resources. unbind undoes the view and listener part once, and a
 * second call throws. Clicks pass through ButterKnife's DebouncingOnClickListener before onClick,
 * which then applies its own AntiShake check.
 */
package com.altalia.vehicle.viewholder;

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

public class MsgPrivateLetterViewHolder_ViewBinding implements Unbinder {
    private MsgPrivateLetterViewHolder target;

    /**
     * Keeps the main layout so unbind can remove both listeners set on it.
     */
    private View view7f0b0780;

    public MsgPrivateLetterViewHolder_ViewBinding(final MsgPrivateLetterViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type.
        target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.msg_pl_item_avatar_imageView, "field 'mAvatarImageView'", ImageView.class);
        target.mNickNameTextView = Utils.findRequiredViewAsType(source, R.id.msg_pl_item_nickName_textView, "field 'mNickNameTextView'", TextView.class);
        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.msg_pl_item_content_textView, "field 'mContentTextView'", TextView.class);
        target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.msg_pl_item_time_textView, "field 'mTimeTextView'", TextView.class);
        target.mMsgCountTextView = Utils.findRequiredViewAsType(source, R.id.msg_pl_item_count_textView, "field 'mMsgCountTextView'", TextView.class);
        target.mSmallLineView = Utils.findRequiredView(source, R.id.common_new_small_line_view, "field 'mSmallLineView'");
        target.mOnlineStatusViewStub = Utils.findRequiredViewAsType(source, R.id.msg_pl_item_online_status_viewStub, "field 'mOnlineStatusViewStub'", ViewStub.class);
        // One view feeds both handlers, so the lookup description names both methods.
        view = Utils.findRequiredView(source, R.id.msg_pl_item_main_layout, "method 'onClick' and method 'onLongClick'");
        view7f0b0780 = view;
        // doClick runs only for the clicks the debouncing wrapper lets through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The holder's return value decides whether the long press is consumed.
                return target.onLongClick(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();

        target.mColorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        target.m9BColor = ContextCompat.getColor(context, R.color.gray_9b_color);
        target.mCdColor = ContextCompat.getColor(context, R.color.gray_cd_color);
        // getDimensionPixelSize rounds each dimension to whole pixels for the int fields.
        target.mAvatarSize = res.getDimensionPixelSize(R.dimen.user_avatar_small_size);
        target.mSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
        target.mOnlineStatusTextSize = res.getDimensionPixelSize(R.dimen.text_size000);
        target.mSMicroMargin = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
        target.mBlackWarningStr = res.getString(R.string.is_black_warning_str);
        target.mAnonymousStr = res.getString(R.string.anonymous_str);
    }

    @Override
    public void unbind() {
        MsgPrivateLetterViewHolder target = this.target;
        // Throws on a second unbind because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references and listeners are cleared; colors, sizes and strings stay on the
        // holder.
        target.mAvatarImageView = null;
        target.mNickNameTextView = null;
        target.mContentTextView = null;
        target.mTimeTextView = null;
        target.mMsgCountTextView = null;
        target.mSmallLineView = null;
        target.mOnlineStatusViewStub = null;

        view7f0b0780.setOnClickListener(null);
        view7f0b0780.setOnLongClickListener(null);
        view7f0b0780 = null;
    }
}
