/*
 * Connects the Google tip row's layout to its holder. It finds the two text views and sets them on
 * the holder's fields, and it routes taps on the row layout to the holder's onClick. unbind undoes
 * both and may run only once.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the Google tip row's texts and its click.
 */
public final class CampGoogleSearchTipsViewHolder_ViewBinding implements Unbinder {
  private CampGoogleSearchTipsViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same layout view it was added to.
   */
  private View view;

  public CampGoogleSearchTipsViewHolder_ViewBinding(final CampGoogleSearchTipsViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.poi_search_tips_item_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.poi_search_tips_item_address_textView, "field 'mAddressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.poi_search_tips_item_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampGoogleSearchTipsViewHolder target = this.target;
    // The first unbind nulls target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mAddressTextView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
