/*
 * Shows the praise summary and entries for one vehicle series in a single non-paged list, with a
 * floating button that opens the publish-praise screen. initData turns off pull-to-refresh and
 * sends one detail request. The result is flattened into VehiclePraiseInnerData rows tagged by
 * view type and appended to a lazily created VehiclePraiseAdapter. The latest detail is kept so
 * the button can pass it on; it stays null until a reply with detail arrives.
 */
package com.altalia.vehicle.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.adapter.VehiclePraiseAdapter;
import com.altalia.adapter.VehiclePraiseInnerData;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.VehiclePraiseInter;
import com.altalia.response.bean.VehiclePraiseData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.usedcar.presenter.VehiclePraisePresenter;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class VehiclePraiseFragment extends BaseListFragment<VehiclePraiseInter, VehiclePraisePresenter>
        implements VehiclePraiseInter {

    /**
     * Last received detail, handed to publishPraise by the floating button; null before the first
     * reply that carries detail.
     */
    private VehiclePraiseDetailData mVehiclePraiseDetailData;
    /**
     * Bound margins used to pin the floating button to the bottom-right corner in initView.
     */
    @BindDimen(R.dimen.standard_big_margin)
    int mBottomMargin;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int mRightMargin;
    @BindView(R.id.common_refresh_imageView_viewStub)
    ViewStub mViewStub;
    private ImageView mCommonImageView;
    private String mVehicleName;

    @Override
    protected VehiclePraisePresenter createPresenter() {
        return new VehiclePraisePresenter();
    }

    /**
     * Left empty because pull-to-refresh is turned off in initData and load-more is turned off in
     * the result callback.
     */
    @Override
    protected void refreshListData() {

    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void getMoreListData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    @Override
    public void initData() {
        mRecyclerView.setPullRefreshEnabled(false);
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getActivitySafely(), false);
        String seriesId = null;
        if(networkAvailable){
            showLoadingView();
            Bundle arguments = getArguments();
            // Without arguments, seriesId stays null and the request is still sent with it.
            if(arguments!=null){
                seriesId = arguments.getString("series_id");
                mVehicleName = arguments.getString("vehicle_praise_title_extra");
            }
            mPresenter.getVehiclePraiseDetail(seriesId);
        }else{
            // No request is sent offline; showing the failure view is posted to the RecyclerView's
            // message queue.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The stub must be inflated first, because common_imageView exists in the view tree only
        // after inflation.
        mViewStub.inflate();
        mCommonImageView = view.findViewById(R.id.common_imageView);
        mCommonImageView.setImageResource(R.drawable.send_praise_button_selector);
        mCommonImageView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                IntentUtils intentUtils = new IntentUtils();
                intentUtils.publishPraise(getActivity(), mVehiclePraiseDetailData);
            }
        });
        // The cast requires the button's parent to be a RelativeLayout; rules and margins are set
        // on the existing params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCommonImageView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = mBottomMargin;
        layoutParams.rightMargin = mRightMargin;
    }

    /**
     * Creates the adapter and its wrapper once, then returns the same inner adapter on later
     * calls.
     */
    private VehiclePraiseAdapter getAdapter(){
        VehiclePraiseAdapter adapter;
        if(mRecyclerViewAdapter==null){
            adapter = new VehiclePraiseAdapter(getActivitySafely());
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        }else{
            adapter = (VehiclePraiseAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        return adapter;
    }
    @Override
    public void onGetVehiclePraiseDetailResult(CommonResponse<VehiclePraiseDetailData> data) {
        hideLoadingView();
        VehiclePraiseAdapter adapter = getAdapter();
        // Load-more is switched off on every result, since the whole list arrives in one reply.
        mRecyclerView.setLoadMoreEnabled(false);
        VehiclePraiseDetailData vehiclePraiseDetailData = data.getData();
        // A reply without detail shows the empty view and adds no rows.
        if(vehiclePraiseDetailData==null){
            showLoadingFailedView(2);
            return;
        }else{
            hideLoadingFailedView();
        }
        ArrayList<VehiclePraiseInnerData> innerData = new ArrayList<>();
        // two header rows ahead of the praise list
        for(int i =0;i<2;i++){
            VehiclePraiseInnerData vehiclePraiseInnerData = new VehiclePraiseInnerData();
            if(i==0){
                vehiclePraiseInnerData.viewType = VehiclePraiseInnerData.PRAISE_SCORE_CONTENT_TYPE;
            }else{
                vehiclePraiseInnerData.viewType = VehiclePraiseInnerData.PRAISE_SCORE_TITLE_TYPE;
            }
            vehiclePraiseInnerData.vehiclePraiseDetailData = vehiclePraiseDetailData;
            mVehiclePraiseDetailData = vehiclePraiseDetailData;
            innerData.add(vehiclePraiseInnerData);
        }
        // Item rows follow the two headers in reply order, one row per praise entry.
        ArrayList<VehiclePraiseData> vehiclePraiseList = vehiclePraiseDetailData.getLists();
        if(!ListUtils.isEmpty(vehiclePraiseList)){
            int size = vehiclePraiseList.size();
            for(int i = 0;i<size;i++){
                VehiclePraiseData vehiclePraiseData = vehiclePraiseList.get(i);
                VehiclePraiseInnerData vehiclePraiseInnerData = new VehiclePraiseInnerData();
                vehiclePraiseInnerData.viewType = VehiclePraiseInnerData.PRAISE_SCORE_ITEM_TYPE;
                vehiclePraiseInnerData.vehiclePraiseData = vehiclePraiseData;
                innerData.add(vehiclePraiseInnerData);
            }
            // The bottom button row is added only when there are more than two entries. For
            // example, 3 entries give 2 headers + 3 items + 1 button = 6 rows, while 2 entries
            // give 4 rows and no button.
            if(size>2){
                VehiclePraiseInnerData vehiclePraiseInnerData = new VehiclePraiseInnerData();
                vehiclePraiseInnerData.viewType = VehiclePraiseInnerData.PRAISE_SCORE_BOTTOM_BUTTON_TYPE;
                vehiclePraiseInnerData.vehiclePraiseDetailData = vehiclePraiseDetailData;
                vehiclePraiseInnerData.vehicleName = mVehicleName;
                innerData.add(vehiclePraiseInnerData);
            }
        }
        // Appends rather than replaces, so a second reply would add its rows after the first set.
        adapter.addData(innerData);
    }

    @Override
    public void onGetVehiclePraiseDetailError(String msg) {
        hideLoadingView();
        showLoadingFailedView(2);
    }
}
