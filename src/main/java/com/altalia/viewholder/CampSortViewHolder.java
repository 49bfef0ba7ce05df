/*
 * Renders one sort option of a camp list as a single TextView row and reports taps on it. The
 * constructor styles the view once from bound dimension and colour values. updateData writes the
 * option's name and checked look and stores the CampSortData in the view tag. onClick reads that
 * tag back and hands the option to the listener, and the companion binding class fills the padding
 * and colour fields and routes the click here.
 */
package com.altalia.viewholder;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.camp.CampListActivity.CampSortData;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

public final class CampSortViewHolder extends BaseViewHolder<CampSortData> implements View.OnClickListener {

    @BindDimen(R.dimen.standard_xx_margin)
    int mDrawablePadding;
    @BindColor(R.color.black_gray_text_selector)
    int mColorSelector;

    @BindDimen(R.dimen.standard_xxx_big_margin)
    int mHPadding;

    @BindDimen(R.dimen.standard_s_small_margin)
    int mVPadding;

    private AntiShake mAntiShake = new AntiShake();

    private TextView mTextView;

    private OnItemClickListener<CampSortData> mOnItemClickListener;

    public CampSortViewHolder(View itemView, OnItemClickListener<CampSortData> onItemClickListener) {
        super(itemView);
        // The item view itself is the TextView and no child lookup is done, so the inflated
        // layout's root must be a TextView or this cast fails.
        mTextView = (TextView) itemView;
        // Reads the bound padding fields, so they must already be set when super(itemView)
        // returns; otherwise all four paddings are 0.
        mTextView.setPadding(mHPadding, mVPadding, mHPadding, mVPadding);
        mTextView.setCompoundDrawablePadding(mDrawablePadding);
        // valueOf wraps the one resolved colour, so the text colour is the same in every state;
        // checked rows differ only by bold text and the left icon.
        mTextView.setTextColor(ColorStateList.valueOf(mColorSelector));
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(CampSortData campSortData, int position) {
        super.updateData(campSortData, position);
        mTextView.setTag(campSortData);
        mTextView.setText(campSortData.sortName);
        // Both branches set selection, boldness and icon, so a recycled row never keeps the
        // previous option's look.
        if (campSortData.isChecked) {
            mTextView.setSelected(true);
            mTextView.getPaint().setFakeBoldText(true);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.select_theme_icon, 0, 0, 0);
        } else {
            mTextView.setSelected(false);
            mTextView.getPaint().setFakeBoldText(false);
            mTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.address_confirm_trans_icon, 0, 0, 0);
        }
    }

    @OnClick(R.id.common_textView)
    @Override
    public void onClick(View view) {
        // A true result from the AntiShake check drops this tap, on top of the debouncing in the
        // binding's listener.
        if (mAntiShake.check()) {
            return;
        }
        // Marks the tapped row selected at once; isChecked is not changed here, so the next
        // updateData sets the look from the data again.
        view.setSelected(true);
        if (mOnItemClickListener != null) {
            // The option comes from the tag written in updateData, and position is always passed
            // as 0.
            mOnItemClickListener.onItemClick(view, (CampSortData) view.getTag(), 0);
        }
    }
}
