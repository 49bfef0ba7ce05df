/*
 * Connects a VehicleHomeRecommendSeriesViewHolder to its item view: it fetches the row container
 * and the title text view by id, then reads four dimension resources as whole pixels into the
 * holder. On unbind it clears the two view fields and refuses to run a second time.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class VehicleHomeRecommendSeriesViewHolder_ViewBinding implements Unbinder {
  private VehicleHomeRecommendSeriesViewHolder target;

  public VehicleHomeRecommendSeriesViewHolder_ViewBinding(VehicleHomeRecommendSeriesViewHolder target, View source) {
    this.target = target;

    // Throws if either id is absent from source or if the view is not the LinearLayout or TextView
    // declared.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.vehicle_home_recommend_main_layout, "field 'mRootView'", LinearLayout.class);
    target.mRecommendSeriesTextView = Utils.findRequiredViewAsType(source, R.id.recommend_series_textView, "field 'mRecommendSeriesTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.viewSize2 = res.getDimensionPixelSize(R.dimen.standard_s_micro_margin);
    target.mStandardMargin = res.getDimensionPixelSize(R.dimen.standard_margin);
    target.viewSize20 = res.getDimensionPixelSize(R.dimen.standard_xx_margin);
    target.viewSize25 = res.getDimensionPixelSize(R.dimen.view_size_25);
  }

  @Override
  public void unbind() {
    VehicleHomeRecommendSeriesViewHolder target = this.target;
    // target is nulled here on the first call, so a repeated unbind throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRecommendSeriesTextView = null;
  }
}
