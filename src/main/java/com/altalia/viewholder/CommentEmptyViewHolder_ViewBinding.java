/*
 * Connects a CommentEmptyViewHolder to its view and sends clicks on common_textView, through
 * butterknife's debouncing listener, to target.onClick. It also copies two dimension resources
 * into the holder as whole pixel sizes. unbind detaches that listener, and because it nulls target
 * on the first call, a second call throws IllegalStateException.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CommentEmptyViewHolder_ViewBinding implements Unbinder {
  private CommentEmptyViewHolder target;

  private View commonTextView;

  public CommentEmptyViewHolder_ViewBinding(final CommentEmptyViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.common_textView, "method 'onClick'");
    commonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to an integer pixel count.
    target.mBigMargin = res.getDimensionPixelSize(R.dimen.standard_big_margin);
    target.mDrawablePadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    commonTextView.setOnClickListener(null);
    commonTextView = null;
  }
}
