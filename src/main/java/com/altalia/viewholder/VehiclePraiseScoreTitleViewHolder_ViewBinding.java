/*
 * Copies the title holder's color, text size, margin and title string from a context's resources.
 * It binds no views, so `unbind` has nothing to clear.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.altalia.main.R;

public class VehiclePraiseScoreTitleViewHolder_ViewBinding implements Unbinder {

  /**
   * The view-based form only takes the view's context and delegates to the context constructor.
   */
  @Deprecated
  public VehiclePraiseScoreTitleViewHolder_ViewBinding(VehiclePraiseScoreTitleViewHolder target,
                                                       View source) {
    this(target, source.getContext());
  }

  public VehiclePraiseScoreTitleViewHolder_ViewBinding(VehiclePraiseScoreTitleViewHolder target,
                                                       Context context) {
    Resources res = context.getResources();
    target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    // Both dimensions are read as whole pixels, matching the holder's pixel-unit `setTextSize` and
    // `setPadding` calls.
    target.mTextSize = res.getDimensionPixelSize(R.dimen.text_size3_1);
    target.mMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mTitleStr = res.getString(R.string.all_praise_title_str);
  }

  /**
   * Only resource values were copied, so there are no views or listeners to release.
   */
  @Override
  public void unbind() {
  }
}
