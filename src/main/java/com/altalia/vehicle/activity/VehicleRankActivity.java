/*
 * Shows a vehicle-model ranking screen: one tab per ranking menu entry from the presenter, and a
 * vertical list of ranked models for the selected tab's level. initData requests the menu, and the
 * menu callback builds the tabs, installs the tab listener and requests the first tab's list. Each
 * tab change clears the adapter, stores the new level, resets the page and requests again. The
 * list callbacks share the lazily created mRecyclerViewAdapter and show a failure view placed
 * under the tabs when the list is empty or fails. Every list request first checks the network.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleRankMenuData;
import com.altalia.response.vehicle.VehicleRankModeData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleRankInter;
import com.altalia.vehicle.presenter.VehicleRankPresenter;
import com.altalia.vehicle.viewholder.VehicleRankModeViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * <p>描述：车型排行</p>
 */
public class VehicleRankActivity extends BaseListActivity<VehicleRankInter, VehicleRankPresenter>
        implements VehicleRankInter {
    @BindView(R.id.title_main_viewStub)
    ViewStub mTitleMainViewStub;
    /**
     * Title views come from the stub inflated in initView. mTitleTextView stays null until then
     * and also marks whether the stub is already inflated.
     */
    private TextView mTitleTextView;
    private TextView mTitleMenuTextView;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Level of the selected ranking menu entry, sent with every list request. It is 0 until the
     * menu loads.
     */
    private int level;
    @BindDimen(R.dimen.standard_small_margin)
    int viewSize12;

    private AntiShake antiShake = new AntiShake();

    @Override
    protected VehicleRankPresenter createPresenter() {
        return new VehicleRankPresenter();
    }

    @Override
    public void initData() {
        mPresenter.getVehicleRankMenuList();
    }

    @Override
    public void initView() {
        super.initView();
        // A ViewStub can only be inflated once, so this guard keeps a repeated initView from
        // inflating again. The title text is still set on every call.
        if (mTitleTextView == null) {
            mTitleMainViewStub.inflate();
            // The stub is replaced by its layout, so the title views are found on the activity
            // rather than through the stub.
            mTitleTextView = (TextView) findViewById(R.id.title_textView);
            mTitleMenuTextView = (TextView) findViewById(R.id.title_menu_textView);
            findViewById(R.id.title_back_image).setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    onBackPressed();
                }
            });
            ViewUtils.setViewVisibility(mTitleMenuTextView, View.GONE);
        }
        mTitleTextView.setText(R.string.activity_rank_title);


    }

    @Override
    protected void refreshListData() {

        // When offline, the refresh ends with zero items and failure view type 2 is posted to the
        // list's queue, so it runs after this call returns.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(2);
                }
            });
            return;
        }
        // Refresh and load-more send the same level with no page argument. mCurrentPageNum is
        // reset only by the menu and tab callbacks.
        mPresenter.getVehicleModeRankList(level);
    }

    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(2);
                }
            });
            return;
        }
        mPresenter.getVehicleModeRankList(level);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Retry reuses the load-more path, so it gets the same network check.
     */
    @Override
    protected void retryGetData() {
        super.retryGetData();
        getMoreListData();
    }

    @OnClick({})
    public void onViewClick(View v) {
        antiShake.check();
    }

    @Override
    public void onGetVehicleRankMenuListSuccess(CommonListResponse<VehicleRankMenuData> listResponse) {
        ArrayList<VehicleRankMenuData> list = listResponse.getData();
        // With an empty menu no tabs are added, no listener is set and no list is requested.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            VehicleRankMenuData data = list.get(i);
            TabLayout.Tab tab = mTabLayout.newTab().setText(data.getName());
            // The tab keeps its menu entry as its tag so the listener can read the level back.
            tab.setTag(data);
            mTabLayout.addTab(tab);
        }
        // The listener is set only after the tabs are added, so the automatic selection of the
        // first added tab does not reach it. That first request is made explicitly below.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Object tag = tab.getTag();
                if (tag == null) {
                    return;
                }
                VehicleRankAdapter adapter;
                // A tab can be picked before any list response has created the adapter. It is then
                // built the same way as in the success callback, with load-more off.
                if (mRecyclerViewAdapter == null) {
                    adapter = new VehicleRankAdapter(mContext);
                    mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                    mRecyclerView.setAdapter(mRecyclerViewAdapter);
                    mRecyclerView.setLoadMoreEnabled(false);
                } else {
                    adapter = (VehicleRankAdapter) mRecyclerViewAdapter.getInnerAdapter();
                }
                // The old tab's rows are dropped from the adapter data before the new level is
                // requested.
                adapter.clearData();
                VehicleRankMenuData data = (VehicleRankMenuData) tag;
                level = data.getLevel();
                mCurrentPageNum = 1;
                getMoreListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Example: a menu of A (level 3) and B (level 5) gives two tabs and a first request for
        // level 3. Tapping B sets level to 5 and requests again with page 1.
        level = list.get(0).getLevel();
        mCurrentPageNum = 1;
        getMoreListData();
    }

    @Override
    public void onGetVehicleRankMenuListFailed(String msg) {
        FToastUtils.toastCenter(msg);
    }

    @Override
    public void onGetVehicleModeRankListSuccess(CommonListResponse<VehicleRankModeData> listResponse) {
        // The failure view is hidden before the result is checked, so it stays hidden when rows
        // arrive.
        hideLoadingFailedView();
        ArrayList<VehicleRankModeData> list = listResponse.getData();
        VehicleRankAdapter adapter;

        if (mRecyclerViewAdapter == null) {
            adapter = new VehicleRankAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerView.setLoadMoreEnabled(false);
        } else {
            adapter = (VehicleRankAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // An empty result is handled like a failure: the refresh ends with zero, the data is
        // cleared and failure view type 2 is shown.
        if (ListUtils.isEmpty(list)) {
            completeRefresh(0);
            adapter.clearData();
            showLoadingFailedView(2);
            return;
        }
        // completeRefresh gets the number of rows just received, then the rows replace the adapter
        // data and the wrapper redraws.
        completeRefresh(list.size());
        adapter.updateData(list);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetVehicleModeRankListFailed(String msg) {
        // On failure the refresh is ended, the error view and message are shown, and any rows from
        // earlier are cleared and redrawn.
        completeRefresh(0);
        showLoadingFailedView(2);
        FToastUtils.toastCenter(msg);
        VehicleRankAdapter adapter;

        if (mRecyclerViewAdapter == null) {
            adapter = new VehicleRankAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            adapter = (VehicleRankAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }

        adapter.clearData();
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingFailedView(int errorViewType) {
        super.showLoadingFailedView(errorViewType);
        // The cast needs loadingFailedMainLayout to sit in a RelativeLayout. Placing it below the
        // tabs keeps them visible, so the user can still switch level after a failure.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadingFailedMainLayout.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, R.id.tabLayout);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_rank;
    }

    /**
     * Uses one view type, so every row inflates vehicle_mode_card_layout into a
     * VehicleRankModeViewHolder. Being static, it holds no reference to the activity.
     */
    private static final class VehicleRankAdapter extends BaseRecyclerAdapter<VehicleRankModeData, RecyclerView.ViewHolder> {

        public VehicleRankAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new VehicleRankModeViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_mode_card_layout;
        }
    }
}
