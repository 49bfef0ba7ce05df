/*
 * Shows one Google place suggestion as a title-only row and hands taps to the listener given at
 * construction. updateData stores the item and its adapter position as view tags, and onClick
 * reads both back, so a row must be bound before it can report a click. Taps are dropped while the
 * AntiShake check returns true, or when no listener was given.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.request.bean.GoogleSearchData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

/**
 * A place suggested by the Google search outside China; a tap hands it to the listener, which
 * looks up its coordinates.
 */
public final class CampGoogleSearchTipsViewHolder extends BaseViewHolder<GoogleSearchData> implements View.OnClickListener {
    @BindView(R.id.poi_search_tips_item_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.poi_search_tips_item_address_textView)
    TextView mAddressTextView;
    private final OnItemClickListener<GoogleSearchData> mOnItemClickListener;
    private AntiShake mAntiShake = new AntiShake();

    public CampGoogleSearchTipsViewHolder(View itemView, OnItemClickListener<GoogleSearchData> onItemClickListener) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
        // The address line is hidden once here and is never set in updateData, so these rows show
        // only the description.
        ViewUtils.setViewVisibility(mAddressTextView, View.GONE);
    }

    @Override
    public void updateData(GoogleSearchData data, int position) {
        super.updateData(data, position);
        itemView.setTag(data);
        // The position goes under its own tag key so it does not overwrite the data tag set just
        // above.
        itemView.setTag(R.id.recycler_view_position_tag, position);
        mTitleTextView.setText(data.getDescription());
    }

    @OnClick(R.id.poi_search_tips_item_layout)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check() || mOnItemClickListener == null) {
            return;
        }
        mOnItemClickListener.onItemClick(itemView, (GoogleSearchData) itemView.getTag(),
                (Integer) itemView.getTag(R.id.recycler_view_position_tag));
    }
}
