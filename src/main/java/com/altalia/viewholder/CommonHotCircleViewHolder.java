/*
 * Binds a hot-circle row: a header drawn by the parent from the hot-circle data, followed by a
 * horizontally scrolling list of circle items. super.updateData runs first and fills the header
 * through the overridden updateHeader. This class then shows or hides the row and feeds the list
 * into one adapter that the holder keeps. The adapter and its spacing decoration are created on
 * the first bind and reused afterwards.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.main.R;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.HotCircleBean;
import com.altalia.response.bean.HotCircleData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.ViewUtils;

import java.util.ArrayList;

public class CommonHotCircleViewHolder extends CommonHeaderViewHolder {

    @BindDimen(R.dimen.standard_s_small_margin)
    int mStandardMargin;
    @BindDimen(R.dimen.standard_margin)
    int mFirstStandardMargin;
    @BindDimen(R.dimen.standard_small_margin)
    int mItemVMargin;
    @BindView(R.id.common_header_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * These shadow the parent's fields of the same names; the parent's updateSelfData uses its own
     * copies, and the two binding classes bind both sets to the same views.
     */
    @BindView(R.id.common_head_title_textView)
    TextView mHeadTitleTextView;

    @BindView(R.id.common_head_more_textView)
    TextView mHeadMoreTextView;

    public CommonHotCircleViewHolder(View itemView) {
        super(itemView);
        // A horizontal, non-reversed layout lays the items out in one sideways-scrolling row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void updateData(CommonInfoData commonInfoData, int viewPosition) {
        super.updateData(commonInfoData, viewPosition);

        DynamicsNewData dynamicsNewData = commonInfoData.dynamicsNewData;

        if (dynamicsNewData == null) {
            ViewUtils.setViewVisibility(itemView, View.GONE);
            return;
        }

        HotCircleData hotCircleData = dynamicsNewData.getHotCircle();

        // An absent or empty list hides the whole row, even when a header could have been shown.
        if (hotCircleData == null || ListUtils.isEmpty(hotCircleData.getList())) {
            ViewUtils.setViewVisibility(itemView, View.GONE);
            return;
        } else {
            ViewUtils.setViewVisibility(itemView, View.VISIBLE);
        }
        final ArrayList<HotCircleBean> hotCircleBeanList = hotCircleData.getList();

        HotCircleAdapter recyclerAdapter = (HotCircleAdapter) mRecyclerView.getAdapter();
        // A null adapter marks this holder's first bind; creating the adapter and decoration only
        // here keeps rebinds of a recycled holder from stacking extra decorations.
        if (recyclerAdapter == null) {
            recyclerAdapter = new HotCircleAdapter(mCtx);
            mRecyclerView.setAdapter(recyclerAdapter);

            // The decoration captures the list from this first bind, so its last-item test keeps
            // using that list's size on later binds.
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // For a four-item list, position 0 gets standard_margin on the left only.
                    // Positions 1 and 2 get the small margin on the left only. Position 3 gets the
                    // small margin on both sides. A one-item list hits only this first branch, so
                    // it gets no right margin.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = mFirstStandardMargin;
                        outRect.right = 0;
                    } else if(parent.getChildAdapterPosition(view) == hotCircleBeanList.size() - 1) {
                        outRect.left = mStandardMargin;
                        outRect.right = mStandardMargin;
                    } else {
                        outRect.left = mStandardMargin;
                        outRect.right = 0;
                    }
                }
            });
        }
        recyclerAdapter.updateData(hotCircleBeanList);
    }

    @Override
    protected void updateHeader(DynamicsNewData dynamicsNewData) {
        // Passes the hot-circle data instead of getHead() to the shared header logic, so the title
        // and "more" link come from it.
        updateSelfData(dynamicsNewData.getHotCircle());
    }

    /**
     * Inner adapter whose rows all use one layout and one holder type, whatever the view type.
     */
    private class HotCircleAdapter extends BaseRecyclerAdapter<HotCircleBean, RecyclerView.ViewHolder> {

        public HotCircleAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new HomeHotCircleItemViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.home_hot_circle_item_layout;
        }
    }
}
