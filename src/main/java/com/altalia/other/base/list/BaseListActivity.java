/*
 * Runs a paged list screen: a pull-to-refresh layout wraps a RecyclerView, and the RecyclerView's
 * quick adapter handles load-more at the bottom. After initView finds the two views, initObject
 * configures the refresh layout, creates the adapter through the subclass, wires the listeners and
 * starts the first page. Each refresh or load-more goes either to getInnerDatas, when
 * isResultInnerDeal is true and a URL is given, or to the subclass's getOutSiteData. Results come
 * back through handSuccess, handDataError or handException, which update the adapter and the
 * shared pageNum. A refresh resets pageNum to the start page, and each successful result advances
 * it by one.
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
import com.altalia.other.base.mvc.FBaseMvcActivity;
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
import java.util.Set;

/**
 * 列表基类-适用于 普通列表<p/>
 * <pre>两种实现列表方式:
 * 1.内部组装请求参数-isRequestUrl
 * 2.其他地方提供数据过来-实现抽象方法getOutSiteData获取数据-handSuccess处理结果-handDataError处理失败-handException处理异常
 * </pre>
 * 列表页面的基类-xml固定-父类实现列表功能及更新 and 子类所有布局不一样由子类实现
 */

public abstract class BaseListActivity<T> extends FBaseMvcActivity {
    /**
     * Tag shared by every log line in this class, so all of its paging logs can be filtered
     * together.
     */
    private static final String TAG = "BaseListActivity";
    /**
     * 默认的第一页的数据-默认start=1
     */
    private static final int DEFAULT_START_PAGE_NUMBER = 1;
    /**
     * 默认每页的数据大小-默认size=10
     */
    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * The next page to request. It is reset to getStartPageNumber on the first load and on
     * refresh, and raised by one after every handSuccess while the adapter exists. For example,
     * with a start of 1, a successful first page makes it 2, so the next load-more asks for page
     * 2.
     */
    public int pageNum;
    /**
     * Re-read from getPageSize before each request, so a subclass that changes getPageSize affects
     * the next request.
     */
    public int pageSize;
    protected SmartRefreshLayout mSmartRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Built by onCreateAdapter in initObject and null until then, which is why most helpers check
     * it before use.
     */
    protected BaseQuickAdapter<T, ? extends BaseViewHolder> mAdapter;

    /**
     * 网络返回的结果是否内部处理
     * 默认返回结果为false,若有些需要内部处理的返回true
     *
     * @return 返回true列表内部处理网址数据获取
     */
    protected boolean isResultInnerDeal() {
        // When true, refresh and load-more check isRequestUrl and go through getInnerDatas; when
        // false, every request is handed to getOutSiteData.
        return false;
    }

    /**
     * 返回自定义id的内容-返回类型为id 例如:R.layout.base_list_frag....
     */
    protected int getCustomContentLayoutResId() {
        // -1 means no custom layout. Any other id replaces frag_base_list and must still contain
        // refresh_layout and rv_order_list, since initView looks both up.
        return -1;
    }

    /**
     * 第一次进页面禁用刷新进度dialog
     */
    protected boolean isDisableReflushAndProgress() {
        // When true, getFirstData shows neither the refresh animation nor the loading dialog and
        // requests the first page directly.
        return false;
    }

    /**
     * 第一次进页面是否自动刷新
     * 默认为true
     */
    protected boolean isAutoRefresh() {
        // Only takes effect when isEnableRefresh is also true; if either is false, the first load
        // shows the loading dialog instead.
        return true;
    }

    @Override
    protected int getContentViewID() {
        // getCustomContentLayoutResId is called twice here, so an override should return the same
        // id on each call.
        if (getCustomContentLayoutResId() == -1) {
            //默认引入-子类可以根据本layout在上面或者下面添加头尾部布局
            return R.layout.frag_base_list;
        } else return getCustomContentLayoutResId();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initObject() {
        // Load-more is switched off on the refresh layout because the adapter's own load-more
        // handles paging at the bottom.
        mSmartRefreshLayout.setRefreshHeader(getRefreshHeader());
        /*SmartRefreshLayout-禁止上拉刷新-则用BaseQuickAdapter的loadMore来实现功能*/
        mSmartRefreshLayout.setEnableLoadMore(false);
        //启用嵌套滚动
        mSmartRefreshLayout.setEnableNestedScroll(true);
        // 禁止越界拖动
        mSmartRefreshLayout.setEnableOverScrollDrag(false);
        // 仿苹果越界效果开关
        mSmartRefreshLayout.setEnableOverScrollBounce(false);
        // 是否启用纯滚动模式
        mSmartRefreshLayout.setEnablePureScrollMode(false);

        mRecyclerView = findViewById(R.id.rv_order_list);//列表布局
        mRecyclerView.setLayoutManager(getLayoutManager());
        // The subclass supplies the adapter, and its item type T is what the click callbacks and
        // handSuccess work with.
        mAdapter = onCreateAdapter();
        mAdapter.setLoadMoreView(new FloadMoreView());
        // The load-more switch is read once here and again after every result in handSuccess.
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(isEnableLoadMore());
        }

        // Called only after the adapter exists, because setListener attaches the adapter listeners
        // only when mAdapter is non-null.
        setListener();
        mRecyclerView.setAdapter(mAdapter);
        /*初始化值*/
        pageNum = getStartPageNumber();
        // Both values are set before the first load; the refresh path resets them again anyway.
        pageSize = getPageSize();
        //设置是否能刷新
        mSmartRefreshLayout.setEnableRefresh(isEnableRefresh());
        // Must run after the adapter is set, since the no-network branch sets the adapter's empty
        // view.
        getFirstData();//直接加载第一页数据
    }

    /*smartrefresh是否能刷新-默认true*/
    protected boolean isEnableRefresh() {
        return true;
    }

    /*是否可以加载更多*/
    protected boolean isEnableLoadMore() {
        return true;
    }


    /**
     * 当最后一页的数据少于每页的条目时，禁用加载启用状态-默认不足一页情况禁用
     */
    protected boolean isDisableLoadMoreIfNotFullPage() {
        return true;
    }

    @Override
    public void initView() {
        // Only the two fixed views are found here; the adapter is not created until initObject.
        mSmartRefreshLayout = findViewById(R.id.refresh_layout);
        mRecyclerView = findViewById(R.id.rv_order_list);
    }

    @Override
    public void setListener() {
        if (mSmartRefreshLayout != null) {
            //下拉刷新
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                /**
                 * 下拉刷新监听
                 * @param refreshlayout 刷新layout
                 */
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Load-more is disabled so a bottom request cannot run while the page is being
                    // reset; handSuccess turns it back on from isEnableLoadMore.
                    if (mAdapter != null) {
                        //刷新之前禁用加载更多
                        mAdapter.setEnableLoadMore(false);
                    }
                    // With no network, no request is made: the refresh animation stops and the
                    // list shows the network-error empty view.
                    if (isNetworkNotAvailable()) {
                        finishRefresh();
                        //列表显示网络异常View状态
                        mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
                    } else {
                        if (isResultInnerDeal()) {
                            FLogUtils.e(TAG, "-----数据来源于内部----");
                            // An empty URL cancels the refresh with a toast, so the inner path
                            // needs isRequestUrl to be overridden.
                            if (TextUtils.isEmpty(isRequestUrl())) {
                                FToastUtils.toast("请求url为空");
                                finishRefresh();
                                FLogUtils.e(TAG, "-----请求url为空----");
                            } else {
                                //获取本页码数据之前初始化值
                                pageNum = getStartPageNumber();
                                // pageNum is reset to the start page first, so a refresh always
                                // reloads from the beginning.
                                pageSize = getPageSize();
                                //将第一页数据当成刷新处理
                                getInnerDatas(true, pageNum, pageSize);
                            }
                        } else {
                            FLogUtils.e(TAG, "-----数据来源于外部----");
                            //如果数据不是直接网络请求而是其他地方提供
                            //刷新重置页码
                            pageNum = getStartPageNumber();
                            pageSize = getPageSize();
                            // true marks this as a refresh, so the subclass's result should go
                            // back through handSuccess with isPull true.
                            getOutSiteData(true, pageNum, pageSize);//刷新处理
                        }
                    }
                }
            });
        }
        if (mAdapter != null) {
            //Item子控件的click事件listener
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseListActivity.this.onItemChildClick(adapter, view, position);
                }
            });

            //item的click事件listener
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked row's data object is passed as T, taken from the adapter at that
                    // position.
                    BaseListActivity.this.onItemClick((T) adapter.getItem(position));
                }
            });

            //adapter itemChild的LongClick事件
            mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // The boolean is handed back to the adapter; the default override returns
                    // true.
                    return BaseListActivity.this.onItemChildLongClick(adapter, view, position);
                }
            });

            //adapter item的LongClick事件
            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    return BaseListActivity.this.onItemLongClick((T) adapter.getItem(position));
                }
            });

            //加载更多监听
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Unlike refresh, load-more keeps the current pageNum, which handSuccess has
                    // already advanced past the last page loaded.
                    if (isResultInnerDeal()) {
                        FLogUtils.e(TAG, "-----数据来源于内部----");
                        //判断url是否为空
                        if (TextUtils.isEmpty(isRequestUrl())) {
                            finishRefresh();
                            FToastUtils.toast("请求url为空");
                            FLogUtils.e(TAG, "-----请求url为空----");
                        } else {
                            // Only pageSize is re-read here; pageNum stays as handSuccess last
                            // left it.
                            getInnerDatas(false, pageNum, pageSize = getPageSize());
                        }
                    } else {
                        // The subclass gets isPull false and should answer through handSuccess,
                        // handDataError or handException with the same flag.
                        FLogUtils.e(TAG, "-----数据来源于外部----");

                        //如果数据不是直接网络请求而是其他地方提供
                        getOutSiteData(false, pageNum, pageSize = getPageSize());
                    }
                }
            }, mRecyclerView);

        }
    }

    /**
     * 如果数据不直接用http获取而是从外面传入数据过来
     *
     * @param isPull     true代表下拉刷新,false代表加载更多
     * @param pageNumber 第x页
     * @param pageSize   每页数据大小
     */
    public abstract void getOutSiteData(boolean isPull, int pageNumber, int pageSize);

    /**
     * Loads the first page both at startup and on retry through onErrorAction. It picks one of
     * three routes: a direct request with no visual feedback, the refresh layout's auto refresh,
     * or the loading dialog with a direct request.
     */
    protected void getFirstData() {
        if (isNetworkNotAvailable()) {
            mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.NET_ERROR));
            return;
        }
        // This silent route resets pageNum and pageSize inline in the call arguments instead of
        // relying on initObject.
        if (isDisableReflushAndProgress()) {
            //不显示刷新和默认加载进度条
            if (isResultInnerDeal()) {
                FLogUtils.e(TAG, "-----数据来源于内部----");

                //判断请求接口内部处理
                if (TextUtils.isEmpty(isRequestUrl())) {
                    FToastUtils.toast("请求url为空");
                    finishRefresh();
                    FLogUtils.e(TAG, "-----请求url为空----");
                } else {
                    getInnerDatas(true, pageNum = getStartPageNumber(), pageSize = getPageSize());
                }
            } else {
                FLogUtils.e(TAG, "-----数据来源于外部----");
                //如果数据不是直接网络请求而是其他地方提供
                getOutSiteData(true, pageNum = getStartPageNumber(), pageSize = getPageSize());
            }
            // Returning here keeps the auto-refresh and dialog routes below from firing a second
            // request.
            return;
        }
        //默认第一页数据-显示刷新
        //因为第一次进页面SmartRefreshLayout和Adapter都需要刷新-所以只需要二选一
        if (isEnableRefresh() && isAutoRefresh()) {
            // autoRefresh fires the onRefresh listener, which resets the page and makes the
            // request, so no direct call is needed here.
            mSmartRefreshLayout.autoRefresh();//开始自动刷新
        } else {
            //第一次进页面不想让SmartRefreshLayout出现刷新的动画
            showLoading();//dialog
            // Same source choice as the listener, but the loading dialog is shown instead of the
            // refresh animation; hideLoading in the result handlers closes it.
            if (isResultInnerDeal()) {
                FLogUtils.e(TAG, "-----数据来源于内部----");
                //判断请求接口内部处理
                if (TextUtils.isEmpty(isRequestUrl())) {
                    FToastUtils.toast("请求url为空");
                    finishRefresh();
                    FLogUtils.e(TAG, "-----请求url为空----");
                } else {
                    getInnerDatas(true, pageNum = getStartPageNumber(), pageSize = getPageSize());
                }
            } else {
                FLogUtils.e(TAG, "-----数据来源于外部----");
                //如果数据不是直接网络请求而是其他地方提供
                getOutSiteData(true, pageNum = getStartPageNumber(), pageSize = getPageSize());
            }
        }
    }

    /**
     * 组装内部请求的分页参数和额外参数
     *
     * @param isRefresh  true代表下拉刷新,false代表加载更多
     * @param pageNumber 第x页
     * @param pageSize   每页数据大小
     */
    private void getInnerDatas(final boolean isRefresh, int pageNumber, int pageSize) {
        /*生成默认请求服务器参数格式*/
        Map<String, Object> stringStringMap = new HashMap<>();
        //如果自定义参数存在-只针对page和pageSize
        if (changePageParam() != null && changePageParam().length == 2) {
            // Custom keys are used only when changePageParam returns exactly two entries,
            // page-number key first and page-size key second; any other length falls back to the
            // default keys.
            FLogUtils.e(TAG, "-----自定义的pageNumber 和 pageSize--key--" + changePageParam()[0] + "----" + changePageParam()[1]);
            // Paging values are stored as strings, for example page 2 becomes "2".
            stringStringMap.put(changePageParam()[0], pageNumber + "");//页码
            stringStringMap.put(changePageParam()[1], pageSize + "");//每页数据大小
        } else {
            //当默认不可用-有些请求后台参数不一样
            if (isUseDefaultKey()) {
                // If isUseDefaultKey returns false and there are no custom keys, the map carries
                // no paging entries at all.
                stringStringMap.put("pageNumber", pageNumber + "");//页码
                stringStringMap.put("pageSize", pageSize + "");//每页数据大小
            }
        }
        //如果有其他参数存在-这里可以统一传
        if (requestOtherParam() != null) {
            //遍历额外的请求参数
            Set<Map.Entry<String, String>> entrySet = requestOtherParam().entrySet();
            // Each extra parameter is logged before it is merged.
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                String value = entry.getValue();
                FLogUtils.e(TAG, "-----额外传递过来的参数-key---" + key + "--value--" + value);
            }
            // Extra parameters go in after the paging ones, so an extra key matching a paging key
            // replaces its value.
            stringStringMap.putAll(requestOtherParam());//将自己的参数统一处理
        }

    }

    /**
     * 是否使用默认key-适用于自己的服务器key不是这个标准
     */
    protected boolean isUseDefaultKey() {
        // Return false when the default pageNumber and pageSize key names do not fit and
        // changePageParam is not overridden.
        return true;
    }


    /**
     * 网址-参数也可以主动加在网址里面
     */
    @SuppressWarnings("WeakerAccess")
    protected String isRequestUrl() {
        // An empty string marks no URL, and the inner path then stops with a toast.
        return "";
    }

    /**
     * 如果当前http请求get-默认为post
     */
    protected boolean isRequestFromGet() {
        // Defaults to false.
        return false;
    }

    /**
     * 额外传递过来的参数-key和value
     */
    protected Map<String, String> requestOtherParam() {
        // null means no extra parameters; a non-null map is merged into the request map by
        // getInnerDatas.
        return null;
    }

    /**
     * 子类可以复写该方法-实现自己的Adapter
     */
    public abstract BaseQuickAdapter<T, ? extends BaseViewHolder> onCreateAdapter();

    /**
     * 请求成功后处理数据-刷新或加载更多
     *
     * @param isPull        是否是刷新
     * @param response_data 数据
     */
    protected void handSuccess(boolean isPull, List<T> response_data) {
        //隐藏进度dialog
        hideLoading();
        // A null list counts as zero items.
        int dataSize = response_data == null ? 0 : response_data.size();//当前数据大小
        FLogUtils.e(TAG, "response====size===" + dataSize + "====isPull===" + isPull + "-----pageNum======" + pageNum + "===pageSize===" + pageSize);
        // The adapter is updated and pageNum is advanced only while the adapter exists; pageNum
        // goes up after any success, even an empty page.
        if (mAdapter != null) {//添加数据更新列表
            // Refresh replaces the list. With a page size of 10, 0 items shows the empty view, 7
            // items calls loadMoreEnd and 10 items calls loadMoreComplete.
            if (isPull) {//下拉刷新
                //结束刷新-如果有的话
                finishRefresh();
                //刷新前会禁用加载更多-所以刷新完后这里判断是否需要再启用
                mAdapter.setEnableLoadMore(isEnableLoadMore());
                // Replaces the whole adapter contents instead of appending.
                mAdapter.setNewData(response_data);//设置数据
                // Checked after setNewData so the check sees the new item count.
                if (isDisableLoadMoreIfNotFullPage()) {
                    //当数据没有满页的时候禁用加载更多
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                //判断刷新的数量大小-设置相关状态显示
                if (dataSize == 0) {
                    //数据为空-显示空布局
                    mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
                } else if (dataSize < getPageSize()) {
                    //刷新本页数据少于默认每页数据没有更多
                    mAdapter.loadMoreEnd();
                } else if (dataSize == getPageSize()) {
                    //刷新本页数据等于本页大小可以继续加载更多
                    mAdapter.loadMoreComplete();
                }

            } else {
                // Load-more appends. With a page size of 10, 0 items ends load-more without
                // adding, 4 items are added and then end it, and 10 items are added and keep it
                // open. Only sizes up to getPageSize match a branch.
                mAdapter.setEnableLoadMore(isEnableLoadMore());//重置加载更多启用和禁用状态
                if (dataSize == 0) {
                    mAdapter.loadMoreEnd();
                } else if (dataSize < getPageSize() && dataSize != 0) {
                    //增加真实的数据
                    mAdapter.addData(response_data);
                    //如果不够一页 显示没有更多数据
                    mAdapter.loadMoreEnd();
                } else if (dataSize == getPageSize()) {
                    //如果整页-可能还有下一页
                    mAdapter.addData(response_data);
                    //当数据等于每页数据大小时候-说明可以继续加载,显示正在加载
                    mAdapter.loadMoreComplete();
                }
            }
            //因为获取数据成功后才++,所以字段的初始值-等于页面赋值
            pageNum++;
        }
    }

    /**
     * Same flow as the other handSuccess, but the branches use the dataSize argument rather than
     * the list's length; the list is still what gets set or appended.
     */
    protected void handSuccess(boolean isPull, List<T> response_data, int dataSize) {
        //隐藏进度dialog
        hideLoading();
        // The log prints the list's length, not the dataSize argument.
        FLogUtils.e(TAG, "response====size===" + (response_data == null ? 0 : response_data.size()) + "====isPull===" + isPull + "-----pageNum======" + pageNum + "===pageSize===" + pageSize);
        if (mAdapter != null) {//添加数据更新列表
            if (isPull) {//下拉刷新
                //结束刷新-如果有的话
                finishRefresh();
                //刷新前会禁用加载更多-所以刷新完后这里判断是否需要再启用
                mAdapter.setEnableLoadMore(isEnableLoadMore());
                mAdapter.setNewData(response_data);//设置数据
                if (isDisableLoadMoreIfNotFullPage()) {
                    //当数据没有满页的时候禁用加载更多
                    mAdapter.disableLoadMoreIfNotFullPage();
                }
                //判断刷新的数量大小-设置相关状态显示
                if (dataSize == 0) {
                    //数据为空-显示空布局
                    mAdapter.setEmptyView(getCustomEmptyDataLayout() == null ? getBaseDefaultErrorView(ListDataErrorType.NO_DATA) : getCustomEmptyDataLayout());
                } else if (dataSize < getPageSize()) {
                    //刷新本页数据少于默认每页数据没有更多
                    mAdapter.loadMoreEnd();
                } else if (dataSize == getPageSize()) {
                    //刷新本页数据等于本页大小可以继续加载更多
                    mAdapter.loadMoreComplete();
                }

            } else {
                mAdapter.setEnableLoadMore(isEnableLoadMore());//重置加载更多启用和禁用状态
                if (dataSize == 0) {
                    mAdapter.loadMoreEnd();
                } else if (dataSize < getPageSize() && dataSize != 0) {
                    //增加真实的数据
                    mAdapter.addData(response_data);
                    //如果不够一页 显示没有更多数据
                    mAdapter.loadMoreEnd();
                } else if (dataSize == getPageSize()) {
                    //如果整页-可能还有下一页
                    mAdapter.addData(response_data);
                    //当数据等于每页数据大小时候-说明可以继续加载,显示正在加载
                    mAdapter.loadMoreComplete();
                }
            }
            //因为获取数据成功后才++,所以字段的初始值-等于页面赋值
            pageNum++;
        }
    }

    /**
     * 数据为空或者err码断定失败的时候相关处理-可直接复写
     *
     * @param isPull 是否是刷新
     */
    protected void handDataError(boolean isPull) {
        //隐藏进度dialog
        hideLoading();
        // A failed refresh shows the load-error empty view. A failed load-more is treated as the
        // end of the data, and pageNum stays the same.
        if (isPull) {//下拉刷新
            //结束刷新-如果有的话
            finishRefresh();
            //列表显示错误view状态
            if (mAdapter != null) {
                mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.LOAD_ERROR));
            }
        } else {
            if (mAdapter != null) {
                //如果数据为null 或者为err,当做数据没有了处理
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 异常时候相关处理
     *
     * @param isPull 是否是刷新
     */
    protected void handException(boolean isPull) {
        //隐藏进度dialog
        hideLoading();
        // Unlike handDataError, a load-more exception calls loadMoreFail, and since pageNum was
        // not advanced, a retry asks for the same page.
        if (isPull) {//下拉刷新
            //结束刷新-如果有的话
            finishRefresh();
            //列表显示异常View状态
            if (mAdapter != null) {
                mAdapter.setEmptyView(getBaseDefaultErrorView(ListDataErrorType.LOAD_ERROR));
            }
        } else {
            if (mAdapter != null) {
                //加载更多加载失败界面
                mAdapter.loadMoreFail();
            }
        }
    }

    /**
     * 结束刷新-如果正在刷新的话
     */
    private void finishRefresh() {
        // Finishes only while the layout is in the Refreshing state, so on the dialog and silent
        // routes, where no animation started, the call does nothing.
        if (mSmartRefreshLayout != null && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 获取刷新的header布局
     */
    protected RefreshHeader getRefreshHeader() {
        // Override to change the pull-down header.
        return new MaterialHeader(this);
    }

    /**
     * 获取列表的LayoutManager
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Override to use another layout manager, for example a grid.
        return new WrapContentLinearLayoutManager(this);
    }

    /**
     * 获取每页数据大小-可由child动态改变
     */
    protected int getPageSize() {
        // Read before every request and in every size comparison in handSuccess, so it should
        // return a steady value.
        return DEFAULT_PAGE_SIZE;
    }

    /**
     * 获取第一页从第几页开始
     */
    protected int getStartPageNumber() {
        // Used by first load and refresh to reset pageNum.
        return DEFAULT_START_PAGE_NUMBER;
    }

    /**
     * 获取当前页码数据
     */
    @SuppressWarnings("unused")
    protected int getCurrentPageNumber() {
        // After a success this is already the next page to load, not the one just shown.
        return pageNum;
    }

    /**
     * 给adapter添加headerView-需要可以调用
     */
    @SuppressWarnings("unused")
    protected void addHeaderView(View header) {
        if (mAdapter != null) {
            // Ignored if called before initObject creates the adapter.
            mAdapter.addHeaderView(header);
        }
    }

    /**
     * 给adapter添加footerView-需要可以调用
     */
    @SuppressWarnings("unused")
    protected void addFooterView(View footView) {
        if (mAdapter != null) {
            // Ignored if called before initObject creates the adapter.
            mAdapter.addFooterView(footView);
        }
    }

    /**
     * 移除所有的headerView-需要可以调用
     */
    @SuppressWarnings("unused")
    protected void removeAllHeaderView() {
        if (mAdapter != null) {
            // No effect if the adapter has not been created.
            mAdapter.removeAllHeaderView();
        }
    }

    /**
     * 移除所有的footerView-需要可以调用
     */
    @SuppressWarnings("unused")
    protected void removeAllFooterView() {
        if (mAdapter != null) {
            // No effect if the adapter has not been created.
            mAdapter.removeAllFooterView();
        }
    }

    /**
     * 获取自定义空布局
     */
    protected View getCustomEmptyDataLayout() {
        // A non-null view replaces the default no-data error view when a refresh returns zero
        // items.
        return null;
    }

    /**
     * 错误重试-重新加载第一页数据
     */
    @Override
    protected void onErrorAction() {
        // Retry goes through getFirstData, so it repeats the no-network check and starts again
        // from the first page.
        super.onErrorAction();
        getFirstData();
    }

    /**
     * 可修改使用自定义的分页参数-keys
     *
     * @return pageNumber pageSize
     */
    protected String[] changePageParam() {
        // Return exactly two keys in page-number then page-size order; getInnerDatas calls this
        // several times, so each call should give the same array.
        return null;
    }

    /**
     * adapter单独的item的click事件
     */
    protected void onItemClick(T item) {
    }

    /**
     * adapter单独的item的LongClick事件
     */
    protected boolean onItemLongClick(T item) {
        // The default returns true to the adapter.
        return true;
    }

    /**
     * adapter itemChild的单独的ChildClick事件
     */
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * adapter itemChild的单独的LongClick事件
     */
    protected boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The default returns true to the adapter.
        return true;
    }

    /**
     * Does nothing by default.
     */
    @Override
    public void parseBundle(Bundle bundle) {
    }
}
