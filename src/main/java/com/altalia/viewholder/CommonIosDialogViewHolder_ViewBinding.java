/*
 * Binds CommonIosDialogViewHolder: it hooks a debounced click listener on R.id.common_textView
 * that calls the holder's onClick, and it loads the text size and vertical padding. unbind
 * detaches that listener and can run once.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CommonIosDialogViewHolder_ViewBinding implements Unbinder {
  private CommonIosDialogViewHolder target;

  private View commonTextClickView;

  public CommonIosDialogViewHolder_ViewBinding(final CommonIosDialogViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: it throws IllegalStateException if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.common_textView, "method 'onClick'");
    commonTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Both values are whole pixels from getDimensionPixelSize, which is why the holder applies the
    // text size with COMPLEX_UNIT_PX.
    target.mTextSize = res.getDimensionPixelSize(R.dimen.text_size4);
    target.mVPadding = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    CommonIosDialogViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // No view fields were bound, so removing the listener is all that needs undoing.
    commonTextClickView.setOnClickListener(null);
    commonTextClickView = null;
  }
}
