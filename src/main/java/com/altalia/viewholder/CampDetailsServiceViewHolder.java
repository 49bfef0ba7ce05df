/*
 * The constructor gives the inner list a grid of SPAN_COUNT columns and turns off its own nested
 * scrolling. On the first bind, updateData creates one ServiceAdapter with the cell width worked
 * out from the screen; later binds of the same holder reuse it and only replace its data. The
 * adapter builds a CampDetailsServiceSubViewHolder for each service and passes that fixed width to
 * it.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampServiceData;
import com.altalia.utils.DeviceUtils;

/**
 * Section row listing the camp's services as a grid of SPAN_COUNT cells per line; each cell is an
 * equal share of the screen width.
 */
public final class CampDetailsServiceViewHolder extends BaseViewHolder<CampDetailsActivity.CampInfoData> {
    private static final int SPAN_COUNT = 5;

    @BindView(R.id.camp_details_title_textView)
    TextView mTitleTextView;
    @BindView(R.id.camp_details_service_recyclerView)
    RecyclerView mRecyclerView;

    public CampDetailsServiceViewHolder(View itemView) {
        super(itemView);
        // mRecyclerView is used right here, so it must already be bound when super(itemView)
        // returns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), SPAN_COUNT));
        // With nested scrolling off, the grid moves with the outer list instead of scrolling by
        // itself.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void updateData(CampDetailsActivity.CampInfoData item, int position) {
        super.updateData(item, position);
        final CampDetailsData campData = item.campDetailsData;
        if (campData == null) {
            // A row without camp data returns early and keeps whatever it showed before.
            return;
        }
        mTitleTextView.setText(R.string.camp_service_str);
        ServiceAdapter adapter = (ServiceAdapter) mRecyclerView.getAdapter();
        // Created once per holder; the width is fixed at this point. Example: a reported width of
        // 1080 px gives cells of 216 px.
        if (adapter == null) {
            adapter = new ServiceAdapter(mRecyclerView.getContext(),
                    DeviceUtils.getScreenWidthAndHeight(mRecyclerView.getContext(), true) / SPAN_COUNT);
            mRecyclerView.setAdapter(adapter);
        }
        // Each bind replaces the adapter's data with the camp's current service list.
        adapter.updateData(campData.getService());
    }

    private static final class ServiceAdapter extends BaseRecyclerAdapter<CampServiceData, RecyclerView.ViewHolder> {
        /**
         * Final and reused for the adapter's whole life, so every cell gets the width worked out
         * when the adapter was first created.
         */
        private final int mItemWidth;

        ServiceAdapter(Context context, int itemWidth) {
            super(context);
            mItemWidth = itemWidth;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new CampDetailsServiceSubViewHolder(view, mItemWidth);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.camp_details_service_sub_item;
        }
    }
}
