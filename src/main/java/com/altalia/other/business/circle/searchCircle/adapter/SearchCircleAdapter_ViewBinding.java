/*
 * Copies the dimension resource into the adapter's mImageSize in pixels at construction; unbind
 * does nothing because no views are held.
 */
package com.altalia.other.business.circle.searchCircle.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.telnono.lib.R;

public class SearchCircleAdapter_ViewBinding implements Unbinder {

    /**
     * @deprecated Use {@link #SearchCircleAdapter_ViewBinding(SearchCircleAdapter, android.content.Context)} for method
     * references.
     */

    @Deprecated
    public SearchCircleAdapter_ViewBinding(SearchCircleAdapter target, View source) {
        // Delegates to the Context constructor, using the view's context.
        this(target, source.getContext());
    }

    public SearchCircleAdapter_ViewBinding(SearchCircleAdapter target, Context context) {
        Resources res = context.getResources();
        target.mImageSize = res.getDimensionPixelSize(R.dimen.qb_px_96_fang);
    }

    @Override
    public void unbind() {

    }
}
