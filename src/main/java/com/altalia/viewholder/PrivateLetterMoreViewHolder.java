/*
 * Renders one entry of the private-letter "more" menu as a full-width, centered TextView. The
 * constructor styles the view once. updateData sets the label and colors the clear-messages entry
 * red and every other entry blue. A throttled click hands the entry, stored as the tag, to the
 * optional listener.
 */
package com.altalia.viewholder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.msg.PrivateLetterActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

public class PrivateLetterMoreViewHolder extends BaseViewHolder<PrivateLetterActivity.PrivateLetterDataInner>
        implements View.OnClickListener {
    /**
     * Vertical padding in pixels, applied to both top and bottom.
     */
    @BindDimen(R.dimen.standard_margin)
    int mVPadding;
    @BindDimen(R.dimen.text_size4)
    int mTextSize;
    @BindColor(R.color.blue_color2)
    int mBlueColor;
    @BindColor(R.color.red_color1)
    int mRedColor;
    private AntiShake mAntiShake = new AntiShake();
    private OnItemClickListener mOnItemClickListener;

    public PrivateLetterMoreViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
        // The layout params must already exist; the width is forced to match the parent.
        itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The row layout must be a bare TextView for this cast to succeed.
        TextView tv = (TextView) itemView;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tv.setPadding(0, mVPadding, 0, mVPadding);
        tv.setGravity(Gravity.CENTER);
    }

    @Override
    public void updateData(PrivateLetterActivity.PrivateLetterDataInner data, int position) {
        super.updateData(data, position);
        itemView.setTag(data);
        TextView tv = (TextView) itemView;
        // Only CLEAR_MSG_TYPE turns red; any other type value falls back to blue.
        tv.setTextColor(data.type == PrivateLetterActivity.PrivateLetterDataInner.CLEAR_MSG_TYPE ? mRedColor : mBlueColor);
        tv.setText(data.name);
    }

    @OnClick(R.id.common_textView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        if (mOnItemClickListener != null) {
            // Passes the tagged entry with a fixed index of 0, so the listener has to tell entries
            // apart from the tag.
            mOnItemClickListener.onItemClick(v, v.getTag(), 0);
        }
    }
}
