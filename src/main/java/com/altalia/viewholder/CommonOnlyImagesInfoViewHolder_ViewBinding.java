/*
 * Extends the common-info binding for CommonOnlyImagesInfoViewHolder. The parent constructor binds
 * all the shared views and listeners first; this class then adds the root layout, the images stub,
 * a margin and the count format string. unbind clears these fields and then delegates to the
 * parent.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CommonOnlyImagesInfoViewHolder_ViewBinding extends CommonInfoViewHolder_ViewBinding {
  /**
   * Kept apart from the parent's target so this class can detect a second unbind on its own.
   */
  private CommonOnlyImagesInfoViewHolder target;

  public CommonOnlyImagesInfoViewHolder_ViewBinding(CommonOnlyImagesInfoViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // This is the same view the parent already hooked for clicks; here it is only stored, with no
    // listener added.
    target.mRootView = Utils.findRequiredView(source, R.id.common_info_main_layout, "field 'mRootView'");
    target.mImagesViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_images_viewStub, "field 'mImagesViewStub'", ViewStub.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Stored as whole pixels by getDimensionPixelSize.
    target.mMargin = res.getDimensionPixelSize(R.dimen.vertical_margin);
    target.mImagesCountStr = res.getString(R.string.images_count_str);
  }

  @Override
  public void unbind() {
    CommonOnlyImagesInfoViewHolder target = this.target;
    // A second call throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mImagesViewStub = null;

    // The parent runs last; it clears the shared fields, detaches the five click listeners and
    // nulls its own target.
    super.unbind();
  }
}
