/*
 * Binds the video-and-images holder: after the video binding, it finds the required images
 * ViewStub in the item view; unbind nulls that reference and then delegates to the video binding's
 * unbind.
 */
package com.altalia.ait.viewholder;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.main.R;

public class RvNormalVideoImageViewHolder_ViewBinding extends RvNormalOnlyVideoViewHolder_ViewBinding {
  private RvNormalVideoImageViewHolder target;

  public RvNormalVideoImageViewHolder_ViewBinding(RvNormalVideoImageViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    target.mImagesViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_images_viewStub, "field 'mImagesViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    RvNormalVideoImageViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImagesViewStub = null;

    super.unbind();
  }
}
