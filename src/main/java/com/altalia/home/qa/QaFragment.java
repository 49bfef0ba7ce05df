/*
 * Pages through questions with pull-to-refresh and pull-to-load-more over QaPresenter. initData
 * reads the arguments; initView sets up the refresh layout and divider and requests page 1. Every
 * request goes through getQaListData using mCurrentPageNum, mFromPage and mQuery.
 * onGetQaListResult and onGetQaListError stop both spinners and decide whether to show the failed
 * view, replace or append rows, and advance the page. A refresh sets the page back to 1 and allows
 * loading more again.
 */
package com.altalia.home.qa;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.QaInter;
import com.altalia.mvp.presenter.QaPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.GetQaListRequestBean;
import com.altalia.response.bean.QaData;
import com.altalia.response.bean.QaListData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.QaViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Question list tab of the home feed and of a user's page. "home_info_from_page" 1 (the user
 * page) sends "home_info_query" with each page; any other value reads the general list.
 */
public final class QaFragment extends MVPBaseFragment<QaInter, QaPresenter> implements QaInter {
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Next page to request; it only advances after a non-empty page is shown.
     */
    private int mCurrentPageNum = 1;
    /**
     * Set to false when a later page comes back empty; onLoadMore then stops without a request
     * until a refresh sets it to true again.
     */
    private boolean hasNextPage = true;
    private int mFromPage;
    private String mQuery;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_common_resfresh_layout;
    }

    @Override
    protected QaPresenter createPresenter() {
        return new QaPresenter();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // This must run before initView's first request, or page 1 is sent with from-page 0
            // and a null query.
            mFromPage = arguments.getInt("home_info_from_page", 0);
            mQuery = arguments.getString("home_info_query");
        }
    }

    @Override
    public void initView(View view) {
        final Context context = getActivitySafely();
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(context, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setBottomView(new CustomerRefreshBottom());
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.theme_line_color)
                .size(context.getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size))
                .build());
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Example: after pages 1 and 2 have loaded the counter is 3; a refresh sets it to
                // 1, so the answer replaces the rows instead of appending.
                mCurrentPageNum = 1;
                hasNextPage = true;
                getQaListData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getQaListData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        getQaListData();
    }

    private void getQaListData() {
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            // Both spinners are stopped because this point can be reached from either a refresh or
            // a load-more.
            mRefreshLayout.finishLoadmore();
            mRefreshLayout.finishRefreshing();
            // The failed view replaces the list only on the first page; a failed load-more keeps
            // the rows already shown.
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
        // Later pages rely on the refresh layout's footer instead of the full loading view.
        if (mCurrentPageNum == 1) {
            showLoadingView();
        }
        GetQaListRequestBean requestBean = new GetQaListRequestBean();
        requestBean.setPage(mCurrentPageNum);
        requestBean.setFromPage(mFromPage);
        requestBean.setQuery(mQuery);
        mPresenter.getQaList(requestBean);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Sends the request again for the current page number, which is still 1 whenever the
        // failed view was showing.
        getQaListData();
    }

    @Override
    public void onGetQaListResult(CommonResponse<QaListData> response) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // Read before anything changes mCurrentPageNum, which only rises at the end of this
        // method.
        boolean isFirstPage = mCurrentPageNum == 1;
        QaListData data = response.getData();
        if (data == null || ListUtils.isEmpty(data.getList())) {
            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                // Example: pages 1 and 2 have loaded and page 3 comes back empty; the counter
                // stays at 3 and the next pull-up shows a toast without asking the server.
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        // The cast holds because only this method sets the adapter, and always as a QaListAdapter;
        // it is created on the first non-empty answer and reused afterwards.
        QaListAdapter adapter = (QaListAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new QaListAdapter(getActivitySafely());
            mRecyclerView.setAdapter(adapter);
        }
        if (isFirstPage) {
            // Page 1 replaces the rows, so a refresh does not duplicate them; later pages append.
            adapter.updateData(data.getList());
        } else {
            adapter.addData(data.getList());
        }
        mCurrentPageNum++;
    }

    @Override
    public void onGetQaListError(String detailMsg) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // The page number and hasNextPage are left as they were, so the next pull-up requests the
        // same page again.
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        } else {
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    private static final class QaListAdapter extends BaseRecyclerAdapter<QaData, RecyclerView.ViewHolder> {
        QaListAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new QaViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.qa_item_layout;
        }
    }
}
