// Stand-in for LRecyclerView's LRecyclerViewAdapter (com.github.jdsjlzx), which no registry serves: wraps
// the app's adapter and puts LRecyclerView's pull-down header before its rows and the load-more footer
// after them; changes the inner adapter announces are passed on at the shifted positions.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mRefreshHeader;
    private View mFooter;
    private boolean firstItemHasDividerLine = true;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getRowOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getRowOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getRowOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getRowOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    /** Removes the footer row (the load-more footer) until the list shows it again. */
    public void removeFooterView() {
        if (mFooter != null) {
            mFooter = null;
            notifyDataSetChanged();
        }
    }

    /** With false, the divider decoration draws no line under the first row. */
    public void setFirstItemHasDividerLine(boolean firstItemHasDividerLine) {
        this.firstItemHasDividerLine = firstItemHasDividerLine;
    }

    public boolean isFirstItemHasDividerLine() {
        return firstItemHasDividerLine;
    }

    void setRefreshHeader(View refreshHeader) {
        if (mRefreshHeader != refreshHeader) {
            mRefreshHeader = refreshHeader;
            notifyDataSetChanged();
        }
    }

    void setFooter(View footer) {
        if (mFooter != footer) {
            mFooter = footer;
            notifyDataSetChanged();
        }
    }

    /** Rows before the first inner row. */
    public int getRowOffset() {
        return mRefreshHeader == null ? 0 : 1;
    }

    /** Index in the inner adapter of the given row, or -1 for the header and footer rows. */
    public int getInnerPosition(int position) {
        int inner = position - getRowOffset();
        return inner >= 0 && inner < mInnerAdapter.getItemCount() ? inner : -1;
    }

    @Override
    public int getItemCount() {
        return getRowOffset() + mInnerAdapter.getItemCount() + (mFooter == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        int inner = getInnerPosition(position);
        if (inner >= 0) {
            return mInnerAdapter.getItemViewType(inner);
        }
        return position < getRowOffset() ? TYPE_REFRESH_HEADER : TYPE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        int inner = getInnerPosition(position);
        return inner >= 0 ? mInnerAdapter.getItemId(inner) : RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_REFRESH_HEADER ? mRefreshHeader : mFooter;
            ViewParent oldParent = view.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = getInnerPosition(position);
        if (inner >= 0) {
            mInnerAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int inner = getInnerPosition(position);
        if (inner >= 0) {
            mInnerAdapter.onBindViewHolder(holder, inner, payloads);
        }
    }

    private static boolean isOwn(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        return type == TYPE_REFRESH_HEADER || type == TYPE_FOOTER;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!isOwn(holder)) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!isOwn(holder)) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!isOwn(holder)) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
