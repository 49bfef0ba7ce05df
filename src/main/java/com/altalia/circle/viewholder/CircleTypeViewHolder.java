/*
 * Binds one circle category item whose look follows its selected flag. Selected items get bold
 * white text on a rounded theme background. Other items get normal black text with no background.
 * The item and its position are stored as tags on itemView, and a debounced click on item_layout
 * passes them to the OnItemClickListener.
 */
package com.altalia.circle.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.circle.CircleTypeData;
import com.altalia.utils.AntiShake;

/*************************
 * <p>
 * 圈子类别viewholder
 *
 *************************/
public class CircleTypeViewHolder extends BaseViewHolder<CircleTypeData> {

    private OnItemClickListener listener;
    private AntiShake antiShake = new AntiShake();
    @BindView(R.id.circle_type_text)
    TextView mCircleTypeText;

    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    @BindColor(R.color.colorWhite)
    int colorWhite;

    public CircleTypeViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void updateData(CircleTypeData data, int position) {
        super.updateData(data, position);
        // onViewClick reads these tags back from the clicked view.
        itemView.setTag(data);
        itemView.setTag(R.id.recycler_view_position_tag, position);
        // The typeface, text color and background are all set on each bind, whether choose is true
        // or false. This way an unselected item never keeps styling from an earlier selected one.
        boolean choose = data.isChoose();
        mCircleTypeText.setTypeface(choose ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        mCircleTypeText.setTextColor(choose ? colorWhite : mThemeBlackColor);
        // Resource id 0 removes the background, so only the selected item shows the rounded shape.
        mCircleTypeText.setBackgroundResource(choose ? R.drawable.theme_color_14_round_rect : 0);
        mCircleTypeText.setText(data.getName());

    }

    @OnClick({R.id.item_layout})
    public void onViewClick(View v) {
        // A repeat click that check() flags returns early.
        boolean fastClick = antiShake.check();
        if (fastClick) {
            return;
        }

        CircleTypeData circleData = (CircleTypeData) v.getTag();
        // Unboxing the position tag requires updateData to have run first.
        int position = (int) v.getTag(R.id.recycler_view_position_tag);
        if (circleData != null && listener != null) {
            listener.onItemClick(v, circleData, position);
        }

    }
}
