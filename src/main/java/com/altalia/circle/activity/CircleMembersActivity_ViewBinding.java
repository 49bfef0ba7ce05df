/*
 * Binds the base list views through the superclass, then fills mStandardMargin with the pixel size
 * of the standard margin resource. The one-argument constructor uses the activity's decor view as
 * the root to search.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;

public class CircleMembersActivity_ViewBinding extends BaseListActivity_ViewBinding {
    @UiThread
    public CircleMembersActivity_ViewBinding(CircleMembersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleMembersActivity_ViewBinding(CircleMembersActivity target, View source) {
        super(target, source);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    }
}
