/*
 * Shows a paged list of either a user's fans or the users they follow, and lets the viewer toggle
 * following on a row. initView reads isFans and mFansFollowsNum, so initData must already have
 * filled them from the intent; initView then sets the title, configures the layout for bottom
 * load-more only, and requests page 1. getFansFollowsListData builds a PagerRequestBean from
 * mCurrentPageNum, isFans, the user id and mTs and passes it to the presenter. Answers return in
 * onGetFansFollowsResult or onGetFansFollowsError, which fill or extend the adapter and advance
 * the page. A row click goes through the presenter's followUser, and its outcome arrives in
 * onFollowResult or onFollowError.
 */
package com.altalia.home.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.adapter.UserListAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.mvp.inter.FansFollowsInter;
import com.altalia.mvp.presenter.FansFollowsPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.FansFollowsData;
import com.altalia.ui.utils.CustomerRefreshBottom;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

public final class MyFollowFansActivity extends MVPBaseActivity<FansFollowsInter, FansFollowsPresenter> implements View.OnClickListener, FansFollowsInter {

    /**
     * Intent extra keys: the boolean chooses fans (default true) or follows, and the string is the
     * count shown in the title. The user id arrives separately under the literal key "userId".
     */
    public static final String FANS_OR_FOLLOWS_EXTRA = "fans_or_follows";
    public static final String FANS_FOLLOWS_NUM_EXTRA = "fans_follows_num";

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * True lists fans, false lists followed users. It also chooses how a follow result changes the
     * list and which empty view (5 or 6) appears.
     */
    private boolean isFans;

    private CustomerRefreshBottom mCustomerRefreshBottom;

    /**
     * The 1-based page to request next. It advances only after a non-empty page is shown, so a
     * failed or empty load asks for the same page again.
     */
    private int mCurrentPageNum = 1;

    /**
     * Set to false only when a page after the first comes back empty. After that, load-more just
     * shows the no-more-data toast.
     */
    private boolean hasNextPage = true;

    private String mFansFollowsNum;

    /**
     * The user whose list is shown. When it is null or empty, the logged-in user's id is used when
     * the request is built.
     */
    private String mUid;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_refresh_layout;
    }

    @Override
    public void initView() {
        final TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        // The count string fills the title's format argument. initData has already replaced a
        // missing count with "0".
        titleTextView.setText(getString(isFans ? R.string.fans_title_str : R.string.follows_title_str, mFansFollowsNum));

        final Context applicationContext = getApplicationContext();

        // Only bottom load-more is active; pull-down refresh is off, so onRefresh does nothing
        // beyond super.
        mRefreshLayout.setEnableLoadmore(true);
        //下拉不刷新
        mRefreshLayout.setEnableRefresh(false);
        //关闭越界回弹
        mRefreshLayout.setEnableOverScroll(false);
        mCustomerRefreshBottom = new CustomerRefreshBottom();
        mRefreshLayout.setBottomView(mCustomerRefreshBottom);

        mRecyclerView.setHasFixedSize(false);
        //关闭RecyclerView回弹
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                //下拉不刷新，顶部不需要调用刷新结束方法
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each early return ends the load-more footer here, because no presenter callback
                // will come to end it.
                if (!hasNextPage) {
                    FToastUtils.toastCenter(R.string.no_more_data_str);
                    mRefreshLayout.finishLoadmore();
                    return;
                }

                if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
                    mRefreshLayout.finishLoadmore();
                    return;
                }
                getFansFollowsListData();

            }

        });

        getFansFollowsListData();

    }

    /**
     * The full-screen loading and failed views are used only for page 1; later pages rely on the
     * load-more footer instead.
     */
    private void getFansFollowsListData() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            // Without a network, only the first page shows failed view type 1. For later pages
            // onLoadMore has already ended the footer.
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(1);
            }
            return;
        }

        if (mCurrentPageNum == 1) {
            showLoadingView();
        }

        final PagerRequestBean pagerRequestBean = new PagerRequestBean();
        pagerRequestBean.setPage(mCurrentPageNum);
        pagerRequestBean.setFlag(isFans);
        pagerRequestBean.setId(TextUtils.isEmpty(mUid) ? UserHelper.getInstance().getUserId() : mUid);
        // The ts from the previous response, null before the first answer, is sent back with each
        // later page request.
        pagerRequestBean.setTs(mTs);

        mPresenter.getFansFollowsData(pagerRequestBean);

    }

    /**
     * Reloads whichever page is current, so a retry after a failed first load asks for page 1
     * again.
     */
    @Override
    protected void retryGetData() {
        super.retryGetData();
        getFansFollowsListData();
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        isFans = intent.getBooleanExtra(FANS_OR_FOLLOWS_EXTRA, true);
        mFansFollowsNum = intent.getStringExtra(FANS_FOLLOWS_NUM_EXTRA);
        mUid = intent.getStringExtra("userId");
        if (TextUtils.isEmpty(mFansFollowsNum)) {
            mFansFollowsNum = "0";
        }
    }

    private AntiShake mAntiShake = new AntiShake();

    @OnClick(R.id.title_layout_left_imageView)
    @Override
    public void onClick(View v) {
        // When check() reports true, the click is dropped, so repeated taps do not pop the screen
        // twice.
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onFollowResult(CommonResponse<String> commonResponse, AuthorData data) {
        hideLoadingView();
        UserListAdapter userListAdapter = (UserListAdapter) mRecyclerView.getAdapter();
        if (isFans) {
            data.setFollowed(!data.isFollowed());
        } else {
            ArrayList<AuthorData> adapterData = userListAdapter.getData();
            if (!ListUtils.isEmpty(adapterData)) {
                adapterData.remove(data);
            }
        }
        userListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowError(String errMsg, AuthorData data) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.follow_failed_str, R.drawable.warining_icon);
    }

    @Override
    protected FansFollowsPresenter createPresenter() {
        return new FansFollowsPresenter();
    }

    @Override
    public void onGetFansFollowsResult(CommonResponse<FansFollowsData> commonResponse) {
        hideLoadingView();
        hideLoadingFailedView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        FansFollowsData fansFollowsData = commonResponse.getData();
        // The ts is saved before the empty check, so the next request carries the newest value
        // even after an empty page.
        mTs = fansFollowsData.getTs();
        ArrayList<AuthorData> listBeans = fansFollowsData.getList();
        boolean isFirstPage = mCurrentPageNum == 1;
        if (ListUtils.isEmpty(listBeans)) {
            if (isFirstPage) {
                showLoadingFailedView(isFans ? 5 : 6);
            } else {
                hasNextPage = false;
                FToastUtils.toastCenter(R.string.no_more_data_str);
            }
            return;
        }
        // Everyone in a follows list is followed, so the flag is set true for each row before it
        // reaches the adapter.
        if (!isFans) {
            for (int i = 0, size = listBeans.size(); i < size; i++) {
                listBeans.get(i).setFollowed(true);
            }
        }
        final UserListAdapter adapter;
        RecyclerView.Adapter recyclerViewAdapter = mRecyclerView.getAdapter();
        // The adapter is created on the first non-empty page, so an empty first page leaves the
        // RecyclerView without one.
        if (recyclerViewAdapter == null) {
            adapter = new UserListAdapter(this, onItemClickListener);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter = (UserListAdapter) recyclerViewAdapter;
        }
        if (isFirstPage) {
            adapter.updateData(listBeans);
        } else {
            adapter.addData(listBeans);
        }

        mCurrentPageNum++;

    }

    @Override
    public void onGetFansFollowsError(String errMsg) {
        hideLoadingView();
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefreshing();
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(isFans ? 5 : 6);
        } else {
            hideLoadingFailedView();
            FToastUtils.toastCenter(R.string.no_more_data_str);
        }
    }

    /**
     * Each row tap, when the network is up, shows the loading view and asks the presenter to
     * toggle following for that user. hideLoadingView runs in both follow callbacks.
     */
    private OnItemClickListener<AuthorData> onItemClickListener = new OnItemClickListener<AuthorData>() {

        @Override
        public void onItemClick(View view, AuthorData authorData, int position) {
            if (!NetWorkUtils.isNetworkAvailable(view.getContext(), true)) {
                return;
            }
            showLoadingView();
            mPresenter.followUser(authorData);
        }

    };

    /**
     * Passed with every page request and replaced by each successful response.
     */
    private String mTs;

}
