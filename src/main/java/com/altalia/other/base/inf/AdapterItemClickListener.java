/*
 * Callback contract for BaseQuickAdapter lists: click and long-click handlers by position for
 * items and their child views, plus an onItemClick overload receiving the item itself.
 */
package com.altalia.other.base.inf;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface AdapterItemClickListener<T> {
    void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    /**
     * Receives the data object of type T rather than the adapter, view and position.
     */
    void onItemClick(T t);

    void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position);

    boolean onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position);
}
