/*
 * Binds the camp holder's fields on top of the shared info binding. The base constructor binds its
 * own fields first, then this one finds the ViewStub and resolves two dimension resources to pixel
 * sizes on the holder. unbind clears the stub and then hands off to the base unbind.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CommonCampInfoViewHolder_ViewBinding extends CommonInfoViewHolder_ViewBinding {
    private CommonCampInfoViewHolder target;

    public CommonCampInfoViewHolder_ViewBinding(CommonCampInfoViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.mCampViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_camp_viewStub, "field 'mCampViewStub'", ViewStub.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels.
        target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
        target.mVerticalMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    }

    @Override
    public void unbind() {
        CommonCampInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind call throws here before it reaches the base class.
        this.target = null;

        target.mCampViewStub = null;

        // The subclass field is cleared first, then the base releases its own bindings.
        super.unbind();
    }
}
