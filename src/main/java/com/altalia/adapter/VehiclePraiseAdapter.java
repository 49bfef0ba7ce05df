/*
 * Adapter for a mixed vehicle praise list whose row kind comes from each
 * VehiclePraiseInnerData.viewType; the base adapter gets that kind from getItemViewType, then
 * getContentLayoutId and createViewHolder map it to a layout and a holder.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.viewholder.VehiclePraiseScoreBottomButtonViewHolder;
import com.altalia.viewholder.VehiclePraiseScoreItemViewHolder;
import com.altalia.viewholder.VehiclePraiseScoreTitleViewHolder;
import com.altalia.viewholder.VehiclePraiseScoreViewHolder;

/**
 * 车辆口碑评分适配器
 */
public class VehiclePraiseAdapter extends BaseRecyclerAdapter<VehiclePraiseInnerData, BaseViewHolder> {

    public VehiclePraiseAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        // Title and bottom button rows keep this plain text layout; only the content type gets
        // praise_score_layout, and everything else, including PRAISE_SCORE_ITEM_TYPE (0) and any
        // unknown value, falls to the item layout.
        int id = R.layout.common_text_view;
        switch (viewType) {
            case VehiclePraiseInnerData.PRAISE_SCORE_CONTENT_TYPE:
                id = R.layout.praise_score_layout;
                break;
            case VehiclePraiseInnerData.PRAISE_SCORE_TITLE_TYPE:
            case VehiclePraiseInnerData.PRAISE_SCORE_BOTTOM_BUTTON_TYPE:
                break;
            default:
                id = R.layout.praise_score_item_layout;
                break;
        }
        return id;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        switch (viewType) {
            case VehiclePraiseInnerData.PRAISE_SCORE_CONTENT_TYPE:
                return new VehiclePraiseScoreViewHolder(view);
            case VehiclePraiseInnerData.PRAISE_SCORE_TITLE_TYPE:
                return new VehiclePraiseScoreTitleViewHolder(view);
            case VehiclePraiseInnerData.PRAISE_SCORE_BOTTOM_BUTTON_TYPE:
                return new VehiclePraiseScoreBottomButtonViewHolder(view);
        }
        // Reached for PRAISE_SCORE_ITEM_TYPE and any value not listed above, matching the default
        // layout branch; both switches must change together.
        return new VehiclePraiseScoreItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        VehiclePraiseInnerData data = getItem(position);
        return data.viewType;
    }
}
