/*
 * Binds UsedCarImageReferenceActivity to its layout. The recycler view goes into mRecyclerView,
 * and clicks on the back image go to onViewClick through a listener kept in viewback_image.
 * unbind() clears both and the target, and a second call throws.
 */
package com.altalia.usedcar.activity;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class UsedCarImageReferenceActivity_ViewBinding implements Unbinder {
  private UsedCarImageReferenceActivity target;

  private View viewback_image;

  /**
   * Only this two-argument form exists, so callers pass the root view themselves; the lookups
   * throw if that view lacks either id.
   */
  @UiThread
  public UsedCarImageReferenceActivity_ViewBinding(final UsedCarImageReferenceActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onViewClick'");
    viewback_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsedCarImageReferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewback_image.setOnClickListener(null);
    viewback_image = null;
  }
}
