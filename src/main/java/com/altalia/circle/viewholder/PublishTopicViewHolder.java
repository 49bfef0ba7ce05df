/*
 * Renders one topic as a card in the circle-publishing topic list and reports taps on topics that
 * are not already chosen. updateData stores the TopicData and its position as tags on the card and
 * sets margins and colours. onViewClick later reads those tags back instead of using fields.
 * Colours and dimensions are filled in from resources by the binding class.
 */
package com.altalia.circle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.circle.TopicData;
import com.altalia.utils.AntiShake;

/**
 * 圈子发布话筛选话题数据 Item Holder
 */
public class PublishTopicViewHolder extends BaseViewHolder<TopicData> {

    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.card_textView)
    TextView mCardTextView;

    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorBlue2)
    int colorBlue2;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int viewSize6;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;

    /**
     * Guards onViewClick: a true result from check() means the tap is dropped as a repeat.
     */
    private AntiShake antiShake = new AntiShake();
    private OnItemClickListener listener;

    public PublishTopicViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void updateData(TopicData topicData, int pos) {
        super.updateData(topicData, pos);
        mCardView.setTag(topicData);
        mCardView.setTag(R.id.recycler_view_position_tag, pos);

        // The first item gets the wider left margin and the rest get the small one, so positions
        // 0, 1 and 2 get viewSize16, viewSize8 and viewSize8. Top and bottom are viewSize6 for
        // every item.
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mCardView.getLayoutParams();
        if (pos == 0) {
            lp.leftMargin = viewSize16;
        } else {
            lp.leftMargin = viewSize8;
        }
        lp.topMargin = viewSize6;
        lp.bottomMargin = viewSize6;

        // An add entry is always a white card with blue text. Other topics swap the same two
        // colours when chosen (blue card, white text) and otherwise show a white card with the
        // theme black text.
        if (topicData.isAdd()) {
            mCardView.setCardBackgroundColor(colorWhite);
            mCardTextView.setTextColor(colorBlue2);
        } else {
            boolean isChoose = topicData.isChoose();
            mCardView.setCardBackgroundColor(isChoose? colorBlue2 : colorWhite);
            mCardTextView.setTextColor(isChoose ?  colorWhite: mThemeBlackColor);
        }
        mCardTextView.setText(topicData.getTitle());
    }

    @OnClick(R.id.cardView)
    public void onViewClick(View view) {
        if (antiShake.check()) return;
        TopicData topicData = (TopicData) view.getTag();
        // The position comes from the keyed tag written in updateData, so the value reported is
        // the one from this card's most recent bind.
        int pos = (int) view.getTag(R.id.recycler_view_position_tag);
        if (topicData == null) return;
        //已经选中 点击无效
        if (topicData.isChoose()) return;
        if (listener == null) return;
        listener.onItemClick(view, topicData, pos);
    }

}
