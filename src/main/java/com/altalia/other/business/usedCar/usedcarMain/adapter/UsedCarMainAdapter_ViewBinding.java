/*
 * Sets the adapter's dimension field from resources when binding. The View-based constructor only
 * takes the view's context and delegates. Unbinding has nothing to release because only a pixel
 * size is written.
 */
package com.altalia.other.business.usedCar.usedcarMain.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.altalia.main.R;

public class UsedCarMainAdapter_ViewBinding implements Unbinder {
    @Deprecated
    public UsedCarMainAdapter_ViewBinding(UsedCarMainAdapter target, View source) {
        this(target, source.getContext());
    }

    public UsedCarMainAdapter_ViewBinding(UsedCarMainAdapter target, Context context) {
        Resources res = context.getResources();

        target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    }

    @Override
    public void unbind() {
    }
}
