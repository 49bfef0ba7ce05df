/*
 * Sets NinePictureAdapter's itemSize to a dimension resource's pixel size. The View constructor
 * only forwards its context, and unbind is empty because no views are held.
 */
package com.altalia.other.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.telnono.lib.R;

public class NinePictureAdapter_ViewBinding implements Unbinder {

    @Deprecated
    public NinePictureAdapter_ViewBinding(NinePictureAdapter target, View source) {
        this(target, source.getContext());
    }

    public NinePictureAdapter_ViewBinding(NinePictureAdapter target, Context context) {
        target.itemSize = context.getResources()
            .getDimensionPixelSize(R.dimen.qb_px_114_fang);
    }

    @Override
    public void unbind() {
    }
}
