/*
 * Extends the parent binding to fill the three extra views of VehicleModeMineViewHolder. The
 * parent constructor runs first and binds the inherited fields. The subclass then looks up the
 * swipe layout, the row root and the delete text. unbind clears the subclass fields and then
 * delegates to the parent. Each instance may be unbound only once.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.vehicle.viewholder.VehicleModeViewHolder_ViewBinding;

public class VehicleModeMineViewHolder_ViewBinding extends VehicleModeViewHolder_ViewBinding {
  private VehicleModeMineViewHolder target;

  public VehicleModeMineViewHolder_ViewBinding(VehicleModeMineViewHolder target, View source) {
    // The parent binding must finish before the subclass fields are filled, and any missing
    // required id throws during construction.
    super(target, source);

    // Kept separately from the parent's reference, so this class can check and clear its own
    // fields.
    this.target = target;

    target.mSwipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.SwipeMenuLayout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
    target.mVehicleModeRootView = Utils.findRequiredView(source, R.id.vehicle_mode_rootView, "field 'mVehicleModeRootView'");
    target.mMineModeDeleteTextView = Utils.findRequiredViewAsType(source, R.id.mine_vehicle_mode_delete_textView, "field 'mMineModeDeleteTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleModeMineViewHolder target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeMenuLayout = null;
    target.mVehicleModeRootView = null;
    target.mMineModeDeleteTextView = null;

    // The parent's bindings are released last, after this class's fields have been cleared.
    super.unbind();
  }
}
