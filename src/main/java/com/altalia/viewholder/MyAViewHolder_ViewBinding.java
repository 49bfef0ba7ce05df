/*
 * Wires MyAViewHolder to its row layout. The constructor finds three text views and the main
 * layout in the source view, sends clicks on the main layout through a DebouncingOnClickListener
 * to target.onClick, and reads the colors and pixel sizes the holder uses for styling. unbind
 * reverses this once, nulling the view fields and detaching the click listener.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class MyAViewHolder_ViewBinding implements Unbinder {
  private MyAViewHolder target;

  private View myAMainLayout;

  public MyAViewHolder_ViewBinding(final MyAViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if an id is missing or names
    // a view of another class, so the layout must contain all three text views.
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.my_a_content_textView, "field 'mContentTextView'", TextView.class);
    target.mSubContentTextView = Utils.findRequiredViewAsType(source, R.id.my_a_sub_content_textView, "field 'mSubContentTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.my_a_time_textView, "field 'mTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_a_main_layout, "method 'onClick'");
    myAMainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Colors and sizes are resolved from the source view's context, so they follow that context's
    // theme and screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mThemeBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mColorGray = ContextCompat.getColor(context, R.color.search_camp_warning_text_color);
    target.mPadding = res.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
    target.mTextSize3 = res.getDimensionPixelSize(R.dimen.text_size3);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
  }

  @Override
  public void unbind() {
    MyAViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTextView = null;
    target.mSubContentTextView = null;
    target.mTimeTextView = null;

    // The listener is removed so the layout stops calling into a holder that has been unbound.
    myAMainLayout.setOnClickListener(null);
    myAMainLayout = null;
  }
}
