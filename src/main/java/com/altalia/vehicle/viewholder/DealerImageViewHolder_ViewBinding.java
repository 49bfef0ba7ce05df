/*
 * Binds a dealer image row: it finds the image view and reads two pixel sizes from resources once,
 * when the binding is made. unbind() nulls the image view and throws if it is called twice.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class DealerImageViewHolder_ViewBinding implements Unbinder {
  private DealerImageViewHolder target;

  @UiThread
  public DealerImageViewHolder_ViewBinding(final DealerImageViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row layout has no view with this id, or if that view is not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both sizes are whole pixels for the current density; the holder keeps them for as long as it
    // lives.
    target.viewSize12 = res.getDimensionPixelSize(R.dimen.standard_small_margin);
    target.viewSize3 = res.getDimensionPixelSize(R.dimen.view_size_3);
  }

  @Override
  public void unbind() {
    DealerImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view reference is cleared; the two int sizes are primitives and keep their values
    // after unbind().
    target.mImageView = null;
  }
}
