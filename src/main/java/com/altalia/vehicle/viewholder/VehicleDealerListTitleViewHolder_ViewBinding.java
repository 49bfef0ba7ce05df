/*
 * Fills the title holder's text view and its three dimension fields from the item view and its
 * resources; unbind releases the text view once.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleDealerListTitleViewHolder_ViewBinding implements Unbinder {
  private VehicleDealerListTitleViewHolder target;

  public VehicleDealerListTitleViewHolder_ViewBinding(VehicleDealerListTitleViewHolder target,
      View source) {
    this.target = target;

    // common_textView must exist in the item layout and be a TextView, or binding fails.
    target.itemTitleText =
        Utils.findRequiredViewAsType(source, R.id.common_textView, "field 'itemTitleText'",
            TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts each dimension to whole pixels, which matches the pixel unit
    // the holder passes to setTextSize.
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize10 = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
  }

  @Override
  public void unbind() {
    VehicleDealerListTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitleText = null;
  }
}
