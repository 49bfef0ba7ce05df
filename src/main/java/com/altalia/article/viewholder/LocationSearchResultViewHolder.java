/*
 * Shows one location search result in a list row and reports taps on it. updateData stores the
 * data object in the row layout's tag, numbers the title and fills the detail text. A tap on the
 * row that passes the AntiShake check hands that tagged layout to the item click listener, so the
 * listener can read the chosen item from the view's tag.
 */
package com.altalia.article.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.article.adapter.OnRecycleItemClickListener;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;
import com.altalia.utils.StringUtils;

public final class LocationSearchResultViewHolder extends BaseViewHolder<LocationActivity.PoiItemData> implements View.OnClickListener {

    @BindView(R.id.location_search_item_layout)
    LinearLayout locationItemLayout;
    @BindView(R.id.location_title)
    TextView mTitleTextView;
    @BindView(R.id.location_content)
    TextView mDetailsTextView;

/**
 * One instance per row; when check() returns true, onClick ignores the tap.
 */
private AntiShake mAntiShake = new AntiShake();
    private OnRecycleItemClickListener onRecycleItemClickListener;

/**
 * The listener may be null, in which case onClick does nothing.
 */
public LocationSearchResultViewHolder(View itemView, OnRecycleItemClickListener onRecycleItemClickListener) {
        super(itemView);
        this.onRecycleItemClickListener = onRecycleItemClickListener;

    }

@Override
    public void updateData(LocationActivity.PoiItemData data, int position) {
        super.updateData(data, position);
        locationItemLayout.setTag(data);
        // Passes position + 1 so that row numbering starts at 1 rather than at the zero-based
        // adapter position.
        mTitleTextView.setText(StringUtils.join(position+1,".",data.title));
        mDetailsTextView.setText(data.subTitle);
    }
    /**
     * Reached through the binding's click listener; the id check limits the action to the row
     * layout.
     */
    @OnClick(R.id.location_search_item_layout)
    @Override
    public void onClick(View v) {

        if (mAntiShake.check()) return;
        if (v.getId() == R.id.location_search_item_layout) {
            if (onRecycleItemClickListener != null) {
                // The fixed 0 is passed in place of the position; the item travels in the tag set
                // by updateData.
                onRecycleItemClickListener.onItemClick(locationItemLayout, 0);
            }
        }
    }
}
