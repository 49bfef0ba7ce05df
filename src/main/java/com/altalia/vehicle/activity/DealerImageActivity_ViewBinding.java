/*
 * Connects a DealerImageActivity to its inflated layout. The constructor fills the title text and
 * recycler view fields and routes taps on the left title image to onViewClick through a debouncing
 * listener. It also reads a dimension into viewSize3. unbind() must then be called exactly once to
 * drop the view references and the listener.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class DealerImageActivity_ViewBinding implements Unbinder {
  private DealerImageActivity target;

  private View viewtitle_layout_left_imageView;

  @UiThread
  public DealerImageActivity_ViewBinding(final DealerImageActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_layout_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension resource is converted to whole pixels here, so the activity receives a ready
    // int rather than a float.
    target.viewSize3 = res.getDimensionPixelSize(R.dimen.standard_big_line_size);
  }

  @Override
  public void unbind() {
    DealerImageActivity target = this.target;
    // target is nulled on the first call, so a second unbind() fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRecyclerView = null;

    // The anonymous listener captures target, so detaching it removes the view's last hold on the
    // activity.
    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;
  }
}
