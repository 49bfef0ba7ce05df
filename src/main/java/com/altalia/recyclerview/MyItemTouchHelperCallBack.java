/*
 * Tells ItemTouchHelper which drag directions a RecyclerView allows: all four in grid and
 * staggered-grid layouts, up and down only otherwise, and no swiping. onMove returns false and
 * onSwiped does nothing, so the list and adapter stay unchanged unless a subclass overrides them.
 */
package com.altalia.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * Recyclerview的拖拽摩擦的回调
 */
public class MyItemTouchHelperCallBack<T> extends ItemTouchHelper.Callback {

    protected List<T> mDataList;
    protected RecyclerView.Adapter mAdapter;

    /**
     * Constructor
     *
     * @param dataList Recyclerview data list
     */
    public MyItemTouchHelperCallBack(List<T> dataList) {
        // Stores the caller's list reference itself, so changes made through it are visible to the
        // caller.
        this.mDataList = dataList;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 判断是不是GridLayoutManager或StaggeredGridLayoutManager
        int dragFlags =
                recyclerView.getLayoutManager() instanceof GridLayoutManager ||
                        (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags of 0 turn swiping off for every item.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper the move was not applied, and mDataList is left in
        // its old order.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
