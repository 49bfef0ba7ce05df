/*
 * Shows one camp search type as a fixed-width, centered text cell with an icon above its title,
 * and passes taps to a listener. The constructor sizes and styles the text view once from the
 * injected color and dimension fields. updateData then sets each item's icon and text and stores
 * the item as the view's tag. onClick reads that tag back to report which item was tapped.
 */
package com.altalia.viewholder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.OnClick;

import com.altalia.common.listener.OnItemClickListener;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.utils.ClickGuard;
import com.altalia.home.camp.CampFragment;
import com.altalia.main.R;

public final class CampSearchTypeViewHolder extends BaseViewHolder<CampFragment.SearchTypeItem> implements View.OnClickListener {

    @BindColor(R.color.colorDarkBlue)
    int mDarkBlueColor;
    @BindDimen(R.dimen.text_size1)
    int mTextSize1;
    @BindDimen(R.dimen.standard_big_margin)
    int mPadding;

    private OnItemClickListener<CampFragment.SearchTypeItem> clickListener;

    public CampSearchTypeViewHolder(View view, int width, OnItemClickListener<CampFragment.SearchTypeItem> clickListener) {
        super(view);
        this.clickListener = clickListener;
        // This changes the view's existing layout params, so the view must already have them.
        view.getLayoutParams().width = width;
        TextView viewItemCampSearchTypeBinding = (TextView) view;
        // The unit is pixels because the binding fills this field with getDimensionPixelSize.
        viewItemCampSearchTypeBinding.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize1);
        viewItemCampSearchTypeBinding.setTextColor(mDarkBlueColor);
        viewItemCampSearchTypeBinding.setPadding(mPadding, 0, mPadding, 0);
        viewItemCampSearchTypeBinding.setGravity(Gravity.CENTER);
    }

    @Override
    public void updateData(CampFragment.SearchTypeItem item, int position) {
        super.updateData(item, position);
        itemView.setTag(item);
        TextView viewItemCampSearchTypeBinding = (TextView) itemView;
        viewItemCampSearchTypeBinding.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0);
        viewItemCampSearchTypeBinding.setText(item.title);
    }

    @OnClick(R.id.common_textView)
    @Override
    public void onClick(View v) {
        // ignore rapid repeated clicks
        if (ClickGuard.isFastDoubleClick()) {
            return;
        }
        if (clickListener != null)
            clickListener.onItemClick(v, (CampFragment.SearchTypeItem) v.getTag(), 0);
    }
}
