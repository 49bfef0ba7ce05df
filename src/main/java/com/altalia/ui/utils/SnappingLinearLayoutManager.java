/*
 * Linear layout manager whose smoothScrollToPosition uses its own smooth scroller. That scroller
 * aligns the target item with the start of the list and scrolls at a speed set from the screen
 * density when the manager is constructed.
 */
package com.altalia.ui.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动时将目标项对齐到顶部的layout
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {
    /**
     * Despite the name, this holds milliseconds per pixel scaled by density; every constructor
     * overwrites the 0.03 start value through setSpeedFast.
     */
    private float MILLISECONDS_PER_INCH = 0.03f;

    public SnappingLinearLayoutManager(Context context) {
        super(context);
        setSpeedFast(context);
    }

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpeedFast(context);
    }

    public SnappingLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSpeedFast(context);
    }

    /**
     * Stores density × 0.01, for example 0.03 on a density-3 screen, which calculateSpeedPerPixel
     * divides by density again.
     */
    public void setSpeedFast( Context context) {
        //控制移动速度
        MILLISECONDS_PER_INCH = context.getResources().getDisplayMetrics().density * 0.01f;
    }

    /**
     * Every smooth scroll request gets a new top-snapping scroller aimed at the given adapter
     * position.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        TopSnappedSmoothScroller topSnappedSmoothScroller =
                new TopSnappedSmoothScroller(recyclerView.getContext());
        topSnappedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSnappedSmoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // The density cancels out: 0.03 / 3 gives 0.01 ms per pixel, so with the library's
            // time calculation a 1000-pixel scroll takes about 10 ms.
            return MILLISECONDS_PER_INCH / displayMetrics.density;
        }

        /**
         * The scroll direction comes from the enclosing LinearLayoutManager, so orientation and
         * reverse layout are respected.
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return SnappingLinearLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START places the target item's top edge at the top of the list instead of
            // stopping as soon as it becomes visible.
            return SNAP_TO_START;
        }
    }
}
