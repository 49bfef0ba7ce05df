/*
 * Fills the photo holder's image and delete views by ID and converts its two margin dimensions to
 * pixels using the item view's resources. Unbind clears only the view fields.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PublishUsedCarImageViewHolder_ViewBinding implements Unbinder {
    private PublishUsedCarImageViewHolder target;

    public PublishUsedCarImageViewHolder_ViewBinding(PublishUsedCarImageViewHolder target, View source) {
        this.target = target;

        target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
        target.deleteView = Utils.findRequiredView(source, R.id.delete_view, "field 'deleteView'");

        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize returns whole pixels, so the holder's tile-size arithmetic works
        // in integers.
        target.viewSize8 = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
        target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    }

    @Override
    public void unbind() {
        PublishUsedCarImageViewHolder target = this.target;
        // Unbinding twice throws, since the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imagePhoto = null;
        target.deleteView = null;
    }
}
