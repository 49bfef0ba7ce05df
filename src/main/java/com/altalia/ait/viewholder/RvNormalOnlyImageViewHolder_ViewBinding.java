/*
 * Binds the image-only list holder: after the parent binding runs, it looks up the required images
 * ViewStub in the item view and reads a vertical margin in pixels and a count format string from
 * resources into the holder. unbind clears the stub reference before delegating to the parent
 * binding.
 */
package com.altalia.ait.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.main.R;

public class RvNormalOnlyImageViewHolder_ViewBinding extends RvCommonInfoViewHolder_ViewBinding {
    private RvNormalOnlyImageViewHolder target;

    public RvNormalOnlyImageViewHolder_ViewBinding(RvNormalOnlyImageViewHolder target, View source) {
        super(target, source);
        this.target = target;
        target.mImagesViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_images_viewStub, "field 'mImagesViewStub'", ViewStub.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
        target.mImagesCountStr = res.getString(R.string.images_count_str);
    }

    @Override
    public void unbind() {
        RvNormalOnlyImageViewHolder target = this.target;
        // The target is nulled on the first call, so a second unbind fails here instead of
        // silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImagesViewStub = null;
        super.unbind();
    }
}
