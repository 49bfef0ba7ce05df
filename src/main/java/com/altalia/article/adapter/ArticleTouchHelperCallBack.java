/*
 * Configures an ItemTouchHelper for the article editor: rows can be long-pressed and dragged
 * vertically, and swiping is off. getMovementFlags allows a drag only for content positions 1 to
 * size. Each drag step is handed to the adapter's onItemMove, and the adapter also hears through
 * onDragStart and onDragStop when a drag begins and ends.
 */
package com.altalia.article.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.recyclerview.MyItemTouchHelperCallBack;
import com.altalia.response.article.ArticleContentBean;

import java.util.List;

/**
 * Long-press drag of the article editor's content rows, up and down only. The adapter moves the
 * rows (the title row and the editor at the end stay put) and is told when a drag starts and
 * stops.
 */
public class ArticleTouchHelperCallBack extends MyItemTouchHelperCallBack<ArticleContentBean> {
    /**
     * The same adapter seen through its drag interface; the superclass's mAdapter is set to it as
     * well.
     */
    private final ItemTouchHelperAdapter mTouchAdapter;

    public ArticleTouchHelperCallBack(List<ArticleContentBean> dataList, WriteArticleAdapter adapter) {
        super(dataList);
        mAdapter = adapter;
        mTouchAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // The title row (0) and the editor after the content cannot be dragged.
        if (position <= 0 || position > mDataList.size()) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells the helper that every move succeeded, so the adapter must reorder
        // its own data and notify the change.
        mTouchAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // The view holder is null when the selection returns to idle, so only the start of a drag
        // is reported here.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            mTouchAdapter.onDragStart(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Called when the drag or its settle animation ends, so onDragStop always follows a
        // started drag.
        mTouchAdapter.onDragStop(viewHolder);
    }
}
