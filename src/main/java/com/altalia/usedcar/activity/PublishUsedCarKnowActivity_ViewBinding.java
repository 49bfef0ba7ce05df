/*
 * Attaches click listeners to PublishUsedCarKnowActivity's back icon and confirm button, both
 * calling onViewClick, and removes them in unbind. No view fields are assigned, only listeners.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package com.altalia.usedcar.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PublishUsedCarKnowActivity_ViewBinding implements Unbinder {
  private PublishUsedCarKnowActivity target;

  private View view7f0b0ae0;

  private View view7f0b07e3;

  public PublishUsedCarKnowActivity_ViewBinding(PublishUsedCarKnowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishUsedCarKnowActivity_ViewBinding(final PublishUsedCarKnowActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onViewClick'");
    // Stored only so unbind can clear this listener.
    view7f0b0ae0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_view, "method 'onViewClick'");
    view7f0b07e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0b0ae0.setOnClickListener(null);
    view7f0b0ae0 = null;
    view7f0b07e3.setOnClickListener(null);
    view7f0b07e3 = null;
  }
}
