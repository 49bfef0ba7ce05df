/*
 * Shows one topic in the circle search results as a title with a gray topic icon. Row taps are
 * forwarded, with the topic and its position, to an OnItemClickListener. updateData stores both as
 * tags on the row, and onViewClick reads them back once AntiShake lets the tap through.
 */
package com.altalia.circle.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.circle.TopicData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ViewUtils;

/**
 * 圈子搜索话题数据 Item Holder
 */
public class TopicSearchViewHolder extends BaseViewHolder<TopicData> {

    @BindView(R.id.item_layout)
    View mItemView;
    @BindView(R.id.circle_name_textView)
    TextView mCircleNameTextView;
    @BindView(R.id.circle_official_imageView)
    ImageView mCircleOfficialImageView;
    private AntiShake antiShake = new AntiShake();
    private OnItemClickListener listener;

    public TopicSearchViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void updateData(TopicData topicData, int pos) {
        super.updateData(topicData, pos);
        // Mutates the TopicData itself: when topic_id is null or empty, id is copied into it, so
        // the click listener and later binds see topic_id filled.
        if (TextUtils.isEmpty(topicData.getTopic_id())) {//无 topic_id 时用 id 补上
            topicData.setTopic_id(topicData.getId());
        }
        mItemView.setTag(topicData);
        mItemView.setTag(R.id.recycler_view_position_tag, pos);
        mCircleNameTextView.setText(topicData.getTitle());
        // The gray icon on the title's left and the hidden official badge are set on every bind,
        // whatever the topic.
        mCircleNameTextView.setCompoundDrawablesWithIntrinsicBounds(drawable(R.drawable.topic_gray_icon), null, null, null);
        ViewUtils.setViewVisibility(mCircleOfficialImageView, View.GONE);
    }

    @OnClick(R.id.item_layout)
    public void onViewClick(View view) {
        if (antiShake.check()) return;
        TopicData topicData = (TopicData) view.getTag();
        int pos = (int) view.getTag(R.id.recycler_view_position_tag);
        if (topicData == null) return;
        if (listener == null) return;
        listener.onItemClick(view, topicData, pos);
    }

}
