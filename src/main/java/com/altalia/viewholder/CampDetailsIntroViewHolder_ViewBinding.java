/*
 * Binds the title, content and more views of a CampDetailsIntroViewHolder by id and sends
 * debounced clicks on the more view to the holder's onClick. unbind nulls those fields and removes
 * that listener, and throws if called a second time.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampDetailsIntroViewHolder_ViewBinding implements Unbinder {
  private CampDetailsIntroViewHolder target;

  /**
   * Held only so unbind can clear its click listener.
   */
  private View moreView;

  public CampDetailsIntroViewHolder_ViewBinding(final CampDetailsIntroViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_intro_content_textView, "field 'mContentTextView'", TextView.class);
    // Throws if the layout lacks this id; the message names both the field and the onClick method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.camp_details_intro_more_textView, "field 'mMoreTextView' and method 'onClick'");
    target.mMoreTextView = Utils.castView(view, R.id.camp_details_intro_more_textView, "field 'mMoreTextView'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampDetailsIntroViewHolder target = this.target;
    // target is nulled by the first unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mContentTextView = null;
    target.mMoreTextView = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
