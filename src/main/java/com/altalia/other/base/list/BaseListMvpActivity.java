/*
 * Base screen that shows a paged list in a RecyclerView inside a pull-to-refresh layout and drives
 * the page requests for it. initView must run first to find the views; initObject then configures
 * the refresh layout, builds the subclass's adapter, attaches the refresh, load-more and
 * item-click listeners, resets paging and optionally loads the first page. A refresh or first load
 * always starts again at getStartPageNumber, while a load-more asks for the current pageNum.
 * Requests go either to getInnerDatas, which builds paging and extra parameters from the subclass
 * hooks, or to the subclass's getOutSiteData. Results come back through handSuccess, handDataError
 * or handException, which update the adapter, the empty or error view and the refresh and
 * load-more states, and a successful page advances pageNum.
 */
package com.altalia.other.base.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.other.adapter.layoutmanager.WrapContentLinearLayoutManager;
import com.altalia.other.base.mvp.FBaseMvpActivityWithTitle;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.inf.ListDataErrorType;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.loadmore.FloadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单纯的MVP列表
 *
 * mvp 列表
 */
public abstract class BaseListMvpActivity<T, P extends BasePresenter, CONTRACT> extends FBaseMvpActivityWithTitle<P, CONTRACT> {

    private static final String TAG = "BaseListActivity";
    /**
     * 默认起始页码
     */
    private static final int DEFAULT_START_PAGE_NUMBER = 1;
    /**
     * 默认分页大小
     */
    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Created by onCreateAdapter in initObject; list content, empty and error views and the
     * load-more state are all set through it.
     */
    protected BaseQuickAdapter<T, ? extends BaseViewHolder> mAdapter;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    //当前页码
    public int pageNum;
    //分页大小
    public int pageSize;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * A value of -1 from getCustomContentLayoutResId means no custom layout, so the shared list
     * layout is used; a custom layout still needs the refresh_layout and rv_order_list ids that
     * initView and initObject look up.
     */
    @Override
    protected int getInnerContentViewID() {
        if (getCustomContentLayoutResId() == -1) {
            return R.layout.frag_base_list;
        } else {
            return getCustomContentLayoutResId();
        }
    }

    /**
     * Depends on initView having set mSmartRefreshLayout, since the first line dereferences it.
     * Load-more on the refresh layout is turned off because paging is driven by the adapter's
     * load-more listener instead.
     */
    @Override
    protected void initObject() {
        mSmartRefreshLayout.setRefreshHeader(getRefreshHeader());
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableNestedScroll(true);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        mSmartRefreshLayout.setEnablePureScrollMode(false);

        mRecyclerView = findViewById(R.id.rv_order_list);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mAdapter = onCreateAdapter();
        mAdapter.setLoadMoreView(new FloadMoreView());
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(isEnableLoadMore());
        }
        // Must follow onCreateAdapter, because setListener attaches the item and load-more
        // listeners only when mAdapter is non-null.
        setListener();
        mRecyclerView.setAdapter(mAdapter);
        // Paging is reset before the first load so getFirstData starts from the configured first
        // page.
        pageNum = getStartPageNumber();
        pageSize = getPageSize();
        mSmartRefreshLayout.setEnableRefresh(isEnableRefresh());
        if (isEnableFirstLoadData()) {
            getFirstData();
        }
    }

    /**
     * Only looks up views; the adapter and listeners are set up later in initObject.
     */
    @Override
    public void initView() {
        mSmartRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.rv_order_list);
    }

    @Override
    public void setListener() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Load-more is turned off while the list reloads so no page request starts
                    // during the refresh; handSuccess turns it back on in its pull branch.
                    if (mAdapter != null) {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // With no network the pull spinner is stopped, the list is cleared and the
                    // network-error view is shown instead of making a request.
                    if (isNetworkNotAvailable()) {
                        finishRefresh();
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
                    } else {
                        if (isResultInnerDeal()) {
                            FLogUtils.e(TAG, "-----数据来源于内部----");
                            // The inner path needs a non-empty isRequestUrl; without one the
                            // refresh just stops after a toast.
                            if (TextUtils.isEmpty(isRequestUrl())) {
                                FToastUtils.toast("请求url为空");
                                finishRefresh();
                                FLogUtils.e(TAG, "-----请求url为空----");
                            } else {
                                // A refresh always restarts from the first page, page 1 with size
                                // 10 under the defaults.
                                pageNum = getStartPageNumber();
                                pageSize = getPageSize();
                                getInnerDatas(true, pageNum, pageSize);
                            }
                        } else {
                            FLogUtils.e(TAG, "-----数据来源于外部----");
                            pageNum = getStartPageNumber();
                            pageSize = getPageSize();
                            getOutSiteData(true, pageNum, pageSize);
                        }
                    }
                }
            });

        }
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseListMvpActivity.this.onItemChildClick(adapter, view, position);
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is cast to T unchecked, so the hook receives the data item rather
                    // than the position.
                    BaseListMvpActivity.this.onItemClick((T) adapter.getItem(position));
                }
            });
            mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    return BaseListMvpActivity.this.onItemChildLongClick(adapter, view, position);
                }
            });
            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    return BaseListMvpActivity.this.onItemLongClick((T) adapter.getItem(position));
                }
            });

            // Load-more asks for the current pageNum, which handSuccess has already moved past the
            // last loaded page; pageSize is reassigned from getPageSize before each call.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (isResultInnerDeal()) {
                        FLogUtils.e(TAG, "-----数据来源于内部----");
                        if (TextUtils.isEmpty(isRequestUrl())) {
                            finishRefresh();
                            FToastUtils.toast("请求url为空");
                            FLogUtils.e(TAG, "-----请求url为空----");
                        } else {
                            getInnerDatas(false, pageNum, pageSize = getPageSize());
                        }
                    } else {
                        FLogUtils.e(TAG, "-----数据来源于外部----");
                        getOutSiteData(false, pageNum, pageSize = getPageSize());
                    }
                }
            }, mRecyclerView);
        }

    }

    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    protected void onItemClick(T item) {

    }

    /**
     * The defaults return true, reporting both kinds of long click as handled.
     */
    protected boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        return true;
    }

    protected boolean onItemLongClick(T item) {
        return true;
    }

    /**
     * Picks one of three start paths: with isDisableReflushAndProgress the request goes out with
     * no header or loading view; with refresh and auto-refresh on, autoRefresh shows the header
     * and fires the refresh listener, which makes the request; otherwise a loading view is shown
     * and the request is made directly.
     */
    protected void getFirstData() {
        if (isNetworkNotAvailable()) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
        } else {
            if (isDisableReflushAndProgress()) {
                // false skips a second network check, since this method has just done one.
                getListData(false);
            } else {
                if (isEnableRefresh() && isAutoRefresh()) {
                    mSmartRefreshLayout.autoRefresh();
                } else {
                    showLoading();
                    getListData(false);
                }
            }
        }
    }

    /**
     * Starts a first-page request; pass true to check the network first. getFirstData passes false
     * because it checks the network itself.
     */
    protected void getListData(boolean isNeedJudgeNet) {
        if (isNeedJudgeNet && isNetworkNotAvailable()) {
            //进行网络判断且网络不可用时错误显示
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
        } else {
            if (isResultInnerDeal()) {
                FLogUtils.e(TAG, "-----数据来源于内部----");
                if (TextUtils.isEmpty(isRequestUrl())) {
                    FToastUtils.toast("请求url为空");
                    finishRefresh();
                    FLogUtils.e(TAG, "-----请求url为空----");
                } else {
                    pageNum = getStartPageNumber();
                    pageSize = getPageSize();
                    getInnerDatas(true, pageNum, pageSize);
                }
            } else {
                FLogUtils.e(TAG, "-----数据来源于外部----");
                pageNum = getStartPageNumber();
                pageSize = getPageSize();
                getOutSiteData(true, pageNum, pageSize);
            }
        }
    }

    /**
     * Builds the parameter map for the inner path: custom keys when changePageParam returns
     * exactly two names, otherwise pageNumber and pageSize unless isUseDefaultKey is false, in
     * which case no paging keys are added. For example page 2, size 10 and keys {"p","s"} give p=2
     * and s=10. The hooks are called again at each use, so overrides should return the same value
     * every time.
     */
    private void getInnerDatas(final boolean isPull, final int pageNum, final int pageSize) {
        Map<String, String> param = new HashMap<>();
        if (changePageParam() != null && changePageParam().length == 2) {
            FLogUtils.e(TAG, "-----自定义的pageNumber 和 pageSize--key--" + changePageParam()[0] + "----" + changePageParam()[1]);
            param.put(changePageParam()[0], String.valueOf(pageNum));
            param.put(changePageParam()[1], String.valueOf(pageSize));
        } else {
            if (isUseDefaultKey()) {
                param.put("pageNumber", String.valueOf(pageNum));
                param.put("pageSize", String.valueOf(pageSize));
            }
        }

        // Extra entries are added after the paging keys, so an entry with the same key replaces
        // the paging value.
        if (requestOtherParam() != null) {
            for (Map.Entry<String, String> stringStringEntry : requestOtherParam().entrySet()) {
                FLogUtils.e(TAG, "-----额外传递过来的参数-key---" + stringStringEntry.getKey() + "--value--" + stringStringEntry.getValue());
            }
            param.putAll(requestOtherParam());
        }
    }

    /**
     * These overloads use the list length as the size, 0 for a null list; this one treats the
     * result as one page of a paged list.
     */
    protected void handSuccess(final boolean isPull, List<T> response) {
        handSuccess(isPull, response, response == null ? 0 : response.size(), false);
    }

    protected void handSuccess(final boolean isPull, List<T> response, boolean isOnceAllData) {
        handSuccess(isPull, response, response == null ? 0 : response.size(), isOnceAllData);
    }

    /**
     * Paging decisions use size rather than response.size(). Only the first two methods of this
     * trio pass the list length themselves.
     */
    protected void handSuccess(final boolean isPull, List<T> response, int size, boolean isOnceAllData) {
        hideLoading();
        FLogUtils.e(TAG, "response====size===" + (response == null ? 0 : response.size()) + "====isPull===" + isPull + "-----pageNum======" + pageNum + "===pageSize===" + pageSize);
        if (mAdapter != null) {
            // A whole-list result replaces the data, turns load-more off and returns before
            // pageNum++, so the page counter does not move.
            if (isOnceAllData) {
                finishRefresh();
                mAdapter.setNewData(response);
                mAdapter.setEnableLoadMore(false);
                if (size == 0) {
                    mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
                } else {
                    mAdapter.loadMoreEnd();
                }
                return;
            }
            // A pull or first load replaces the data. With the default size of 10, 0 items shows
            // the empty view, 7 items ends load-more and 10 items marks the page complete so the
            // next scroll asks for another page.
            if (isPull) {
                finishRefresh();
                mAdapter.setEnableLoadMore(isEnableLoadMore());
                mAdapter.setNewData(response);
                if (isDisableLoadMoreIfNotFullPage()) {
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                if (size == 0) {
                    mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
                } else {
                    if (size < getPageSize()) {
                        mAdapter.loadMoreEnd();
                    } else if (size == getPageSize()) {
                        mAdapter.loadMoreComplete();
                    }
                }
            } else {
                // A load-more result is appended; an empty page only ends load-more and keeps the
                // items already shown.
                mAdapter.setEnableLoadMore(isEnableLoadMore());

                if (size == 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    if (size < getPageSize()) {
                        mAdapter.addData(response);
                        mAdapter.loadMoreEnd();
                    } else if (size == getPageSize()) {
                        mAdapter.addData(response);
                        mAdapter.loadMoreComplete();
                    }
                }
            }
            // A successful first load from page 1 leaves pageNum at 2, so the next load-more asks
            // for page 2, and after that page it is 3.
            pageNum++;
        }
    }

    /**
     * Compared with handException, a pull here shows the empty-data view, or the custom one,
     * rather than the load-error view, and a load-more is reported as the end of the list. pageNum
     * is left unchanged.
     */
    protected void handDataError(boolean isPull) {
        hideLoading();
        if (isPull) {
            finishRefresh();
            if (mAdapter != null) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
            }
        } else {
            if (mAdapter != null) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * A pull clears the list and shows the load-error view; a load-more is marked failed rather
     * than ended, and pageNum is left unchanged so the next load-more requests the same page
     * again.
     */
    protected void handException(boolean isPull) {
        hideLoading();
        if (isPull) {
            finishRefresh();
            if (mAdapter != null) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.LOAD_ERROR));
            }
        } else {
            if (mAdapter != null) {
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Stops the header only while it is in the Refreshing state, so callers can use it on paths
     * where no pull began, such as after showLoading.
     */
    private void finishRefresh() {
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    protected boolean isDisableLoadMoreIfNotFullPage() {
        return true;
    }

    protected boolean isDisableReflushAndProgress() {
        return false;
    }

    /**
     * 是否需要第一个请求
     */
    protected boolean isEnableFirstLoadData() {
        return true;
    }

    /**
     * 是否开启刷新
     */
    protected boolean isEnableRefresh() {
        return true;
    }

    protected boolean isEnableLoadMore() {
        return true;
    }

    protected RefreshHeader getRefreshHeader() {
        return new MaterialHeader(this);
    }

    /**
     * Read only by getFirstData, and only when isEnableRefresh is also true.
     */
    protected boolean isAutoRefresh() {
        return true;
    }


    /**
     * Inner-data requests stop with a toast while this returns empty, as it does by default.
     */
    protected String isRequestUrl() {
        return "";
    }

    protected boolean isRequestFromGet() {
        return false;
    }

    /**
     * Holds the next page to request, since pageNum is advanced after each successful page.
     */
    protected int getCurrentPageNumber() {
        return pageNum;
    }

    /**
     * false sends every request to getOutSiteData; true sends it through the isRequestUrl check
     * and getInnerDatas.
     */
    protected boolean isResultInnerDeal() {
        return false;
    }

    /**
     * Used only when changePageParam does not return two keys.
     */
    protected boolean isUseDefaultKey() {
        return true;
    }

    public abstract BaseQuickAdapter<T, ? extends BaseViewHolder> onCreateAdapter();

    /**
     * The subclass fetches the page and then calls handSuccess, handDataError or handException
     * with the same isPull value; until one of them runs, the refresh header or load-more view
     * stays in its loading state.
     */
    public abstract void getOutSiteData(boolean isPull, final int pageNum, int pageSize);

    /**
     * 获取需要 自定义的key
     * 没有 返回 null
     *
     * @return 新的自定义key
     */
    protected String[] changePageParam() {
        // Only a two-element array is used, with the page-number key first and the page-size key
        // second; any other value falls back to the default keys.
        return null;
    }

    protected Map<String, String> requestOtherParam() {
        return null;
    }

    /**
     * Headers and footers are dropped silently until the adapter exists, which is after
     * initObject.
     */
    protected void addHeaderView(View view) {
        if (mAdapter != null) {
            mAdapter.addHeaderView(view);
        }
    }

    protected void addFooterView(View footerView) {
        if (mAdapter != null) {
            mAdapter.addFooterView(footerView);
        }
    }

    protected void removeAllHeaderView() {
        if (mAdapter != null) {
            mAdapter.removeAllHeaderView();

        }
    }

    protected void removeAllFooterView() {
        if (mAdapter != null) {
            mAdapter.removeAllFooterView();
        }
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new WrapContentLinearLayoutManager(BaseListMvpActivity.this);
    }

    /**
     * After the base class's error handling, reloads from the first page through getFirstData,
     * which checks the network again.
     */
    @Override
    protected void onErrorAction() {
        super.onErrorAction();
        getFirstData();
    }

    protected View getCustomEmptyDataLayout() {
        return null;
    }

    /**
     * -1 means no custom layout; see getInnerContentViewID.
     */
    protected int getCustomContentLayoutResId() {
        return -1;
    }

    /**
     * Read at each reset of pageNum, so the value returned here is the page every refresh starts
     * from.
     */
    protected int getStartPageNumber() {
        return DEFAULT_START_PAGE_NUMBER;
    }

    /**
     * handSuccess compares each result with a fresh call to this, so an override should return a
     * fixed value; a change between request and response would make full and partial pages be
     * judged against different sizes.
     */
    protected int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }


    @Override
    public void parseBundle(Bundle bundle) {

    }

    @Override
    protected void initData() {
    }
}
