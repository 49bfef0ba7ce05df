/*
 * Binds the stub and the count format string for the left-picture holder, on top of the parent
 * info binding.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CommonImagesLeftInfoViewHolder_ViewBinding extends CommonInfoViewHolder_ViewBinding {
  private CommonImagesLeftInfoViewHolder target;

  public CommonImagesLeftInfoViewHolder_ViewBinding(CommonImagesLeftInfoViewHolder target,
      View source) {
    // The parent binding runs first, so the inherited info fields are set before this class's own
    // fields.
    super(target, source);

    this.target = target;

    target.mLeftBigImagesViewStub = Utils.findRequiredViewAsType(source, R.id.common_info_left_big_images_viewStub, "field 'mLeftBigImagesViewStub'", ViewStub.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The format string is read once, at bind time, from the row's resources.
    target.mImagesCountStr = res.getString(R.string.images_count_str);
  }

  @Override
  public void unbind() {
    CommonImagesLeftInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears its own stub field, then lets the parent binding clear the inherited fields.
    this.target = null;

    target.mLeftBigImagesViewStub = null;

    super.unbind();
  }
}
