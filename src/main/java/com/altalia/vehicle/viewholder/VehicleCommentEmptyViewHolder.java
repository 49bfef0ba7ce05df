/*
 * Turns the holder's root TextView into a fixed centred "no comments" message with an icon above
 * the text. A click goes to the comment listener after two debounce checks: one in the binding and
 * one from AntiShake.
 */
package com.altalia.vehicle.viewholder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.listener.OnCommentClickListener;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.SDKUtils;

/**
 * 空评论
 */
public final class VehicleCommentEmptyViewHolder extends BaseViewHolder implements View.OnClickListener {

    @BindDimen(R.dimen.standard_s_small_margin)
    int mDrawablePadding;
    @BindDimen(R.dimen.standard_big_margin)
    int mBigMargin;

    private AntiShake mAntiShake = new AntiShake();
    private OnCommentClickListener onCommentClickListener;

    public VehicleCommentEmptyViewHolder(View itemView, OnCommentClickListener onCommentClickListener) {
        super(itemView);
        this.onCommentClickListener = onCommentClickListener;

        // The root view must itself be a TextView with layout params already set, because both are
        // used here without checks.
        TextView tvEmptyWarning = (TextView) itemView;

        itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        tvEmptyWarning.setText(R.string.comment_empty_warning_str);

        // These use the bound dimension fields, so the binding must have set them before this line
        // runs. The bottom padding is twice the top: with mBigMargin 20 px, that gives 20 above
        // and 40 below.
        tvEmptyWarning.setCompoundDrawablePadding(mDrawablePadding);
        tvEmptyWarning.setTextColor(SDKUtils.getColor(itemView.getContext(), R.color.colorBlue));
        tvEmptyWarning.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_comment_icon, 0, 0);
        tvEmptyWarning.setGravity(Gravity.CENTER);
        tvEmptyWarning.setPadding(0, mBigMargin, 0, mBigMargin * 2);
    }

    @OnClick(R.id.common_textView)
    @Override
    public void onClick(View view) {
        // A true result from check means the click is treated as a repeat and is dropped. This
        // runs on top of the binding's own debounce.
        if (mAntiShake.check()) return;
        onCommentClickListener.onEmptyCommentClick();
    }
}
