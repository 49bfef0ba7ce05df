/*
 * Binds the recycler view of UsedCarSelectCityActivity into mRecyclerView and sends clicks on the
 * title's left image to onClick. That view is kept so unbind() can remove its listener. unbind()
 * clears the field, the listener and the target, and throws if it is called again.
 */
package com.altalia.usedcar.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of UsedCarSelectCityActivity; unbind() clears them once.
 */
public class UsedCarSelectCityActivity_ViewBinding implements Unbinder {
  private UsedCarSelectCityActivity target;
  private View viewtitlelayoutleftimageView;

  public UsedCarSelectCityActivity_ViewBinding(UsedCarSelectCityActivity target) {
    // Uses the decor view as the root, so the content view must be set before this runs or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UsedCarSelectCityActivity_ViewBinding(final UsedCarSelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsedCarSelectCityActivity target = this.target;
    // Target is cleared first, so any later unbind() stops with the exception above before
    // touching the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
  }
}
