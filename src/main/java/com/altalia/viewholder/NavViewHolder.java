/*
 * Shows one navigation choice and reports taps to the listener given at construction. updateData
 * stores the NavData and the adapter position as two tags on the item view, and onClick reads both
 * back. The listener therefore always gets the values from the latest bind.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NavUtils;

/**
 * One installed map app offered for navigation: its icon above its name; a tap hands it to the
 * listener.
 */
public final class NavViewHolder extends BaseViewHolder<NavUtils.NavData> implements View.OnClickListener {
    @BindView(R.id.nav_item_textView)
    TextView mNavTextView;
    private final OnItemClickListener<NavUtils.NavData> mOnItemClickListener;
    private AntiShake mAntiShake = new AntiShake();

    public NavViewHolder(View itemView, OnItemClickListener<NavUtils.NavData> onItemClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(NavUtils.NavData data, int position) {
        super.updateData(data, position);
        itemView.setTag(data);
        // Kept under a separate key so it does not overwrite the NavData tag set just above.
        itemView.setTag(R.id.recycler_view_position_tag, position);
        mNavTextView.setText(data.navName);
        // The drawable goes in the top slot, which places the icon above the text at the
        // drawable's own size.
        mNavTextView.setCompoundDrawablesWithIntrinsicBounds(null, data.navDrawable, null, null);
    }

    @OnClick(R.id.nav_item_textView)
    @Override
    public void onClick(View v) {
        // A null listener makes every tap do nothing.
        if (mAntiShake.check() || mOnItemClickListener == null) {
            return;
        }
        mOnItemClickListener.onItemClick(itemView, (NavUtils.NavData) itemView.getTag(),
                (Integer) itemView.getTag(R.id.recycler_view_position_tag));
    }
}
