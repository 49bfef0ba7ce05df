/*
 * Binds CampSearchResultSimpleActivity to its layout. The result list goes into mRecyclerView, and
 * the title's left image forwards debounced clicks to the activity's onClick. The clicked view is
 * held here so that unbind(), which may run only once, can remove its listener after clearing the
 * activity's field.
 */
package com.altalia.home.camp;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class CampSearchResultSimpleActivity_ViewBinding implements Unbinder {
  private CampSearchResultSimpleActivity target;

  private View viewtitle_layout_left_imageView;

  /**
   * Runs on the main thread. If either id is missing from source, Utils throws and binding fails.
   */
  @UiThread
  public CampSearchResultSimpleActivity_ViewBinding(final CampSearchResultSimpleActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.camp_search_result_simple_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitle_layout_left_imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampSearchResultSimpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewtitle_layout_left_imageView.setOnClickListener(null);
    viewtitle_layout_left_imageView = null;
  }
}
