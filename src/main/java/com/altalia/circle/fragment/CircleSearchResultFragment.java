/*
 * Lists circles that match a search key and lets the user join one from the list. A search goes
 * through startSearchInner, which records the key and page in mCircleSearchRequestBean and asks
 * the presenter. The presenter answers through onGetCircleListResult or onGetCircleListFailed,
 * which fill a lazily created CircleSearchAdapter page by page or show the empty or failed view.
 * The id read from the arguments selects the mode: for "-2", checked by isMyCirclePage, an empty
 * first page shows a separate empty layout. Joining goes through JoinCircleManager, and
 * JoinCircleEBData events keep the join flag of listed rows in step.
 */
package com.altalia.circle.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.common.listener.OnJoinCircleClickListener;
import com.altalia.eb.bean.JoinCircleEBData;
import com.altalia.eb.bean.JumpHotCircleTabEBData;
import com.altalia.listener.SearchStartListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.CircleSearchInter;
import com.altalia.mvp.presenter.CircleSearchPresenter;
import com.altalia.other.manager.JoinCircleManager;
import com.altalia.request.bean.CircleSearchRequestBean;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.response.bean.CircleData;
import com.altalia.response.bean.CircleListData;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CircleSearchResultItemViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleSearchResultFragment extends BaseListFragment<CircleSearchInter, CircleSearchPresenter>
        implements CircleSearchInter, SearchStartListener{

    public static final String CIRCLE_SEARCH_TYPE_EXTRA = "circle_search_type_extra";

    @BindView(R.id.circle_empty_viewStub)
    ViewStub mCircleEmptyViewStub;

    private View mCircleEmptyMainLayout;
    private int mJoinCircleType = 0; //0点击Item，2加入后跳转圈子主页

    /**
     * Holds the search state shared by every request: the type id from the arguments, the current
     * key, and the page last requested.
     */
    private CircleSearchRequestBean mCircleSearchRequestBean = new CircleSearchRequestBean();
    /**
     * Join-button handler. After the network, top-activity and login checks pass, it sets
     * mJoinCircleType to 2 so that a successful join also opens the circle's apply_url.
     */
    private OnJoinCircleClickListener mJoinCircleClickListener = new OnJoinCircleClickListener() {
        @Override
        public void joinCircle(CircleData circleData) {
            if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
                return;
            }
            Activity topActivity = CustomerActivityManager.getInstance()
                    .getCurrentActivity();
            if (!(topActivity instanceof BaseActivity)) {
                return;
            }

            BaseActivity activity = (BaseActivity) topActivity;
            if (activity.canShowLoginPage()) {
                return;
            }

            if (circleData == null) {
                return;
            }
            mJoinCircleType = 2;

            join2Circle(circleData);
        }
    };

    /**
     * Tapping a row also joins the circle, but with mJoinCircleType 0. A success then only updates
     * the row and does not navigate.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View v, Object item, int position) {
            if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
                return;
            }
            Activity topActivity = CustomerActivityManager.getInstance()
                    .getCurrentActivity();
            if (!(topActivity instanceof BaseActivity)) {
                return;
            }

            BaseActivity activity = (BaseActivity) topActivity;
            if (activity.canShowLoginPage()) {
                return;
            }
            mJoinCircleType = 0;
            if (item instanceof CircleData) {
                join2Circle((CircleData) item);
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turned on before super.onCreate. The @Subscribe method onJoinCircleStatus depends on
        // this fragment receiving EventBus events.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CircleSearchPresenter createPresenter() {
        return new CircleSearchPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    /**
     * Load-more. When offline it still calls completeRefresh(0) so the loading footer ends.
     * Otherwise it repeats the stored key with isLoadMore true, which keeps mCurrentPageNum
     * instead of resetting it.
     */
    @Override
    protected void getMoreListData() {
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            return;
        }
        startSearchInner(mCircleSearchRequestBean.getSearch(), true);
    }


    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Pull-to-refresh is disabled in initView and again when the adapter is built, so this is left
     * empty.
     */
    @Override
    protected void refreshListData() {

    }

    @Override
    public void initData() {
        // Without arguments the id stays unset, so isMyCirclePage is false and the fragment acts
        // as a normal search list.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mCircleSearchRequestBean.setId(bundle.getString(CIRCLE_SEARCH_TYPE_EXTRA));
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mRecyclerView.setPullRefreshEnabled(false);
    }

    /**
     * The ViewStub is inflated only on the first show; after that, mCircleEmptyMainLayout being
     * set means only visibility changes. Showing the empty layout hides the list and the failed
     * view, and hiding it shows the list again.
     */
    private void showOrHiddenCircleEmptyLayout(boolean isShow) {
        if (isShow) {
            if (mCircleEmptyMainLayout == null) {
                mCircleEmptyViewStub.inflate();
                View rootView = getView();
                if (rootView == null) {
                    return;
                }
                mCircleEmptyMainLayout = rootView.findViewById(R.id.circle_empty_main_layout);
                View circleEmptyJoinTextView = rootView.findViewById(R.id.circle_empty_join_textView);
                circleEmptyJoinTextView.setOnClickListener(new MyDebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // The button on the empty layout only posts JumpHotCircleTabEBData and
                        // leaves the reaction to subscribers.
                        EventBus.getDefault().post(new JumpHotCircleTabEBData());
                    }
                });
            }
            ViewUtils.setViewVisibility(mCircleEmptyMainLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
            hideLoadingFailedView();
        } else {
            ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
            ViewUtils.setViewVisibility(mCircleEmptyMainLayout, View.GONE);
        }
    }

    @Override
    public void onGetCircleListResult(CommonResponse<CircleListData> response) {
        hideLoadingView();
        hideLoadingFailedView();
        // Any previous empty layout is hidden first, so the cases below start from a visible list.
        showOrHiddenCircleEmptyLayout(false);
        CircleListData circleListData = response.getData();
        // In the -2 mode an empty first page shows the empty layout and returns, leaving
        // hasNextPage and the adapter untouched.
        if (isMyCirclePage()) {
            if (mCurrentPageNum == 1) {
                if(circleListData == null || ListUtils.isEmpty(circleListData.getList())) {
                    showOrHiddenCircleEmptyLayout(true);
                    return;
                }
            }
            showOrHiddenCircleEmptyLayout(false);
        }
        // A null body counts as the last page.
        hasNextPage = circleListData == null ? false : circleListData.hasNextPage();

        if (circleListData == null || ListUtils.isEmpty(circleListData.getList())) {
            completeRefresh(0);
            // This checks the page sent with the request. On page 1, no rows means the failed view
            // with code 4 and a cleared list. On later pages it only marks the end of the list.
            if (mCircleSearchRequestBean.getPage() == 1) {
                showLoadingFailedView(4);
                clearListData();
            } else {
                setHasMoreView();
            }
            return;
        }
        // completeRefresh receives the number of rows that arrived, and 0 in every empty or failed
        // case.
        completeRefresh(circleListData.getList().size());
        ArrayList<CircleData> circleDataList = circleListData.getList();

        CircleSearchAdapter adapter = null;
        // The adapter is created on the first non-empty result and fetched back from the wrapper
        // afterwards, so it is reused across searches.
        if (mRecyclerViewAdapter == null) {
            adapter = new CircleSearchAdapter(mContext, mOnItemClickListener, mJoinCircleClickListener);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerView.setPullRefreshEnabled(false);
        } else {
            adapter = (CircleSearchAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }

        // Page 1 replaces the rows and later pages append them. For example, page 1 with 20 rows
        // and hasNextPage true shows 20 rows and moves mCurrentPageNum to 2; the next load-more
        // then requests page 2 and appends its rows.
        if (mCurrentPageNum == 1) {
            adapter.updateData(circleDataList);
        } else {
            adapter.addData(circleDataList);
        }

        // mCurrentPageNum advances only here, after rows arrived and the response reported another
        // page.
        if (hasNextPage) {
            mCurrentPageNum ++;
        } else {
            setHasMoreView();
        }
    }

    @Override
    public void onGetCircleListFailed(String msg) {
        hideLoadingView();
        completeRefresh(0);
        showOrHiddenCircleEmptyLayout(false);
        // On page 1, the -2 mode shows the empty layout if no rows are shown yet, and otherwise
        // shows the failed view and clears the rows. Other modes always show the failed view. A
        // failed later page ends paging by clearing hasNextPage.
        if (mCurrentPageNum == 1) {
            if (isMyCirclePage()) {
                if (mRecyclerViewAdapter == null || mRecyclerViewAdapter.getInnerAdapter() == null
                        || mRecyclerViewAdapter.getInnerAdapter().getItemCount() == 0) {
                    showOrHiddenCircleEmptyLayout(true);
                } else {
                    showLoadingFailedView(4);
                    clearListData();
                }
            } else {
                showLoadingFailedView(4);
                clearListData();
            }
        } else {
            hasNextPage = false;
            setHasMoreView();
        }
    }

    private boolean isMyCirclePage() {
        // The id is compared as a string, so a null id yields false.
        return "-2".equals(mCircleSearchRequestBean.getId());
    }

    @Override
    public void startSearch(String searchKey) {
        // A search from outside never counts as load-more. A new key resets to page 1, and the
        // same key sends no new request.
        startSearchInner(searchKey, false);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Retries with the stored key at the current page, because isLoadMore is true and the key
        // is unchanged.
        startSearchInner(mCircleSearchRequestBean.getSearch(), true);
    }

    //搜索启动器
    private void startSearchInner(String searchKey, boolean isLoadMore) {
        // When offline, nothing is requested and no view is changed here.
        if (!NetWorkUtils.isNetworkAvailable(getActivitySafely(), true)) {
            return;
        }
        // With the same key and no load-more, no request is sent. If the list is still empty it
        // re-shows the empty layout in the -2 mode, or the failed view otherwise. For example,
        // searching "abc" twice sends one request, while "abc" then "abd" resets mCurrentPageNum
        // to 1 and stores "abd". TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(mCircleSearchRequestBean.getSearch(), searchKey)) {
            if (!isLoadMore) {
                CircleSearchAdapter circleSearchAdapter = null;
                if (mRecyclerViewAdapter == null) {
                    circleSearchAdapter = null;
                } else {
                    circleSearchAdapter = (CircleSearchAdapter) mRecyclerViewAdapter.getInnerAdapter();
                }
                if (circleSearchAdapter == null || ListUtils.isEmpty(circleSearchAdapter.getData())) {
                    if (isMyCirclePage()) {
                        showOrHiddenCircleEmptyLayout(true);
                    } else {
                        showOrHiddenCircleEmptyLayout(false);
                        showLoadingFailedView(4);
                    }
                }
                return;
            }
        } else {
            mCurrentPageNum = 1;
            mCircleSearchRequestBean.setSearch(searchKey);
        }


        showLoadingView();
        // The requested page is copied into the bean just before the call, so the result handlers
        // can read it back through getPage.
        mCircleSearchRequestBean.setPage(mCurrentPageNum);
        mPresenter.searchCircleList(mCircleSearchRequestBean);
    }

    private void clearListData(){
        if (mRecyclerViewAdapter != null) {
            ((CircleSearchAdapter) mRecyclerViewAdapter.getInnerAdapter()).clearData();
        }
    }

    /**
     * Marks the first row whose id equals circleId as joined or not joined, and redraws only that
     * row. Later rows with the same id are left as they are.
     */
    private void updateCircleJoinStatus(String circleId, boolean isJoin) {
        if (mRecyclerViewAdapter == null) {
            return;
        }
        CircleSearchAdapter recommendCircleAdapter = ((CircleSearchAdapter) mRecyclerViewAdapter.getInnerAdapter());
        ArrayList<CircleData> recommendList = recommendCircleAdapter.getData();
        if (ListUtils.isEmpty(recommendList)) {
            return;
        }

        int size = recommendList.size();
        for (int i = 0; i < size; i ++) {
            CircleData recommendCircle = recommendList.get(i);
            if (TextUtils.equals(recommendCircle.getId(), circleId)) {
                recommendCircle.setIs_join(isJoin ? 1 : 0);
                recommendCircleAdapter.notifyItemChanged(i);
                return;
            }
        }
    }


    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onJoinCircleStatus(JoinCircleEBData ebData) {
        updateCircleJoinStatus(ebData.circleId, ebData.isJoin);
    }

    private void join2Circle(CircleData circleData) {
        if (circleData == null) {
            return;
        }
        // The loading view covers the join from onBefore until onSuccess or onError.
        JoinCircleManager.getInstance().joinCircle(circleData, new JoinCircleManager.JoinCircleCallBack() {
            @Override
            public void onBefore() {
                showLoadingView();
            }

            @Override
            public void onSuccess(CircleData circleData) {
                hideLoadingView();
                if (circleData == null) {
                    return;
                }
                // The row is marked joined here without waiting for a JoinCircleEBData event.
                updateCircleJoinStatus(circleData.getId(), true);
                // Only the join-button path, type 2, opens the circle's apply_url afterwards.
                if (mJoinCircleType == 2) {
                    IntentUtils intentUtils = new IntentUtils();
                    intentUtils.jumpByNavigationData(circleData.getApply_url());
                }
            }

            @Override
            public void onError(String msg) {
                // A failed join only removes the loading view; the row keeps its old join flag.
                hideLoadingView();
            }
        });
    }

    /**
     * Joining runs through JoinCircleManager in join2Circle, so the presenter's join callbacks are
     * left empty.
     */
    @Override
    public void onJoinCircleResult(CommonResponse response, LeaveCircleRequestBean requestBean) {

    }

    @Override
    public void onJoinCircleFailed(String msg) {

    }

    /**
     * Static nested class, so it holds no hidden reference to the fragment. It passes the two
     * listeners into each row's view holder, and every row uses the same item layout.
     */
    private static class CircleSearchAdapter extends BaseRecyclerAdapter<CircleData, RecyclerView.ViewHolder> {

        private OnItemClickListener mOnItemClickListener;
        private OnJoinCircleClickListener mJoinCircleClickListener;

        public CircleSearchAdapter(Context context, OnItemClickListener onItemClickListener, OnJoinCircleClickListener joinCircleClickListener) {
            super(context);
            mOnItemClickListener = onItemClickListener;
            mJoinCircleClickListener = joinCircleClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View contentView, int viewType) {
            return new CircleSearchResultItemViewHolder(contentView, mOnItemClickListener, mJoinCircleClickListener);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.circle_search_result_item_layout;
        }
    }
}
