/*
 * Shows one candidate place in a location-picking list. It fills a title line and a subtitle line
 * from a LocationActivity.PoiItemData and forwards taps on the whole row to an
 * OnItemClickListener. The matching _ViewBinding class assigns the four view fields, so they must
 * be bound before updateData runs.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;

/**
 * 发布提筛选地点条目 Holder
 */
public class PublishLocationViewHolder extends BaseViewHolder<LocationActivity.PoiItemData> {


    @BindView(R.id.item_layout)
    View mItemLayout;
    @BindView(R.id.publish_location_title_textView)
    TextView mPublishLocationTitleTextView;
    @BindView(R.id.publish_location_address_textView)
    TextView mPublishLocationAddressTextView;
    @BindView(R.id.publish_location_select_imageView)
    ImageView mPublishLocationSelectImageView;


    /**
     * May be null, in which case clicks are ignored instead of failing.
     */
    private OnItemClickListener listener;

    public PublishLocationViewHolder(View v, OnItemClickListener listener) {
        super(v);
        this.listener = listener;
    }

    @Override
    public void updateData(LocationActivity.PoiItemData d, final int position) {
        super.updateData(d, position);
        // The item is copied to a final local so the anonymous click listener below can capture
        // it. A fresh listener is set on every bind, so a recycled row reports the item and
        // position it currently shows, not an earlier one.
        final LocationActivity.PoiItemData poiItemData = d;
        mPublishLocationTitleTextView.setText(poiItemData.title);
        mPublishLocationAddressTextView.setText(poiItemData.subTitle);
        //设置条目的点击事件
        mItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                listener.onItemClick(mItemLayout, poiItemData, position);
            }
        });
    }
}
