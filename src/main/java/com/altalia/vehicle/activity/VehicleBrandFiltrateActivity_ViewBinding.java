/*
 * Binds VehicleBrandFiltrateActivity's views, three click handlers, five colors and one size onto
 * the activity, and releases the views again in unbind. The constructor searches a root view for
 * each id and routes all three clicks to the activity's single onViewClick. It then reads colors
 * and the size from resources. unbind may be called only once, after construction.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VehicleBrandFiltrateActivity_ViewBinding implements Unbinder {
  private VehicleBrandFiltrateActivity target;

  private View view2131296406;

  private View view2131296779;

  private View view2131296576;

  /**
   * Searches from the window's decor view, so it only works after the activity has set its content
   * view.
   */
  public VehicleBrandFiltrateActivity_ViewBinding(VehicleBrandFiltrateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view missing from source, or of the wrong type, makes the required lookups throw
   * IllegalStateException with the quoted field description. titleTextView must be a CTextView and
   * vehicleLoadingView a CircularProgressBar.
   */
  public VehicleBrandFiltrateActivity_ViewBinding(final VehicleBrandFiltrateActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "field 'titleImageView' and method 'onViewClick'");
    target.titleImageView = Utils.castView(view, R.id.title_layout_left_imageView, "field 'titleImageView'", ImageView.class);
    view2131296406 = view;
    // All three listeners call the same onViewClick, so the activity must tell the title image,
    // the number view and the bottom text view apart by the clicked view. Debouncing keeps a rapid
    // double tap to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleTextView'", CTextView.class);
    target.brandConditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_condition_recycler_view, "field 'brandConditionRecyclerView'", RecyclerView.class);
    target.vehicleBrandLayout = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_layout, "field 'vehicleBrandLayout'", RelativeLayout.class);
    target.brandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brand_recycler_view, "field 'brandRecyclerView'", RecyclerView.class);
    target.vehicleLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'vehicleLoadingView'", CircularProgressBar.class);
    target.letterHintView = Utils.findRequiredViewAsType(source, R.id.letter_hint_view, "field 'letterHintView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_brand_filtrate_number_view, "field 'vehicleBrandFiltrateNumberView' and method 'onViewClick'");
    target.vehicleBrandFiltrateNumberView = Utils.castView(view, R.id.vehicle_brand_filtrate_number_view, "field 'vehicleBrandFiltrateNumberView'", TextView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Looked up as a plain View, so its type is not checked.
    target.mBrandBottomLayout = Utils.findRequiredView(source, R.id.common_brand_bottom_main_layout, "field 'mBrandBottomLayout'");
    // Bound for its click only; view2131296576 holds the sole reference that unbind uses to detach
    // it.
    view = Utils.findRequiredView(source, R.id.common_brand_bottom_textView, "method 'onViewClick'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat resolves each color against the source view's context.
    target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mThemeGreenColor = ContextCompat.getColor(context, R.color.theme_color);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.blueColor = ContextCompat.getColor(context, R.color.colorBlue2);
    target.colorBlue3 = ContextCompat.getColor(context, R.color.colorBlue3);
    // Rounded to whole pixels: a 12dp dimension at density 1.5 gives 18 px.
    target.viewSize24 = res.getDimensionPixelSize(R.dimen.standard_big_margin);
  }

  @Override
  public void unbind() {
    VehicleBrandFiltrateActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImageView = null;
    target.titleTextView = null;
    target.brandConditionRecyclerView = null;
    target.vehicleBrandLayout = null;
    target.brandRecyclerView = null;
    target.vehicleLoadingView = null;
    target.letterHintView = null;
    target.vehicleBrandFiltrateNumberView = null;
    target.mBrandBottomLayout = null;

    // Removes the listeners, which hold the activity, so retained views cannot keep it alive or
    // deliver clicks to it after unbind. Resource values read in the constructor are left in
    // place.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
