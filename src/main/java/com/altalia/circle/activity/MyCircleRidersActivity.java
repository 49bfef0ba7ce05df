/*
 * Shows the user's own circles in a paged list and returns the tapped circle to the calling screen
 * as an activity result. initData, retries and load-more all call startSearchInner, which checks
 * the network and asks the presenter for the page held in mCurrentPageNum. The presenter answers
 * through onGetCircleListResult or onGetCircleListFailed. These either show the empty or failed
 * view, or fill the adapter and advance the page counter. Pull-to-refresh is switched off, so
 * paging only moves forward through load-more.
 */
package com.altalia.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.MyCircleRidersInter;
import com.altalia.mvp.presenter.MyCircleRidersPresenter;
import com.altalia.request.bean.CircleSearchRequestBean;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.CircleListData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.CircleSearchResultItemViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public class MyCircleRidersActivity extends BaseListActivity<MyCircleRidersInter, MyCircleRidersPresenter> implements MyCircleRidersInter {
    private CircleSearchRequestBean mCircleSearchRequestBean = new CircleSearchRequestBean();
    /**
     * Puts the tapped item into the result intent under "circle_detail_data_extra" with RESULT_OK
     * and closes the screen; the cast expects each list item to be a CircleData.
     */
    private OnItemClickListener mOnItemClickListener = (view, o, position) -> {
        Intent intent = new Intent();
        intent.putExtra("circle_detail_data_extra", (CircleData) o);
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    };

    @Override
    protected MyCircleRidersPresenter createPresenter() {
        return new MyCircleRidersPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_list_layout;
    }

    @Override
    protected void getMoreListData() {
        startSearchInner(true);
    }

    @Override
    protected void refreshListData() {

    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is disabled because refreshListData does nothing; it is disabled again
        // after the adapter is attached.
        mRecyclerView.setPullRefreshEnabled(false);
        View titleLayout = findViewById(R.id.title_layout_left_imageView);
        titleLayout.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        TextView titleName = findViewById(R.id.title_layout_title_textView);
        titleName.setText(R.string.my_circle_of_riders_title_str);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        startSearchInner(false);
    }

    @Override
    public void initData() {
        startSearchInner(false);
    }

    private void startSearchInner(boolean isLoadMore) {
        // Without a network, a load-more only closes the footer with completeRefresh(0), while a
        // first load or retry replaces the list with the failed view of type 1. The boolean passed
        // to isNetworkAvailable differs between the two cases.
        if (isLoadMore) {
            if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
                completeRefresh(0);
                return;
            }
        } else {
            if (!NetWorkUtils.isNetworkAvailable(mContext, false)) {
                // 1: no network
                showLoadingFailedView(1);
                return;
            }
        }

        // Only a first load or retry shows the full-screen loading view; load-more relies on the
        // list footer.
        if (!isLoadMore) {
            showLoadingView();
        }
        // The request page comes from mCurrentPageNum, which moves forward only after a page
        // arrives that reports a next page.
        mCircleSearchRequestBean.setPage(mCurrentPageNum);

        mPresenter.getMyCircleList(mCircleSearchRequestBean);
    }

    @Override
    public void onGetCircleListResult(CommonResponse<CircleListData> result) {
        hideLoadingView();
        hideLoadingFailedView();
        CircleListData listData = result.getData();
        // A null data block counts as having no next page.
        hasNextPage = listData != null && listData.hasNextPage();
        if (listData == null || ListUtils.isEmpty(listData.getList())) {
            completeRefresh(0);
            // The page stored in the request bean is the page just asked for; an empty page 1
            // shows the empty state of type 2 and clears old rows, and an empty later page only
            // marks the end of the list.
            if (mCircleSearchRequestBean.getPage() == 1) {
                // 2: no data
                showLoadingFailedView(2);
                clearListData();
            } else {
                setHasMoreView();
            }
        } else {
            completeRefresh(listData.getList().size());
            ArrayList<CircleData> list = listData.getList();
            MyCircleRidersAdapter adapter;
            // The adapter is created on the first non-empty result and wrapped in
            // LRecyclerViewAdapter; later results reach it through getInnerAdapter.
            if (mRecyclerViewAdapter == null) {
                adapter = new MyCircleRidersAdapter(mContext, mOnItemClickListener);
                mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                mRecyclerView.setPullRefreshEnabled(false);
            } else {
                adapter = (MyCircleRidersAdapter) mRecyclerViewAdapter.getInnerAdapter();
            }
            // Page 1 replaces the rows and later pages append. Example: page 1 brings 10 rows with
            // a next page, so the list holds 10 and the counter becomes 2; page 2 brings 5 with
            // none left, so the list holds 15, the counter stays 2 and the footer shows there is
            // no more.
            if (mCurrentPageNum == 1) {
                adapter.updateData(list);
            } else {
                adapter.addData(list);
            }
            if (hasNextPage) {
                mCurrentPageNum++;
            } else {
                setHasMoreView();
            }
        }
    }

    @Override
    public void onGetCircleListFailed(String msg) {
        hideLoadingView();
        completeRefresh(0);
        // A failure on page 1 shows the empty state and clears the rows; a failure on a later page
        // keeps the rows and stops further load-more by clearing hasNextPage.
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
            clearListData();
        } else {
            hasNextPage = false;
            setHasMoreView();
        }
    }

    private void clearListData() {
        // Does nothing if no result has created the adapter yet.
        if (mRecyclerViewAdapter != null) {
            ((MyCircleRidersAdapter) mRecyclerViewAdapter.getInnerAdapter()).clearData();
        }
    }

    private static class MyCircleRidersAdapter extends BaseRecyclerAdapter<CircleData, RecyclerView.ViewHolder> {
        private OnItemClickListener mOnItemClickListener;

        public MyCircleRidersAdapter(Context context, OnItemClickListener onItemClickListener) {
            super(context);
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            CircleSearchResultItemViewHolder viewHolder = new CircleSearchResultItemViewHolder(itemView, mOnItemClickListener);
            // The shared search-result view holder is told it is showing this page's list.
            viewHolder.setFromMyCircleRidersPage(true);
            return viewHolder;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.circle_search_result_item_layout;
        }
    }
}
