/*
 * Lists circle members as circle_members_item_layout rows, each bound by a CircleMembersViewHolder
 * built for every view type.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.main.R;
import com.altalia.response.bean.CircleUsersData;
import com.altalia.viewholder.CircleMembersViewHolder;

public class CircleMembersAdapter extends BaseRecyclerAdapter<CircleMembersAdapter.CircleMembersData, RecyclerView.ViewHolder> {

    public CircleMembersAdapter(Context mCtx) {
        super(mCtx);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new CircleMembersViewHolder(itemView);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.circle_members_item_layout;
    }

    /**
     * Item type that wraps one CircleUsersData; the field is public and stays null until a caller
     * sets it.
     */
    public static class CircleMembersData {
        public CircleUsersData circleUsersData;

    }


}
