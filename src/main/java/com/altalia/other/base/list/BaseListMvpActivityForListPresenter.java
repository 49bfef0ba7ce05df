/*
 * Drives a paged list screen in which a SmartRefreshLayout provides pull-to-refresh around a
 * RecyclerView whose BaseQuickAdapter provides load-more. initObject configures the layout, takes
 * the adapter from the subclass, wires the listeners, seeds pageNum and pageSize and finally calls
 * getFirstData. Each request goes to getInnerDatas when isResultInnerDeal is true and isRequestUrl
 * is non-empty, and otherwise to the subclass's getOutSiteData, with isPull true for the first
 * load and for refreshes and false for load-more. Results come back through handSuccess,
 * handDataError or handException, which update the adapter and end the refresh or load-more state;
 * only a success advances pageNum. Item clicks and long clicks are forwarded to mPreenter.
 */
package com.altalia.other.base.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.other.adapter.layoutmanager.WrapContentLinearLayoutManager;
import com.altalia.other.base.mvp.FBaseMvpActivityWithTitle;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseListPresenter;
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

public abstract class BaseListMvpActivityForListPresenter<T, P extends BaseListPresenter, CONTRACT> extends FBaseMvpActivityWithTitle<P, CONTRACT> {
    private static final String TAG = "BaseListActivity";
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<T, ? extends BaseViewHolder> mAdapter;
    /**
     * Page number for the next request: reset to getStartPageNumber on every refresh and raised by
     * one in handSuccess, so after the first page of a start-at-1 list it holds 2 and the next
     * load-more asks for page 2.
     */
    public int pageNum;//当前页
    /**
     * Re-read from getPageSize before every request rather than fixed once at startup.
     */
    public int pageSize;//每页条数

    private static final int DEFAULT_PAGE_SIZE = 10;//页数大小

    private static final int DEFAULT_START_PAGE_NUMBER = 1;//起始页码

    /**
     * 初次请求是否需要自动触发refresh效果（下拉刷新）
     *
     * @return
     */
    protected boolean isAutoRefresh() {
        // Read only by getFirstData, and only when isEnableRefresh is true and
        // isDisableReflushAndProgress is false; true sends the first load through autoRefresh,
        // false through showLoading and getListData.
        return true;
    }

    /**
     * 是否禁用刷新动画效果 以及加载等待框效果 默认 false
     *
     * @return
     */
    protected boolean isDisableReflushAndProgress() {
        // True skips both the refresh animation and showLoading for the first load and calls
        // getListData directly.
        return false;
    }

    /***
     * 如果页数不足一页时是否禁用向上拉加载功能 默认：true
     *
     * @return
     */
    protected boolean isDisableLoadMoreIfNotFullPage() {
        // Read only on the refresh path of handSuccess, where true calls
        // disableLoadMoreIfNotFullPage right after setNewData.
        return true;
    }

    @Override
    protected void initObject() {
        // The layout's own load-more is switched off because paging runs through the adapter's
        // load-more listener registered in setListener.
        mSmartRefreshLayout.setRefreshHeader(getRefreshHeader());
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableNestedScroll(true);
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        // 禁用过度拖动效果
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        // 纯滚动
        mSmartRefreshLayout.setEnablePureScrollMode(false);
        mRecyclerView = findViewById(R.id.rv_order_list);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mAdapter = onCreateAdapter();
        mAdapter.setLoadMoreView(new FloadMoreView());
        if (mAdapter != null) {
            // The adapter's load-more starts in the state isEnableLoadMore gives; handSuccess sets
            // it again after each success.
            mAdapter.setEnableLoadMore(isEnableLoadMore());
        }
        setListener();
        // Listeners are attached before the adapter is set on the RecyclerView, following the
        // existing note.
        mRecyclerView.setAdapter(mAdapter);//加在listener后面
        // Seeded here, though getListData and the refresh listener reset both values again before
        // they request.
        pageNum = getStartPageNumber();
        pageSize = getPageSize();
        mSmartRefreshLayout.setEnableRefresh(isEnableRefresh());
        // Runs last so that the adapter, listeners and page values all exist before the first
        // request.
        getFirstData();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        mSmartRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.rv_order_list);
    }

    /**
     * 给组建添加监听
     */
    @Override
    public void setListener() {
        if (mSmartRefreshLayout != null) {
            // On refresh, load-more is turned off first so a page request cannot start while
            // paging restarts; handSuccess turns it back on.
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    //设置先不加载
                    if (mAdapter != null) {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // Without a network the refresh ends at once, the list is cleared and the
                    // NET_ERROR view is shown instead of requesting.
                    if (isNetworkNotAvailable()) {
                        finishRefresh();
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
                        return;
                    }

                    //分析数据来源
                    if (isResultInnerDeal()) {//从内部获取 1 判断url是否为空
                        FLogUtils.e(TAG, "-----数据来源于内部----");
                        if (TextUtils.isEmpty(isRequestUrl())) {//url为空
                            FToastUtils.toast("请求url为空");
                            finishRefresh();
                            FLogUtils.e(TAG, "-----请求url为空----");
                        } else {//请求内部接口
                            // A refresh always restarts from the start page, whatever pages were
                            // loaded before.
                            pageNum = getStartPageNumber();
                            pageSize = getPageSize();
                            getInnerDatas(true, pageNum, pageSize);
                        }
                    } else {//从外部获取 具体实现在子类
                        FLogUtils.e(TAG, "-----数据来源于外部----");
                        pageNum = getStartPageNumber();
                        pageSize = getPageSize();
                        getOutSiteData(true, pageNum, pageSize);
                    }
                }
            });
        }
        if (mAdapter != null) {
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mPreenter != null) {
                        mPreenter.onItemChildClick(adapter, view, position);
                    }
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mPreenter != null) {
                        // Both presenter overloads are called, first with the item object and then
                        // with the adapter, view and position.
                        mPreenter.onItemClick(adapter.getItem(position));
                        mPreenter.onItemClick(adapter, view, position);
                    }
                }
            });

            mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mPreenter != null) {
                        // Returns the presenter's answer; with no presenter it returns false,
                        // leaving the long click unconsumed.
                        return mPreenter.onItemChildLongClick(adapter, view, position);
                    }
                    return false;
                }
            });

            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mPreenter != null) {
                        return mPreenter.onItemLongClick(adapter, view, position);
                    }
                    return false;
                }
            });
            // Load-more keeps the current pageNum, which handSuccess has already advanced, so it
            // requests the following page; only pageSize is re-read from getPageSize.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    //分析数据来源
                    if (isResultInnerDeal()) {//从内部获取 1 判断url是否为空
                        FLogUtils.e(TAG, "-----数据来源于内部----");
                        if (TextUtils.isEmpty(isRequestUrl())) {//url为空
                            finishRefresh();
                            FToastUtils.toast("请求url为空");
                            FLogUtils.e(TAG, "-----请求url为空----");
                        } else {//请求内部接口
                            getInnerDatas(false, pageNum, pageSize = getPageSize());
                        }
                    } else {//从外部获取 具体实现在子类
                        FLogUtils.e(TAG, "-----数据来源于外部----");
                        getOutSiteData(false, pageNum, pageSize = getPageSize());
                    }

                }
            }, mRecyclerView);
        }
    }

    /**
     * 数据是否来源于内部请求
     *
     * @return
     */
    protected boolean isResultInnerDeal() {
        // The default false sends every load to the subclass's getOutSiteData.
        return false;
    }

    /**
     * 子类实现 -- 请求url
     *
     * @return
     */
    protected String isRequestUrl() {
        // In inner mode an empty result stops the request with a toast and a log line instead of
        // loading.
        return "";
    }

    /**
     * 请求时是否用下面 页码关键字 默认true
     *
     * @return
     */
    protected boolean isUseDefaultKey() {
        // Read only when changePageParam does not return a two-element array.
        return true;
    }

    /**
     * 如果使用下面的请求参数 可以在这里改变默认的参数
     *
     * @return
     */
    protected String[] changePageParam() {
        // A non-null result of exactly two entries gives the key for the page number at index 0
        // and the key for the page size at index 1; any other length falls back to
        // isUseDefaultKey.
        return null;
    }

    /**
     * 默认是post请求 子类可修改为get请求
     *
     * @return
     */
    protected boolean isRequestFromGet() {
        return false;
    }

    /**
     * 获取当前页码位置
     *
     * @return
     */
    protected int getCurrentPageNumber() {
        return pageNum;
    }

    /**
     * M 层 -- 获取列表数据(外部)
     */
    public abstract void getOutSiteData(boolean isPull, int pageNum, int pageSize);

    /**
     * V层 -- 获取FragmentAdapter 适配器实例
     */
    public abstract BaseQuickAdapter<T, ? extends BaseViewHolder> onCreateAdapter();

    /**
     * V层 -- 设置当前请求参数
     */
    private void getInnerDatas(final boolean isPull, final int pageNum, final int pageSize) {
        // Builds the request parameters as strings; the parameters pageNum and pageSize shadow the
        // fields of the same name. For keys {"page","rows"}, page 1 and size 10, the map gets
        // page=1 and rows=10; with default keys it gets pageNumber=1 and pageSize=10.
        Map<String, String> map = new HashMap<>();
        // Each call re-invokes the override, so changePageParam should return the same keys every
        // time.
        if (changePageParam() != null && changePageParam().length == 2) {
            FLogUtils.e(TAG, "-----自定义的pageNumber 和 pageSize--key--"
                    + changePageParam()[0] + "----" + changePageParam()[1]);

            map.put(changePageParam()[0], String.valueOf(pageNum));
            map.put(changePageParam()[1], String.valueOf(pageSize));
        } else if (isUseDefaultKey()) {
            map.put("pageNumber", String.valueOf(pageNum));
            map.put("pageSize", String.valueOf(pageSize));
        }
        if (requestOtherParam() != null) {
            for (Map.Entry<String, String> entry : requestOtherParam().entrySet()) {
                FLogUtils.e(TAG, "-----额外传递过来的参数-key---" + entry.getKey() + "--value--" + entry.getValue());
            }
            // Extra parameters are added after the page keys, so an extra entry keyed pageNumber
            // replaces the computed page value.
            map.putAll(requestOtherParam());
        }

    }


    /**
     * 子类返回不为空的map
     *
     * @return
     */
    protected Map<String, String> requestOtherParam() {
        // Null means no extra parameters are added.
        return null;
    }

    /**
     * V层 handSuccess
     * L列表加载成功
     *
     * @param listBeans 列表数据
     * @param isPull    是否是下拉
     */
    protected void handSuccess(final boolean isPull, List<T> listBeans) {
        hideLoading();
        // A null list counts as size 0 and takes the empty branches below.
        int size = listBeans == null ? 0 : listBeans.size();
        FLogUtils.e(TAG, "response====size===" + size + "====isPull===" + isPull + "-----pageNum======" + pageNum + "===pageSize===" + pageSize);
        if (mAdapter != null) {
            // With pageSize 10 on a refresh: 0 items shows the empty view, 7 ends load-more, 10
            // marks load-more complete so the next page can load; a list longer than the page size
            // matches no branch and leaves the load-more state as it is.
            if (isPull) {
                finishRefresh();
                //下拉刷新
                mAdapter.setEnableLoadMore(isEnableLoadMore());
                mAdapter.setNewData(listBeans);
                if (isDisableLoadMoreIfNotFullPage()) {
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                if (size == 0) {
                    mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
                } else if (size < getPageSize()) {
                    mAdapter.loadMoreEnd();
                } else if (size == getPageSize()) {
                    mAdapter.loadMoreComplete();
                }
            } else {
                //上滑加载
                mAdapter.setEnableLoadMore(isEnableLoadMore());
                // On load-more an empty page only ends load-more, so the items already shown stay
                // unchanged.
                if (size == 0) {
                    mAdapter.loadMoreEnd();
                } else if (size < getPageSize()) {
                    mAdapter.addData(listBeans);
                    mAdapter.loadMoreEnd();
                } else if (size == getPageSize()) {
                    mAdapter.addData(listBeans);
                    mAdapter.loadMoreComplete();
                }
            }
            // Advanced after every success, including an empty one, but not on error or exception,
            // so a failed page is requested again.
            pageNum++;
        }
    }

    /**
     * V层 handSuccess
     * L列表加载成功
     *
     * @param listBeans 列表数据
     * @param isPull    是否是下拉
     * @param size      本次数据条数
     */
    protected void handSuccess(final boolean isPull, List<T> listBeans, int size) {
        // Classifies by the caller's size instead of the list's length: with pageSize 10, a list
        // of 10 items passed with size 3 is shown in full but ends load-more. The log line still
        // prints the list's length.
        hideLoading();
        FLogUtils.e(TAG, "response====size===" + (listBeans == null ? 0 : listBeans.size()) + "====isPull===" + isPull + "-----pageNum======" + pageNum + "===pageSize===" + pageSize);
        if (mAdapter != null) {
            if (isPull) {
                finishRefresh();
                //下拉刷新
                mAdapter.setEnableLoadMore(isEnableLoadMore());
                mAdapter.setNewData(listBeans);
                if (isDisableLoadMoreIfNotFullPage()) {
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                if (size == 0) {
                    mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
                } else if (size < getPageSize()) {
                    mAdapter.loadMoreEnd();
                } else if (size == getPageSize()) {
                    mAdapter.loadMoreComplete();
                }
            } else {
                //上滑加载
                mAdapter.setEnableLoadMore(isEnableLoadMore());
                if (size == 0) {
                    mAdapter.loadMoreEnd();
                } else if (size < getPageSize()) {
                    mAdapter.addData(listBeans);
                    mAdapter.loadMoreEnd();
                } else if (size == getPageSize()) {
                    mAdapter.addData(listBeans);
                    mAdapter.loadMoreComplete();
                }
            }
            pageNum++;
        }
    }

    /**
     * V层 handDataError
     * L 列表加载数据错误
     */
    protected void handDataError(boolean isPull) {
        hideLoading();
        // On a refresh the loaded rows are kept and only the empty view is set, the custom one
        // when getCustomEmptyDataLayout is non-null; on load-more the list is ended, so no further
        // pages are requested.
        if (isPull) {
            //下来刷新
            finishRefresh();
            if (mAdapter != null) {
                mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
            }
        } else {
            //上滑加载
            if (mAdapter != null) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * V层 handException
     * L列表加载失败
     */
    protected void handException(boolean isPull) {
        hideLoading();
        // A failed refresh clears the list and shows the LOAD_ERROR view; a failed load-more is
        // marked as failed, and since pageNum is unchanged the next load-more asks for the same
        // page.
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

    private void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            // Finishes only while the layout is in Refreshing, so calls from paths that never
            // started a refresh, such as load-more or a first load shown with showLoading, do
            // nothing.
            RefreshState mState = mSmartRefreshLayout.getState();
            if (mState == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            }
        }
    }

    protected void getFirstData() {
        // Three routes: no network shows NET_ERROR; a disabled refresh and progress state loads
        // silently; otherwise autoRefresh lets the refresh listener make the request, or
        // showLoading precedes a direct load.
        if (isNetworkNotAvailable()) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
        } else {

            if (isDisableReflushAndProgress()) {
                // False skips a second network check, since the network was checked just above.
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
     * Always loads as a refresh from the start page; the flag only decides whether the network is
     * checked first.
     */
    protected void getListData(boolean isNeedJudgeNet) {
        if (isNeedJudgeNet && isNetworkNotAvailable()) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
        } else {
            if (isResultInnerDeal()) {//从内部获取 1 判断url是否为空
                FLogUtils.e(TAG, "-----数据来源于内部----");
                if (TextUtils.isEmpty(isRequestUrl())) {//url为空
                    FToastUtils.toast("请求url为空");
                    finishRefresh();
                    FLogUtils.e(TAG, "-----请求url为空----");
                } else {//请求内部接口
                    pageNum = getStartPageNumber();
                    pageSize = getPageSize();
                    getInnerDatas(true, pageNum, pageSize);
                }
            } else {//从外部获取 具体实现在子类
                FLogUtils.e(TAG, "-----数据来源于外部----");
                pageNum = getStartPageNumber();
                pageSize = getPageSize();
                getOutSiteData(true, pageNum, pageSize);
            }
        }
    }

    /*-----------------------页面显示问题---------开始----------------*/


    protected int getCustomContentLayoutResId() {
        // -1 means no custom layout, so getInnerContentViewID uses frag_base_list.
        return -1;
    }

    /**
     * 自定义空布局,<br>
     * 如果需要空布局，子类继承BaseListActivity然后重写此方法即可 <br>
     * 默认为显示无数据
     *
     * @return
     */
    protected View getCustomEmptyDataLayout() {
        // Null selects the default NO_DATA view in handSuccess and handDataError.
        return null;
    }

    /**
     * 自定义刷新界面 <br>
     * 如果需要修改刷新界面，子类继承BaseListActivity然后重写此方法即可返回自定义的刷新界面<br>
     *
     * @return
     */
    protected RefreshHeader getRefreshHeader() {
        // The header is set in initObject, so an override must be able to run before the list is
        // built.
        RefreshHeader matreialHeader = new MaterialHeader(this);
        return matreialHeader;
    }

    /*-----------------------页面显示问题---------结束----------------*/



    /*-----------------------一些布局属性的设置-----开始------------------*/

    /**
     * 是否允许下拉刷新
     *
     * @return
     */
    protected boolean isEnableRefresh() {
        // Gates both the layout's pull gesture and the autoRefresh route in getFirstData.
        return true;
    }

    /**
     * 设置recyclerview
     *
     * @return
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Used once in initObject to set up the RecyclerView.
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        return layoutManager;
    }


    /**
     * 和 BaseQuickAdapter 对应的 方法
     *
     * @param headerView
     */
    protected void addHeaderView(View headerView) {
        // The adapter exists only after initObject, so earlier calls are ignored.
        if (mAdapter != null) {
            mAdapter.addHeaderView(headerView);
        }
    }

    /**
     * 和 BaseQuickAdapter 对应的 方法
     *
     * @param footerView
     */
    protected void addFooterView(View footerView) {
        if (mAdapter != null) {
            mAdapter.addFooterView(footerView);
        }
    }

    /**
     * 和 BaseQuickAdapter 对应的 方法
     */
    protected void removeAllHeaderView() {
        if (mAdapter != null) {
            mAdapter.removeAllHeaderView();
        }
    }

    /**
     * 和 BaseQuickAdapter 对应的 方法
     */
    protected void removeAllFooterView() {
        if (mAdapter != null) {
            mAdapter.removeAllFooterView();
        }
    }


    /*-----------------------一些布局属性的设置-----结束------------------*/

    /*-----------------------通用属性-----开始------------------*/

    protected int getPageSize() {
        // Also decides the branch in handSuccess, so the count a page returns is compared against
        // this value.
        return DEFAULT_PAGE_SIZE;
    }

    /**
     * 起始页码
     *
     * @return
     */
    protected int getStartPageNumber() {
        // Used both for the first request and for every refresh reset.
        return DEFAULT_START_PAGE_NUMBER;
    }

    /*-----------------------通用属性-----结束------------------*/

    @Override
    protected void onErrorAction() {
        super.onErrorAction();
        // The retry action runs the first-load flow again, so the network is checked anew and
        // paging restarts from the start page.
        getFirstData();
    }

    /**
     * 是否允许上滑加载更多
     *
     * @return
     */
    protected boolean isEnableLoadMore() {
        // Read at startup and after every success, which is how load-more is restored after a
        // refresh turns it off.
        return true;
    }

    @Override
    public void parseBundle(Bundle bundle) {

    }

    @Override
    protected int getInnerContentViewID() {
        // Uses the default layout unless the subclass returns a resource id other than -1.
        if (getCustomContentLayoutResId() == -1) {
            return R.layout.frag_base_list;
        } else {
            return getCustomContentLayoutResId();
        }
    }
}
