/*
 * Shows the shortcut entries of a SuperNavigationData as a horizontally scrolling row of
 * QuickAccessItemViewHolder cells. An indicator line (childline) slides across parentLayout to
 * mirror the scroll position. updateData builds the layout manager, spacing decoration and adapter
 * on its first non-empty bind, and later binds only hand the new list to the adapter. The scroll
 * listener and the range field work together to place the indicator.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.other.utils.FLogUtils;
import com.altalia.response.bean.PkgNavigationData;
import com.altalia.response.bean.PkgNavigationListData;
import com.altalia.response.bean.SuperNavigationData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;

public class QuickAccessViewHolder extends BaseViewHolder<SuperNavigationData> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindDimen(R.dimen.standard_big_margin)
    int mSpace;
    @BindDimen(R.dimen.quick_access_icon_size)
    int mImageItemSize;
    @BindDimen(R.dimen.standard_s_small_margin)
    int mStandardSSmallMargin;
    /**
     * Top offset that the item decoration gives every cell.
     */
    @BindDimen(com.telnono.lib.R.dimen.qb_px_12_fang)
    int mHSpace;
    /**
     * Horizontal margin that is subtracted twice from the screen width before the gaps between
     * icons are computed.
     */
    @BindDimen(com.telnono.lib.R.dimen.qb_px_20_fang)
    int mVMargin;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.v_line)
    View childline;

    public QuickAccessViewHolder(View itemView) {
        super(itemView);
        // The listener is attached once, in the constructor, so rebinding never stacks extra
        // listeners.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Move the indicator line in proportion to the horizontal scroll position
                try {
                    // range only grows, so the widest content ever measured sets the scale, even
                    // if a later list is narrower.
                    int computeHorizontalScrollRange = mRecyclerView.computeHorizontalScrollRange();
                    if (computeHorizontalScrollRange > range){
                        range = computeHorizontalScrollRange;
                    }
                    int offset = mRecyclerView.computeHorizontalScrollOffset();
                    int extent = mRecyclerView.computeHorizontalScrollExtent();
                    // diff is the distance the row can scroll; offset runs from 0 to diff.
                    int diff = range - extent;
                    // When content fits on screen, diff is 0, so p is kept at 0 rather than
                    // dividing by zero.
                    float p = diff > 0 ? (float) (offset * 1.0 / diff) : 0f;
                    int width = parentLayout.getWidth();
                    int width1 = childline.getWidth();
                    // For example, range 1500, extent 1000 and offset 250 give p 0.5; with a 300
                    // px parentLayout and a 100 px line the line moves 100 px, and at offset 500
                    // it reaches the right edge.
                    float dMove =(width-width1)*p;
                    childline.setTranslationX(dMove);
                } catch (Throwable e) {
                    // Any failure during the calculation is logged through FLogUtils and not
                    // thrown out of the scroll callback.
                    e.printStackTrace();
                    FLogUtils.e(e, true);
                }
            }
        });
    }

    @Override
    public void updateData(SuperNavigationData superNavigationData, int pos) {
        super.updateData(superNavigationData, pos);
        // Null data, a missing topbar list or an empty list returns early and leaves whatever the
        // adapter already shows.
        if (superNavigationData == null) {
            return;
        }
        PkgNavigationListData pkgNavigationListData = superNavigationData.getTopbarList();
        if (pkgNavigationListData == null) {
            return;
        }
        ArrayList<PkgNavigationData> list = pkgNavigationListData.getList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        QuickAccessAdapter adapter = (QuickAccessAdapter) mRecyclerView.getAdapter();
        // Setup runs only while no adapter is attached, so the decoration is added once and not
        // again on every rebind.
        if (adapter == null) {
            // Spread five icons evenly across the screen width
            int screenWidthAndHeight = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
            int totle = screenWidthAndHeight - mVMargin * 2;
            int num = 5;
            int allItemSize = mImageItemSize * num;
            // For example, a 1080 px screen with 60 px margins leaves 960; five 120 px icons take
            // 600, so the gap is (960 - 600) / 4 = 90, and integer division drops any leftover
            // pixels.
            int space = (totle - allItemSize) / (num - 1);
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The first cell gets no left offset, so the row starts flush. Every later
                    // cell gets the computed gap on its left, and all cells get mHSpace on top.
                    int itemPos = parent.getChildAdapterPosition(view);
                    outRect.top = mHSpace;
                    if (itemPos == 0) {
                        outRect.left = 0;
                        outRect.right = 0;
                        return;
                    }
                    outRect.left = space;
                    outRect.right = 0;
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
            adapter = new QuickAccessAdapter(mCtx);
            mRecyclerView.setAdapter(adapter);
        }
        adapter.updateData(list);
    }

    /**
     * Largest horizontal scroll range seen so far; only the scroll listener reads and updates it.
     */
    private int range = 0;


    /**
     * A non-static inner class, so createViewHolder can pass the outer holder's mImageItemSize to
     * each cell.
     */
    private class QuickAccessAdapter extends BaseRecyclerAdapter<PkgNavigationData, RecyclerView.ViewHolder> {

        public QuickAccessAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new QuickAccessItemViewHolder(view, mImageItemSize);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.quick_access_item_layout;
        }
    }
}
