/*
 * Lets a RecyclerView of used-car images be reordered by dragging while keeping its last item in
 * place. getMovementFlags allows drags in four directions for grid and staggered layouts and only
 * up and down otherwise. onMove swaps entries in the shared data list and notifies the adapter.
 * canDropOver refuses any target tagged as the add-image type. Long-press drag and swipe are both
 * disabled, so a drag has to be started explicitly through ItemTouchHelper.startDrag.
 */
package com.altalia.usedcar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.altalia.main.R;
import com.altalia.recyclerview.MyItemTouchHelperCallBack;
import com.altalia.response.usedcar.UsedCarImageData;

import java.util.Collections;
import java.util.List;

public class UsedCarTouchHelperCallBack extends MyItemTouchHelperCallBack {

    /**
     * The list is handed to the superclass, and onMove swaps entries in mDataList, so this must be
     * the same list the adapter displays.
     */
    public UsedCarTouchHelperCallBack(RecyclerView.Adapter adapter, List mListData) {
        super(mListData);
        mAdapter=adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 0;
        //处理grid或瀑布流
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
        }

        //swipe是指滑动，drag是指长按拖动。一般swipe不需要改 ，0为不允许
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        //目标为最后一项时禁止移动
        if(toPosition==(mDataList.size()-1)){
            return false;
        }
        //交换数据并通知列表移动
        Collections.swap(mDataList, fromPosition, toPosition);
        recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
        //返回true表示执行拖动
        return true;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, final RecyclerView.ViewHolder current, final RecyclerView.ViewHolder target) {
        // Every item view must carry its UsedCarImageData under this tag id. A missing tag gives
        // null here and a NullPointerException on the next line.
        UsedCarImageData tag = (UsedCarImageData) target.itemView.getTag(R.id.recycler_view_item_tag);

        if(tag.viewType==UsedCarImageData.ADD_IMAGE_PHOTO_TYPE){//最后一个item不允许被放置
            return false;
        }
        return true;//否则可放置
    }
}
