/*
 * Attaches the activity's annotated fields to views found under a root view and links the back
 * image to onClick. Each required lookup throws if the id is missing or the view has the wrong
 * type, so the layout must contain all four fields and the back image. The reference kept to that
 * image lets unbind() detach its listener later.
 */
package com.altalia.vehicle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of VehicleBrandInfoInfoDetailActivity; unbind() clears them once.
 */
public class VehicleBrandInfoInfoDetailActivity_ViewBinding implements Unbinder {
  private VehicleBrandInfoInfoDetailActivity target;
  private View viewtitlelayoutleftimageView;

  public VehicleBrandInfoInfoDetailActivity_ViewBinding(VehicleBrandInfoInfoDetailActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VehicleBrandInfoInfoDetailActivity_ViewBinding(final VehicleBrandInfoInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_info_logo_imageView, "field 'mLogoImageView'", ImageView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_info_name_textView, "field 'mNameTextView'", TextView.class);
    target.mIntroduceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_info_introduce_textView, "field 'mIntroduceTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    // This debouncing comes on top of the AntiShake check inside onClick, so a tap must pass both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleBrandInfoInfoDetailActivity target = this.target;
    // target is cleared on the first call, so a repeat unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoImageView = null;
    target.mNameTextView = null;
    target.mIntroduceTextView = null;
    target.mRecyclerView = null;
    // Detaching the listener releases the anonymous class's reference to the activity.
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
  }
}
