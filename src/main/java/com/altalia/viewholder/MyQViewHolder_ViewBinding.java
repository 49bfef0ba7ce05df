/*
 * Connects MyQViewHolder to its row layout. The constructor looks up the four text views and the
 * row layout by id, writes them into the holder's fields and sends row clicks to the holder's
 * onClick. unbind undoes all of this once.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the question row's texts and its click.
 */
public final class MyQViewHolder_ViewBinding implements Unbinder {
  private MyQViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the row layout.
   */
  private View view;

  public MyQViewHolder_ViewBinding(final MyQViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has another type, so a layout
    // change fails at bind time instead of later.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.my_q_item_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.my_q_item_content_textView, "field 'mContentTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.my_q_item_time_textView, "field 'mTimeTextView'", TextView.class);
    target.mReplyNumTextView = Utils.findRequiredViewAsType(source, R.id.my_q_item_reply_num_textView, "field 'mReplyNumTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_q_item_layout, "method 'onClick'");
    // Repeat clicks arriving before the debouncing listener re-enables are dropped here, on top of
    // the holder's own AntiShake check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQViewHolder target = this.target;
    // A second unbind throws, because clearing target marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mContentTextView = null;
    target.mTimeTextView = null;
    target.mReplyNumTextView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
