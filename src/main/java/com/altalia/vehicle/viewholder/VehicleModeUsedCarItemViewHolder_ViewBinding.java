/*
 * Looks up the used-car holder's inner list and look-more text view from the item view, and clears
 * them again on unbind.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * @描述 二手车
 */
public class VehicleModeUsedCarItemViewHolder_ViewBinding implements Unbinder {

  private VehicleModeUsedCarItemViewHolder target;

  /**
   * Both views are required; a missing id or wrong type fails here rather than later in the
   * holder.
   */
  public VehicleModeUsedCarItemViewHolder_ViewBinding(VehicleModeUsedCarItemViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'",
            RecyclerView.class);
    target.mLookMoreTv =
        Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'mLookMoreTv'",
            TextView.class);
  }

  @Override
  public void unbind() {
    VehicleModeUsedCarItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mLookMoreTv = null;
  }
}
