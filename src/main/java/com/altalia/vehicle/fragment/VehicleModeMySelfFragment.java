/*
 * Shows the user's own collected vehicle models as a paged list and lets them remove a model from
 * it. Pages come from VehicleMySelfPresenter. refreshListData asks for page 1 as a refresh, and
 * getMoreListData asks for mCurrentPageNum. The success callback either replaces or appends rows
 * and advances mCurrentPageNum. Tapping a row sends an un-collect request tagged with a counter
 * key, and the item waits in mPendingModes until the success or failure callback drops that entry.
 * A CollectVehicleEBData event with isCollect false, delivered on the main thread, also removes
 * the matching row.
 */
package com.altalia.vehicle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.CollectVehicleEBData;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleDealerData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleMySelfInter;
import com.altalia.vehicle.presenter.VehicleMySelfPresenter;
import com.altalia.viewholder.VehicleModeMineViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleModeMySelfFragment extends BaseListFragment<VehicleMySelfInter, VehicleMySelfPresenter>
        implements VehicleMySelfInter {
    /**
     * Items awaiting an un-collect response, keyed by the request key sent to the presenter. The
     * item is looked up again in the callback because row positions can shift while the request is
     * in flight.
     */
    private final SparseArray<VehicleModeData> mPendingModes = new SparseArray<>();
    /**
     * Starts at 0 and is incremented on every tap, so each in-flight request gets its own key.
     */
    private int mNextModeRequestKey;

    @BindView(R.id.mine_empty_view)
    View mEmptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected VehicleMySelfPresenter createPresenter() {
        return new VehicleMySelfPresenter();
    }

    @Override
    public void initData() {
        // The first load goes through the load-more path, so it uses whatever mCurrentPageNum
        // holds and is sent with isRefresh false.
        getMoreListData();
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
        // A refresh restarts paging from page 1 (the page number goes back to 1 once it succeeds)
        // and more pages are assumed until an empty or failed page says otherwise.
        hasNextPage = true;
        mPresenter.getMySelfVehicleData(1, true);
    }

    @Override
    protected void getMoreListData() {
        if(!NetWorkUtils.isNetworkAvailable(mContext,true)){
            completeRefresh(0);
            // Only a first page gets the failure view; on later pages the rows already shown stay
            // visible.
            if(mCurrentPageNum==1){
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
            return;
        }
        requestVehicleMySelfData(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getMoreListData();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_mine_vehicle_mode;
    }

    private static final class VehicleMySelfAdapter extends BaseRecyclerAdapter<VehicleModeData, RecyclerView.ViewHolder> {

        private OnItemClickListener onItemClickListener;

        public VehicleMySelfAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new VehicleModeMineViewHolder(itemView,onItemClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_mode_mine_item;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectResult(CollectVehicleEBData event){
        // Only un-collect events act here; a collect event leaves the list unchanged.
        if(mRecyclerViewAdapter!=null&&event!=null&&!event.isCollect){
            VehicleMySelfAdapter innerAdapter = (VehicleMySelfAdapter) mRecyclerViewAdapter.getInnerAdapter();
            ArrayList<VehicleModeData> listData = innerAdapter.getData();
            for(int i=0;i<listData.size();i++){
                VehicleModeData vehicleModeData = listData.get(i);
                // Matches by model id; only the first matching row is removed, and the method
                // stops there.
                if(event.id.equals(vehicleModeData.getId())){
                    innerAdapter.removeData(i);
                    return;
                }
            }
        }
    }

    /**
     * A tap on a row un-collects that model; nothing is sent when the network check fails.
     */
    private class MyOnItemClickListener implements OnItemClickListener<VehicleModeData>{

        @Override
        public void onItemClick(View view, VehicleModeData item, int childPosition) {
            if(!NetWorkUtils.isNetworkAvailable(mContext,true)){
                return;
            }
            // The request key is passed through so the success callback can remove the same item.
            int requestKey = mNextModeRequestKey++;
            mPendingModes.put(requestKey, item);
            mPresenter.collectVehicleMode(item.getId(),requestKey);
        }
    }

    private void requestVehicleMySelfData(boolean isRefresh){
        // The page number is read at call time and advances only in onGetMySelfVehicleDataSuccess,
        // so a failed page is requested again on the next attempt.
        mPresenter.getMySelfVehicleData(mCurrentPageNum, isRefresh);
    }

    @Override
    public void onGetMySelfVehicleDataSuccess(CommonListResponse<VehicleModeData> data, boolean isRefresh) {
        hideLoadingView();
        hideLoadingFailedView();
        // A refresh resets paging before the page is counted. After a refreshed page 1, the next
        // load-more asks for page 2.
        if(isRefresh){
            mCurrentPageNum = 1;
        }
        boolean isFirstPage = mCurrentPageNum==1;
        ArrayList<VehicleModeData> list = data.getData();
        // For an empty result, a refresh or a first page shows the empty view, and a later page
        // ends paging with hasNextPage false.
        if(ListUtils.isEmpty(list)){
            completeRefresh(0);
            if(isRefresh){
                showLoadingFailedView(2);
            }else{
                if(isFirstPage){
                    showLoadingFailedView(2);
                }else{
                    hasNextPage=false;
                    setHasMoreView();
                }
            }
        }else{
            int size = list.size();
            completeRefresh(size);
            VehicleMySelfAdapter adapter;
            // The adapter is created lazily on the first non-empty page and reused after that
            // through getInnerAdapter.
            if(mRecyclerViewAdapter==null){
                adapter = new VehicleMySelfAdapter(mContext,new MyOnItemClickListener());
                mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
            }else{
                adapter = (VehicleMySelfAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }
            // A refresh replaces the rows and a load-more appends them. For example, with three
            // pages of 10 loaded, a refresh returning 10 rows replaces all 30, sets the page to 1
            // and then advances it to 2.
            if(isRefresh){
                adapter.updateData(list);
            }else{
                adapter.addData(list);
            }
            mCurrentPageNum++;
        }
    }

    @Override
    public void onGetMySelfVehicleDataFailed(String msg,boolean isRefresh) {
        hideLoadingView();
        hideLoadingFailedView();
        completeRefresh(0);
        if(!isRefresh){
            if(mCurrentPageNum==1){
                showLoadingFailedView(2);
            }else{
                hasNextPage = false;
                setHasMoreView();
            }
        }else{
            showLoadingFailedView(2);
        }
    }

    @Override
    public void onGetMySelfVehicleDealerDataSuccess(CommonListResponse<VehicleDealerData> result, boolean isRefresh) {

    }

    @Override
    public void onGetMySelfVehicleDealerDataFailed(String msg, boolean isRefresh) {

    }

    @Override
    public void onCollectVehicleModeSuccess(CommonResponse<String> data, int childPosition) {
        FToastUtils.makeStandardToast(R.string.un_collection_success_str, R.drawable.confirm_icon);
        VehicleMySelfAdapter adapter = (VehicleMySelfAdapter) mRecyclerViewAdapter.getInnerAdapter();
        // childPosition is used as the request key to find the pending item, which is then located
        // with indexOf, relying on VehicleModeData.equals. A -1 result, such as when the row was
        // already dropped by a CollectVehicleEBData event, skips the removal.
        int index = adapter.getData().indexOf(mPendingModes.get(childPosition));
        mPendingModes.remove(childPosition);
        if(index >= 0){
            adapter.removeData(index);
        }
        // Removing the last row shows the empty view.
        if(ListUtils.isEmpty(adapter.getData())){
            showLoadingFailedView(2);
        }
    }

    @Override
    public void onCollectVehicleModeFailed(String msg, int childPosition) {
        // On failure only the pending entry is dropped, and the row stays in the list.
        mPendingModes.remove(childPosition);
        FToastUtils.makeStandardToast(R.string.un_collection_failed_str, R.drawable.warining_icon);
    }


    @Override
    public void onCollectDealerFailed(String msg) {

    }

    @Override
    public void onCollectDealerSuccess(CommonResponse<String> data, int childPosition) {

    }

    @Override
    public void showLoadingFailedView(int type) {
        ViewUtils.setViewVisibility(mEmptyView, View.VISIBLE);
    }

    @Override
    public void hideLoadingFailedView() {
        ViewUtils.setViewVisibility(mEmptyView,View.GONE);
    }
}
