/*
 * Connects CampFragment to its layout: it looks up each required view by id and stores it in the
 * fragment's fields. Three clickable views are routed to the fragment's onClick, and a color and a
 * string are read from resources. Utils.findRequiredView fails at once if a required id is missing
 * from the layout. The click views are kept in fields only so unbind can later detach their
 * listeners.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class CampFragment_ViewBinding implements Unbinder {
  private CampFragment target;

  private View reLocationClickView;

  private View fastCodeClickView;

  private View searchTextClickView;

  /**
   * Runs once against the inflated layout root. Every bound view and resource is assigned here
   * before the fragment uses them.
   */
  public CampFragment_ViewBinding(final CampFragment target, View source) {
    this.target = target;

    View view;
    target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.camp_slidingUpPanelLayout, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.camp_drag_list, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_drag_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCampTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_type_recyclerView, "field 'mCampTypeRecyclerView'", RecyclerView.class);
    target.mNoDataViewStub = Utils.findRequiredViewAsType(source, R.id.camp_no_data_viewStub, "field 'mNoDataViewStub'", ViewStub.class);
    target.mSearchLayout = Utils.findRequiredView(source, R.id.camp_title_search_layout, "field 'mSearchLayout'");
    view = Utils.findRequiredView(source, R.id.fast_code_view, "field 'fastCodeView' and method 'onClick'");
    target.fastCodeView = Utils.castView(view, R.id.fast_code_view, "field 'fastCodeView'", ImageView.class);
    fastCodeClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards the
    // view to CampFragment.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.camp_re_location_imageView, "field 'mReLocationImageView' and method 'onClick'");
    target.mReLocationImageView = Utils.castView(view, R.id.camp_re_location_imageView, "field 'mReLocationImageView'", ImageView.class);
    reLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search text is not stored in the fragment. It exists here only so its clicks reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.camp_title_search_textView, "method 'onClick'");
    searchTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mTransparentColor = ContextCompat.getColor(context, R.color.colorTransparent);
    target.addCampStr = res.getString(R.string.camp_code_content_str);
  }

  @Override
  public void unbind() {
    CampFragment target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingUpPanelLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCampTypeRecyclerView = null;
    target.mNoDataViewStub = null;
    target.mSearchLayout = null;
    target.fastCodeView = null;
    target.ivBack = null;
    target.mReLocationImageView = null;

    // Listeners are removed from the stored click views so they no longer call into the fragment.
    reLocationClickView.setOnClickListener(null);
    reLocationClickView = null;
    fastCodeClickView.setOnClickListener(null);
    fastCodeClickView = null;
    searchTextClickView.setOnClickListener(null);
    searchTextClickView = null;
  }
}
