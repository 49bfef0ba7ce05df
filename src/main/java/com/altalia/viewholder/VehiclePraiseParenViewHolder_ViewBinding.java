/*
 * Fills the holder's RecyclerView from the common_recyclerView id in the item view and clears it
 * on unbind. The target is nulled first, so a second unbind throws IllegalStateException.
 */
package com.altalia.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehiclePraiseParenViewHolder_ViewBinding implements Unbinder {
  private VehiclePraiseParenViewHolder target;

  public VehiclePraiseParenViewHolder_ViewBinding(VehiclePraiseParenViewHolder target,
      View source) {
    this.target = target;
    // Throws if the view is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView,"field 'mRecyclerView'",RecyclerView.class);
  }

  @Override
  public void unbind() {
    VehiclePraiseParenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
