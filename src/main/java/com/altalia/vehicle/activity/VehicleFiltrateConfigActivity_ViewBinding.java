/*
 * Binds VehicleFiltrateConfigActivity on its own, with no superclass binding, so every field that
 * the screen uses is set here. The back image and the filtrate number view are each looked up once
 * and then used both as a field and as a click source, with both clicks going to onViewClick. Two
 * colours and one text size are read from resources once, when the binding is made. unbind() nulls
 * the fields, removes both listeners, and throws if it is called a second time.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.altalia.ui.utils.CTextView;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class VehicleFiltrateConfigActivity_ViewBinding implements Unbinder {
  private VehicleFiltrateConfigActivity target;

  private View viewtitle_layout_left_imageView;

  private View viewvehicle_config_filtrate_number_view;

  @UiThread
  public VehicleFiltrateConfigActivity_ViewBinding(final VehicleFiltrateConfigActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener, which is why the description names
    // both of them in any error.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "field 'leftImageView' and method 'onViewClick'");
    // castView checks the view that was already found against ImageView and throws if its type
    // differs.
    target.leftImageView = Utils.castView(view, R.id.title_layout_left_imageView, "field 'leftImageView'", ImageView.class);
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The title is cast to CTextView, so the layout must use that class for this id.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'titleText'", CTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vehicle_config_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mConditionRecyclerView = Utils.findRequiredViewAsType(source, R.id.config_condition_recycler_view, "field 'mConditionRecyclerView'", RecyclerView.class);
    // Like the back image, this view is the field that the activity updates and also a click
    // source; both clicks reach the same onViewClick.
    view = Utils.findRequiredView(source, R.id.vehicle_config_filtrate_number_view, "field 'vehicleConfigFiltrateNumberView' and method 'onViewClick'");
    target.vehicleConfigFiltrateNumberView = Utils.castView(view, R.id.vehicle_config_filtrate_number_view, "field 'vehicleConfigFiltrateNumberView'", TextView.class);
    viewvehicle_config_filtrate_number_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vehicleLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'vehicleLoadingView'", CircularProgressBar.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    target.mWhiteColor = ContextCompat.getColor(context, R.color.colorWhite);
    // The text size is stored as whole pixels for the current density, not as a scaled value.
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
  }

  @Override
  public void unbind() {
    VehicleFiltrateConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageView = null;
    target.titleText = null;
    target.mRecyclerView = null;
    target.mConditionRecyclerView = null;
    target.vehicleConfigFiltrateNumberView = null;
    target.vehicleLoadingView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;

    viewvehicle_config_filtrate_number_view.setOnClickListener(null);
    viewvehicle_config_filtrate_number_view = null;
  }
}
