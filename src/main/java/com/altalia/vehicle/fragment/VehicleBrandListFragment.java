/*
 * Shows a fixed list of vehicle series in a plain RecyclerView, with no paging or network loading.
 * The caller supplies the data through setVehicleSeriesDataArrayList. onViewCreated then builds
 * the layout manager and adapter and adds that list once. The setter must therefore be called
 * before the view is created; a later call only replaces the field and does not reach the adapter.
 */
package com.altalia.vehicle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.ui.BaseFragment;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleSeriesData;
import com.altalia.vehicle.viewholder.VehicleSeriesViewHolder;

import java.util.ArrayList;

public class VehicleBrandListFragment extends BaseFragment {


    /**
     * Assigned from common_recyclerView by VehicleBrandListFragment_ViewBinding.
     */
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    private ArrayList<VehicleSeriesData> mVehicleSeriesDataArrayList;


    @Override
    public int getLayoutContentId() {
        return R.layout.common_recyclerview;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = getActivitySafely();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        VehicleSeriesAdapter vehicleSeriesAdapter = new VehicleSeriesAdapter(context);
        mRecyclerView.setAdapter(vehicleSeriesAdapter);
        // The stored list goes to the adapter as it is; if the setter was never called, null is
        // passed.
        vehicleSeriesAdapter.addData(mVehicleSeriesDataArrayList);
    }

    public void setVehicleSeriesDataArrayList(ArrayList<VehicleSeriesData> vehicleSeriesDataArrayList) {
        mVehicleSeriesDataArrayList = vehicleSeriesDataArrayList;
    }

    /**
     * Renders each VehicleSeriesData with VehicleSeriesViewHolder, using one layout for every view
     * type.
     */
    private static final class VehicleSeriesAdapter extends BaseRecyclerAdapter<VehicleSeriesData, RecyclerView.ViewHolder> {

        public VehicleSeriesAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new VehicleSeriesViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_series_item_layout;
        }
    }
}
