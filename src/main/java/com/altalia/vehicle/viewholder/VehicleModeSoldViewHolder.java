/*
 * Extends the vehicle mode row with an order view that opens the consult-price screen for the
 * row's vehicle mode. The base class fills the row first. This class then shows the order view and
 * hands it the row's data through its tag.
 */
package com.altalia.vehicle.viewholder;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.activity.VehicleConsultPriceActivity;

public class VehicleModeSoldViewHolder extends VehicleModeViewHolder {

  @BindView(R.id.vehicle_mode_order_view)
  View mVehicleModeOrderView;

  public VehicleModeSoldViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void updateData(VehicleModeData data, int position) {
    super.updateData(data, position);

    // 订购view
    ViewUtils.setViewVisibility(mVehicleModeOrderView, View.VISIBLE);
    // The data travels in the tag so the click reads the item bound at click time, not one
    // captured when a recycled view was first set up.
    mVehicleModeOrderView.setTag(data);
    mVehicleModeOrderView.setOnClickListener(new MyDebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        VehicleModeData data = (VehicleModeData) v.getTag();

        // The current activity is cast to BaseActivity, so it must be one for this click to work.
        BaseActivity activity = (BaseActivity) CustomerActivityManager.getInstance()
            .getCurrentActivity();
        activity.setPageJumpType(2);

        Intent intent = new Intent(activity, VehicleConsultPriceActivity.class);
        intent.putExtra("mode_id", data.getId());
        intent.putExtra("vehicle_dealer_current_id", data.getAgency_id());
        intent.putExtra("consult_car_type", 2);
        activity.startActivity(intent);
      }
    });
  }
}
