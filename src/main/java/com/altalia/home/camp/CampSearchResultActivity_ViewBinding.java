/*
 * Looks up the view fields of CampSearchResultActivity by resource id and routes clicks on the
 * search text and the back icon to its onClick through DebouncingOnClickListener; unbind reverses
 * all of it. The one-argument constructor searches the window's decor view.
 */
package com.altalia.home.camp;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class CampSearchResultActivity_ViewBinding implements Unbinder {
  private CampSearchResultActivity target;

  /**
   * The two click targets are kept so that unbind can remove their listeners.
   */
  private View view2131296746;

  private View view2131296734;

  @UiThread
  public CampSearchResultActivity_ViewBinding(CampSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampSearchResultActivity_ViewBinding(final CampSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the view is absent or has another
    // type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.camp_search_result_drag_list, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_search_result_drag_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The search text is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.camp_search_result_textView, "field 'mSearchTextView' and method 'onClick'");
    target.mSearchTextView = Utils.castView(view, R.id.camp_search_result_textView, "field 'mSearchTextView'", TextView.class);
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.camp_search_result_mapView, "field 'mMapView'", MapView.class);
    target.mGoogleMapView = Utils.findRequiredViewAsType(source, R.id.camp_google_search_result_mapView, "field 'mGoogleMapView'", com.google.android.gms.maps.MapView.class);
    target.mNoSearchResultsViewStub = Utils.findRequiredViewAsType(source, R.id.camp_search_result_no_data_viewStub, "field 'mNoSearchResultsViewStub'", ViewStub.class);
    target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.camp_search_result_slidingUpPanelLayout, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // The back icon has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.camp_search_result_back_imageView, "method 'onClick'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampSearchResultActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearchTextView = null;
    target.mMapView = null;
    target.mGoogleMapView = null;
    target.mNoSearchResultsViewStub = null;
    target.mSlidingUpPanelLayout = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
  }
}
