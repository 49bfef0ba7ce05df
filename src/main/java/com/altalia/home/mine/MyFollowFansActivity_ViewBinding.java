/*
 * Generated view binding for MyFollowFansActivity. It looks up the refresh layout and RecyclerView
 * in the source view and stores them in the activity's fields. It wires the back image to the
 * activity's onClick through a debouncing listener. unbind clears the fields and the listener and
 * may run only once.
 */
package com.altalia.home.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class MyFollowFansActivity_ViewBinding implements Unbinder {
  private MyFollowFansActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f0b0ae0;

  public MyFollowFansActivity_ViewBinding(MyFollowFansActivity target) {
    // With no explicit source, the window's decor view is searched, which covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowFansActivity_ViewBinding(final MyFollowFansActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    view7f0b0ae0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowFansActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view7f0b0ae0.setOnClickListener(null);
    view7f0b0ae0 = null;
  }
}
