/*
 * Connects NoLocationViewHolder to its row. The common_textView inside the item gets a click
 * listener that forwards to the holder's onClick. The gray color and two pixel sizes are read from
 * resources into the holder's fields. unbind detaches the listener and drops the stored view.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class NoLocationViewHolder_ViewBinding implements Unbinder {
  private com.altalia.viewholder.NoLocationViewHolder target;

  /**
   * Kept only so that unbind can remove the listener installed here.
   */
  private View mCommonTextView;

  public NoLocationViewHolder_ViewBinding(final com.altalia.viewholder.NoLocationViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_textView, "method 'onClick'");
    mCommonTextView = view;
    // DebouncingOnClickListener calls doClick, which passes the tapped view on to the holder's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mLightGrayColor = ContextCompat.getColor(context, R.color.theme_gray_color);
    // getDimensionPixelSize gives whole pixels, matching the COMPLEX_UNIT_PX use in the holder.
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_middle_margin);
  }

  @Override
  public void unbind() {
    com.altalia.viewholder.NoLocationViewHolder target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener removes the view's reference to the anonymous class that holds the
    // holder.
    mCommonTextView.setOnClickListener(null);
    mCommonTextView = null;
  }
}
