/*
 * Connects ThumbsUpUserListActivity's refresh layout and RecyclerView fields to their views and
 * routes clicks on the title bar's left image to its onClick. It has no parent binding, so unbind
 * itself clears both fields and the listener, and a second call fails with IllegalStateException.
 */
package com.altalia.home.rv.camper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class ThumbsUpUserListActivity_ViewBinding implements Unbinder {
  private ThumbsUpUserListActivity target;

  private View titleLayoutLeftImageView;

  public ThumbsUpUserListActivity_ViewBinding(ThumbsUpUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThumbsUpUserListActivity_ViewBinding(final ThumbsUpUserListActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Bound only for the click; the activity keeps no field for this view, so this binding holds
    // the only reference used to detach the listener.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLayoutLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThumbsUpUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    titleLayoutLeftImageView.setOnClickListener(null);
    titleLayoutLeftImageView = null;
  }
}
