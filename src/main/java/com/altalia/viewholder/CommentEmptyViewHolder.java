/*
 * Shows a single full-width, centred, blue "no comments" prompt with an icon above the text,
 * reusing the row's TextView. Taps reach onClick through the generated binding's debouncing
 * listener and then pass an extra AntiShake check before being forwarded to the details listener.
 */
package com.altalia.viewholder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnDynamicsDetailsItemClickListener;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.SDKUtils;

public final class CommentEmptyViewHolder extends BaseViewHolder implements View.OnClickListener{
    private OnDynamicsDetailsItemClickListener mOnDynamicsDetailsItemClickListener;

    /**
     * Used as the top padding of the prompt, and doubled for its bottom padding.
     */
    @BindDimen(R.dimen.standard_big_margin)
    int mBigMargin;

    /**
     * Gap between the top icon and the text.
     */
    @BindDimen(R.dimen.standard_s_small_margin)
    int mDrawablePadding;

    private AntiShake mAntiShake = new AntiShake();

    /**
     * The item view itself must be a TextView, or the cast below throws ClassCastException; the
     * listener is stored unchecked, so onClick requires it to be non-null.
     */
    public CommentEmptyViewHolder(View itemView, OnDynamicsDetailsItemClickListener onDynamicsDetailsItemClickListener) {
        super(itemView);

        mOnDynamicsDetailsItemClickListener = onDynamicsDetailsItemClickListener;
        final TextView textView = (TextView) itemView;
        textView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        textView.setText(R.string.new_comment_empty_warning_str);
        textView.setCompoundDrawablePadding(mDrawablePadding);
        textView.setTextColor(SDKUtils.getColor(itemView.getContext(), R.color.colorBlue));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_comment_icon, 0, 0);
        textView.setGravity(Gravity.CENTER);
        // Padding is asymmetric: with mBigMargin = 16 px the top padding is 16 and the bottom
        // padding is 32.
        textView.setPadding(0, mBigMargin, 0, mBigMargin * 2);
    }

    @OnClick(R.id.common_textView)
    @Override
    public void onClick(View v) {
        // A true result from the check drops this click, so taps that come too close together
        // never reach the listener.
        if (mAntiShake.check()) return;

        mOnDynamicsDetailsItemClickListener.onEmptyCommentClick();
    }
}
