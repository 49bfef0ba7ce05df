/*
 * Attaches a VehicleRelationCircleViewHolder to its item view. It looks up six child views by id
 * and stores them in the holder's fields. It gives the circle name and enter views debounced click
 * listeners that both forward to the holder's onClick, and it copies three colors, three pixel
 * sizes and a string from resources into the holder. unbind reverses the view side once by nulling
 * the view fields and removing both listeners.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleRelationCircleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private VehicleRelationCircleViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the listener after clearing that
   * field.
   */
  private View circleNameView;

  private View circleEnterView;

  @UiThread
  public VehicleRelationCircleViewHolder_ViewBinding(final VehicleRelationCircleViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_relation_circle_vehicle_logo_imageView, "field 'mLogoImageView'", ImageView.class);
    target.mVehicleNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_relation_circle_vehicle_name_textView, "field 'mVehicleNameTextView'", TextView.class);
    target.mCircleInfoTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_relation_circle_info_textView, "field 'mCircleInfoTextView'", TextView.class);
    // The name view is both a field and a click source, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.vehicle_relation_circle_name_textView, "field 'mCircleNameTextView' and method 'onClick'");
    target.mCircleNameTextView = Utils.castView(view, R.id.vehicle_relation_circle_name_textView, "field 'mCircleNameTextView'", TextView.class);
    circleNameView = view;
    // Both listeners call the same target.onClick, so onClick has to tell the views apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_relation_circle_enter_textView, "field 'mCircleEnterView' and method 'onClick'");
    // Stored as a plain View with no type check, unlike the name view.
    target.mCircleEnterView = view;
    circleEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCircleUserIdentityTextView = Utils.findRequiredViewAsType(source, R.id.circle_search_result_circle_user_identity_textView, "field 'mCircleUserIdentityTextView'", TextView.class);
    // Resources are resolved through the source view's context, so they follow that view's theme
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mWhiteColor = ContextCompat.getColor(context, com.telnono.lib.R.color.white);
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
    // getDimensionPixelSize turns each dimension into a whole pixel count.
    target.mImageSize = res.getDimensionPixelSize(R.dimen.vehicle_relation_circle_logo_size);
    target.mSMicroMargin = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.mMicroMargin = res.getDimensionPixelSize(R.dimen.standard_micro_margin);
    target.mCircleInfoStr = res.getString(R.string.vehicle_circle_info_str);
  }

  @Override
  public void unbind() {
    VehicleRelationCircleViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImageView = null;
    target.mVehicleNameTextView = null;
    target.mCircleInfoTextView = null;
    target.mCircleNameTextView = null;
    target.mCircleEnterView = null;
    target.mCircleUserIdentityTextView = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the old target.
    circleNameView.setOnClickListener(null);
    circleNameView = null;
    circleEnterView.setOnClickListener(null);
    circleEnterView = null;
  }
}
