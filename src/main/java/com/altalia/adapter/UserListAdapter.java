/*
 * Recycler adapter for a list of AuthorData rows: every row, whatever its view type, is inflated
 * from user_list_item and wrapped in a UserListViewHolder that receives the click listener given
 * at construction.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.bean.AuthorData;
import com.altalia.viewholder.UserListViewHolder;

/**
 * 用户列表适配器
 */
public final class UserListAdapter extends BaseRecyclerAdapter<AuthorData, RecyclerView.ViewHolder> {
    // 点击事件回调接口
    private OnItemClickListener<AuthorData> mOnItemClickListener;

    public UserListAdapter(Context context, OnItemClickListener<AuthorData> onItemClickListener) {
        super(context);
        // The same listener instance is shared by every holder this adapter creates.
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.user_list_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new UserListViewHolder(view, mOnItemClickListener);
    }
}
