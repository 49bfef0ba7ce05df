/*
 * Places up to nine RecyclerView items into fixed image-grid patterns chosen by item count.
 * onLayoutChildren first scraps attached views, then calculateChildrenSiteImg stores one pixel
 * rectangle per position in allItemRects, then recycleAndFillView attaches and lays out each item
 * whose rectangle overlaps the visible frame. Both scroll directions are refused, so items below
 * the view's height are not shown.
 */
package com.telnono.lib.box.layoutmanager;

import android.graphics.Rect;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.telnono.common.base.App;

/**
 * Description    圈子图片布局
 */
public class ImageLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Maps position to rectangle in content pixels; each pass overwrites keys 0 to count minus 1
     * without clearing the array, and the fill loop reads only positions below the current count.
     */
    private SparseArray<Rect> allItemRects = new SparseArray<>();
    /**
     * Set to false for each position before a pass, then true for each position actually laid out.
     */
    private SparseBooleanArray itemStates = new SparseBooleanArray();
    /**
     * Shifts the visible frame down and each child up by the same amount, turning content
     * coordinates into view coordinates; it starts at 0.
     */
    private int verticalScrollOffset;
    /**
     * Row height and gap are in dp and converted to pixels at the start of every layout pass.
     */
    private int rowHeight = 100;
    private int divider = 5;
    public int totalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children get WRAP_CONTENT params; their bounds come from the rectangles passed to
        // layoutDecoratedWithMargins.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // No items means nothing to place; pre-layout passes are skipped so only the real layout
        // computes positions.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        // The order matters: scrapping first lets getViewForPosition reuse those views instead of
        // adding duplicates, and rectangles must exist before the fill pass reads them.
        detachAndScrapAttachedViews(recycler);   //在布局之前 将之前缓存的视图回收
        calculateChildrenSiteImg(recycler);      //计算所有childView 的位置信息
        recycleAndFillView(recycler, state);     //根据可见区域 显示 childView
    }


    private void calculateChildrenSiteImg(RecyclerView.Recycler recycler) {

        // Locals shadow the dp fields with pixel values, so the fields stay in dp across passes.
        int divider = ScreenUtils.dip2px(App.INSTANCE, this.divider);
        int rowHeight = ScreenUtils.dip2px(App.INSTANCE, this.rowHeight);
        // Two equal columns: with width 1080 and a 15 px gap, centerLineRight = 1065/2 = 532 and
        // centerLineLeft = 547, so the right cell gets the odd pixel (533 wide).
        int centerLineRight = (getWidth() - divider) / 2;
        int centerLineLeft = centerLineRight + divider;
        // Three columns: leftLine = (1080 - 30)/3 = 350, centerLineFirstLeft = 365,
        // centerLineSecondRight = 730 - 15 = 715, centerLineSecondLeft = 730, giving cells 0-350,
        // 365-715 and 730-1080 with 15 px gaps.
        int leftLine = (getWidth() - divider * 2) / 3;
        int centerLineFirstLeft = leftLine + divider;
        int centerLineSecondRight = centerLineFirstLeft * 2 - divider;
        int centerLineSecondLeft = leftLine * 2 + divider * 2;

        for (int i = 0; i < getItemCount(); i++) {
            itemStates.put(i, false);
        }

        // Counts above 9 leave allItemRects without entries, and the fill pass skips positions
        // that have no rectangle.
        switch (getItemCount()) {
            // Row k starts at k*(rowHeight + divider), and r rows take r*rowHeight +
            // (r-1)*divider; one item spans the full width and two rows, e.g. 2*300 + 15 = 615 px.
            case 1:
                allItemRects.put(0, new Rect(0, 0,
                        getWidth(), rowHeight * 2 + divider));
                break;
            // Two items: one row split into the two equal columns.
            case 2:
                allItemRects.put(0, new Rect(0, 0,
                        centerLineRight, rowHeight));
                allItemRects.put(1, new Rect(centerLineLeft, 0,
                        getWidth(), rowHeight));
                break;
            // Three items: a left cell two rows tall beside two stacked right cells.
            case 3:
                allItemRects.put(0, new Rect(0, 0,
                        centerLineRight, rowHeight * 2 + divider));
                allItemRects.put(1, new Rect(centerLineLeft, 0,
                        getWidth(), rowHeight));
                allItemRects.put(2, new Rect(centerLineLeft, rowHeight + divider,
                        getWidth(), rowHeight * 2 + divider));
                break;
            // Four items: a two-by-two grid.
            case 4:
                allItemRects.put(0, new Rect(0, 0,
                        centerLineRight, rowHeight));
                allItemRects.put(1, new Rect(centerLineLeft, 0,
                        getWidth(), rowHeight));
                allItemRects.put(2, new Rect(0, rowHeight + divider,
                        centerLineRight, rowHeight * 2 + divider));
                allItemRects.put(3, new Rect(centerLineLeft, rowHeight + divider,
                        getWidth(), rowHeight * 2 + divider));
                break;
            // Five items: two columns on top, three below.
            case 5:
                allItemRects.put(0, new Rect(0, 0,
                        centerLineRight, rowHeight));
                allItemRects.put(1, new Rect(centerLineLeft, 0,
                        getWidth(), rowHeight));
                allItemRects.put(2, new Rect(0, rowHeight + divider,
                        leftLine, rowHeight * 2 + divider));
                allItemRects.put(3, new Rect(centerLineFirstLeft, rowHeight + divider,
                        centerLineSecondRight, rowHeight * 2 + divider));
                allItemRects.put(4, new Rect(centerLineSecondLeft, rowHeight + divider,
                        getWidth(), rowHeight * 2 + divider));
                break;
            // Six items: two rows of three.
            case 6:
                allItemRects.put(0, new Rect(0, 0,
                        leftLine, rowHeight));
                allItemRects.put(1, new Rect(centerLineFirstLeft, 0,
                        centerLineSecondRight, rowHeight));
                allItemRects.put(2, new Rect(centerLineSecondLeft, 0,
                        getWidth(), rowHeight));
                allItemRects.put(3, new Rect(0, rowHeight + divider,
                        leftLine, rowHeight * 2 + divider));
                allItemRects.put(4, new Rect(centerLineFirstLeft, rowHeight + divider,
                        centerLineSecondRight, rowHeight * 2 + divider));
                allItemRects.put(5, new Rect(centerLineSecondLeft, rowHeight + divider,
                        getWidth(), rowHeight * 2 + divider));
                break;
            // Seven items: rows of two, three and two; the third row starts at 2*rowHeight +
            // 2*divider.
            case 7:
                allItemRects.put(0, new Rect(0, 0,
                        centerLineRight, rowHeight));
                allItemRects.put(1, new Rect(centerLineLeft, 0,
                        getWidth(), rowHeight));
                allItemRects.put(2, new Rect(0, rowHeight + divider,
                        leftLine, rowHeight * 2 + divider));
                allItemRects.put(3, new Rect(centerLineFirstLeft, rowHeight + divider,
                        centerLineSecondRight, rowHeight * 2 + divider));
                allItemRects.put(4, new Rect(centerLineSecondLeft, rowHeight + divider,
                        getWidth(), rowHeight * 2 + divider));
                allItemRects.put(5, new Rect(0, rowHeight * 2 + divider * 2,
                        centerLineRight, rowHeight * 3 + divider * 2));
                allItemRects.put(6, new Rect(centerLineLeft, rowHeight * 2 + divider * 2,
                        getWidth(), rowHeight * 3 + divider * 2));
                break;
            // Eight items: rows of three, two and three.
            case 8:
                allItemRects.put(0, new Rect(0, 0,
                        leftLine, rowHeight));
                allItemRects.put(1, new Rect(centerLineFirstLeft, 0,
                        centerLineSecondRight, rowHeight));
                allItemRects.put(2, new Rect(centerLineSecondLeft, 0,
                        getWidth(), rowHeight));
                allItemRects.put(3, new Rect(0, rowHeight + divider,
                        centerLineRight, rowHeight * 2 + divider));
                allItemRects.put(4, new Rect(centerLineLeft, rowHeight + divider,
                        getWidth(), rowHeight * 2 + divider));
                allItemRects.put(5, new Rect(0, rowHeight * 2 + divider * 2,
                        leftLine, rowHeight * 3 + divider * 2));
                allItemRects.put(6, new Rect(centerLineFirstLeft, rowHeight * 2 + divider * 2,
                        centerLineSecondRight, rowHeight * 3 + divider * 2));
                allItemRects.put(7, new Rect(centerLineSecondLeft, rowHeight * 2 + divider * 2,
                        getWidth(), rowHeight * 3 + divider * 2));
                break;
            // Nine items: a three-by-three grid.
            case 9:
                allItemRects.put(0, new Rect(0, 0,
                        leftLine, rowHeight));
                allItemRects.put(1, new Rect(centerLineFirstLeft, 0,
                        centerLineSecondRight, rowHeight));
                allItemRects.put(2, new Rect(centerLineSecondLeft, 0,
                        getWidth(), rowHeight));
                allItemRects.put(3, new Rect(0, rowHeight + divider,
                        leftLine, rowHeight * 2 + divider));
                allItemRects.put(4, new Rect(centerLineFirstLeft, rowHeight + divider,
                        centerLineSecondRight, rowHeight * 2 + divider));
                allItemRects.put(5, new Rect(centerLineSecondLeft, rowHeight + divider,
                        getWidth(), rowHeight * 2 + divider));
                allItemRects.put(6, new Rect(0, rowHeight * 2 + divider * 2,
                        leftLine, rowHeight * 3 + divider * 2));
                allItemRects.put(7, new Rect(centerLineFirstLeft, rowHeight * 2 + divider * 2,
                        centerLineSecondRight, rowHeight * 3 + divider * 2));
                allItemRects.put(8, new Rect(centerLineSecondLeft, rowHeight * 2 + divider * 2,
                        getWidth(), rowHeight * 3 + divider * 2));
                break;
            default:
                break;
        }
    }

    /**
     * 循环判断每个childView 是否在屏幕内，
     * 是的话就显示
     */
    private void recycleAndFillView(RecyclerView.Recycler recycler, RecyclerView.State state) {

        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        // Visible frame in content coordinates, as tall as the view minus vertical padding;
        // Rect.intersects needs real overlap, so with a 615 px frame a third row starting at 630
        // px is not added.
        Rect displayFrame = new Rect(0, verticalScrollOffset, getHorizontalSpace(), verticalScrollOffset + getVerticalSpace());
        for (int i = 0; i < getItemCount(); i++) {
            // Positions with no rectangle, such as every position when the count exceeds nine, are
            // skipped.
            if (allItemRects.get(i) != null && Rect.intersects(displayFrame, allItemRects.get(i))) {
                // Takes the view scrapped by the earlier detach when one matches, otherwise a
                // recycled or new one; addView attaches it.
                View scrap = recycler.getViewForPosition(i);
                addView(scrap);
                Rect rect = allItemRects.get(i);
                // Subtracting the offset turns content coordinates into positions within the view;
                // margins and item decorations are applied inside these bounds.
                layoutDecoratedWithMargins(scrap, rect.left, rect.top - verticalScrollOffset, rect.right, rect.bottom - verticalScrollOffset);
                itemStates.put(i, true);
            }
        }
    }

    /**
     * 竖直方向需要滚动的条件
     */
    @Override
    public boolean canScrollVertically() {
        // RecyclerView does not dispatch vertical scrolls when this is false, so the visible frame
        // stays fixed at verticalScrollOffset.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    private int getVerticalSpace() {
        // Height inside top and bottom padding, used as the visible frame's height.
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    public int getHorizontalSpace() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }
}
