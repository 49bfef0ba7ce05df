/*
 * Wires PrivacySettingsActivity to its layout. The constructor finds the shared list view and the
 * title bar's back icon, stores the list in the activity and sends back-icon clicks to the
 * activity's onClick. unbind() later drops both, so the activity keeps neither the view nor the
 * listener.
 */
package com.altalia.home.mine;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of PrivacySettingsActivity; unbind() clears them once.
 */
public class PrivacySettingsActivity_ViewBinding implements Unbinder {
  private PrivacySettingsActivity target;
  private View viewtitlelayoutleftimageView;

  /**
   * Searches from the window's decor view, so ids in the title layout are found as well as those
   * in the content.
   */
  public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the id is missing and puts the quoted description in the error,
    // so a layout without the back icon fails here rather than on a later click.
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
    PrivacySettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
  }
}
