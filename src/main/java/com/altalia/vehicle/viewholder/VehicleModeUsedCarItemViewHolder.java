/*
 * Shows a vehicle mode's used cars in a nested vertical list, with a look-more link and per-car
 * clicks. The constructor sets up the inner RecyclerView once. Each updateData pulls the car list
 * out of the detail data, gets the adapter through getAdapter, feeds it the list and attaches both
 * click handlers. The link opens a search result screen by mode name, and tapping a car opens its
 * detail screen by id.
 */
package com.altalia.vehicle.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.other.business.usedCar.usedcarMain.adapter.UsedCarMainAdapter;
import com.altalia.other.business.usedCar.usedcarSearchResult.view.UsedcarSearchResultActivity;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.vehicle.VehicleModeContentData;
import com.altalia.usedcar.activity.UsedCarModeDetailActivity;

import java.util.List;

/**
 * @描述 二手车
 */
public class VehicleModeUsedCarItemViewHolder extends BaseViewHolder<VehicleModeContentData> {

  /**
   * Last car list given to the holder; null when the data, its detail or the second-hand wrapper
   * is missing.
   */
  private List<UsedCarVehicleData> mSecondlist;

  /* mRecyclerView */
  @BindView(R.id.common_recyclerView)
  RecyclerView mRecyclerView;

  /* mLookMoreTv */
  @BindView(R.id.tv_look_more)
  TextView mLookMoreTv;

  public VehicleModeUsedCarItemViewHolder(View itemView) {
    super(itemView);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL,
        false));
  }

  @Override
  public void updateData(final VehicleModeContentData vehicleModeContentData, int position) {
    super.updateData(vehicleModeContentData, position);
    if (vehicleModeContentData != null
        && vehicleModeContentData.modeDetailData != null
        && vehicleModeContentData.modeDetailData.getSecondlist() != null) {
      mSecondlist = vehicleModeContentData.modeDetailData.getSecondlist().getSecondlist();
    } else {
      mSecondlist = null;
    }
    // With no list the method returns early, leaving the adapter contents, link visibility and
    // listeners from any earlier bind unchanged.
    if (mSecondlist == null) {
      return;
    }

    UsedCarMainAdapter adapter = getAdapter();
    // The link shows only when the total count exceeds three, e.g. count 5 shows it and count 3
    // hides it, whatever the length of the list given to the adapter.
    if (vehicleModeContentData.modeDetailData.getSecondlist().count > 3) {
      mLookMoreTv.setVisibility(View.VISIBLE);
    } else {
      mLookMoreTv.setVisibility(View.GONE);
    }
    adapter.setNewData(mSecondlist);

    // 添加更多监听
    mLookMoreTv.setOnClickListener(new SimpleClickListener() {
      @Override
      public void singOnClick(View view) {
        if (vehicleModeContentData == null || vehicleModeContentData.modeDetailData == null) {
          return;
        }
        UsedcarSearchResultActivity.start(mCtx,
            vehicleModeContentData.modeDetailData.getName(),
            false);
      }
    });
    // 添加item点击监听
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter passed to the callback, so the position maps to the
        // list last set with setNewData.
        UsedCarVehicleData data = (UsedCarVehicleData) adapter.getItem(position);
        if (data == null) {
          return;
        }
        Intent intent = new Intent(mCtx, UsedCarModeDetailActivity.class);
        intent.putExtra("mode_id", data.getId());
        mCtx.startActivity(intent);
      }
    });
  }

  /**
   * Creates the adapter on first use and attaches it; later binds get the same instance back from
   * the RecyclerView.
   */
  private UsedCarMainAdapter getAdapter() {
    UsedCarMainAdapter adapter = (UsedCarMainAdapter) mRecyclerView.getAdapter();
    if (adapter == null) {
      adapter = new UsedCarMainAdapter(mCtx);
      mRecyclerView.setAdapter(adapter);
    }
    return adapter;
  }
}
