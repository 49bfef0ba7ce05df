/*
 * Wires a VehicleModeDetailTitleViewHolder to its item view: the constructor finds the required
 * tab layout, then loads five label strings and a margin size from resources into the holder.
 * unbind() clears only the tab layout, since the strings and the int need no release, and it can
 * run once.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.altalia.main.R;
import com.google.android.material.tabs.TabLayout;

public class VehicleModeDetailTitleViewHolder_ViewBinding implements Unbinder {
  private VehicleModeDetailTitleViewHolder target;

  @UiThread
  public VehicleModeDetailTitleViewHolder_ViewBinding(final VehicleModeDetailTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // ButterKnife's lookup throws if the layout has no view with this id or the view has another
    // type, so a bad layout fails here rather than later.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mCarInfoStr = res.getString(R.string.car_info);
    target.mVehicleDealerStr = res.getString(R.string.vehicle_dealer_str);
    target.mArticleStr = res.getString(R.string.article_str);
    target.mVideoStr = res.getString(R.string.video_str);
    target.mCommentStr = res.getString(R.string.comment_str);
    target.viewSize15 = res.getDimensionPixelSize(R.dimen.standard_margin);
  }

  @Override
  public void unbind() {
    VehicleModeDetailTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() call fail on the check above.
    this.target = null;

    target.mTabLayout = null;
  }
}
