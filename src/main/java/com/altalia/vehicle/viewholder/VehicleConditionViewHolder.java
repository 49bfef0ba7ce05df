/*
 * Binds one search-condition entry to a text chip in a horizontal list and reports taps on it.
 * updateData sets the title, adjusts the chip's margins by position, and installs a click handler.
 * That handler forwards the item and its position to the OnItemClickListener given at
 * construction. VehicleConditionViewHolder_ViewBinding fills the view and dimension fields.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleConditionData;
import com.altalia.utils.MyDebouncingOnClickListener;

/**
 * @desc 搜索车条件
 */
public class VehicleConditionViewHolder extends BaseViewHolder<VehicleConditionData> {

    @BindView(R.id.condition_text_view)
    TextView conditionTextView;

    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int viewSize8;
    @BindDimen(R.dimen.standard_s_small_margin)
    int viewSize10;
    // item的点击监听器
    private OnItemClickListener onItemClickListener;

    public VehicleConditionViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(final VehicleConditionData vehicleConditionData, final int position) {
        super.updateData(vehicleConditionData, position);
        itemView.setTag(vehicleConditionData);
        String conditionName = vehicleConditionData.title;
        // The layout params are changed in place. The first item gets the viewSize15 leading
        // margin and every other item gets none, so the gap between chips comes only from each
        // chip's viewSize10 right margin. Both branches set all four sides, so a holder rebound
        // from position 0 to another position loses the leading margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) conditionTextView.getLayoutParams();
        if (position == 0) {
            params.setMargins(viewSize15, viewSize8, viewSize10, viewSize8);
        } else {
            params.setMargins(0, viewSize8, viewSize10, viewSize8);
        }
        conditionTextView.setText(conditionName);
        conditionTextView.setTag(vehicleConditionData);
        conditionTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Without a listener the tap is ignored. Otherwise itemView, not the tapped text
                // view, is passed along with the data and position captured at this bind.
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(itemView, vehicleConditionData, position);
            }
        });
    }

}
