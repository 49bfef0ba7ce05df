/*
 * Shows a paged list of Q&A items in a fragment, loaded through MyQaPresenter. The IS_MY_QA_FOLLOW
 * argument sets the flag sent with every request; when it is false, the request also carries the
 * logged-in user's id. Paging works as in the follow list: mCurrentPageNum and mTs go into each
 * request, and only bottom load-more is enabled. Event delivery is enabled in onCreate, so a
 * deletion event removes the matching row from the shown list.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.DelQaEBData;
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
import com.altalia.viewholder.MyQViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Q
 */
public final class MyQFragment extends MVPBaseFragment<MyQaInter, MyQaPresenter> implements MyQaInter {

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    private CustomerRefreshBottom mCustomerRefreshBottom;


    /**
     * The 1-based next page, advanced only after a non-empty page is shown.
     */
    private int mCurrentPageNum = 1;

    /**
     * Null on the first request; afterwards it holds the ts from the last response that had data.
     */
    private String mTs;

    /**
     * Argument key; when the key is absent, true is used.
     */
    public static final String IS_MY_QA_FOLLOW = "is_my_qa_follow";

    private boolean isMyQaFollow;

    /**
     * Set to false only by an empty or missing answer for a page after the first.
     */
    private boolean hasNextPage = true;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_common_resfresh_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onDelQaSuccess gets deletion events only when event delivery is enabled here.
        super.enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        final Bundle arguments = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments Bundle, as MyQaActivity does.
        isMyQaFollow = arguments.getBoolean(IS_MY_QA_FOLLOW, true);
    }

    @Override
    public void initView(View view) {
        final Context context = getActivitySafely();

        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(context, mRefreshLayout);

        // Load-more only; pull-down refresh is disabled, so onRefresh does nothing beyond super.
        mRefreshLayout.setEnableLoadmore(true);
        //下拉不刷新
        mRefreshLayout.setEnableRefresh(false);
        //关闭越界回弹
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);
        // The divider thickness comes from a dimension resource converted to pixels.
        final int lineSize = context.getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.theme_line_color)
                .size(lineSize)
                .build());

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //下拉不刷新，顶部不需要调用刷新结束方法
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each early return ends the footer itself, because no presenter callback follows.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getQaListData();
            }

        });
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        getQaListData();
    }

    private void getQaListData() {
        // Unlike the loading view, the failed view shows on any page when offline. It is posted to
        // the RecyclerView's queue, so it runs after the current pass, such as the initView call
        // that triggered it.
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }

        if (mCurrentPageNum == 1) {
            showLoadingView();
        }
        final PagerRequestBean requestBean = new PagerRequestBean();
        requestBean.setPage(mCurrentPageNum);
        requestBean.setTs(mTs);
        requestBean.setFlag(isMyQaFollow);
        // The user id is sent only when the flag is false; with the flag true, the request has no
        // id.
        if (!isMyQaFollow) {
            requestBean.setId(UserHelper.getInstance().getUserId());
        }
        mPresenter.getMyQaList(requestBean);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getQaListData();
    }

    @Override
    protected MyQaPresenter createPresenter() {
        return new MyQaPresenter();
    }

    /**
     * A missing data object and an empty list are handled the same way: page 1 shows failed view
     * 2, and later pages mark the end and toast. mTs changes only when data is present.
     */
    @Override
    public void onGetMyQaResult(CommonResponse<QaSimpleListData> commonResponse) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();

        boolean isFirstPage = mCurrentPageNum == 1;

        final QaSimpleListData data = commonResponse.getData();

        if (null == data) {
            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }

        mTs = data.getTs();

        final ArrayList<QaSimpleData> qaSimpleDataList = data.getList();

        if (ListUtils.isEmpty(qaSimpleDataList)) {
            if (isFirstPage) {
                showLoadingFailedView(2);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }

        MyQListAdapter qListAdapter;

        final RecyclerView.Adapter recyclerViewAdapter = mRecyclerView.getAdapter();

        // The adapter is created on the first non-empty page and reused after that. updateData
        // replaces the list for page 1, and addData appends for later pages.
        if (recyclerViewAdapter == null) {
            qListAdapter = new MyQListAdapter(getActivitySafely());
            mRecyclerView.setAdapter(qListAdapter);
        } else {
            qListAdapter = (MyQListAdapter) recyclerViewAdapter;
        }
        if (isFirstPage) {
            qListAdapter.updateData(qaSimpleDataList);
        } else {
            qListAdapter.addData(qaSimpleDataList);
        }

        mCurrentPageNum++;
    }

    @Override
    public void onGetMyQaError(String error) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(2);
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    /**
     * Every row uses the my_q_item layout with a MyQViewHolder, whatever the view type.
     */
    private static class MyQListAdapter extends BaseRecyclerAdapter<QaSimpleData, RecyclerView.ViewHolder> {

        public MyQListAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new MyQViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.my_q_item;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelQaSuccess(DelQaEBData delQaEBData) {
        MyQListAdapter qListAdapter;

        final RecyclerView.Adapter recyclerViewAdapter = mRecyclerView.getAdapter();

        if (recyclerViewAdapter == null) {
            return;
        } else {
            qListAdapter = (MyQListAdapter) recyclerViewAdapter;
        }
        final ArrayList<QaSimpleData> qaSimpleDataList = qListAdapter.getData();
        if (ListUtils.isEmpty(qaSimpleDataList)) {
            return;
        }
        String id = delQaEBData.id;
        for (int i = 0, size = qaSimpleDataList.size(); i < size; i++) {
            QaSimpleData qaSimpleData = qaSimpleDataList.get(i);
            if (TextUtils.equals(qaSimpleData.getId(), id)) {
                qaSimpleDataList.remove(i);
                qListAdapter.notifyItemRemoved(i);
                // Stopping right after the removal matters: the cached size and the later indices
                // are stale once an element is gone.
                break;
            }
        }
    }

}
