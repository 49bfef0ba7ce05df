/*
 * Lays out a header row of five evenly spaced text buttons and passes each tap to an
 * OnItemClickListener, which tells the buttons apart by a string tag. The constructor computes one
 * shared left gap from the screen width. updateData sets the tags, and onClick hands the tapped
 * view and its tag to the listener.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.altalia.utils.DeviceUtils;

public class VehicleHomeTitleViewHolder extends BaseViewHolder<VehicleTypeHomeContentData> {
  @BindView(R.id.vehicle_rank_view)
  TextView vehicleRankView;
  @BindView(R.id.vehicle_brand_view)
  TextView vehicleBrandView;
  @BindView(R.id.vehicle_price_view)
  TextView vehiclePriceView;
  @BindView(R.id.vehicle_config_view)
  TextView vehicleConfigView;
  @BindView(R.id.vehicle_myself_view)
  TextView vehicleMyselfView;

  @BindDimen(R.dimen.standard_margin)
  int mStandardMargin;

  private OnItemClickListener onItemClickListener;

  public VehicleHomeTitleViewHolder(View itemView, OnItemClickListener listener) {
    super(itemView);
    onItemClickListener = listener;

    int width = DeviceUtils.getScreenWidthAndHeight(mCtx, true);
    // Measuring with spec 0 (unspecified) gives the natural width of the rank label, which then
    // stands for the width of all five labels.
    vehicleRankView.measure(0, 0);
    // E.g. width 1080, margin 45 and text 150 give (1080 - 90 - 750) / 4 = 60. The division drops
    // any remainder, and labels wider than the available space give a negative gap.
    int textWidth = vehicleRankView.getMeasuredWidth();

    /*
    五个 view 的总宽度
    textWidth * 5 + mStandardMargin * 2 + marginLeft * 4 = width
    marginLeft = (width - mStandardMargin * 2 - textWidth * 5) / 4
    */

    int marginLeft = (width - mStandardMargin * 2 - textWidth * 5) / 4;
    ((ViewGroup.MarginLayoutParams) vehicleBrandView.getLayoutParams()).leftMargin = marginLeft;
    ((ViewGroup.MarginLayoutParams) vehiclePriceView.getLayoutParams()).leftMargin = marginLeft;
    ((ViewGroup.MarginLayoutParams) vehicleConfigView.getLayoutParams()).leftMargin = marginLeft;
    ((ViewGroup.MarginLayoutParams) vehicleMyselfView.getLayoutParams()).leftMargin = marginLeft;
  }

  @Override
  public void updateData(VehicleTypeHomeContentData item, int position) {
    super.updateData(item, position);

    // The tags are set on every bind and read back in onClick as the item handed to the listener.
    vehicleRankView.setTag("vehicle_rank_activity");
    vehicleBrandView.setTag("vehicle_filtrate_brand_activity");
    vehiclePriceView.setTag("vehicle_filtrate_price_activity");
    vehicleConfigView.setTag("vehicle_filtrate_config_activity");
    vehicleMyselfView.setTag("vehicle_myself_activity");
  }


  @OnClick({R.id.vehicle_rank_view, R.id.vehicle_brand_view, R.id.vehicle_price_view, R.id.vehicle_config_view, R.id.vehicle_myself_view})
  public void onClick(View view) {
    if (onItemClickListener == null) {
      return;
    }
    String tag = (String) view.getTag();
    // The position is always 0; the listener distinguishes the buttons only by the tag string.
    onItemClickListener.onItemClick(view, tag, 0);
  }
}
