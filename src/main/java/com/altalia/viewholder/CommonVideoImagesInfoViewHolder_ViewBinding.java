/*
 * Butterknife binding for the images holder: the parent binding fills the inherited fields first,
 * then the images ViewStub is found by id and stored on the holder.
 */
package com.altalia.viewholder;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CommonVideoImagesInfoViewHolder_ViewBinding extends CommonOnlyVideoInfoViewHolder_ViewBinding {
    private CommonVideoImagesInfoViewHolder target;

    public CommonVideoImagesInfoViewHolder_ViewBinding(CommonVideoImagesInfoViewHolder target,
            View source) {
        super(target, source);

        this.target = target;

        target.mImagesViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_images_viewStub, "field 'mImagesViewStub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws; this one clears its own field before the parent clears the rest.
        CommonVideoImagesInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImagesViewStub = null;

        super.unbind();
    }
}
