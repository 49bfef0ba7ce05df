/*
 * Binds the simple search-result activity's recycler view and sends clicks on the back image to
 * its onClick. The back image is kept here so that unbind can remove its listener, and unbind can
 * run only once.
 */
package com.altalia.article.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class LocationSearchResultSimpleActivity_ViewBinding implements Unbinder {
  private LocationSearchResultSimpleActivity target;

  private View titleLeftImageView;

  @UiThread
  public LocationSearchResultSimpleActivity_ViewBinding(LocationSearchResultSimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSearchResultSimpleActivity_ViewBinding(final LocationSearchResultSimpleActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_search_result_simple_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view is bound only for its method, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // onClick applies its own AntiShake check on top of this debouncing.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSearchResultSimpleActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
  }
}
