/*
 * Shows the user's collected used cars as a paged list with pull-to-refresh and load-more, and
 * drops a car from the list once the server reports it is no longer collected. Requests go through
 * the presenter with the page in mCurrentPageNum; the callbacks replace or append rows depending
 * on isRefresh and then advance the page. A row click stores the car under its position in
 * mPendingUncollect before asking the presenter to toggle it, and the success callback takes that
 * entry back to find the row by id.
 */
package com.altalia.usedcar.fragment;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.usedcar.inter.UsedCarMyCollectInter;
import com.altalia.usedcar.presenter.UsedCarMyCollectPresenter;
import com.altalia.usedcar.viewholder.UsedCarMyCollectViewHolder;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.Objects;

public class UsedCarMyCollectFragment extends MVPBaseFragment<UsedCarMyCollectInter, UsedCarMyCollectPresenter>
        implements UsedCarMyCollectInter {

    @BindView(R.id.loading_view)
    CircularProgressBar mLoadingView;

    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    private CustomerRefreshBottom mCustomerRefreshBottom;
    /**
     * Next page to request: reset to 1 on refresh and raised by one after each non-empty page, so
     * a refresh with rows leaves it at 2 and the next load-more asks for page 2.
     */
    private int mCurrentPageNum = 1;
    /**
     * Cleared when a load-more page comes back empty; while false, onLoadMore only shows a toast.
     * A refresh sets it back to true.
     */
    private boolean hasNextPage = true;
    private final SparseArray<UsedCarVehicleData> mPendingUncollect = new SparseArray<>();

    @Override
    protected UsedCarMyCollectPresenter createPresenter() {
        return new UsedCarMyCollectPresenter();
    }

    @Override
    public int getLayoutContentId() {
        // Reuses the my-publish layout, which holds the three views bound to this fragment.
        return R.layout.fragment_used_car_my_publish;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        Context context = getActivitySafely();
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(context, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshMyCollectCarData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each early return calls finishLoadmore so the footer does not stay in its
                // loading state.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getMyCollectCarData();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        refreshMyCollectCarData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded every time the fragment resumes.
        refreshMyCollectCarData();
    }

    private void refreshMyCollectCarData() {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            mRefreshLayout.finishRefreshing();
            // The failed view is posted to the RecyclerView's queue, so it appears after this call
            // returns; type 1 is used only when offline, type 2 for empty or failed loads.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        mCurrentPageNum = 1;
        requestMyCollectCarData(true);
    }

    private void getMyCollectCarData() {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            mRefreshLayout.finishRefreshing();
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // Load-more keeps the current page number, which already points past the last loaded page.
        requestMyCollectCarData(false);
    }

    /**
     * The callbacks branch on their isRefresh flag to replace or append rows.
     */
    private void requestMyCollectCarData(boolean refresh) {
        mPresenter.getMyCollectUsedCarData(mCurrentPageNum, refresh);
    }

    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(mLoadingView, View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(mLoadingView, View.GONE);
    }


    @Override
    public void onGetMyCollectUsedCarDataSuccess(CommonListResponse<UsedCarVehicleData> commonListResponse, boolean isRefresh) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // The adapter is created on the first successful response.
        MyCollectUsedCarAdapter mAdapter = (MyCollectUsedCarAdapter) mRecyclerView.getAdapter();
        if (mAdapter == null) {
            mAdapter = new MyCollectUsedCarAdapter(getActivitySafely(), new MyItemDelClickListener());
            mRecyclerView.setAdapter(mAdapter);
        }

        boolean isFirstPage = mCurrentPageNum == 1;

        ArrayList<UsedCarVehicleData> datas = commonListResponse.getData();
        if (ListUtils.isEmpty(datas)) {
            // An empty load-more on page 1 means nothing has loaded and shows the empty view; on a
            // later page it marks the end of the list.
            if (!isRefresh) {
                if (isFirstPage) {
                    showLoadingFailedView(2);
                } else {
                    hasNextPage = false;
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                }
            } else {
                // An empty refresh clears rows still shown from earlier and resets paging.
                if (!ListUtils.isEmpty(mAdapter.getData())) {
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }
                mCurrentPageNum = 1;
                hasNextPage = true;
                showLoadingFailedView(2);
            }
            return;
        }

        // Example: a refresh with rows sets page 1, replaces the data and moves to page 2; a
        // load-more with rows then appends and moves to page 3.
        if (isRefresh) {
            mCurrentPageNum = 1;
            hasNextPage = true;
        }

        if (isRefresh) {
            mAdapter.updateData(datas);
            mCurrentPageNum ++;
        } else {
            mAdapter.addData(datas);
            mCurrentPageNum ++;
        }
    }

    @Override
    public void onGetMyCollectUsedCarDataFailed(String errorDesc, boolean isRefresh) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // A failed refresh only stops the animations and leaves the shown rows; a failed load-more
        // shows the empty view on page 1, or the no-more-data toast later.
        if (!isRefresh) {
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(2);
            } else {
                hideLoadingFailedView();
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
        }
    }

    @Override
    public void onCollectUsedCarSuccess(CommonResponse<Integer> commonResponse, int position) {
        // The entry is taken out whatever the result, so each stored car is used once.
        UsedCarVehicleData item = mPendingUncollect.get(position);
        mPendingUncollect.remove(position);
        boolean collect = false;
        //收藏与否，0 -1
        Integer collectResult = commonResponse.getData();
        // Per the comment above, -1 means the car is no longer collected; any other value leaves
        // the list as it is.
        collect = collectResult == -1;
        //网络请求成功
        MyCollectUsedCarAdapter adapter = (MyCollectUsedCarAdapter) mRecyclerView.getAdapter();
        if (adapter == null) return;
        if (collect) {
            FToastUtils.makeStandardToast(collect ? R.string.un_collection_success_str : R.string.collection_success_str, R.drawable.confirm_icon);
            // Matched by id rather than by the stored position, since rows may shift through
            // refreshes or earlier removals between the click and the reply.
            int index = indexOfRow(adapter, item);
            if (index >= 0) {
                adapter.removeData(index);
            }
            if (ListUtils.isEmpty(adapter.getData())) {
                showLoadingFailedView(2);
            }
        }
    }

    /**
     * Linear scan of the adapter's rows; returns -1 when nothing was pending for the position or
     * no row has that id. Objects.equals lets two null ids match.
     */
    private int indexOfRow(MyCollectUsedCarAdapter adapter, UsedCarVehicleData item) {
        if (item == null) return -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (Objects.equals(adapter.getData().get(i).getId(), item.getId())) return i;
        }
        return -1;
    }

    @Override
    public void onCollectUsedCarFailed(String errorMsg) {
        // Only a toast; the list and any pending entry are left unchanged.
        FToastUtils.makeStandardToast(R.string.un_collection_failed_str, R.drawable.warining_icon);
    }

    /**
     * Receives row clicks from the view holders and sends the car's id, its is_upper value and the
     * row position to the presenter.
     */
    private class MyItemDelClickListener implements OnItemClickListener<UsedCarVehicleData> {

        @Override
        public void onItemClick(View view, UsedCarVehicleData myPublishUsedCarData, int position) {
            // The clicked car is kept under its position, so the success callback can find and
            // remove that same car.
            mPendingUncollect.put(position, myPublishUsedCarData);
            mPresenter.collectUsedCar(myPublishUsedCarData.getId(), myPublishUsedCarData.getIs_upper(), position);
        }
    }

    /**
     * Static, so it holds no reference to the fragment; rows come from used_car_collect_layout and
     * each holder gets the click listener.
     */
    private static final class MyCollectUsedCarAdapter extends BaseRecyclerAdapter<UsedCarVehicleData, RecyclerView.ViewHolder> {
        private OnItemClickListener listener;

        public MyCollectUsedCarAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            this.listener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new UsedCarMyCollectViewHolder(itemView, listener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.used_car_collect_layout;
        }
    }
}
