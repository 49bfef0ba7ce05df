/*
 * Wires the view holder to its layout. The constructor finds the required text view and routes its
 * clicks through a debouncing listener to target.onClick. It also writes the resolved color and
 * pixel-size resources into the holder's fields. unbind undoes the click wiring and may be called
 * only once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampSearchTypeViewHolder_ViewBinding implements Unbinder {
  private CampSearchTypeViewHolder target;

  private View commonTextView;

  @UiThread
  public CampSearchTypeViewHolder_ViewBinding(final CampSearchTypeViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the label names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.common_textView, "method 'onClick'");
    commonTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDarkBlueColor = ContextCompat.getColor(context, R.color.colorDarkBlue);
    target.mTextSize1 = res.getDimensionPixelSize(R.dimen.text_size1);
    target.mPadding = res.getDimensionPixelSize(R.dimen.standard_big_margin);
  }

  @Override
  public void unbind() {
    CampSearchTypeViewHolder target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    commonTextView.setOnClickListener(null);
    commonTextView = null;
  }
}
