/*
 * Shows a paged list of notice messages. initView sets up a list that loads more by pulling up,
 * with dividers between rows, then asks the presenter for the first page using request type 5.
 * Results come back through onGetMsgListResult or onGetMsgListError. On page 1 the list is
 * replaced, and on later pages rows are appended. mCurrentPageNum, mTs and hasNextPage are shared
 * between the request builder and these callbacks. Whether mCurrentPageNum is still 1 decides if a
 * failure shows the full failed view or only a toast.
 */
package com.altalia.home.msg;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.MsgListInter;
import com.altalia.mvp.presenter.MsgListPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.MsgData;
import com.altalia.response.bean.MsgListData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.MsgCommentViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

public final class MsgNoticeActivity extends MVPBaseActivity<MsgListInter, MsgListPresenter>
        implements View.OnClickListener, MsgListInter {
    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;

    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The next page to request. It starts at 1 and goes up only after a non-empty page is shown,
     * so 1 means nothing has loaded yet.
     */
    private int mCurrentPageNum = 1;
    /**
     * Copied from the last non-empty response and sent with the next request. It is still null on
     * the first request.
     */
    private String mTs;
    /**
     * Set to false once a later page comes back empty and never set back to true, so after that,
     * pulling up only shows a toast.
     */
    private boolean hasNextPage = true;
    private AntiShake mAntiShake = new AntiShake();//防抖
    private CustomerRefreshBottom mCustomerRefreshBottom;


    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        TextView textViewTitle = findViewById(R.id.title_layout_title_textView);
        textViewTitle.setText(R.string.notice_str);

        Context context = getApplicationContext();

        // Only pull-up loading is active. Pull-down refresh and overscroll are turned off.
        mRefreshLayout.setEnableLoadmore(true);//设置上拉加载
        mRefreshLayout.setEnableRefresh(false);//设置下拉刷新
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);

        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).colorResId
                (R.color.colorSmallLine).size(getResources().getDimensionPixelSize(R.dimen.standard_line_size)).build());
        // onRefresh only calls the base adapter, so a pull-down does nothing beyond that.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each early return must call finishLoadmore, or the footer stays in its loading
                // state.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getNoticeList();
            }
        });
        // First load, with mCurrentPageNum at 1, so the full-screen loading view is shown.
        getNoticeList();
    }

    private void getNoticeList() {
        // With no network, page 1 shows failed view type 1. Later pages return without showing
        // anything here.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(1);
            }
            return;
        }
        if (mCurrentPageNum == 1) {
            showLoadingView();
        }
        PagerRequestBean pagerRequestBean = new PagerRequestBean();
        pagerRequestBean.setType(String.valueOf(5));
        pagerRequestBean.setPage(mCurrentPageNum);
        pagerRequestBean.setTs(mTs);
        mPresenter.getMsgList(pagerRequestBean);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Asks again with the same page number and ts, because failures never change them.
        getNoticeList();
    }

    @Override
    @OnClick({R.id.title_layout_left_imageView})
    public void onClick(View view) {
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onGetMsgListResult(CommonResponse<MsgListData> msgListDataCommonResponse) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // Example: on the first result mCurrentPageNum is 1, so the list is replaced and the
        // counter becomes 2. The next load-more appends page 2 and the counter becomes 3.
        boolean refreshBol = mCurrentPageNum == 1;
        MsgListData data = msgListDataCommonResponse.getData();
        // An empty first page shows failed view type 2. An empty later page marks the end of the
        // data. In both cases mTs and the counter stay as they were.
        if (data == null || ListUtils.isEmpty(data.getList())) {
            if (refreshBol) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        mTs = data.getTs();
        ArrayList<MsgData> msgDataArrayList = data.getList();
        // The adapter is created on the first non-empty result, so the list has no adapter until
        // data arrives.
        MsgNoticeAdapter adapter = (MsgNoticeAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new MsgNoticeAdapter(this);
            mRecyclerView.setAdapter(adapter);
        }
        if (refreshBol) {
            adapter.updateData(msgDataArrayList);
        } else {
            adapter.addData(msgDataArrayList);
        }
        mCurrentPageNum++;
    }

    @Override
    public void onGetMsgListError(String msg) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        // The counter is not advanced on error, so the next load-more asks for the same page
        // again, and hasNextPage stays true.
        if (mCurrentPageNum == 1) {//第一页
            showLoadingFailedView(2);
        } else {//加载更多失败
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    @Override
    protected MsgListPresenter createPresenter() {
        return new MsgListPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_refresh_layout;
    }

    /**
     * Each row is a MsgCommentViewHolder built with the flag true and inflated from
     * msg_comment_item. Data storage and updates come from BaseRecyclerAdapter.
     */
    private static class MsgNoticeAdapter extends BaseRecyclerAdapter<MsgData, RecyclerView.ViewHolder> {

        public MsgNoticeAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new MsgCommentViewHolder(view, true);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.msg_comment_item;
        }
    }
}
