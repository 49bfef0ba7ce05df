/*
 * Sets CarListAdapter's itemSize to a dimension resource's pixel size. The View constructor only
 * forwards its context, and unbind is empty because no views are held.
 */
package com.altalia.other.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.telnono.lib.R;

public class CarListAdapter_ViewBinding implements Unbinder {

    @Deprecated
    public CarListAdapter_ViewBinding(CarListAdapter target, View source) {
        this(target, source.getContext());
    }

    public CarListAdapter_ViewBinding(CarListAdapter target, Context context) {
        target.itemSize = context.getResources().getDimensionPixelSize(R.dimen.qb_px_114_fang);
    }

    @Override
    public void unbind() {
    }
}
