/*
 * Binds VehicleConditionActivity's views into its fields, sends five clickable views to one
 * onViewClick handler, and copies theme colours and pixel dimensions from resources into fields.
 * The superclass constructor runs first and binds the views that BaseListActivity itself uses;
 * this class then fills the condition-screen fields. unbind() reverses it in the opposite order:
 * it clears its own fields, removes the click listeners, and then lets the superclass clear its
 * part. A binding can be undone only once, because unbind() nulls target and throws when it finds
 * target already null.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.base.mvplist.BaseListActivity_ViewBinding;
import com.altalia.main.R;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VehicleConditionActivity_ViewBinding extends BaseListActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind(), so a null value shows that this binding was
   * already cleared.
   */
  private VehicleConditionActivity target;

  /**
   * These five views are kept only so unbind() can remove their listeners, because none of them is
   * stored in a field of the activity.
   */
  private View viewtitle_layout_left_imageView;

  private View viewvehicle_condition_brand_layout;

  private View viewvehicle_condition_config_layout;

  private View viewvehicle_condition_price_layout;

  private View viewvehicle_condition_sort_layout;

  @UiThread
  public VehicleConditionActivity_ViewBinding(final VehicleConditionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup searches under source and casts to the given class; the quoted text names the
    // field in the exception thrown when the id is missing or the view has another type.
    target.titleMainLayout = Utils.findRequiredViewAsType(source, R.id.title_main_layout, "field 'titleMainLayout'", RelativeLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleTextView'", TextView.class);
    target.vehicleConditionBrandView = Utils.findRequiredViewAsType(source, R.id.vehicle_condition_brand_view, "field 'vehicleConditionBrandView'", TextView.class);
    target.vehicleConditionConfigView = Utils.findRequiredViewAsType(source, R.id.vehicle_condition_config_view, "field 'vehicleConditionConfigView'", TextView.class);
    target.vehicleConditionPriceView = Utils.findRequiredViewAsType(source, R.id.vehicle_condition_price_view, "field 'vehicleConditionPriceView'", TextView.class);
    target.vehicleConditionSort = Utils.findRequiredViewAsType(source, R.id.vehicle_condition_sort_view, "field 'vehicleConditionSort'", TextView.class);
    target.conditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.condition_recycler_view, "field 'conditionRecyclerView'", RecyclerView.class);
    target.vehicleLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'vehicleLoadingView'", CircularProgressBar.class);
    target.vehicleFiltrateSeriesRootView = Utils.findRequiredViewAsType(source, R.id.vehicle_filtrate_series_root_view, "field 'vehicleFiltrateSeriesRootView'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.vehicleTrackMatteView = Utils.findRequiredView(source, R.id.vehicle_track_matte_view, "field 'vehicleTrackMatteView'");
    // All five click views call the same onViewClick, so the activity must tell them apart by the
    // clicked view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
    viewtitle_layout_left_imageView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has run its
    // posted re-enable, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_condition_brand_layout, "method 'onViewClick'");
    viewvehicle_condition_brand_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_condition_config_layout, "method 'onViewClick'");
    viewvehicle_condition_config_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_condition_price_layout, "method 'onViewClick'");
    viewvehicle_condition_price_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_condition_sort_layout, "method 'onViewClick'");
    viewvehicle_condition_sort_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Colours and sizes are read once, when the binding is made; the activity uses these stored
    // values rather than reading the resources again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    // The numbers in the field names are not checked against the dimen resources;
    // getDimensionPixelSize converts each dimension to whole pixels for the current density.
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize7 = res.getDimensionPixelSize(R.dimen.view_size_7);
    target.viewSize12 = res.getDimensionPixelSize(R.dimen.standard_small_margin);
    target.viewSize36 = res.getDimensionPixelSize(R.dimen.standard_xxx_xx_big_margin);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any work, so a second call
    // fails at once with IllegalStateException instead of clearing things twice.
    VehicleConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMainLayout = null;
    target.titleTextView = null;
    target.vehicleConditionBrandView = null;
    target.vehicleConditionConfigView = null;
    target.vehicleConditionPriceView = null;
    target.vehicleConditionSort = null;
    target.conditionRecyclerView = null;
    target.vehicleLoadingView = null;
    target.vehicleFiltrateSeriesRootView = null;
    target.vehicleTrackMatteView = null;

    // Each anonymous listener holds the activity, so the listener is removed before the view
    // reference is dropped; otherwise the view would keep the activity reachable.
    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;

    viewvehicle_condition_brand_layout.setOnClickListener(null);
    viewvehicle_condition_brand_layout = null;

    viewvehicle_condition_config_layout.setOnClickListener(null);
    viewvehicle_condition_config_layout = null;

    viewvehicle_condition_price_layout.setOnClickListener(null);
    viewvehicle_condition_price_layout = null;

    viewvehicle_condition_sort_layout.setOnClickListener(null);
    viewvehicle_condition_sort_layout = null;

    // The superclass clears the base list bindings last, after this class's own fields.
    super.unbind();
  }
}
