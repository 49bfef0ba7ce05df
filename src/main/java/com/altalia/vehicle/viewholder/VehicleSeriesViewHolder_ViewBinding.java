/*
 * The constructor finds the four display views and the item layout, and routes taps on the layout
 * to onViewClick through ButterKnife's debouncing listener. The layout view is kept in a field
 * because the holder has no reference to it, and unbind() needs it to remove the listener.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of VehicleSeriesViewHolder; unbind() clears them once.
 */
public class VehicleSeriesViewHolder_ViewBinding implements Unbinder {
  private VehicleSeriesViewHolder target;
  /**
   * Held only so unbind() can detach the click listener from it.
   */
  private View viewvehicleseriesitemlayout;

  public VehicleSeriesViewHolder_ViewBinding(final VehicleSeriesViewHolder target, View source) {
    this.target = target;

    View view;
    target.mPosterImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_item_poster_imageView, "field 'mPosterImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_item_name_textView, "field 'mNameTextView'", TextView.class);
    target.mLevelTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_item_level_textView, "field 'mLevelTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_series_item_price_textView, "field 'mPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_series_item_layout, "method 'onViewClick'");
    viewvehicleseriesitemlayout = view;
    // The debouncing listener already filters clicks that come too close together, before the
    // AntiShake check in onViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleSeriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw on the check above.
    this.target = null;

    target.mPosterImageView = null;
    target.mNameTextView = null;
    target.mLevelTextView = null;
    target.mPriceTextView = null;
    // Removing the listener stops the layout from keeping a reference back to the unbound holder.
    viewvehicleseriesitemlayout.setOnClickListener(null);
    viewvehicleseriesitemlayout = null;
  }
}
