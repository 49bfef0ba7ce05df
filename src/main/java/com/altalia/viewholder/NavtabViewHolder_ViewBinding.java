/*
 * Binds NavtabViewHolder. It finds the title, the tab container and the more link, and sends
 * clicks on the more link to onViewClick. The tab entries made at bind time are not handled here,
 * because each carries its own listener. unbind clears the three fields and the more link's
 * listener.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the tab row's title, "more" link and tab container.
 */
public final class NavtabViewHolder_ViewBinding implements Unbinder {
  private NavtabViewHolder target;

  private View view;

  public NavtabViewHolder_ViewBinding(final NavtabViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.navigate_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mItemsLayout = Utils.findRequiredViewAsType(source, R.id.navigate_items_layout, "field 'mItemsLayout'", LinearLayout.class);
    // The more link is looked up once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.navigate_more_textView, "field 'mMoreTextView' and method 'onViewClick'");
    target.mMoreTextView = Utils.castView(view, R.id.navigate_more_textView, "field 'mMoreTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavtabViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMoreTextView = null;
    target.mItemsLayout = null;

    view.setOnClickListener(null);
    view = null;
  }
}
