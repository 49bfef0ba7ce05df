/*
 * Binds NavViewHolder. The single text view is both the holder's field and the click target, so
 * one lookup serves both. unbind clears the field and the listener, and it may run only once.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the map app's text and its click.
 */
public final class NavViewHolder_ViewBinding implements Unbinder {
  private NavViewHolder target;

  private View view;

  public NavViewHolder_ViewBinding(final NavViewHolder target, View source) {
    this.target = target;

    view = Utils.findRequiredView(source, R.id.nav_item_textView, "field 'mNavTextView' and method 'onClick'");
    // castView checks that the view already found is a TextView and reports the field name if it
    // is not.
    target.mNavTextView = Utils.castView(view, R.id.nav_item_textView, "field 'mNavTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavTextView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
