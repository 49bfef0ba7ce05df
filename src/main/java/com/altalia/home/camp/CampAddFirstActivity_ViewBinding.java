/*
 * Wires CampAddFirstActivity's views, click handlers and resource values for ButterKnife. The
 * constructor looks up each required view in the source tree and assigns it to the activity's
 * fields. It attaches debounced click listeners that forward to the activity's onClick, then loads
 * a string array, a color and a concat string from resources. unbind reverses the view and
 * listener work by nulling the view fields and detaching the listeners. It may run only once,
 * because a second call throws IllegalStateException.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.altalia.main.R;

public final class CampAddFirstActivity_ViewBinding implements Unbinder {
  private CampAddFirstActivity target;

  /**
   * Kept so unbind can detach the click listener; the same view is also handed to the activity as
   * reLocationImage.
   */
  private View reLocationImageView;

  /**
   * The step text view is bound only for its click handler, so this binding holds the only
   * reference that unbind needs to clear it.
   */
  private View stepTextView;

  @UiThread
  public CampAddFirstActivity_ViewBinding(CampAddFirstActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampAddFirstActivity_ViewBinding(final CampAddFirstActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.camp_add_first_mapView, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_add_first_location_type_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLocationAddressTextView = Utils.findRequiredViewAsType(source, R.id.camp_add_first_location_textView, "field 'mLocationAddressTextView'", TextView.class);
    target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.camp_add_first_location_sub_textView, "field 'mLocationTextView'", TextView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    target.mapCenterIcon = Utils.findRequiredViewAsType(source, R.id.map_center_icon, "field 'mapCenterIcon'", ImageView.class);
    // This view needs both a field and a click handler, so it is found once as a plain View and
    // then cast, instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.camp_add_first_re_location_imageView, "field 'reLocationImage' and method 'onClick'");
    target.reLocationImage = Utils.castView(view, R.id.camp_add_first_re_location_imageView, "field 'reLocationImage'", ImageView.class);
    reLocationImageView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camp_add_first_step_textView, "method 'onClick'");
    stepTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mCampTypeArray = res.getStringArray(R.array.camp_type_array);

    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.mCountryProvinceCityConcatStr = res.getString(R.string.country_province_city_concat_str);
  }

  @Override
  public void unbind() {
    CampAddFirstActivity target = this.target;
    // Nulling target right after this check makes unbind single-use; a repeated call fails here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
    target.mLocationAddressTextView = null;
    target.mLocationTextView = null;
    target.mapLayout = null;
    target.mapCenterIcon = null;
    target.reLocationImage = null;

    // Listeners are removed so the views can no longer call onClick on the released activity.
    reLocationImageView.setOnClickListener(null);
    reLocationImageView = null;
    stepTextView.setOnClickListener(null);
    stepTextView = null;
  }
}
