/*
 * Receives the row moves and the drag start and end events that ArticleTouchHelperCallBack reports
 * for dragged rows.
 */
package com.altalia.article.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be dragged into a new order.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onDragStart(RecyclerView.ViewHolder viewHolder);

    void onDragStop(RecyclerView.ViewHolder viewHolder);
}
