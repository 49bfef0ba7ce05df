/*
 * Fills the view-stub fields and the pixel margin of a RecommendViewHolder from its item view, and
 * clears the two stubs on unbind.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class RecommendViewHolder_ViewBinding implements Unbinder {
  private RecommendViewHolder target;

  public RecommendViewHolder_ViewBinding(RecommendViewHolder target, View source) {
    this.target = target;

    target.mAdStub = Utils.findRequiredViewAsType(source, R.id.vs_recommend_image_ad_layout, "field 'mAdStub'", ViewStub.class);
    target.mSecondHandCarStub = Utils.findRequiredViewAsType(source, R.id.vs_recommend_secondhand_car_layout, "field 'mSecondHandCarStub'", ViewStub.class);
    Context context = source.getContext();
    // The dimension is turned into whole pixels once, when the binding is made.
    target.secondCarMargin = context.getResources().getDimensionPixelSize(com.telnono.lib.R.dimen.qb_px_8_fang);
  }

  @Override
  public void unbind() {
    RecommendViewHolder target = this.target;
    // Unbinding twice throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdStub = null;
    target.mSecondHandCarStub = null;
  }
}
