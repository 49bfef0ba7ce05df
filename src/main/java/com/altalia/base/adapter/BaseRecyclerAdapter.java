/*
 * Holds a list of items for a RecyclerView and keeps the rows in step with it. Each public mutator
 * changes mData through the private append helpers or direct list calls, re-sorts with the
 * optional comparator, and then sends a notify call. Subclasses supply the layout id and view
 * holder for each view type. Every holder must implement BaseViewHolderUpdateListener, because
 * binding and recycling cast to it. mData stays null until the first item arrives, and most add
 * and update methods ignore null or empty input.
 */
package com.altalia.base.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first append; getData returns this same list, so changes made through it skip
     * the notify calls here.
     */
    private ArrayList<T> mData;
    private LayoutInflater mLayoutInflater;
    /**
     * Raw comparator applied after every change when set; null keeps insertion order.
     */
    private Comparator mComparator;

    public BaseRecyclerAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * With hasID true, stable ids come from getItemId, which returns the position.
     */
    public BaseRecyclerAdapter(Context context, boolean hasID) {
        setHasStableIds(hasID);
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public ArrayList<T> getData() {
        return mData;
    }

    /**
     * 数据更新
     *
     * @param data 数据源
     */
    public void updateData(List<T> data) {
        // An empty or null list leaves the old data showing instead of clearing it; clearData does
        // that.
        if (data == null || data.isEmpty()) {
            return;
        }

        // Cleared in place, so the same ArrayList object stays in use.
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
        }

        appendData(data);
        makeSortData();

        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param data
     * @param isRefresh 是否刷新
     */


    public void addData(ArrayList<T> data, boolean isRefresh) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // isRefresh only chooses the notification: both branches append after the current items,
        // true redraws everything and false reports just the new range.
        if (isRefresh) {
            appendData(data);
            makeSortData();
            notifyDataSetChanged();
        } else {
            // The insert start is the old size; for example, 10 existing plus 5 new notifies
            // positions 10 to 14.
            int insert = 0;
            if (mData != null && mData.size() != 0) {
                insert = mData.size();
            }

            appendData(data);
            makeSortData();
            notifyItemRangeInserted(insert, data.size());
        }
    }

    public void addData(ArrayList<T> data) {
        addData(data, false);
    }

    public void addDataToHeader(ArrayList<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // Prepends in the given order; for example, [a,b] added before [c] gives [a,b,c].
        if (mData != null && mData.size() != 0) {
            mData.addAll(0, data);
        } else {
            appendData(data);
        }
        makeSortData();
        notifyDataSetChanged();
    }

    public void addDataToHeader(T t) {
        if (t == null) {
            return;
        }

        if (mData != null && mData.size() != 0) {
            mData.add(0, t);
        } else {
            appendData(t);
        }
        makeSortData();
        notifyDataSetChanged();
    }

    /**
     * 删除某一条数据
     *
     * @param position
     */
    public void removeData(int position) {
        // Notifying the whole range afterwards lets the rows below the removed one rebind with
        // their new positions.
        if (mData != null && mData.size() != 0) {
            mData.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, getItemCount());
        }


    }

    /**
     * 删除某一条数据
     * 注意，只有在数据中存在这个 t 的时候才可以
     *
     * @param t
     */
    public void removeData(T t) {
        // indexOf uses equals, so only the first equal item is removed and later duplicates stay.
        if (mData != null && mData.size() != 0 && mData.contains(t)) {
            int position = mData.indexOf(t);
            mData.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    public void addData(T t) {
        if (t == null) {
            return;
        }
        appendData(t);
        makeSortData();
        // Reports the last index, which is where appendData placed the item.
        notifyItemInserted(mData.size() - 1);
    }

    public void addData(T t, int index) {
        if (t == null) {
            return;
        }
        appendDataAtIndex(t, index);
        makeSortData();
        notifyDataSetChanged();
    }

    public void updateData(T t) {
        if (t == null) {
            return;
        }

        // Adds t only if no equal item is present; an existing one is left alone and nothing is
        // redrawn.
        if ((mData == null || mData.isEmpty()) || !mData.contains(t)) {
            appendData(t);
            makeSortData();
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        if (mData != null && !mData.isEmpty()) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    public void replacePositionData(T t, int position) {
        // A position at or past the end is ignored; for example, a list of size 3 accepts only
        // positions up to 2.
        if (mData == null || mData.isEmpty() || mData.size() <= position) {
            return;
        }
        T temp = mData.get(position);
        mData.remove(temp);
        mData.add(position, t);
        makeSortData();
        notifyDataSetChanged();
    }

    public void updateItem(T data, int position) {
        if (data == null || ListUtils.isEmpty(mData) || position >= mData.size() || position < 0) {
            return;
        }

        mData.set(position, data);
        makeSortData();
        notifyItemChanged(position);

    }

    public void updateItemPoyLoads(T data, int position) {
        if (data == null || position >= mData.size() || position < 0) {
            return;
        }

        mData.set(position, data);
        makeSortData();
        // Passing data as the payload makes RecyclerView call the three-argument onBindViewHolder,
        // which routes it to updatePartData.
        notifyItemChanged(position,data);

    }

    public T getItem(int pos) {
        return mData.get(pos);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    @Override
    public V onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = mLayoutInflater.inflate(getContentLayoutId(viewType), viewGroup, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = mData.get(position);
        ((BaseViewHolderUpdateListener) holder).updateData(item, position, mData.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Without payloads, the super call falls back to the two-argument onBindViewHolder, which
        // does a full updateData with the list size; with payloads, both updatePartData variants
        // run on the holder.
        if (ListUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            ((BaseViewHolderUpdateListener) holder).updatePartData(payloads, position);
            ((BaseViewHolderUpdateListener) holder).updatePartData(payloads, getItem(position), position);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((BaseViewHolderUpdateListener) holder).onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        // If the first item is a String array, the row count is that array's length and not the
        // item count; for example, one String[3] item gives 3 rows.
        T t = mData.get(0);
        if (t instanceof String[]) {
            return ((String[]) t).length;
        }

        return mData.size();
    }

    protected abstract V createViewHolder(View view, int viewType);

    protected abstract int getContentLayoutId(int viewType);

    /**
     * 按设置的比较器对数据排序
     */
    private void makeSortData() {
        if (mComparator == null || mData == null) {
            return;
        }
        // List.sort exists from API 24; older versions use Collections.sort with the same
        // comparator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mData.sort(mComparator);
        } else {
            Collections.sort(mData, mComparator);
        }
    }

    public void setComparator(Comparator comparator) {
        this.mComparator = comparator;
    }

    /**
     * 将data中的数据添加到mData中去，注意：未清空当前集合
     *
     * @param data
     */
    private void appendData(List<T> data) {
        // Items are copied one by one, and the list grows past its initial capacity as needed.
        int size = data.size();
        if (mData == null) {
            mData = new ArrayList<>(size);
        }

        for (int i = 0; i < size; i++) {
            T t = data.get(i);
            mData.add(t);
        }
    }

    private void appendDataAtIndex(T t, int index) {
        if (mData == null) {
            mData = new ArrayList<>(1);
        }
        // ArrayList.add(index, t) throws IndexOutOfBoundsException when index is negative or above
        // the size, for example index 1 on a new empty list.
        mData.add(index, t);
    }

    private void appendData(T t) {
        if (mData == null) {
            mData = new ArrayList<>(1);
        }
        mData.add(t);
    }

}
