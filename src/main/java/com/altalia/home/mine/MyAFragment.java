/*
 * Shows a paged list of the current user's items, fetched through MyQaPresenter, and loads further
 * pages when the user pulls up at the bottom. getAListData sends the current page number, the ts
 * value from the last response, type "1" and the user id. onGetMyQaResult fills or extends the
 * adapter and advances the page, or marks the end of the list. mCurrentPageNum, hasNextPage and
 * mTs are shared between the request and the callbacks. A first-page failure shows the failed
 * view, and its retry calls getAListData again.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.mvp.inter.MyQaInter;
import com.altalia.mvp.presenter.MyQaPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.QaSimpleData;
import com.altalia.response.bean.QaSimpleListData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.ui.utils.RefreshLayoutInitialize;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.MyAViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

public final class MyAFragment extends MVPBaseFragment<MyQaInter, MyQaPresenter> implements MyQaInter {

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The page to request next, starting at 1; it advances only after a non-empty page has been
     * added, so a page that failed is asked for again.
     */
    private int mCurrentPageNum = 1;
    /**
     * Set to false once a later page comes back empty or without data, and never set back to true
     * in this class.
     */
    private boolean hasNextPage = true;
    private CustomerRefreshBottom mCustomerRefreshBottom;
    /**
     * Null on the first request; after that, the ts from the most recent response that carried
     * data.
     */
    private String mTs;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_common_resfresh_layout;
    }

    @Override
    public void initView(View view) {
        final Context context = getActivitySafely();
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(context, mRefreshLayout);
        mRefreshLayout.setEnableLoadmore(true);
        // Only loading more at the bottom is enabled, and pull-to-refresh is off, so onRefresh
        // below adds nothing beyond the adapter's default.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);

        Resources resources = context.getResources();
        int size = resources.getDimensionPixelSize(R.dimen.standard_larger_line_size);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.theme_line_color).size(size).build());

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Every early return ends the load-more state itself, because no presenter
                // callback will arrive to do it.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getActivitySafely(), true);
                if (!networkAvailable) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }

                getAListData();
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        getAListData();
    }

    @Override
    public void initData() {

    }

    private void getAListData() {
        boolean network = NetWorkUtils.isNetworkAvailable(getActivitySafely(), true);
        if (!network) {
            // Posted so it runs later on the main thread instead of inside this call; the offline
            // case passes 1, while the empty and error cases pass 2.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // Only the first page shows the full loading view; later pages rely on the bottom view's
        // own indicator.
        if (mCurrentPageNum == 1) {
            showLoadingView();
        }
        PagerRequestBean studyQaRequestBean = new PagerRequestBean();
        studyQaRequestBean.setPage(mCurrentPageNum);
        studyQaRequestBean.setTs(mTs);
        studyQaRequestBean.setType("1");
        studyQaRequestBean.setId(UserHelper.getInstance().getUserId());
        mPresenter.getMyQaList(studyQaRequestBean);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getAListData();
    }

    @Override
    public void onGetMyQaResult(CommonResponse<QaSimpleListData> qaSimpleData) {
        hideLoadingView();
        hideLoadingFailedView();
        // Both finish calls run whichever gesture started the request, so the bottom view stops
        // before any early return below.
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        boolean isFirstPage = mCurrentPageNum == 1;
        QaSimpleListData data = qaSimpleData.getData();
        if (null == data) {
            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        // Stored before the list is checked, so even an empty later page updates the ts.
        mTs = data.getTs();
        ArrayList<QaSimpleData> list = data.getList();
        // Example: if page 3 returns an empty list, hasNextPage becomes false, the toast shows,
        // and mCurrentPageNum stays 3.
        if (ListUtils.isEmpty(list)) {
            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        // The adapter is created on the first successful response rather than in initView, so the
        // list has no adapter until data arrives.
        MyAListAdapter recyclerAdapter = (MyAListAdapter) mRecyclerView.getAdapter();
        if (recyclerAdapter == null) {
            recyclerAdapter = new MyAListAdapter(getActivitySafely());
            mRecyclerView.setAdapter(recyclerAdapter);
        }
        // Page 1 replaces the adapter's contents; each later page is appended.
        if (isFirstPage) {
            recyclerAdapter.updateData(list);
        } else {
            recyclerAdapter.addData(list);
        }
        // Example: after page 1 fills the list the counter becomes 2, and the next load-more asks
        // for page 2 with page 1's ts.
        mCurrentPageNum++;
    }

    @Override
    public void onGetMyQaError(String msg) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // The page counter is not touched, so a load-more after this error requests the same page
        // again.
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    @Override
    protected MyQaPresenter createPresenter() {
        return new MyQaPresenter();
    }

    /**
     * A static class that holds no fragment reference; every view type inflates my_a_item into a
     * MyAViewHolder.
     */
    private static class MyAListAdapter extends BaseRecyclerAdapter<QaSimpleData, RecyclerView.ViewHolder> {
        public MyAListAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.my_a_item;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new MyAViewHolder(view);
        }
    }
}
