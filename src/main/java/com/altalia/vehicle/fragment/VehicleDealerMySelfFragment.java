/*
 * Lists the dealers the user has collected, page by page, and lets a row click un-collect a
 * dealer. refreshListData asks the presenter for page 1 with isRefresh true, and getMoreListData
 * asks for mCurrentPageNum. onGetMySelfVehicleDealerDataSuccess then replaces or appends rows and
 * advances the counter. A click stores the dealer in mPendingDealers under a fresh key and sends
 * that key with the un-collect request; onCollectDealerSuccess uses the key to find and remove
 * that row. Un-collect events arriving through EventBus also remove a matching row. The
 * vehicle-mode callbacks have empty bodies here.
 */
package com.altalia.vehicle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.CollectDealerEBData;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleDealerData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.vehicle.inter.VehicleMySelfInter;
import com.altalia.vehicle.presenter.VehicleMySelfPresenter;
import com.altalia.vehicle.viewholder.VehicleDealerMySelfViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleDealerMySelfFragment extends BaseListFragment<VehicleMySelfInter, VehicleMySelfPresenter> implements VehicleMySelfInter {
    /**
     * Dealers with an un-collect request in flight, keyed by request key; an entry is added on
     * click and removed only in onCollectDealerSuccess.
     */
    private final SparseArray<VehicleDealerData> mPendingDealers = new SparseArray<>();
    /**
     * Incremented on every click so keys stay distinct; three clicks use 0, 1 and 2.
     */
    private int mNextDealerRequestKey;

    /**
     * Each row's view holder is given the click listener, so a row click reaches
     * MyOnItemClickListener.
     */
    private static final class VehicleDealerAdapter extends BaseRecyclerAdapter<VehicleDealerData, RecyclerView.ViewHolder> {

        private OnItemClickListener onItemClickListener;

        public VehicleDealerAdapter(Context context, OnItemClickListener myOnItemClickListener) {
            super(context);
            this.onItemClickListener = myOnItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new VehicleDealerMySelfViewHolder(view, onItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_dealer_my_self_item;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate; onCollectResult only receives events while this fragment
        // is registered with EventBus.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected VehicleMySelfPresenter createPresenter() {
        return new VehicleMySelfPresenter();
    }

    @Override
    public void initData() {
        // The first page loads through the load-more path with isRefresh false, so its rows are
        // appended to the empty list.
        getMoreListData();
    }

    @Override
    protected void refreshListData() {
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
        // Unlike the article list, the counter is not reset here; page 1 is requested explicitly,
        // and the success handler sets mCurrentPageNum to 1 when the refresh result arrives.
        hasNextPage = true;
        mPresenter.getMySelfVehicleDealerData(1, true);
    }

    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            completeRefresh(0);
            // Offline, the failure view appears only before the first page has loaded; otherwise
            // only the refresh indicator is closed.
            if (mCurrentPageNum == 1) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        requestDealerMySelfData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Retry continues from the current page through the load-more path instead of refreshing.
        getMoreListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectResult(CollectDealerEBData collectDealerEBData) {
        // Only un-collect events (isCollect false) are handled, and only once the adapter exists;
        // collect events leave this list as it is.
        if (mRecyclerViewAdapter == null || collectDealerEBData == null || collectDealerEBData.isCollect) {
            return;
        }
        VehicleDealerAdapter vehicleDealerAdapter = (VehicleDealerAdapter) mRecyclerViewAdapter.getInnerAdapter();
        ArrayList<VehicleDealerData> vehicleDealerDataArrayList = vehicleDealerAdapter.getData();
        // Removes the first row whose id equals the event id, then stops; equals is called on the
        // event id, so it must be non-null.
        for (int i = 0; i < vehicleDealerDataArrayList.size(); i++) {
            VehicleDealerData vehicleDealerData = vehicleDealerDataArrayList.get(i);
            if (collectDealerEBData.id.equals(vehicleDealerData.getId())) {
                vehicleDealerAdapter.removeData(i);
                break;
            }
        }
    }

    private void requestDealerMySelfData(boolean isRefresh) {
        mPresenter.getMySelfVehicleDealerData(mCurrentPageNum, isRefresh);
    }

    @Override
    public void onGetMySelfVehicleDealerDataSuccess(CommonListResponse<VehicleDealerData> response, boolean isRefresh) {
        hideLoadingView();
        hideLoadingFailedView();
        // The counter is reset when the result arrives, not when the request is sent, so the
        // first-page test below sees 1 for every refresh.
        if (isRefresh) {
            mCurrentPageNum = 1;
        }
        boolean isFirstPage = mCurrentPageNum == 1;
        ArrayList<VehicleDealerData> vehicleDealerDataArrayList = response.getData();
        // Empty page: a refresh or first load shows the failure view (argument 2), and an empty
        // later page ends paging with hasNextPage false.
        if (ListUtils.isEmpty(vehicleDealerDataArrayList)) {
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
        completeRefresh(vehicleDealerDataArrayList.size());
        VehicleDealerAdapter vehicleDealerAdapter;
        if (mRecyclerViewAdapter == null) {
            vehicleDealerAdapter = new VehicleDealerAdapter(getActivitySafely(), new MyOnItemClickListener());
            mRecyclerViewAdapter = new LRecyclerViewAdapter(vehicleDealerAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            vehicleDealerAdapter = (VehicleDealerAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        if (isRefresh) {
            vehicleDealerAdapter.updateData(vehicleDealerDataArrayList);
        } else {
            vehicleDealerAdapter.addData(vehicleDealerDataArrayList);
        }
        // Points the counter at the next page; after a refresh returns page 1 it is 2.
        mCurrentPageNum += 1;
    }

    @Override
    public void onGetMySelfVehicleDealerDataFailed(String message, boolean isRefresh) {
        hideLoadingView();
        hideLoadingFailedView();
        completeRefresh(0);
        // A failed refresh only closes the indicator and keeps the current rows. A failed first
        // load shows the failure view, and a failed later page ends paging.
        if (!isRefresh) {
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                setHasMoreView();
            }
        }
    }

    @Override
    public void onCollectDealerSuccess(CommonResponse<String> response, int dealerPosition) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.un_collection_success_str, R.drawable.confirm_icon);
        // The dealer is looked up by the request key saved at click time and then found with
        // indexOf, rather than by row position, so removal still hits the right row if rows
        // shifted while the request was pending, for example after an EventBus removal. If the
        // dealer is no longer listed, indexOf gives -1 and nothing is removed.
        VehicleDealerAdapter vehicleDealerAdapter = (VehicleDealerAdapter) mRecyclerViewAdapter.getInnerAdapter();
        VehicleDealerData dealerData = mPendingDealers.get(dealerPosition);
        mPendingDealers.remove(dealerPosition);
        int index = vehicleDealerAdapter.getData().indexOf(dealerData);
        if (index >= 0) {
            vehicleDealerAdapter.removeData(index);
        }
        // Removing the last collected dealer shows the failure view (argument 2), as an empty
        // first page does.
        boolean isEmpty = ListUtils.isEmpty(vehicleDealerAdapter.getData());
        if (isEmpty) {
            showLoadingFailedView(2);
        }
    }

    @Override
    public void onCollectDealerFailed(String message) {
        // On failure the row stays, and the dealer's entry is kept in mPendingDealers.
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.un_collection_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onCollectVehicleModeFailed(String message, int vehicleModePos) {

    }

    @Override
    public void onCollectVehicleModeSuccess(CommonResponse<String> response, int vehicleModePos) {

    }

    @Override
    public void onGetMySelfVehicleDataFailed(String message, boolean isRefresh) {

    }

    @Override
    public void onGetMySelfVehicleDataSuccess(CommonListResponse<VehicleModeData> response, boolean isRefresh) {

    }

    /**
     * Click handler shared by all view holders; it turns a row click into an un-collect request.
     */
    private class MyOnItemClickListener implements OnItemClickListener<VehicleDealerData> {
        @Override
        public void onItemClick(View view, VehicleDealerData dealerData, int position) {
            // The click only sends the request; the row is removed in onCollectDealerSuccess by
            // looking up the dealer stored under this request key.
            int requestKey = mNextDealerRequestKey++;
            // The dealer is stored before the request is sent, so the success callback can always
            // find it under this key.
            mPendingDealers.put(requestKey, dealerData);
            mPresenter.collectDealer(dealerData.getId(), requestKey);
        }
    }
}
