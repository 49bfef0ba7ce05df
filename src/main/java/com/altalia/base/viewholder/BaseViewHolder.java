/*
 * A base RecyclerView holder that binds ButterKnife views to its item view and keeps that view's
 * Context for drawable lookups. Its update and recycle callbacks are empty defaults for subclasses
 * to fill. The three-argument updateData forwards to the two-argument one. A page code set by the
 * adapter decides whether user-detail navigation applies.
 */
package com.altalia.base.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.altalia.base.adapter.BaseViewHolderUpdateListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<T> {
    protected Context mCtx;
    private int               mFromPage;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mCtx = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public Drawable drawable(int res) {
        return ContextCompat.getDrawable(mCtx, res);
    }


    /**
     * This constructor sets mCtx from the item view, so drawable() can be used by holders built this way.
     */
    public BaseViewHolder(View itemView, ArrayList<T> list) {
        super(itemView);
        mCtx = itemView.getContext();
        ButterKnife.bind(this, itemView);
        // Runs the pre-update hook once, at construction, with null data, so overrides must accept
        // a null item.
        initDataBeforeUpdate(itemView, null);
    }

    public void initDataBeforeUpdate(View itemView, T data) {

    }


    @Override
    public void updatePartData(List<T> datas, int size) {

    }

    @Override
    public void updatePartData(List<Object> payloads, T dataItem, int position) {

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

    }


    @Override
    public void updateData(T t, int position) {

    }

    /**
     * Drops size, so subclasses need to override only the two-argument form.
     */
    @Override
    public void updateData(T t, int position, int size) {
        updateData(t, position);
    }

    /**
     * mFromPage starts at 0, so canJumpToUserDetailsPage returns true until this sets 1.
     */
    public void setFromPage(int fromPage) {
        mFromPage = fromPage;
    }

    // page 1 is the user details page
    public boolean canJumpToUserDetailsPage() {
        return mFromPage != 1;
    }

    public boolean isFromUserDetailsPage() {
        return mFromPage == 1;
    }
}
