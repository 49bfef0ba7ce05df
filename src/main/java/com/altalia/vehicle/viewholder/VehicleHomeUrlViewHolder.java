/*
 * Shows two tappable panels whose destinations come from stored settings; each tap asks SpUtils
 * for its address at that moment and passes it to IntentUtils.jumpByNavigationData.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.other.utils.SpUtils;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.altalia.utils.IntentUtils;

public class VehicleHomeUrlViewHolder extends BaseViewHolder<VehicleTypeHomeContentData> {
  @BindView(R.id.rlErshouche)
  RelativeLayout rlErshouche;
  @BindView(R.id.rlZhufangche)
  RelativeLayout rlZhufangche;

  public VehicleHomeUrlViewHolder(View itemView) {
    super(itemView);

    // The listeners are set once in the constructor because they use no item data, and updateData
    // adds nothing beyond the base bind.
    rlErshouche.setOnClickListener(v -> IntentUtils.jumpByNavigationData(SpUtils.getUrlErshouche()));
    rlZhufangche.setOnClickListener(v -> IntentUtils.jumpByNavigationData(SpUtils.getUrlZhufangche()));
  }

  @Override
  public void updateData(VehicleTypeHomeContentData item, int position) {
    super.updateData(item, position);
  }
}
