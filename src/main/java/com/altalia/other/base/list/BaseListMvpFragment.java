/*
 * Runs a paged, pull-to-refresh list: a SmartRefreshLayout wraps a RecyclerView, which is bound to
 * a BaseQuickAdapter that the subclass supplies. initObjects wires the views and listeners and
 * resets paging. It then loads the first page at once, or leaves that to onLazyAfterView when lazy
 * loading is on. Refresh and load-more requests go to the subclass's getOutSiteData, or to
 * getInnerDatas when isResultInnerDeal is true. Subclasses report results through handSuccess,
 * handDataError or handException, which update the adapter, the empty view and the refresh state,
 * and advance pageNum. pageNum and pageSize are mutable state shared by the listeners, the request
 * methods and the result handlers.
 */
package com.altalia.other.base.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.other.adapter.layoutmanager.WrapContentLinearLayoutManager;
import com.altalia.other.base.mvp.FBaseMvpFragment;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.inf.ListDataErrorType;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.loadmore.FloadMoreView;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.LoadingFailedView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description: mvp模式列表Fragment
 * <p>
 * 1.是否在内部处理url
 * 2.列表样式--LinearLayoutManager（可变化）
 * 3.列表样式--单Type item
 */
public abstract class BaseListMvpFragment<T, P extends BasePresenter, CONTRACT> extends FBaseMvpFragment<P, CONTRACT> {

    /**
     * Log tag for every FLogUtils call in this class.
     */
    private static final String TAG = "BaseListMvpFragment";

    /**
     * 默认起始页
     */
    private static final int DEFAULT_START_PAGE_NUMBER = 1;

    /**
     * 默认每页大小
     */
    private static final int DEFAULT_PAGE_SIZE = 10;


    /**
     * 页面号
     */
    public int pageNum;

    /**
     * 页面大小
     */
    public int pageSize;

    /**
     * One error/empty view, inflated on first use in getBaseDefaultErrorView and reused for every
     * error type, so each call returns the same instance.
     */
    private View mErrorView;

    private CTextView mErrorTvDes;

    private LoadingFailedView mLoadingFailedView;

    /**
     * Looked up in findViews from R.id.refresh_layout; any custom layout must keep that id.
     */
    protected SmartRefreshLayout mSmartRefreshLayout;

    protected RecyclerView mRecyclerView;

    /**
     * Created once in initObjects from onCreateAdapter; the header and footer helpers do nothing
     * until then.
     */
    protected BaseQuickAdapter<T, ? extends BaseViewHolder> mAdapter;

    ///============ 对外可进行设置的方法=============

    protected int getCustomContentLayoutResId() {
        // -1 is the sentinel that makes getLayoutRes fall back to R.layout.frag_base_list.
        return -1;
    }

    /**
     * 重写---自定义空布局
     *
     * @return View
     */
    protected View getCustomEmptyDataLayout() {
        // Null makes every empty-data case use getBaseDefaultErrorView with NO_DATA instead.
        return null;
    }

    /**
     * Called once from initObjects; the returned adapter becomes mAdapter and is attached to the
     * RecyclerView.
     */
    public abstract BaseQuickAdapter<T, ? extends BaseViewHolder> onCreateAdapter();

    /**
     * 初始化起始页
     *
     * @return
     */
    protected int getStartPageNumber() {
        // Every refresh, and getListData, resets pageNum to this value before requesting.
        return DEFAULT_START_PAGE_NUMBER;
    }

    /**
     * 页面大小
     *
     * @return
     */
    protected int getPageSize() {
        // handSuccess compares each page's dataSize with this value; with the default of 10, a
        // page of 7 items ends load-more and a page of 10 keeps it open.
        return DEFAULT_PAGE_SIZE;
    }

    /**
     * 返回数据由 内部处理 -- 业务需要--比如-- 处理多个列表界面
     *
     * @return true \false(默认)
     */
    protected boolean isResultInnerDeal() {
        // True routes refresh and load-more to getInnerDatas, which aborts with a toast when
        // isRequestUrl is empty.
        return false;
    }

    /**
     * * 内部默认的页面参数传递情况
     * 默认的key为 "pageNumber" 和 "pageSize"
     * 特殊情况 比如 pageNum --> pageNumber
     * pageSize --> size
     *
     * @return true(默认) false(自定义)
     */
    protected boolean isUseDefaultKey() {
        // Consulted only when changePageParam does not supply exactly two keys; false then sends
        // no paging keys at all.
        return true;
    }

    /**
     * 自定义页面参数 pageNumber 、 pageSize
     * 返回 字符串数字 {"pageNumber","pageSize"}
     *
     * @return null  or 字符串数组
     */
    protected String[] changePageParam() {
        // Must hold exactly two entries, the page-number key and then the page-size key; null or
        // any other length falls back to isUseDefaultKey.
        return null;
    }

    /**
     * 允许加载更多
     */
    protected boolean isEnableLoadMore() {
        // Applied to the adapter at init and again after each successful refresh or load-more.
        return true;
    }

    /**
     * 自动刷新
     */
    protected boolean isAutoRefresh() {
        // Only takes effect when isEnableRefresh is also true; otherwise the first load shows the
        // loading view instead of the refresh animation.
        return true;
    }

    /**
     * 控制EnableRefresh
     *
     * @return
     */
    protected boolean isEnableRefresh() {
        return true;
    }

    /**
     * 刷新后数据不满一页时禁止加载更多
     *
     * @return true
     */
    protected boolean isDisableLoadMoreIfNotFullPage() {
        // When true, a refresh returning fewer items than fill the screen turns load-more off.
        return true;
    }

    /**
     * 是否禁止隐式Refresh的功能
     *
     * @return false
     */
    protected boolean isDisableReflushAndProgress() {
        // True makes the first load call getListData directly, with neither the refresh animation
        // nor showLoading.
        return false;
    }

    /**
     * 是否 第一次加载数据
     *
     * @return
     */
    protected boolean isEnableFirstLoadData() {
        // False skips the first load in both the eager and the lazy path.
        return true;
    }

    /**
     * 是否使用懒加载模式
     *
     * @return
     */
    protected boolean isLazyLoad() {
        // True defers the first load to onLazyAfterView; false runs it at the end of initObjects.
        return true;
    }

    /**
     * 需要请求的url
     *
     * @return
     */
    protected String isRequestUrl() {
        // An empty string stops the inner request path before any paging state changes on
        // load-more.
        return "";
    }

    /**
     * 是否 get 方式 请求
     *
     * @return false-(默认-post)-true-(get)
     */
    protected boolean isRequestFromGet() {
        return false;
    }

    /**
     * 额外的页面 参数
     *
     * @return HashMap<String, String>
     */
    protected Map<String, String> requestOtherParam() {
        // Entries are merged after the paging keys, so a key that matches a paging key overrides
        // it.
        return null;
    }

    /**
     * 获取当前页号
     *
     * @return
     */
    protected int getCurrentPageNumber() {
        return pageNum;
    }

    //--------------------------处理通用的列表头部与尾部---------------------------

    /**
     * 添加头部
     *
     * @param headerView
     */
    protected void addHeaderView(View headerView) {
        // Each helper checks mAdapter first, because the adapter only exists after initObjects.
        if (mAdapter != null)
            mAdapter.addHeaderView(headerView);
    }
    /**
     * 添加尾部
     *
     * @param footerView
     */
    protected void addFooterView(View footerView) {
        if (mAdapter != null)
            mAdapter.addFooterView(footerView);
    }
    /**
     * 移除全部头部
     */
    protected void removeAllHeaderView() {
        if (mAdapter != null)
            mAdapter.removeAllHeaderView();
    }
    /**
     * 移除尾部
     */
    protected void removeAllFooterView() {
        if (mAdapter != null)
            mAdapter.removeAllFooterView();
    }

    //============== 对外可进行设置的方法================


    @Override
    protected int getLayoutRes() {
        // A custom layout still has to contain refresh_layout and rv_order_list, since findViews
        // looks both up by id.
        return getCustomContentLayoutResId() == -1 ? R.layout.frag_base_list : getCustomContentLayoutResId();
    }

    @Override
    protected void parseBundle(Bundle bundle) {
    }

    @Override
    protected void findViews() {
        mSmartRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.rv_order_list);
    }

    @Override
    protected void initObjects() {
        //设置刷新头部
        mSmartRefreshLayout.setRefreshHeader(getRefreshHeader());
        // SmartRefreshLayout's own load-more is off, because paging is driven by the adapter's
        // load-more listener set in setListener.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mSmartRefreshLayout.setEnableNestedScroll(true);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        mSmartRefreshLayout.setEnableOverScrollDrag(false);//越界拖动（仿苹果效果）
        mSmartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式

        mRecyclerView = findViewById(R.id.rv_order_list);
        // getLayoutManager is overridable; the default is a WrapContentLinearLayoutManager.
        mRecyclerView.setLayoutManager(getLayoutManager());//设置布局
        mAdapter = onCreateAdapter();
        mAdapter.setLoadMoreView(new FloadMoreView());//设置loadView

        if (mAdapter != null) {
            // The adapter's load-more switch follows isEnableLoadMore; the layout's own switch
            // stays off.
            mAdapter.setEnableLoadMore(isEnableLoadMore());
        }
        //调用条目点击监听器
        setListener();

        mRecyclerView.setAdapter(mAdapter);
        // Paging state must be set before the first request below, because getOutSiteData receives
        // these values.
        pageNum = getStartPageNumber();
        pageSize = getPageSize();
        mSmartRefreshLayout.setEnableRefresh(isEnableRefresh());
        //第一次获取数据
        if (isEnableFirstLoadData() && !isLazyLoad()) {
            // Eager path; when lazy loading is on, onLazyAfterView makes the same call instead.
            getFirstData();
        }
    }

    protected void getFirstData() {
        // Offline: clears the list and shows the network-error view, whose click handler retries
        // through onErrorAction.
        if (isNetworkNotAvailable ()) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
            return;
        }
        //禁止隐式Refresh的功能
        if (isDisableReflushAndProgress()) {
            getListData(false);
        } else {
            //判断是否能刷新、是否自动刷新
            if (isEnableRefresh() && isAutoRefresh()) {
                // autoRefresh fires the OnRefreshListener from setListener, which makes the
                // request, so no direct data call is needed here.
                mSmartRefreshLayout.autoRefresh();//第一次进入触发自动刷新
            } else {
                showLoading();
                // Without the refresh animation, the loading view covers the request; handSuccess
                // and the error handlers hide it.
                getListData(false);
            }
        }
    }

    @Override
    protected void setListener() {
        //1.监听下拉刷新
        if (mSmartRefreshLayout != null) {
            // Pull-to-refresh always restarts from getStartPageNumber and passes isRefresh true,
            // so the handlers replace the data rather than append it.
            mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
                if (mAdapter != null) {
                    mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
                }
                // The refresh is finished before the error view is shown, so the header does not
                // keep spinning while offline.
                if (isNetworkNotAvailable()) {
                    finishRefresh();
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
                } else {
                    if (isResultInnerDeal()) {//处理数据
                        FLogUtils.e(TAG, "-----数据来源于内部----");
                        // Inner requests need a URL; without one the refresh is ended and nothing
                        // is requested.
                        if (TextUtils.isEmpty(isRequestUrl())) {
                            FToastUtils.toast("请求url为空");
                            finishRefresh();
                            FLogUtils.e(TAG, "-----请求url为空----");
                            return;
                        }
                        // Resets to the first page, because a refresh replaces the whole list.
                        pageNum = getStartPageNumber();
                        pageSize = getPageSize();
                        getInnerDatas(true, pageNum, pageSize);
                    } else {
                        FLogUtils.e(TAG, "-----数据来源于外部----");
                        pageNum = getStartPageNumber();
                        pageSize = getPageSize();
                        // The subclass must report back through handSuccess, handDataError or
                        // handException, or the refresh never ends and paging never advances.
                        getOutSiteData(true, pageNum, pageSize);
                    }
                }
            });
        }


        // Item callbacks cast adapter.getItem(position) to T; a null item reaches onItemClick as
        // null.
        if (mAdapter != null) {
            //2.设置条目子项点击事件
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

            //3.设置条目点击事件
            mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick((T) adapter.getItem(position)));

            //4.设置条目子项长点击事件
            mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
                // Forwards the return value, so a subclass decides whether the long click is
                // consumed.
                return onItemChildLongClick(adapter, view, position);
            });

            //5.设置条目长点击事件
            mAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick((T) adapter.getItem(position)));

            //6.上拉加载更多
            mAdapter.setOnLoadMoreListener(() -> {
                // Load-more requests the current pageNum, which handSuccess has already advanced
                // past the previous page; with start page 1, the first load-more after a refresh
                // asks for page 2.
                if (isResultInnerDeal()) {//处理数据
                    FLogUtils.e(TAG, "-----数据来源于内部----");
                    if (TextUtils.isEmpty(isRequestUrl())) {
                        finishRefresh();
                        FToastUtils.toast("请求url为空");
                        FLogUtils.e(TAG, "-----请求url为空----");
                        return;
                    }
                    // pageSize is re-read from getPageSize in case the override returns a new
                    // value.
                    getInnerDatas(false, pageNum, pageSize = getPageSize());
                } else {
                    FLogUtils.e(TAG, "-----数据来源于外部----");
                    // isRefresh is false, so handSuccess appends the page instead of replacing the
                    // list.
                    getOutSiteData(false, pageNum, pageSize = getPageSize());
                }
            }, mRecyclerView);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FLogUtils.e(TAG, "-----相关初始化完成------");
    }

    /**
     * 需要子类实现
     */
    public abstract void getOutSiteData(boolean isRefresh, final int pageNum, int pageSize);

    /**
     * 内部页面调用处理
     */
    @SuppressWarnings({"unchecked", "rawtypes", "CheckResult"})
    private void getInnerDatas(final boolean isRefresh, final int pageNum, final int pageSize) {
        // Paging keys are chosen in priority order: the custom pair, then the default pair,
        // otherwise none.
        Map<String, String> params = new HashMap<>();
        // changePageParam is called again for each use, so the override should return the same
        // pair every time.
        if (changePageParam() != null && changePageParam().length == 2) {
            FLogUtils.e(TAG, "-----自定义的pageNumber 和 pageSize--key--" + changePageParam()[0] + "----" + changePageParam()[1]);
            params.put(changePageParam()[0], String.valueOf(pageNum));
            params.put(changePageParam()[1], String.valueOf(pageSize));
        } else if (isUseDefaultKey()) {
            //采用默认的
            params.put("pageNumber", String.valueOf(pageNum));
            params.put("pageSize", String.valueOf(pageSize));
        }
        if (requestOtherParam() != null) {
            Set<Map.Entry<String, String>> entries = requestOtherParam().entrySet();
            for (Map.Entry<String, String> entry : entries) {
                FLogUtils.e(TAG, "-----额外传递过来的参数-key---" + entry.getKey() + "--value--" + entry.getValue());
            }
            // putAll runs last, so extra parameters win over paging keys with the same name.
            params.putAll(requestOtherParam());
        }

    }

    /**
     * 处理 成功 请求--与后台对应
     *
     * @param isPull   是否是刷新
     * @param data     数据
     * @param dataSize 获取data里面的数据size
     */
    protected void handSuccess(final boolean isPull, List<T> data, int dataSize, boolean isOnceAllData) {
        // Hides the loading view shown by getFirstData, whichever branch follows.
        hideLoading();
        FLogUtils.e(TAG, "response====size===" + (data == null ? 0 : data.size()) + "====isPull===" + isPull + "-----pageNum======" + pageNum + "===pageSize===" + pageSize);
        if (mAdapter != null) {
            // A complete list in one response: load-more is turned off and pageNum is not
            // advanced.
            if (isOnceAllData) {
                finishRefresh();
                mAdapter.setNewData(data);
                mAdapter.setEnableLoadMore(false);
                if (dataSize == 0) {
                    // A custom empty layout from getCustomEmptyDataLayout takes precedence over
                    // the default NO_DATA view.
                    mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
                } else {
                    //数据全部加载完毕
                    mAdapter.loadMoreEnd();
                }
            } else {
                // Refresh result: ends the refresh, re-enables load-more that the refresh listener
                // disabled, then replaces the data.
                if (isPull) {//2.下拉刷新 -- 数据刷新
                    finishRefresh();
                    mAdapter.setEnableLoadMore(isEnableLoadMore());
                    mAdapter.setNewData(data);
                    //并不是自动setEnableLoadMore 而是--->如果是第一页 并且不满一也 ,设置为禁止加载
                    if (isDisableLoadMoreIfNotFullPage()) {
                        // Runs after setNewData so it measures the new items against the screen.
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                    // Example with pageSize 10: 0 items shows the empty view, 4 items ends
                    // load-more, 10 items completes it; more than 10 matches no branch and leaves
                    // the load-more state unchanged.
                    if (dataSize == 0) {
                        mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
                    } else if (dataSize < getPageSize()) {
                        //数据全部加载完毕
                        mAdapter.loadMoreEnd();
                    } else if (dataSize == getPageSize()) {
                        //成功获取更多数据
                        mAdapter.loadMoreComplete();
                    }
                } else {//3.上拉刷新 -- 加载更多
                    // Load-more result: 0 items ends paging without adding anything; a short or
                    // full page is appended first and then ended or completed.
                    mAdapter.setEnableLoadMore(isEnableLoadMore());
                    if (dataSize == 0) {
                        mAdapter.loadMoreEnd();
                    } else if (dataSize < getPageSize()) {
                        mAdapter.addData(data);
                        //数据全部加载完毕
                        mAdapter.loadMoreEnd();
                    } else if (dataSize == getPageSize()) {
                        mAdapter.addData(data);
                        //成功获取更多数据
                        mAdapter.loadMoreComplete();
                    }
                }
                // Advances after every paged success, even an empty one; starting at 1, a refresh
                // leaves pageNum at 2 for the next load-more.
                pageNum = pageNum + 1;
            }

        }
    }

    protected void handSuccess(final boolean isPull, List<T> data) {
        // A null list counts as 0 items and is handled as paged, not all-at-once.
        int dataSize = data == null ? 0 : data.size();
        this.handSuccess(isPull, data, dataSize, false);
    }

    /**
     * Same null-to-zero counting, with the caller choosing all-at-once or paged handling.
     */
    protected void handSuccess(final boolean isPull, List<T> data, boolean isOnceAllData) {
        int dataSize = data == null ? 0 : data.size();
        this.handSuccess(isPull, data, dataSize, isOnceAllData);
    }

    /**
     * 处理结果出错代码失败时
     *
     * @param isPull 是否是刷新
     */
    protected void handDataError(boolean isPull) {
        // Business-level failure, as opposed to the exception path in handException.
        hideLoading();
        //失败时执行--隐藏刷新
        if (isPull) {
            finishRefresh();
            if (mAdapter != null) {
                mAdapter.setNewData(null);
                // A failed refresh clears the list and shows the empty view; the NO_DATA view is
                // disabled, so it offers no retry.
                mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
            }
        } else {
            //数据全部加载完毕
            if (mAdapter != null) {
                // A failed load-more ends paging rather than marking a failure, so the footer
                // offers no retry.
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 出现异常
     *
     * @param isPull 是否是刷新
     */
    protected void handException(boolean isPull) {
        // Exception path: the refresh case shows LOAD_ERROR, which stays clickable for retry.
        hideLoading();
        //失败时执行--隐藏刷新
        if (isPull) {
            finishRefresh();
            if (mAdapter != null) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.LOAD_ERROR));
            }
        } else {
            //加载更多失败
            if (mAdapter != null) {
                // Marks the load-more footer as failed instead of ended, so loading can be
                // attempted again.
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * 隐藏刷新--私有--哪里用哪里调用
     */
    private void finishRefresh() {
        // Acts only while the layout is Refreshing, so the many callers on non-refresh paths have
        // no effect on it.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 子类实现---item子控件点击行为
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * 子类实现--item子控件长点击行为
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Default true consumes the long click.
        return true;
    }

    /**
     * 子类实现---item点击行为
     *
     * @param item
     */
    protected void onItemClick(T item) {

    }

    /**
     * 子类实现---item长点击行为
     *
     * @param item
     */
    protected boolean onItemLongClick(T item) {
        // Default true consumes the item long click.
        return true;
    }

    @Override
    public View getBaseDefaultErrorView(int errorStatus) {

        // The view is inflated once, with no parent; later calls only change its text and click
        // state.
        if (null == mErrorView) {
            mErrorView = LayoutInflater.from(getContext()).inflate(R.layout.new_loading_failed_layout, null);
            mErrorTvDes = mErrorView.findViewById(R.id.tv_action_des);
            mLoadingFailedView = mErrorView.findViewById(R.id.lfv_loading_failed_layout);
        }
        // Network error: the view is clickable; a tap checks the network again and toasts while
        // still offline, otherwise it calls onErrorAction.
        if (errorStatus == ListDataErrorType.NET_ERROR) {//网络异常
            mErrorTvDes.setText(R.string.no_network_error_str);
            mLoadingFailedView.setEnabled(true);
            mLoadingFailedView.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    if (isNetworkNotAvailable()) {
                        FToastUtils.toast(R.string.connect_exception);
                    } else {
                        onErrorAction();
                    }
                }
            });
        } else if (errorStatus == ListDataErrorType.NO_DATA) {//数据为空
            mErrorTvDes.setText(R.string.no_data__str);
            // Disabling the view stops clicks, even though a listener from an earlier error state
            // may still be attached.
            mLoadingFailedView.setEnabled(false);
        } else if (errorStatus == ListDataErrorType.LOAD_ERROR) {//加载失败
            // Load failure gets the same retry handling as the network error.
            mErrorTvDes.setText(R.string.loading_failed__str);
            mLoadingFailedView.setEnabled(true);
            mLoadingFailedView.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    if (isNetworkNotAvailable()) {
                        FToastUtils.toast(R.string.connect_exception);
                    } else {
                        onErrorAction();
                    }
                }
            });
        }
        // Any other status returns the view with the text and enabled state left from the previous
        // call.
        return mErrorView;
    }

    /**
     * Retry hook for the error views; it does nothing unless a subclass overrides it.
     */
    protected void onErrorAction() {
    }

    /**
     * 列表的布局管理器
     *
     * @return
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new WrapContentLinearLayoutManager(getContext());
    }

    protected RefreshHeader getRefreshHeader() {
        // Installed as the refresh header in initObjects; override to use another header.
        return new MaterialHeader(getContext());
    }

    @Override
    public void onLazyBeforeView() {
        FLogUtils.e(TAG, "----onLazyBeforeView-----");
    }

    @Override
    public void onLazyAfterView() {
        // Lazy path for the first load; it mirrors the eager check at the end of initObjects.
        FLogUtils.e(TAG, "----onLazyAfterView-----");
        //懒加载时才是真正的进入数据加载
        if (isEnableFirstLoadData() && isLazyLoad()) {
            getFirstData();
        }
    }

    @Override
    public void onVisible() {
        FLogUtils.e(TAG, "----onVisible-----");
    }

    @Override
    public void onInvisible() {
        FLogUtils.e(TAG, "----onInvisible-----");
    }


    @Override
    public void initImmersionBar() {

    }

    /**
     * isPullRefresh only controls the network check; the request always resets paging and passes
     * isRefresh true, so the result replaces the list. getFirstData passes false because it has
     * already checked the network.
     */
    protected void getListData(boolean isPullRefresh) {
        if (isPullRefresh) {
            if (isNetworkNotAvailable()) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
                return;
            }
        }
        if (isResultInnerDeal()) {//处理数据
            FLogUtils.e(TAG, "-----数据来源于内部----");
            // Without a URL the inner path stops here, and pageNum and pageSize keep their earlier
            // values.
            if (TextUtils.isEmpty(isRequestUrl())) {
                FToastUtils.toast("请求url为空");
                finishRefresh();
                FLogUtils.e(TAG, "-----请求url为空----");
                return;
            }
            pageNum = getStartPageNumber();
            pageSize = getPageSize();
            getInnerDatas(true, pageNum, pageSize);
        } else {
            FLogUtils.e(TAG, "-----数据来源于外部----");
            pageNum = getStartPageNumber();
            pageSize = getPageSize();
            // External path: the subclass makes the request and reports the result back through
            // the handSuccess family or the error handlers.
            getOutSiteData(true, pageNum, pageSize);
        }
    }
}
