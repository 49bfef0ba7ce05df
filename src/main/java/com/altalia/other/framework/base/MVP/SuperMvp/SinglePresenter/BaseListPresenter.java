/*
 * Adds empty item-click hooks to BasePresenter and keeps its view, model and contract type
 * parameters; the adapter-style hooks take the BaseQuickAdapter, the clicked view and the
 * position, while onItemClick(Object) takes the item itself, so a subclass overrides only what its
 * list uses.
 */
package com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter;

import android.view.View;

import com.altalia.other.framework.base.MVP.inf.IBaseView;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Presenter of a list screen: hears the list's item clicks. Each hook does nothing unless a
 * subclass overrides it; the long-click hooks leave the click unconsumed.
 */
public abstract class BaseListPresenter<V extends IBaseView, M extends BaseModel, CONTRACT> extends BasePresenter<V, M, CONTRACT> {

    public void onItemClick(Object item) {
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }
}
