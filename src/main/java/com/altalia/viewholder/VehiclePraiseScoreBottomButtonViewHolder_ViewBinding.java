/*
 * Binds the bottom button holder. It finds common_textView and sends its clicks through a
 * DebouncingOnClickListener to target.onClick. It also loads the theme colour, text size, two
 * margins and the title string from resources into the holder's fields. unbind removes the
 * listener and drops both references. target is nulled first, so a second call throws
 * IllegalStateException.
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

public class VehiclePraiseScoreBottomButtonViewHolder_ViewBinding implements Unbinder {
  private VehiclePraiseScoreBottomButtonViewHolder target;

  private View commonTextView;

  public VehiclePraiseScoreBottomButtonViewHolder_ViewBinding(
      final VehiclePraiseScoreBottomButtonViewHolder target, View source) {
    this.target = target;

    View view;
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
    target.mThemeColor = ContextCompat.getColor(context, R.color.theme_color);
    // getDimensionPixelSize yields whole pixels, which is why the holder applies mTextSize in px
    // units.
    target.mTextSize = res.getDimensionPixelSize(R.dimen.text_size2);
    target.mMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mXMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mTitleStr = res.getString(R.string.look_up_all_praise_str);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    commonTextView.setOnClickListener(null);
    commonTextView = null;
  }
}
