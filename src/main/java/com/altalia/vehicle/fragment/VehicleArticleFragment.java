/*
 * Loads a paged list of news articles for one vehicle series into a pull-to-refresh list. initData
 * reads the series id. refreshListData resets mCurrentPageNum to 1 and requests with isRefresh
 * true, while getMoreListData requests the current page with isRefresh false; both go through
 * requestData to the presenter. The presenter answers through onGetVehicleNewsDataSuccess or
 * onGetVehicleNewsDataFailed. A non-empty page advances mCurrentPageNum by one, so it names the
 * next page to fetch. The list adapter is built on the first page of data and reused after that.
 */
package com.altalia.vehicle.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.response.vehicle.DealerHotNewsListData;
import com.altalia.response.vehicle.VehicleDealerContentData;
import com.altalia.response.vehicle.VehicleDealerNewsData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.vehicle.inter.VehicleArticleInter;
import com.altalia.vehicle.presenter.VehicleArticlePresenter;
import com.altalia.vehicle.viewholder.VehicleNewsViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class VehicleArticleFragment extends BaseListFragment<VehicleArticleInter, VehicleArticlePresenter> implements VehicleArticleInter {

    /**
     * Read from the arguments under "series_id" in initData and sent with every news request; it
     * is null if that key is absent, so initData has to run before any request.
     */
    private String vehicleSeriesId;

    @Override
    protected VehicleArticlePresenter createPresenter() {
        return new VehicleArticlePresenter();
    }

    @Override
    protected void refreshListData() {
        // Offline, no request is sent: the refresh indicator is closed with a count of 0, and the
        // failure view (argument 1) is posted to the RecyclerView's message queue rather than
        // shown inline.
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            completeRefresh(0);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // Refresh restarts paging: page 1 is requested and hasNextPage is set back to true before
        // the footer is updated, so a list that had reached its end can load more again.
        mCurrentPageNum = 1;
        hasNextPage = true;
        setHasMoreView();
        requestData(true);
    }

    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            completeRefresh(0);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // The full loading view is shown only while nothing has loaded yet (counter still 1);
        // later pages load without it.
        if (mCurrentPageNum == 1) {
            showLoadingView();
        }
        requestData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initData() {
        vehicleSeriesId = getArguments().getString("series_id");
    }

    /**
     * Appends a given list of articles without a network call, wrapping each VehicleDealerNewsData
     * in a new VehicleDealerContentData as the success handler does. A null or empty list, or a
     * call before the RecyclerView exists, is ignored. It also advances mCurrentPageNum, so after
     * page 1 is supplied here, getMoreListData asks for page 2.
     */
    public void setVehicleSeriesArticle(ArrayList<VehicleDealerNewsData> newslist) {
        if (ListUtils.isEmpty(newslist)) {
            return;
        }
        if (mRecyclerView == null) {
            return;
        }
        VehicleNewsAdapter vehicleNewsAdapter;
        // The LRecyclerViewAdapter wraps the inner adapter; on later calls the inner one is
        // recovered by a cast, which relies on it being the VehicleNewsAdapter created here.
        if (mRecyclerViewAdapter == null) {
            vehicleNewsAdapter = new VehicleNewsAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(vehicleNewsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            vehicleNewsAdapter = (VehicleNewsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        ArrayList<VehicleDealerContentData> dealerContentDataList = new ArrayList<>();
        for (int i = 0; i < newslist.size(); i++) {
            VehicleDealerContentData dealerContentData = new VehicleDealerContentData();
            dealerContentData.dealerNewsData = newslist.get(i);
            dealerContentDataList.add(dealerContentData);
        }
        vehicleNewsAdapter.addData(dealerContentDataList);
        mCurrentPageNum += 1;
    }

    @Override
    protected void retryGetData() {
        // After the base retry handling, the list restarts from page 1 rather than retrying the
        // page that failed.
        super.retryGetData();
        refreshListData();
    }

    private void requestData(boolean isRefresh) {
        // isRefresh travels to the presenter and comes back in the callback, where it decides
        // between replacing and appending rows.
        mPresenter.getVehicleNewsData(vehicleSeriesId, mCurrentPageNum, isRefresh);
    }

    @Override
    public void onGetVehicleNewsDataSuccess(CommonResponse<DealerHotNewsListData> response, boolean isRefresh) {
        hideLoadingFailedView();
        // For a refresh this is always true, because refreshListData set the counter to 1 before
        // requesting.
        boolean isFirstPage = mCurrentPageNum == 1;
        DealerHotNewsListData vehicleNewsData = response.getData();
        // Empty or missing page: a refresh or first load shows the failure view (argument 2), and
        // an empty later page ends paging. Example: pages 1 and 2 returned items, so the counter
        // is 3; page 3 comes back empty, so hasNextPage becomes false and the footer is updated.
        if (vehicleNewsData == null || ListUtils.isEmpty(vehicleNewsData.getList())) {
            // 刷新更多数据为空
            completeRefresh(0);
            if (!isRefresh) {
                if (isFirstPage) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    setHasMoreView();
                }
            } else {
                showLoadingFailedView(2);
            }
            return;
        }
        // 刷新更多数据非空
        completeRefresh(vehicleNewsData.getList().size());
        ArrayList<VehicleDealerNewsData> newslist = vehicleNewsData.getList();
        VehicleNewsAdapter vehicleNewsAdapter;
        if (mRecyclerViewAdapter == null) {
            vehicleNewsAdapter = new VehicleNewsAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(vehicleNewsAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            vehicleNewsAdapter = (VehicleNewsAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        ArrayList<VehicleDealerContentData> dealerContentDataList = new ArrayList<>();
        for (int i = 0; i < newslist.size(); i++) {
            VehicleDealerContentData dealerContentData = new VehicleDealerContentData();
            dealerContentData.dealerNewsData = newslist.get(i);
            dealerContentDataList.add(dealerContentData);
        }
        // Refresh replaces the adapter's rows with the new page; load-more appends to them.
        if (isRefresh) {
            vehicleNewsAdapter.updateData(dealerContentDataList);
        } else {
            vehicleNewsAdapter.addData(dealerContentDataList);
        }
        // The counter advances only after a non-empty page; for example, after a refresh returns
        // page 1 it becomes 2.
        mCurrentPageNum += 1;
    }

    @Override
    public void onGetVehicleNewsDataFailed(String message, boolean isRefresh) {
        // Same branching as an empty result: a failed later page clears hasNextPage instead of
        // showing the failure view.
        completeRefresh(0);
        if (!isRefresh) {
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                setHasMoreView();
            }
        } else {
            showLoadingFailedView(2);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    /**
     * Renders every VehicleDealerContentData with VehicleNewsViewHolder, using one item layout
     * whatever the viewType.
     */
    private static final class VehicleNewsAdapter extends BaseRecyclerAdapter<VehicleDealerContentData, RecyclerView.ViewHolder> {

        public VehicleNewsAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new VehicleNewsViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_mode_news_item;
        }
    }
}
