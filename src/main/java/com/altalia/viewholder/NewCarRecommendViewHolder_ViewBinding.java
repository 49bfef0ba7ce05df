/*
 * Fills the view holder's annotated fields: four views looked up in the item view, plus two colors
 * and seven pixel sizes read from resources. unbind clears only the view references, and can run
 * only once per binding.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class NewCarRecommendViewHolder_ViewBinding implements Unbinder {
  private NewCarRecommendViewHolder target;

  public NewCarRecommendViewHolder_ViewBinding(NewCarRecommendViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type, so all four views must exist in the item layout.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.common_title_recyclerView_textView, "field 'mTitleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_title_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmallLineViewStub = Utils.findRequiredViewAsType(source, R.id.common_title_small_line_viewStub, "field 'mSmallLineViewStub'", ViewStub.class);
    target.llCommonRecyRoot = Utils.findRequiredViewAsType(source, R.id.llCommonRecyRoot, "field 'llCommonRecyRoot'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors and dimensions are resolved once against the item view's context;
    // getDimensionPixelSize rounds each dimension to whole pixels, giving at least one pixel for
    // any non-zero value.
    target.mBlackColor = ContextCompat.getColor(context, R.color.theme_black_color);
    target.mGrayLightColor = ContextCompat.getColor(context, R.color.gray_light_color);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.mStandardSmallMargin = res.getDimensionPixelSize(R.dimen.standard_s_small_margin);
    target.mTitleVPadding = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.mItemVMargin = res.getDimensionPixelSize(R.dimen.standard_small_margin);
    target.mStandardXXMargin = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
    target.mTextSize2 = res.getDimensionPixelSize(R.dimen.text_size2);
    target.mItemSize = res.getDimensionPixelSize(R.dimen.new_car_recommend_item_width);
  }

  @Override
  public void unbind() {
    NewCarRecommendViewHolder target = this.target;
    // A second call throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the color and pixel int fields keep their values.
    target.mTitleTextView = null;
    target.mRecyclerView = null;
    target.mSmallLineViewStub = null;
    target.llCommonRecyRoot = null;
  }
}
