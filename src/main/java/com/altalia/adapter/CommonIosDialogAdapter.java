/*
 * Fills a list of common_text_view rows from CommonIosDialogData items, giving each
 * CommonIosDialogViewHolder the listener passed to the constructor so that taps on any row go to
 * one place.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.viewholder.CommonIosDialogViewHolder;

public class CommonIosDialogAdapter extends BaseRecyclerAdapter<CommonIosDialogAdapter.CommonIosDialogData, RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    public CommonIosDialogAdapter(Context mCtx, OnItemClickListener listener) {
        super(mCtx);
        mOnItemClickListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new CommonIosDialogViewHolder(itemView, mOnItemClickListener);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.common_text_view;
    }

    /**
     * Plain public-field item; position, id and name are set by the caller and nothing here checks
     * them, so a name that was never set stays null.
     */
    public static class CommonIosDialogData {
        public int position;
        public String id;
        public String name;
        public int color;

    }

}
