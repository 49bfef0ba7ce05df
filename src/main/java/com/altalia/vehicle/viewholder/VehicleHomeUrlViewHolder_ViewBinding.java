/*
 * Connects a VehicleHomeUrlViewHolder to its two RelativeLayout panels by id, throwing if either
 * is missing or of another type. On unbind it clears both fields.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleHomeUrlViewHolder_ViewBinding implements Unbinder {
  private VehicleHomeUrlViewHolder target;

  public VehicleHomeUrlViewHolder_ViewBinding(VehicleHomeUrlViewHolder target, View source) {
    this.target = target;

    target.rlErshouche = Utils.findRequiredViewAsType(source, R.id.rlErshouche, "field 'rlErshouche'", RelativeLayout.class);
    target.rlZhufangche = Utils.findRequiredViewAsType(source, R.id.rlZhufangche, "field 'rlZhufangche'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VehicleHomeUrlViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlErshouche = null;
    target.rlZhufangche = null;
  }
}
