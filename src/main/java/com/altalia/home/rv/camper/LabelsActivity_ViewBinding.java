/*
 * Finds the label container of LabelsActivity and wires its back arrow and confirm button to
 * onClick(View) through debounced listeners. The two click views are also kept in private fields
 * for unbind().
 */
package com.altalia.home.rv.camper;

import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

/**
 * Binds the views and clicks of LabelsActivity; unbind() clears them once.
 */
public class LabelsActivity_ViewBinding implements Unbinder {
  private LabelsActivity target;
  /**
   * Kept only so unbind() can remove the listeners; the activity has no fields for these views.
   */
  private View viewtitlelayoutleftimageView;
  private View viewlabelsconfirmbutton;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public LabelsActivity_ViewBinding(LabelsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelsActivity_ViewBinding(final LabelsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if labels_content_layout is missing or is not a LinearLayout.
    target.mLabelsLayout = Utils.findRequiredViewAsType(source, R.id.labels_content_layout, "field 'mLabelsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    viewtitlelayoutleftimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.labels_confirm_button, "method 'onClick'");
    viewlabelsconfirmbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LabelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind() throws instead of touching already cleared fields.
    this.target = null;

    target.mLabelsLayout = null;
    viewtitlelayoutleftimageView.setOnClickListener(null);
    viewtitlelayoutleftimageView = null;
    viewlabelsconfirmbutton.setOnClickListener(null);
    viewlabelsconfirmbutton = null;
  }
}
