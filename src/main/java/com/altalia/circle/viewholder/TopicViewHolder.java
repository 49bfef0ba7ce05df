/*
 * Shows one topic title per row and forwards taps to an OnItemClickListener with the topic and the
 * position it was bound at. The data and position travel as tags on the row from updateData to
 * onViewClick.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.circle.TopicData;
import com.altalia.utils.AntiShake;

public class TopicViewHolder extends BaseViewHolder<TopicData> {

    @BindView(R.id.item_layout)
    View mItemLayout;
    @BindView(R.id.topic_name_textView)
    TextView mTopicNameTextView;

    /**
     * A true result from check() means the tap is dropped as a repeat.
     */
    private AntiShake antiShake = new AntiShake();
    private OnItemClickListener listener;

    public TopicViewHolder(View itemView, OnItemClickListener clickListener) {
        super(itemView);
        this.listener = clickListener;
    }

    @Override
    public void updateData(TopicData topicData, int pos) {
        super.updateData(topicData, pos);
        mItemLayout.setTag(topicData);
        mItemLayout.setTag(R.id.recycler_view_position_tag, pos);
        mTopicNameTextView.setText(topicData.getTitle());
    }

    @OnClick(R.id.item_layout)
    public void onViewClick(View view) {
        if (antiShake.check()) return;
        TopicData topicData = (TopicData) view.getTag();
        // The position tag is the Integer stored by updateData, unboxed here. A null topic or a
        // null listener ends the click without any effect.
        int pos = (int) view.getTag(R.id.recycler_view_position_tag);
        if (topicData == null) return;
        if (listener == null) return;
        listener.onItemClick(view, topicData, pos);
    }

}
