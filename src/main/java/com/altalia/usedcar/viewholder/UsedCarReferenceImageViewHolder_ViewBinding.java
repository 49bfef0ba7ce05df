/*
 * Binds the image view of UsedCarReferenceImageViewHolder and reads two margin dimensions, in
 * pixels, into the holder. unbind() clears only the image view and throws on a second call.
 */
package com.altalia.usedcar.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class UsedCarReferenceImageViewHolder_ViewBinding implements Unbinder {
  private UsedCarReferenceImageViewHolder target;

  @UiThread
  public UsedCarReferenceImageViewHolder_ViewBinding(final UsedCarReferenceImageViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The value is whatever standard_margin resolves to on this device, whatever the number in the
    // field name suggests.
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize4 = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
  }

  @Override
  public void unbind() {
    UsedCarReferenceImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
