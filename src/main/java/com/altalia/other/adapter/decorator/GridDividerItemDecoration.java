/*
 * Computes each cell's offsets from its adapter position alone, taking the column count from a
 * GridLayoutManager and treating any other layout manager as a single column.
 */
package com.altalia.other.adapter.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps (pixels) between the cells of a grid, none at its outer edges.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public GridDividerItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return;
        // Columns come from position % spanCount, which matches the layout only when every item
        // takes one span.
        int column = position % spanCount;
        // Each cell gives up the same width: column * space / span on the left, the rest on the right.
        outRect.left = column * mSpace / spanCount;
        // With space 30 and 3 columns: column 0 gets 0/20, column 1 10/10, column 2 20/0, so every
        // gap sums to 30 and each cell gives up 20.
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        // Only rows after the first get a top gap, leaving the grid's top edge flush.
        if (position >= spanCount) {
            outRect.top = mSpace;
        }
    }
}
