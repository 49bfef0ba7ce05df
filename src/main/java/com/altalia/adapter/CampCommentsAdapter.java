/*
 * Binds CommentData items into camp_details_comment_item rows for the camp details screen,
 * creating a CampDetailsFriendMsgSubViewHolder for each row and handing it the screen's click
 * listener and the isCms flag.
 */
package com.altalia.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.main.R;
import com.altalia.response.bean.CommentData;
import com.altalia.viewholder.CampDetailsFriendMsgSubViewHolder;

public final class CampCommentsAdapter extends BaseRecyclerAdapter<CommentData, RecyclerView.ViewHolder> {
    private CampDetailsActivity.CampDetailsItemClickListener mCampDetailsItemClickListener;
    private boolean isCms;

    public CampCommentsAdapter(Context context, CampDetailsActivity.CampDetailsItemClickListener campDetailsItemClickListener) {
        super(context);
        mCampDetailsItemClickListener = campDetailsItemClickListener;
    }

    /**
     * The only way to set isCms; the two-argument constructor leaves it false.
     */
    public CampCommentsAdapter(Context context, CampDetailsActivity.CampDetailsItemClickListener campDetailsItemClickListener, boolean isCms) {
        super(context);
        this.mCampDetailsItemClickListener = campDetailsItemClickListener;
        this.isCms = isCms;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        // Every view type gets the same holder, built with the listener and flag held here, so all
        // rows report clicks to one listener.
        return new CampDetailsFriendMsgSubViewHolder(itemView, mCampDetailsItemClickListener, isCms);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
        return R.layout.camp_details_comment_item;
    }
}
