/*
 * Fills the adapter's image size field with the pixel size of the qb_px_44_fang dimension; the
 * view-based constructor only takes the view's context, and unbind has nothing to release.
 */
package com.altalia.other.business.circle.selectMember.adapter;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.telnono.lib.R;

public class SelectMemberAdapter_ViewBinding implements Unbinder {

    @Deprecated public SelectMemberAdapter_ViewBinding(SelectMemberAdapter target, View source) {
        this(target, source.getContext());
    }

    public SelectMemberAdapter_ViewBinding(SelectMemberAdapter target, Context context) {
        target.mImageSize = context.getResources().getDimensionPixelSize(R.dimen.qb_px_44_fang);
    }

    @Override public void unbind() {
    }
}
