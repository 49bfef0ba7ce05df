/*
 * Shows one camp type in the add-camp picker and reports taps to a listener. The constructor
 * forces the cell into a square of itemSize pixels. updateData marks the cell and its label as
 * selected or not, picks the white or black icon from isSelected, and tags the item and its
 * position for onClick to pass on. Taps are ignored while the AntiShake check returns true, or
 * when no listener was set.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.camp.CampAddFirstActivity;
import com.altalia.main.R;
import com.altalia.utils.AntiShake;

/**
 * One camp type to pick when adding a camp: a square cell of itemSize pixels with the type's
 * icon (white when selected, black otherwise) and its name.
 */
public final class CampTypeInfoViewHolder extends BaseViewHolder<CampAddFirstActivity.CampTypeInfoData> implements View.OnClickListener {
    @BindView(R.id.camp_type_info_item_imageView)
    ImageView mTypeImageView;
    @BindView(R.id.camp_type_info_item_textView)
    TextView mTypeTextView;
    private final OnItemClickListener<CampAddFirstActivity.CampTypeInfoData> mOnItemClickListener;
    private AntiShake mAntiShake = new AntiShake();

    public CampTypeInfoViewHolder(View itemView, OnItemClickListener<CampAddFirstActivity.CampTypeInfoData> onItemClickListener, int itemSize) {
        super(itemView);
        mOnItemClickListener = onItemClickListener;
        // This needs layout params already on the item view; an itemSize of 200 makes a 200 by 200
        // cell.
        itemView.getLayoutParams().width = itemSize;
        itemView.getLayoutParams().height = itemSize;
    }

    @Override
    public void updateData(CampAddFirstActivity.CampTypeInfoData data, int position) {
        super.updateData(data, position);
        itemView.setTag(data);
        itemView.setTag(R.id.recycler_view_position_tag, position);
        // The same isSelected flag drives the cell, the icon choice and the label, so the three
        // never disagree.
        itemView.setSelected(data.isSelected);
        mTypeImageView.setImageResource(data.isSelected ? data.typeWhiteImg : data.typeBlackImg);
        mTypeTextView.setText(data.typeName);
        mTypeTextView.setSelected(data.isSelected);
    }

    @OnClick(R.id.camp_type_info_item_layout)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check() || mOnItemClickListener == null) {
            return;
        }
        mOnItemClickListener.onItemClick(itemView, (CampAddFirstActivity.CampTypeInfoData) itemView.getTag(),
                (Integer) itemView.getTag(R.id.recycler_view_position_tag));
    }
}
