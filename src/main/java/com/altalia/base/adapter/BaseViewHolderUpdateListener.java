package com.altalia.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * ViewHolder的更新事件的公共接口
 * @param <T>
 */
public interface BaseViewHolderUpdateListener<T> {

    /**
     * holder 的数据更新，
     * @param data，holder对应的数据
     * @param position，对应的ViewHolder的属性
     * @param itemCount，集合的大小
     */
    void updateData(T data, int position, int itemCount);

    /**
     * holder 的数据更新,这个接口会将全新的数据呈现给holder
     * @param data
     * @param position
     */
    void updateData(T data, int position);

    /**
     * 只更新部分内容的方法（如确定会更新的view等等）
     * @param t
     */
    void updatePartData(List<T> t, int position);
    /**
     * Partial update that gets the bound item together with the payloads; the adapter calls both
     * overloads on each partial bind.
     */
    void updatePartData(List<Object> t, T data, int position);

    /**
     * holder 被回收的操作事件
     * @param holder
     */
    void onViewRecycled(RecyclerView.ViewHolder holder);
}
