/*
 * Binds MineFunctionViewHolder: it sends clicks on common_textView to the holder's onClick and
 * copies a color and two pixel sizes from resources into the holder's fields. unbind removes that
 * listener.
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

public class MineFunctionViewHolder_ViewBinding implements Unbinder {
  private MineFunctionViewHolder target;

  private View commonTextView;

  public MineFunctionViewHolder_ViewBinding(final MineFunctionViewHolder target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without common_textView makes this throw.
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
    target.mTextColor = ContextCompat.getColor(context, R.color.black45_color);
    // Resolved to whole pixels, which the holder applies with COMPLEX_UNIT_PX.
    target.mTextSize = res.getDimensionPixelSize(R.dimen.text_size0);
    target.mTextBottomPading = res.getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_8_fang);
  }

  @Override
  public void unbind() {
    MineFunctionViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    commonTextView.setOnClickListener(null);
    commonTextView = null;
  }
}
