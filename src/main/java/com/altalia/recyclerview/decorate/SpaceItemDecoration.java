/*
 * Adds spacing between items in a multi-column list. Every item gets a left gap and a bottom gap,
 * except the first item of each row, which gets no left gap.
 */
package com.altalia.recyclerview.decorate;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mLeftSpace;
    private int mBottomSpace;
    private int mColumnCount;

    /**
     * Uses the same value for both the left gap and the bottom gap.
     */
    public SpaceItemDecoration(int space, int columnCount) {
        this.mLeftSpace = space;
        this.mBottomSpace = space;
        this.mColumnCount = columnCount;
    }

    public SpaceItemDecoration(int leftSpace, int bottomSpace, int columnCount) {
        this.mLeftSpace = leftSpace;
        this.mBottomSpace = bottomSpace;
        this.mColumnCount = columnCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //设置左边间隔
        outRect.left = mLeftSpace;

        //底部
        outRect.bottom = mBottomSpace;

        //每行第一个item左边间隔为0
        if (parent.getChildLayoutPosition(view) % mColumnCount == 0) {
            outRect.left = 0;
        }
    }
}
