/*
 * Extends the common info binding for RvCampViewHolder. After the parent binds its views, it finds
 * the camp ViewStub and reads two dimensions into the holder as pixel sizes. unbind clears the
 * stub field first and then lets the parent clear its own fields.
 */
package com.altalia.ait.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.main.R;

public class RvCampViewHolder_ViewBinding extends RvCommonInfoViewHolder_ViewBinding {
    private RvCampViewHolder target;

    public RvCampViewHolder_ViewBinding(RvCampViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.mCampViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_camp_viewStub, "field 'mCampViewStub'", ViewStub.class);
        Resources resources = source.getContext().getResources();
        // getDimensionPixelSize rounds to whole pixels, which suits the int fields used for
        // padding and the size calculation.
        target.mVPadding = resources.getDimensionPixelSize(R.dimen.standard_s_small_margin);
        target.mVerticalMargin = resources.getDimensionPixelSize(R.dimen.vertical_margin);

    }

    @Override
    public void unbind() {
        RvCampViewHolder target = this.target;
        // Clearing twice throws, because the target reference is dropped on the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCampViewStub = null;
        super.unbind();
    }
}
