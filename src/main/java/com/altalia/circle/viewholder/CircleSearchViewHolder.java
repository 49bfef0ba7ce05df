/*
 * Binds one circle search result. updateData writes the circle name, shows the official icon only
 * when getIsOfficial() is true, and stores the circle and its position as tags on itemView. A
 * click on item_layout is first filtered by AntiShake. The tags are then read from the clicked
 * view and handed to the OnItemClickListener.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.circle.CircleData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

/*************************
 * <p>
 * 圈子搜索 ViewHolder
 *
 *************************/
public class CircleSearchViewHolder extends BaseViewHolder<CircleData> {

    private OnItemClickListener listener;
    private AntiShake antiShake = new AntiShake();
    @BindView(R.id.circle_name_textView)
    TextView mCircleNameTextView;

    @BindView(R.id.circle_official_imageView)
    ImageView mCircleOfficialImageView;

    public CircleSearchViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void updateData(CircleData data, int position) {
        super.updateData(data, position);
        // onViewClick reads the circle and its position back from the row it is bound to.
        itemView.setTag(data);
        itemView.setTag(R.id.recycler_view_position_tag, position);
        mCircleNameTextView.setText(data.getName());
        // Visibility is set in both directions on every bind, so a row that is bound again never
        // keeps the icon from an earlier circle.
        ViewUtils.setViewVisibility(mCircleOfficialImageView,data.getIsOfficial()? View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.item_layout})
    public void onViewClick(View v) {
        boolean fastClick = antiShake.check();
        // Clicks that come too fast stop here, before any tag is read.
        if (fastClick) {
            return;
        }
        CircleData circleData = (CircleData) v.getTag();
        // The position tag is unboxed to int, so a click must come after updateData has set it.
        int position = (int) v.getTag(R.id.recycler_view_position_tag);
        // If there is no circle tag or no listener, the click is dropped.
        if (circleData != null && listener != null) {
            listener.onItemClick(v, circleData, position);
        }

    }
}
