/*
 * Connects a CampSortViewHolder to its item view through ButterKnife. It routes clicks on the
 * common_textView view to the holder's onClick and copies one colour and three pixel sizes from
 * resources into the holder's fields. unbind detaches the click listener and may run only once.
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

public final class CampSortViewHolder_ViewBinding implements Unbinder {
  private CampSortViewHolder target;

  private View commonTextViewClickView;

  public CampSortViewHolder_ViewBinding(final CampSortViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source.
    view = Utils.findRequiredView(source, R.id.common_textView, "method 'onClick'");
    commonTextViewClickView = view;
    // The debouncing listener drops taps that arrive too soon after a previous one before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // getColor resolves the selector resource to a single colour integer.
    target.mColorSelector = ContextCompat.getColor(context, R.color.black_gray_text_selector);
    target.mHPadding = res.getDimensionPixelSize(R.dimen.standard_xxx_big_margin);
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mDrawablePadding = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commonTextViewClickView.setOnClickListener(null);
    commonTextViewClickView = null;
  }
}
