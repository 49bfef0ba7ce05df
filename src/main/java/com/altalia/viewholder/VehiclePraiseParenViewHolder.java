/*
 * Turns one vehicle model's praise detail into a flat list of typed entries for a nested vertical
 * list, and hands them to its adapter in one addData call. The order is a type 1 header, then a
 * type 2 header only when reviews exist, then one type 0 entry per review, then a type 3 button
 * when the detail allows it. The adapter is created on first use and kept on the RecyclerView. It
 * is filled only while it is empty, so later binds leave its contents as they are.
 */
package com.altalia.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.adapter.VehiclePraiseAdapter;
import com.altalia.adapter.VehiclePraiseInnerData;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.bean.VehiclePraiseData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.vehicle.VehicleModeContentData;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;

/**
 * 车型里的口碑的parent item view holder
 */
public class VehiclePraiseParenViewHolder extends BaseViewHolder<VehicleModeContentData> {
    /**
     * The constructor uses this field right after super(), so it must already be bound when super
     * returns.
     */
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    public VehiclePraiseParenViewHolder(View itemView) {
        super(itemView);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false));
    }

    @Override
    public void updateData(VehicleModeContentData vehicleModeContentData, int currentPosition) {
        super.updateData(vehicleModeContentData, currentPosition);
        VehiclePraiseDetailData vehiclePraiseDetailData = vehicleModeContentData.vehiclePraiseDetailData;
        // A null detail returns before getAdapter, so no adapter is created or attached for it.
        if (vehiclePraiseDetailData == null) return;
        VehiclePraiseAdapter adapter = getAdapter();
        //已有数据时不再重复添加
        if (!ListUtils.isEmpty(adapter.getData())) return;

        ArrayList<VehiclePraiseData> lists = vehiclePraiseDetailData.getLists();
        ArrayList<VehiclePraiseInnerData> innerDatas = new ArrayList<>();
        boolean isNoLists = ListUtils.isEmpty(lists);
        // Example: a null or empty list gives one header; three reviews plus the button give 2 + 3
        // + 1 = 6 entries.
        int scoreHeaderScoreSize = isNoLists ? 1 : 2;
        //计算头部item的数量
        for (int i = 0; i < scoreHeaderScoreSize; i++) {
            VehiclePraiseInnerData innerData = new VehiclePraiseInnerData();
            if (i == 0) {
                //评分中的评分标签头部
                innerData.viewType = 1;
            } else {
                innerData.viewType = 2;
            }
            // Both headers point at the same detail object, while each review entry carries only
            // its own review.
            innerData.vehiclePraiseDetailData = vehiclePraiseDetailData;
            innerDatas.add(innerData);
        }
        if (!isNoLists) {
            //评论信息
            int praiseSize = lists.size();
            for (int i = 0; i < praiseSize; i++) {
                VehiclePraiseData data = lists.get(i);
                VehiclePraiseInnerData innerData = new VehiclePraiseInnerData();
                innerData.viewType = 0;
                innerData.vehiclePraiseData = data;
                innerDatas.add(innerData);
            }
            //全部口碑的点击按钮
            if (vehiclePraiseDetailData.canShowMorePraiseButton()) {
                VehiclePraiseInnerData innerData = new VehiclePraiseInnerData();
                innerData.viewType = 3;
                innerData.vehiclePraiseDetailData = vehiclePraiseDetailData;
                // The model name goes along with the button entry so that the list screen it opens
                // can show it as its title.
                innerData.vehicleName = vehicleModeContentData.name;
                innerDatas.add(innerData);
            }
        }
        adapter.addData(innerDatas);
    }

    /**
     * Reuses the adapter already set, casting it to VehiclePraiseAdapter, or else creates one and
     * attaches it.
     */
    private VehiclePraiseAdapter getAdapter() {
        VehiclePraiseAdapter adapter = (VehiclePraiseAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new VehiclePraiseAdapter(mCtx);
            mRecyclerView.setAdapter(adapter);
        }
        return adapter;
    }
}
