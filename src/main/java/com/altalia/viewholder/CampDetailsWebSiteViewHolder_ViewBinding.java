/*
 * The constructor finds the title, then finds the website view once and uses it both as the
 * holder's field and as the source of clicks, which go to onClick through ButterKnife's debouncing
 * listener. That view is also kept here so unbind() can detach its listener.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the website row's texts and its click.
 */
public final class CampDetailsWebSiteViewHolder_ViewBinding implements Unbinder {
  private CampDetailsWebSiteViewHolder target;

  /**
   * The website view, held only to remove its click listener in unbind().
   */
  private View view;

  public CampDetailsWebSiteViewHolder_ViewBinding(final CampDetailsWebSiteViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camp_details_website_textView, "field 'mWebsiteTextView' and method 'onClick'");
    // castView checks the view already found against TextView instead of searching the layout a
    // second time.
    target.mWebsiteTextView = Utils.castView(view, R.id.camp_details_website_textView, "field 'mWebsiteTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampDetailsWebSiteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw on the check above.
    this.target = null;

    target.mTitleTextView = null;
    target.mWebsiteTextView = null;

    // Detaching the listener stops the view from keeping a reference back to the unbound holder.
    view.setOnClickListener(null);
    view = null;
  }
}
