/*
 * Lists the members of one circle in a five-column grid, requesting them from the presenter 60 per
 * page. initData takes the CircleData passed in the intent, fills the reusable request bean with
 * its id and page size, and loads the first page. getCircleMembers copies mCurrentPageNum into the
 * bean before each request. Results return through onGetCircleMembersResult, which appends wrapped
 * members to the adapter, shows the total count in the title and advances mCurrentPageNum while
 * hasNextPage holds; failures return through onGetCircleMembersFailed. Refresh, retry and
 * load-more all go through getCircleMembers and differ only in whether the full-screen loading and
 * failure views are used.
 */
package com.altalia.circle.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;

import com.altalia.adapter.CircleMembersAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.CircleMembersInter;
import com.altalia.mvp.presenter.CircleMembersPresenter;
import com.altalia.request.bean.CircleMembersRequestBean;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.CircleMembersListData;
import com.altalia.response.bean.CircleUsersData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 成员列表页面
 */
public class CircleMembersActivity extends BaseListActivity<CircleMembersInter, CircleMembersPresenter> implements CircleMembersInter {
    @Override
    protected CircleMembersPresenter createPresenter() {
        return new CircleMembersPresenter();
    }

    /**
     * Pixel size of the standard margin, set by the binding class and used as the grid's left and
     * right padding.
     */
    @BindDimen(R.dimen.standard_margin)
    int mStandardMargin;
    private CircleData mCircleData;
    /**
     * Reused for every request: id and size are set once in initData, and only the page number
     * changes between calls.
     */
    private CircleMembersRequestBean mCircleMembersRequestBean = new CircleMembersRequestBean();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_list_layout;
    }

    @Override
    protected void refreshListData() {
        // Resetting to page 1 before fetching makes the result handler treat an empty answer as
        // the empty-list case rather than as the end of paging.
        mCurrentPageNum = 1;
        getCircleMembers(false);
    }

    /**
     * 加载更多数据
     */
    @Override
    protected void getMoreListData() {
        if (NetWorkUtils.isNetworkAvailable(this, true)) {
            getCircleMembers(true);
        }
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getCircleMembers(false);
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        // Five columns per row, scrolling vertically.
        return new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initData() {
        // The intent must carry a CircleData under this key, because the next line calls getId on
        // it without a null check.
        mCircleData = (CircleData) getIntent().getSerializableExtra("circle_detail_data_extra");
        mCircleMembersRequestBean.setId(mCircleData.getId());
        // Each request asks for up to 60 members.
        mCircleMembersRequestBean.setSize(60);
        getCircleMembers(false);
    }

    @Override
    public void initView() {
        super.initView();

        mRecyclerView.setPadding(mStandardMargin, 0, mStandardMargin, 0);
        //圈子成员列表页面不使用下拉刷新
        mRecyclerView.setPullRefreshEnabled(false);
        findViewById(R.id.title_layout_left_imageView).setOnClickListener(v -> onBackPressed());
    }

    /**
     * isMore false (first load, refresh, retry) shows the full-screen loading view and, without
     * network, failure view 1. isMore true (load more) shows neither, so the current list stays on
     * screen.
     */
    private void getCircleMembers(boolean isMore) {
        if (NetWorkUtils.isNetworkAvailable(this, isMore)) {
            if (!isMore) {
                showLoadingView();
            }
            mCircleMembersRequestBean.setPage(mCurrentPageNum);
            mPresenter.getCircleMembers(mCircleMembersRequestBean);
        } else {
            if (!isMore) {
                showLoadingFailedView(1);
            }
        }
    }

    /**
     * 获取圈子成员列表结果
     *
     * @param commonResponse
     */
    @Override
    public void onGetCircleMembersResult(CommonResponse<CircleMembersListData> commonResponse) {
        hideLoadingView();
        hideLoadingFailedView();

        CircleMembersListData circleUsersListData = commonResponse.getData();
        // A null payload counts as having no further pages.
        hasNextPage = circleUsersListData == null ? false : circleUsersListData.hasNextPage();

        // On page 1, an empty or missing list shows failure view 2 and stops. On later pages only
        // a null list stops here; an empty list continues, adds nothing, and still updates the
        // title and paging state.
        if (circleUsersListData == null || ListUtils.isEmpty(circleUsersListData.getList())) {
            completeRefresh(0);
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(2);
                return;
            }
            if (circleUsersListData == null || circleUsersListData.getList() == null) {
                return;
            }
        }
        ArrayList<CircleUsersData> resultList = circleUsersListData.getList();
        completeRefresh(resultList.size());
        CircleMembersAdapter circleMembersAdapter = null;
        // The adapter is built on the first non-empty page; later pages fetch the inner adapter
        // back and append to it.
        if (mRecyclerViewAdapter == null) {
            circleMembersAdapter = new CircleMembersAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(circleMembersAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            circleMembersAdapter = (CircleMembersAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // Each user is wrapped in the adapter's own item type before being appended.
        ArrayList<CircleMembersAdapter.CircleMembersData> circleMembersResultList = new ArrayList<>();
        int resultSize = resultList.size();
        for (int i = 0; i < resultSize; i++) {
            CircleMembersAdapter.CircleMembersData circleMembersData = new CircleMembersAdapter.CircleMembersData();
            circleMembersData.circleUsersData = resultList.get(i);
            circleMembersResultList.add(circleMembersData);
        }
        circleMembersAdapter.addData(circleMembersResultList);
        TextView circleMemberNumTextView = findViewById(R.id.title_layout_title_textView);
        // The title shows the server's total count, not the number of items loaded so far.
        circleMemberNumTextView.setText(getString(R.string.circle_members_title_str, String.valueOf(commonResponse.getData().getCount())));

        // For example, page 1 with more data leaves mCurrentPageNum at 2, so the next load-more
        // requests page 2; on the last page the no-more footer is shown instead.
        if (hasNextPage) {
            mCurrentPageNum++;
        } else {
            setHasMoreView();
        }
    }

    /**
     * 获取圈子成员列表请求失败
     *
     * @param responseString
     */
    @Override
    public void onGetCircleMembersFailed(String responseString) {
        hideLoadingView();
        // Only a failed first page replaces the screen with failure view 2. A failed later page
        // keeps the loaded members and leaves the page number unchanged, so the next load-more
        // asks for the same page.
        mRecyclerView.refreshComplete(0);
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        }
    }
}
