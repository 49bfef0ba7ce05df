/*
 * Links MsgNoticeActivity to its views. The constructor finds the refresh layout and the list by
 * id and stores them in the activity's fields. It also puts a debouncing click listener on the
 * title's left image, which forwards clicks to onClick. unbind undoes this once, clearing those
 * fields and the listener.
 */
package com.altalia.home.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class MsgNoticeActivity_ViewBinding implements Unbinder {
  private MsgNoticeActivity target;

  private View titleLeftImageView;

  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target) {
    // The window's decor view is the root used for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MsgNoticeActivity_ViewBinding(final MsgNoticeActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.common_refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    titleLeftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgNoticeActivity target = this.target;
    // target is nulled on the first unbind, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
  }
}
