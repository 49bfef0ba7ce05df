/*
 * Shows a paged list of dealers for one vehicle mode and loads it through
 * VehicleDealerListPresenter. Both a first load and a load-more go through getMoreListData, and a
 * pull-to-refresh goes through refreshListData; either one ends in requestDealerListData, which
 * records isRefresh and asks the presenter for page mCurrentPageNum. The presenter answers with
 * onGetDealerListDataSuccess or onGetDealerListDataFailed, and these read the shared state
 * mCurrentPageNum, hasNextPage, isRefresh and mRecyclerViewAdapter. The callbacks rely on the
 * isRefresh field, so they take the mode of the most recent request.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleDealerListInter;
import com.altalia.vehicle.presenter.VehicleDealerListPresenter;
import com.altalia.vehicle.viewholder.DealerViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * Paged list of the dealers selling one vehicle mode, opened with the mode's "id" extra; each row
 * offers a call, a price enquiry for that mode and the dealer home.
 */
public class VehicleDealerListActivity extends BaseListActivity<VehicleDealerListInter, VehicleDealerListPresenter> implements VehicleDealerListInter {
    /**
     * Holds the title bar until initView inflates it; the binding requires it to be present in
     * activity_standard_title_list.
     */
    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;

    /**
     * Read in initData, sent with every page request, and passed into every row holder that is
     * created; it is null when the extra is absent, and then no request is made.
     */
    private String modeId;

    @Override
    protected VehicleDealerListPresenter createPresenter() {
        return new VehicleDealerListPresenter();
    }

    @Override
    public void initData() {
        // Without a dealer id no request is sent; the list goes straight to the failed view of
        // type 2.
        modeId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(modeId)) {
            showLoadingFailedView(2);
        } else {
            // The first page goes through the load-more path, so its rows are appended to the
            // adapter, not used to replace it.
            getMoreListData();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // ViewStub.inflate works only once, because it takes the stub out of its parent; the title
        // views below can be found only after this call.
        mTitleMainViewStub.inflate();
        TextView back_text = findViewById(R.id.title_textView);
        ViewUtils.setViewVisibility(findViewById(R.id.title_menu_textView), View.GONE);
        back_text.setText(R.string.vehicle_dealer_list_str);

        findViewById(R.id.title_back_image).setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void refreshListData() {
        if (NetWorkUtils.isNetworkAvailable(mContext, true)) {
            // A refresh starts over at page 1 and reopens paging that a short or failed page
            // closed.
            hasNextPage = true;
            mCurrentPageNum = 1;
            requestDealerListData(true);
        } else {
            completeRefresh(0);
            // Posted to the list view so the failed view is shown on a later pass, not in the same
            // call as completeRefresh.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
        }
    }

    @Override
    protected void getMoreListData() {
        if (NetWorkUtils.isNetworkAvailable(mContext, true)) {
            requestDealerListData(false);
        } else {
            completeRefresh(0);
            // With no network the failed view appears only on the first page; a failed load of a
            // later page keeps the rows already shown.
            if (mCurrentPageNum == 1) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingFailedView(1);
                    }
                });
            }
        }
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        // A vertical list that is not reversed, so page 1 rows sit at the top and later pages
        // follow below them.
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void retryGetData() {
        // Retries with the current mCurrentPageNum, without resetting it; after a failed first
        // page that is page 1 again.
        super.retryGetData();
        getMoreListData();
    }

    /**
     * The mode is stored in a field before the request is sent, so the callback knows whether to
     * replace or append; if a second request starts before the first returns, both callbacks see
     * the later value.
     */
    private void requestDealerListData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        showLoadingView();
        // The page number is raised only after a non-empty success, so a page that fails or comes
        // back empty is the one asked for again.
        mPresenter.getDealerListData(modeId, mCurrentPageNum);
    }

    private boolean isRefresh;

    @Override
    public void onGetDealerListDataSuccess(CommonListResponse<VehicleDealerInfoData> data) {
        // Both overlays are hidden first, so each branch below starts from the list alone and then
        // shows only what it needs.
        hideLoadingView();
        hideLoadingFailedView();
        ArrayList<VehicleDealerInfoData> vehicleModeDataList = data.getData();
        // Read before the increment at the end, so it tells whether this response is the first
        // page.
        boolean isFirstLoad = mCurrentPageNum == 1;
        // An empty page on the first load or on a refresh shows the failed view; an empty later
        // page only ends paging.
        if (ListUtils.isEmpty(vehicleModeDataList)) {
            completeRefresh(0);
            if (!isRefresh) {
                if (isFirstLoad) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    // setHasMoreView is called after the flag changes, so it reads hasNextPage as
                    // false.
                    setHasMoreView();
                }
            } else {
                showLoadingFailedView(2);
            }
        } else {
            completeRefresh(0);
            DealerListAdapter adapter;
            // The adapter is created with the first non-empty page and reused after that; the cast
            // assumes the inner adapter is always this type.
            if (mRecyclerViewAdapter == null) {
                adapter = new DealerListAdapter(mContext);
                mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
            } else {
                adapter = (DealerListAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }
            if (isRefresh) {
                // A refresh replaces the rows; a load-more appends them.
                adapter.updateData(vehicleModeDataList);
            } else {
                adapter.addData(vehicleModeDataList);
            }
            // For example, after page 1 arrives the next getMoreListData asks for page 2.
            mCurrentPageNum++;
        }
    }

    @Override
    public void onGetDealerListDataFailed(String msg) {
        hideLoadingView();
        hideLoadingFailedView();
        completeRefresh(0);
        // Failure handling mirrors the empty-page case: only a later page ends paging, otherwise
        // the failed view is shown.
        if (!isRefresh) {
            // A failure never raises mCurrentPageNum, so this check means the same as isFirstLoad
            // in the success path. For example, if a load-more of page 3 fails, mCurrentPageNum
            // stays 3, paging ends, and the rows of pages 1 and 2 stay on screen.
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
    public void showLoadingFailedView(int loading_type) {
        // The base class is called first because it shows, and may create, the failed layout that
        // is adjusted below.
        super.showLoadingFailedView(loading_type);
        // The base class may not have created the failed layout yet, so there are no layout params
        // to change.
        if (loadingFailedMainLayout == null) {
            return;
        }
        // The cast requires the failed layout to sit inside a RelativeLayout; any other parent
        // would throw a ClassCastException here.
        RelativeLayout.LayoutParams failedLayoutParams = (RelativeLayout.LayoutParams) loadingFailedMainLayout.getLayoutParams();
        // Keeps the failed view under the title bar so it does not cover the title inflated from
        // the stub.
        failedLayoutParams.addRule(RelativeLayout.BELOW, R.id.standard_title_layout);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_standard_title_list;
    }

    /**
     * A non-static inner class, so createViewHolder can read the activity's modeId when each
     * holder is made.
     */
    private final class DealerListAdapter extends BaseRecyclerAdapter<VehicleDealerInfoData, RecyclerView.ViewHolder> {
        public DealerListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int type) {
            return new DealerViewHolder(view, modeId);
        }

        @Override
        protected int getContentLayoutId(int type) {
            // Every row uses the same layout, whatever its view type.
            return R.layout.vehicle_mode_dealer_item;
        }
    }

}
