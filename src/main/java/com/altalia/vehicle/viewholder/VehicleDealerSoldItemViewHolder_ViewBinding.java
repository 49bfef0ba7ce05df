/*
 * Fills a VehicleDealerSoldItemViewHolder's root layout and its five dimension fields from the
 * item view and its resources; unbind releases only the root layout.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleDealerSoldItemViewHolder_ViewBinding implements Unbinder {
  private VehicleDealerSoldItemViewHolder target;

  public VehicleDealerSoldItemViewHolder_ViewBinding(VehicleDealerSoldItemViewHolder target,
      View source) {
    this.target = target;

    // sold_root_view must be present and must be a LinearLayout, or binding fails with a message
    // naming soldRootView.
    target.soldRootView =
        Utils.findRequiredViewAsType(source, R.id.sold_root_view, "field 'soldRootView'",
            LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Each dimension is converted to whole pixels; the holder's constructor sizes posters and
    // margins from these values, so they must be set before it runs.
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize11 = res.getDimensionPixelSize(R.dimen.view_size_11);
    target.viewSize6 = res.getDimensionPixelSize(R.dimen.standard_sss_small_margin);
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
  }

  @Override
  public void unbind() {
    VehicleDealerSoldItemViewHolder target = this.target;
    // A second unbind throws; the int fields keep their values after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soldRootView = null;
  }
}
