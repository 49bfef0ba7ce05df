/*
 * Binds PrivateLetterMoreViewHolder. It hooks a debounced click listener onto common_textView that
 * calls the holder's onClick. It also loads the two colors and two pixel sizes that the holder
 * reads in its constructor and in updateData. unbind removes the listener.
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

public class PrivateLetterMoreViewHolder_ViewBinding implements Unbinder {
  private PrivateLetterMoreViewHolder target;

  /**
   * Remembered only so that unbind can detach the listener.
   */
  private View mCommonTextView;

  public PrivateLetterMoreViewHolder_ViewBinding(final PrivateLetterMoreViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_textView, "method 'onClick'");
    mCommonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both colors are loaded up front, so updateData can pick one per row without any resource
    // lookup.
    target.mBlueColor = ContextCompat.getColor(context, R.color.blue_color2);
    target.mRedColor = ContextCompat.getColor(context, R.color.red_color1);
    target.mTextSize = res.getDimensionPixelSize(R.dimen.text_size4);
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    PrivateLetterMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    mCommonTextView.setOnClickListener(null);
    mCommonTextView = null;
  }
}
