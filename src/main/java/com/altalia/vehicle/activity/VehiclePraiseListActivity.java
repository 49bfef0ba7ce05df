/*
 * Shows a paged list of praise entries for the series whose id arrives in the "series_id" extra.
 * Requests go through VehiclePraiseListPresenter with a shared PagerRequestBean. Results come back
 * through onGetVehiclePraiseListResult or onGetVehiclePraiseListError, which fill a
 * VehiclePraiseAdapter wrapped in an LRecyclerViewAdapter that getAdapter creates on first use.
 * The first result added to an empty list puts two summary header rows in front of the entries.
 * Each result then moves the page on and turns load-more on or off. Pull-to-refresh is disabled,
 * so pages are only ever appended. A floating image button opens the publish-praise flow with the
 * summary taken from the response.
 */
package com.altalia.vehicle.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.adapter.VehiclePraiseAdapter;
import com.altalia.adapter.VehiclePraiseInnerData;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.VehiclePraiseListInter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.VehiclePraiseData;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.bean.VehiclePraiseListData;
import com.altalia.usedcar.presenter.VehiclePraiseListPresenter;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class VehiclePraiseListActivity extends BaseListActivity<VehiclePraiseListInter, VehiclePraiseListPresenter>
        implements VehiclePraiseListInter {

    /**
     * Intent extra holding the text shown in the title bar.
     */
    public static final String VEHICLE_PRAISE_TITLE_EXTRA = "vehicle_praise_title_extra";

    /**
     * Bottom and right margins that pin the floating publish button to its corner.
     */
    @BindDimen(R.dimen.standard_big_margin)
    int mBottomMargin;
    private ImageView mCommonImageView;
    @BindDimen(R.dimen.standard_sss_small_margin)
    int mRightMargin;
    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;
    /**
     * Filled from the first result's info. It is null until then, and the publish button passes it
     * on as it is.
     */
    private VehiclePraiseDetailData mVehiclePraiseDetailData;
    @BindView(R.id.standard_title_imageView_viewStub)
    ViewStub mViewStub;
    /**
     * One request object is reused for every page. The result handler overwrites its page number
     * after each response.
     */
    private PagerRequestBean mPagerRequestBean = new PagerRequestBean();


    @Override
    protected VehiclePraiseListPresenter createPresenter() {
        return new VehiclePraiseListPresenter();
    }

    /**
     * Load-more sends the same request again. The page number was already moved on by the previous
     * result.
     */
    @Override
    protected void getMoreListData() {
        getVehiclePraiseListData();
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The id is read from the literal "series_id" extra and is null if the extra is missing.
        mPagerRequestBean.setId(intent.getStringExtra("series_id"));
        getVehiclePraiseListData();
    }

    private void getVehiclePraiseListData() {
        if (NetWorkUtils.isNetworkAvailable(this, false)) {
            // The full-screen loading view appears only for page 1, so later pages do not cover
            // rows that are already shown. Without a network, the failure view appears only when
            // the list is empty.
            if (mPagerRequestBean.getPage() == 1) {
                showLoadingView();
            }
            mPresenter.getVehiclePraiseList(mPagerRequestBean);
        } else {
            showNoNetWorkView(getAdapter());
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The button lives inside the stub's layout, so the stub is inflated before findViewById.
        mViewStub.inflate();
        mCommonImageView = findViewById(R.id.common_imageView);
        mCommonImageView.setImageResource(R.drawable.send_praise_button_selector);
        mCommonImageView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                new IntentUtils().publishPraise(VehiclePraiseListActivity.this, mVehiclePraiseDetailData);
            }
        });

        // floating publish button in the bottom right corner
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCommonImageView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.bottomMargin = mBottomMargin;
        layoutParams.rightMargin = mRightMargin;

        // refreshListData is empty, so pulling to refresh would do nothing.
        mRecyclerView.setPullRefreshEnabled(false);

        mTitleMainViewStub.inflate();
        TextView titleView = findViewById(R.id.title_textView);
        titleView.setText(getIntent().getStringExtra(VEHICLE_PRAISE_TITLE_EXTRA));
        findViewById(R.id.title_back_image).setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                onBackPressed();
            }
        });
    }

    /**
     * Creates the adapter and its wrapper on first use, including when the no-network path runs
     * before any result. The cast back from getInnerAdapter relies on mRecyclerViewAdapter only
     * ever wrapping a VehiclePraiseAdapter.
     */
    private VehiclePraiseAdapter getAdapter() {
        VehiclePraiseAdapter adapter;
        if (mRecyclerViewAdapter == null) {
            adapter = new VehiclePraiseAdapter(this);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = (VehiclePraiseAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        return adapter;
    }

    @Override
    public void onGetVehiclePraiseListResult(CommonResponse<VehiclePraiseListData> commonResponse) {
        hideLoadingView();
        VehiclePraiseAdapter adapter = getAdapter();
        VehiclePraiseListData listData = commonResponse.getData();
        // A response with no data shows the failure view only if no rows exist yet. It also leaves
        // the page number and the load-more state as they were.
        if (listData == null) {
            showNoDataView(adapter);
            return;
        }
        hideLoadingFailedView();

        ArrayList<VehiclePraiseInnerData> innerDataList = new ArrayList<>();
        // empty adapter: add the two header items carrying the praise summary
        if (ListUtils.isEmpty(adapter.getData())) {
            for (int i = 0; i < 2; i++) {
                VehiclePraiseInnerData headerData = new VehiclePraiseInnerData();
                if (i == 0) {
                    headerData.viewType = VehiclePraiseInnerData.PRAISE_SCORE_CONTENT_TYPE;
                } else {
                    headerData.viewType = VehiclePraiseInnerData.PRAISE_SCORE_TITLE_TYPE;
                }
                // Both headers share the same info object, and the summary field is assigned on
                // each pass with the same value.
                mVehiclePraiseDetailData = headerData.vehiclePraiseDetailData = listData.getInfo();
                innerDataList.add(headerData);
            }
        }

        ArrayList<VehiclePraiseData> praiseList = listData.getList();
        if (ListUtils.isEmpty(praiseList)) {
            // This setting is overwritten below by hasNextPage for every non-null response.
            mRecyclerView.setLoadMoreEnabled(false);
        } else {
            int size = praiseList.size();
            for (int i = 0; i < size; i++) {
                VehiclePraiseData praiseData = praiseList.get(i);
                VehiclePraiseInnerData itemData = new VehiclePraiseInnerData();
                itemData.viewType = VehiclePraiseInnerData.PRAISE_SCORE_ITEM_TYPE;
                itemData.vehiclePraiseData = praiseData;
                innerDataList.add(itemData);
            }
        }
        adapter.addData(innerDataList);

        // The next page is the page the server returned plus one. If page 1 comes back, the next
        // request asks for page 2.
        int page = listData.getPage();
        mPagerRequestBean.setPage(page + 1);
        mRecyclerView.setLoadMoreEnabled(listData.hasNextPage());
    }

    @Override
    public void onGetVehiclePraiseListError(String msg) {
        // The page is not moved on, so a later load-more asks for the same page again.
        hideLoadingView();
        showNoDataView(getAdapter());
    }

    private void showNoDataView(VehiclePraiseAdapter vehiclePraiseAdapter) {
        // Does nothing once any row exists, so rows that were already loaded stay visible after a
        // failure.
        if (ListUtils.isEmpty(vehiclePraiseAdapter.getData())) {
            showLoadingFailedView(2);
        }
    }

    private void showNoNetWorkView(VehiclePraiseAdapter vehiclePraiseAdapter) {
        if (ListUtils.isEmpty(vehiclePraiseAdapter.getData())) {
            showLoadingFailedView(1);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_standard_title_list;
    }

    /**
     * Left empty; pull-to-refresh is turned off in initView.
     */
    @Override
    protected void refreshListData() {

    }
}
