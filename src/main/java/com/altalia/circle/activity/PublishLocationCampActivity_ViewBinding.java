/*
 * Binds the location and camp picking screen's views, click handlers and resources onto a
 * PublishLocationCampActivity, and later undoes the view and listener part. The constructor finds
 * each required view in source by id and writes it into a field of target. It routes two image
 * taps to target.onClick. It also reads strings, dimensions and a color once from the source
 * view's resources. unbind may run at most once, after which the view fields are null and both
 * listeners are detached.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.amap.api.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class PublishLocationCampActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PublishLocationCampActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View viewpublish_location_back_imageView;

  private View viewpublish_camp_re_location_imageView;

  /**
   * Must run on the UI thread after the layout is inflated, because every lookup here is required
   * and fails if its id is absent from source or the view has another type.
   */
  @UiThread
  public PublishLocationCampActivity_ViewBinding(final PublishLocationCampActivity target, View source) {
    this.target = target;

    View view;
    // Two different MapView classes are bound side by side: this one is the Google Play services
    // type, and the next is the AMap type imported above.
    target.mGoogleMapView = Utils.findRequiredViewAsType(source, R.id.google_mapView, "field 'mGoogleMapView'", com.google.android.gms.maps.MapView.class);
    target.mGaodeMapView = Utils.findRequiredViewAsType(source, R.id.gaode_mapView, "field 'mGaodeMapView'", MapView.class);
    target.mapCenterIcon = Utils.findRequiredViewAsType(source, R.id.map_center_icon, "field 'mapCenterIcon'", ImageView.class);
    target.mPublishSelectSlidingLayout = Utils.findRequiredViewAsType(source, R.id.publish_select_slidingLayout, "field 'mPublishSelectSlidingLayout'", SlidingUpPanelLayout.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    target.mPublishTabLayout = Utils.findRequiredViewAsType(source, R.id.publish_camp_location_tabLayout, "field 'mPublishTabLayout'", TabLayout.class);
    target.mPublishLocationCampEditText = Utils.findRequiredViewAsType(source, R.id.publish_location_camp_editText, "field 'mPublishLocationCampEditText'", EditText.class);
    target.mCampLocationDragView = Utils.findRequiredViewAsType(source, R.id.camp_location_dragView, "field 'mCampLocationDragView'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.camp_location_drag_list, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", CircularProgressBar.class);
    target.mEmptyViewStub = Utils.findRequiredViewAsType(source, R.id.empty_viewStub, "field 'mEmptyViewStub'", ViewStub.class);
    target.mCampLocationRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_location_drag_recyclerView, "field 'mCampLocationRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.publish_location_back_imageView, "method 'onClick'");
    viewpublish_location_back_imageView = view;
    // Both image taps go to the same target.onClick, so that method must tell them apart by the
    // view it receives; the debouncing listener ignores a tap that comes right after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_camp_re_location_imageView, "method 'onClick'");
    viewpublish_camp_re_location_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Resource values are read once here, so these fields do not follow later configuration
    // changes unless the binding is created again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.searchPoiStr = res.getString(R.string.search_poi_init_str);
    target.mSearchEmptyStr = res.getString(R.string.search_location_empty_str);
    // getDimensionPixelSize already returns whole pixels, so target can use these sizes without
    // scaling.
    target.viewSize16 = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewTitleSize = res.getDimensionPixelSize(R.dimen.standard_title_size);
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
  }

  @Override
  public void unbind() {
    PublishLocationCampActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoogleMapView = null;
    target.mGaodeMapView = null;
    target.mapCenterIcon = null;
    target.mPublishSelectSlidingLayout = null;
    target.mapLayout = null;
    target.mPublishTabLayout = null;
    target.mPublishLocationCampEditText = null;
    target.mCampLocationDragView = null;
    target.mRefreshLayout = null;
    target.mLoadingView = null;
    target.mEmptyViewStub = null;
    target.mCampLocationRecyclerView = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    viewpublish_location_back_imageView.setOnClickListener(null);
    viewpublish_location_back_imageView = null;

    viewpublish_camp_re_location_imageView.setOnClickListener(null);
    viewpublish_camp_re_location_imageView = null;
  }
}
