/*
 * Lists the videos of one vehicle series, paged through VehicleModeVideoPresenter using the series
 * id taken from the fragment arguments. refreshListData resets paging to page 1 before asking, and
 * getMoreListData asks for mCurrentPageNum. Each non-empty reply replaces or appends rows and
 * advances the page. setVehicleSeriesVideo lets a caller push a list in directly, sharing the same
 * lazily created adapter and page counter.
 */
package com.altalia.vehicle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.main.R;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.vehicle.inter.VehicleModeVideoInter;
import com.altalia.vehicle.presenter.VehicleModeVideoPresenter;
import com.altalia.vehicle.viewholder.VehicleSeriesVideoViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class VehicleModeVideoFragment extends BaseListFragment<VehicleModeVideoInter, VehicleModeVideoPresenter>
        implements VehicleModeVideoInter {

    /**
     * Set in initData from the series_id argument and sent with every page request; it is null
     * until then.
     */
    private String seriesId;

    @Override
    protected VehicleModeVideoPresenter createPresenter() {
        return new VehicleModeVideoPresenter();
    }



    @Override
    protected void refreshListData() {
        if(!NetWorkUtils.isNetworkAvailable(getActivitySafely(),true)){
            completeRefresh(0);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // Paging is reset here, before the request, because the success callback never resets the
        // page itself.
        mCurrentPageNum = 1;
        hasNextPage = true;
        setHasMoreView();
        mPresenter.requestVehicleSeriesVideoData(seriesId,mCurrentPageNum,true);
    }

    @Override
    protected void getMoreListData() {
        if(!NetWorkUtils.isNetworkAvailable(mContext,true)){
            completeRefresh(0);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // The full loading view is used only for the first page; later pages rely on the list's
        // load-more footer.
        if(mCurrentPageNum==1){
            showLoadingView();
        }
        mPresenter.requestVehicleSeriesVideoData(seriesId,mCurrentPageNum,false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        // Only the id is stored here; no request is made.
        seriesId = (String) arguments.get("series_id");
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    private static final class VehicleSeriesModeVideoAdapter extends BaseRecyclerAdapter<DynamicsNewData, RecyclerView.ViewHolder>{

        public VehicleSeriesModeVideoAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new VehicleSeriesVideoViewHolder(itemView);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_mode_video_item;
        }

    }

    /**
     * Does nothing when the list is empty or the view is gone. It always replaces the rows but
     * still advances mCurrentPageNum, so a later load-more asks for the following page.
     */
    public void setVehicleSeriesVideo(ArrayList<DynamicsNewData> listData){
        if(ListUtils.isEmpty(listData)||mRecyclerView==null){
            return;
        }
        VehicleSeriesModeVideoAdapter adapter;
        if(mRecyclerViewAdapter==null){
            adapter = new VehicleSeriesModeVideoAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        }else{
            adapter = (VehicleSeriesModeVideoAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        adapter.updateData(listData);
        mCurrentPageNum++;
    }

    @Override
    public void onRequestVehicleSeriesVideoDataSuccess(CommonListResponse<DynamicsNewData> result, boolean isRefresh) {
        hideLoadingView();
        hideLoadingFailedView();
        // Read before any increment, so it reflects the page this reply answers.
        boolean isFirstPage = mCurrentPageNum==1;
        ArrayList<DynamicsNewData> resultData = result.getData();
        if(ListUtils.isEmpty(resultData)){
            completeRefresh(0);
            // An empty refresh keeps the current rows and shows nothing more. An empty first page
            // shows the empty view, and an empty later page ends paging.
            if(!isRefresh){
                if(isFirstPage){
                    showLoadingFailedView(2);
                }else{
                    hasNextPage=false;
                    setHasMoreView();
                }
            }
        }else{
            int size = resultData.size();
            completeRefresh(size);
            VehicleSeriesModeVideoAdapter adapter;
            if(mRecyclerViewAdapter==null){
                adapter = new VehicleSeriesModeVideoAdapter(mContext);
                mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
            }else{
                adapter = (VehicleSeriesModeVideoAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }

            if(isRefresh){
                adapter.updateData(resultData);
            }else{
                adapter.addData(resultData);
            }
            // For example, page 1 returning 20 rows sets the rows and moves mCurrentPageNum to 2,
            // so the next load-more requests page 2.
            mCurrentPageNum++;
        }
    }

    @Override
    public void onRequestVehicleSeriesVideoDataFailed(String msg, boolean isRefresh) {
        hideLoadingView();
        completeRefresh(0);
        // A failed later page ends paging and hides the failure view so existing rows stay
        // visible; a failed first page or refresh shows the failure view.
        if(!isRefresh){
            if(mCurrentPageNum==1){
                showLoadingFailedView(2);
            }else{
                hasNextPage = false;
                setHasMoreView();
                hideLoadingFailedView();
            }
        }else{
            showLoadingFailedView(2);
        }
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Retry restarts through the base class's first-load path rather than through
        // getMoreListData.
        getDataFirst();
    }

}
