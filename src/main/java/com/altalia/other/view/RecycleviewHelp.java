/*
 * Wraps a RecyclerView and a BaseQuickAdapter so that paged loading and item clicks go through one
 * object. A Builder collects the views and options. The constructor then installs the layout
 * manager, the load-more footer and the adapter listeners, and attaches the adapter last. When the
 * adapter asks for more rows, the current pageSize and pageNum go to the registered
 * CallBackListener. The caller fetches that page and reports back through handSuccess,
 * handDataError or handException, which update the rows and the load-more state and advance
 * pageNum.
 */
package com.altalia.other.view;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.altalia.other.adapter.layoutmanager.WrapContentLinearLayoutManager;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.view.loadmore.FHloadMoreView;

import java.util.List;

public class RecycleviewHelp<T> {
    private static final String TAG = "RecycleviewHelp";
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<T, ? extends BaseViewHolder> mAdapter;
    private boolean isEnableLoadMore;
    private boolean isDisableLoadMoreIfNotFullPage;
    private int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * Page number the next load-more request asks for. It is reset to startPageNum on a first load
     * and increased by one after each paged success.
     */
    private int pageNum = DEFAULT_START_PAGE_NUMBER;
    /**
     * Page a first load restarts from: the builder's pageNum, or DEFAULT_START_PAGE_NUMBER when
     * that was left at 0.
     */
    private int startPageNum = DEFAULT_START_PAGE_NUMBER;
    private CallBackListener mCallBackListener;
    //开始的页数,非常用
    private static int DEFAULT_START_PAGE_NUMBER = 1;
    private static final int DEFAULT_PAGE_SIZE = 5;

    /**
     * A null builder returns at once and leaves the adapter and view null, so the hand methods do
     * nothing because they check mAdapter. The builder's layout manager is used only when an
     * activity was also given; otherwise a WrapContentLinearLayoutManager is built from
     * builder.activity.
     */
    public RecycleviewHelp(Builder builder) {
        if (builder == null)
            return;
        mRecyclerView = builder.recyclerView;
        mAdapter = builder.adapter;
        //如果不使用默认的布局方式了
        if (builder.layoutManager != null && builder.activity != null)
            mRecyclerView.setLayoutManager(builder.layoutManager);
        else
            mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(builder.activity));
        // Without a custom footer, FHloadMoreView is shown at the end of the list while more rows
        // load.
        if (builder.loadingView != null) {
            mAdapter.setLoadMoreView(builder.loadingView);
        } else {
            mAdapter.setLoadMoreView(new FHloadMoreView());
        }
        // A pageSize or pageNum left at 0 in the builder keeps the defaults: 5 rows per page,
        // starting from DEFAULT_START_PAGE_NUMBER.
        if (builder.pageSize != 0)
            pageSize = builder.pageSize;
        if (builder.pageNum != 0)
            pageNum = startPageNum = builder.pageNum;
        isEnableLoadMore = builder.isEnableLoadMore;
        isDisableLoadMoreIfNotFullPage = builder.isDisableLoadMoreIfNotFullPage;
        //初始化需要执行,否则点击不了
        this.setListener();
        mRecyclerView.setAdapter(mAdapter);
    }

    public BaseQuickAdapter<T, ? extends BaseViewHolder> getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * 初始化函数
     */
    public void init() {
    }

    /**
     * 统一处理滚动到底部的逻辑
     *
     * @param response
     */
    public void handSuccess(List<T> response) {
        // Always treats the rows as a later page to append, never as a first load. A null response
        // counts as 0 rows, which only ends loading.
        handSuccess(false, false, response, response == null ? 0 : response.size());
    }

    /**
     * 统一处理滚动到底部的逻辑（自定义是否首次加载，是否一次加载完分页）
     *
     * @param isFirstLoad 是否首次加载分页的列表
     * @param isOnceAll   是否一次加载完分页的数据,及所有数据总数不超过一页数据最大条数
     * @param response
     * @param listSize
     */
    public void handSuccess(boolean isFirstLoad, boolean isOnceAll, List<T> response, int listSize) {
        // listSize, not response.size(), decides the load-more state, so the count passed in may
        // differ from the list handed in.
        FLogUtils.e(TAG, "response====size===" + (response == null ? 0 : response.size()) + "-----pageNum======" + pageNum + "===pageSize===" + pageSize);
        if (mAdapter != null) {
            // All data at once: the list replaces the current rows and paging is switched off.
            // pageNum is not touched, and loadMoreEnd is called only when listSize is non-zero.
            if (isOnceAll) {
                mAdapter.setNewData(response);
                mAdapter.setEnableLoadMore(false);
                if (listSize != 0)
                    mAdapter.loadMoreEnd();
            } else {
                // Paged mode: load-more is switched back to the builder's choice, since the
                // all-at-once branch turns it off.
                mAdapter.setEnableLoadMore(isEnableLoadMore);
                if (isFirstLoad) {
                    // A first load restarts from startPageNum and replaces the rows. Example with
                    // pageSize 5 and start page 1: 5 rows call loadMoreComplete, 3 rows call
                    // loadMoreEnd, and pageNum ends at 2 either way.
                    pageNum = startPageNum;
                    mAdapter.setNewData(response);
                    if (isDisableLoadMoreIfNotFullPage && isFirstLoad) {
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                    if (listSize != 0) {
                        if (listSize < getPageSize())//一页未填满
                            mAdapter.loadMoreEnd();
                        else if (listSize == getPageSize())
                            mAdapter.loadMoreComplete();
                    }

                } else {
                    // Later pages are appended. Example with pageSize 5 and pageNum 2: 5 rows are
                    // added and loading completes; 2 rows are added and loading ends; 0 rows only
                    // end loading. pageNum then becomes 3. A count above pageSize matches no
                    // branch, so nothing is added.
                    if (listSize == 0) {//服务器返回空数据
                        mAdapter.loadMoreEnd();
                    } else if (listSize < pageSize) {//一页未填满
                        mAdapter.addData(response);
                        mAdapter.loadMoreEnd();
                    } else if (listSize == pageSize) {//一页已填满
                        mAdapter.addData(response);
                        mAdapter.loadMoreComplete();
                    }
                }
                // Advances after every paged success, including empty pages, so the next
                // onLoadMoreRequested asks for the following page.
                pageNum++;
            }

        }

    }

    /**
     * Marks the end of the list so no further load-more request is made; rows already shown stay.
     */
    public void handDataError() {
        if (mAdapter != null)
            mAdapter.loadMoreEnd();
    }

    /**
     * Shows the footer's failed state and leaves pageNum unchanged, so the next request asks for
     * the same page.
     */
    public void handException() {
        if (mAdapter != null)
            mAdapter.loadMoreFail();
    }


    /**
     * Each adapter event is relayed to mCallBackListener, which is read when the event fires. The
     * load-more listener is bound to mRecyclerView so the adapter can trigger it as the list
     * reaches its end.
     */
    private void setListener() {
        if (mAdapter == null)
            return;
        //加载更多监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Passes the current pageSize and pageNum. pageNum changes only when handSuccess
                // reports a paged result.
                FLogUtils.e(TAG, "onLoadMoreRequested====size===" + pageSize + "-----pageNum======" + pageNum);
                if (mCallBackListener != null)
                    mCallBackListener.onLoadMoreRequested(pageSize, pageNum);
            }
        }, mRecyclerView);

        //子点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBackListener != null)
                    mCallBackListener.onItemChildClick(adapter, view, position);
            }
        });
        //子的长按
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBackListener != null)
                    return mCallBackListener.onItemChildLongClick(adapter, view, position);
                // With no listener the long press is not consumed.
                return false;
            }
        });
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBackListener != null)
                    mCallBackListener.onItemClick(adapter, view, position);
            }
        });
        //item长按事件
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCallBackListener != null)
                    return mCallBackListener.onItemLongClick(adapter, view, position);
                return false;
            }
        });

    }

    /**
     * Collects the options for one RecycleviewHelp. The setters return this for chaining, and
     * builder() must be called last: it takes the required activity, view and adapter and builds
     * the helper at once.
     */
    public static class Builder<T> {
        //必须设置
        private Activity activity;//context部分view设置宽度为整个window width时必须
        private int pageSize;//可选
        private int pageNum;//可选
        private RecyclerView recyclerView;//必须
        private boolean isEnableLoadMore;//可选
        private boolean isDisableLoadMoreIfNotFullPage;//可选
        private BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;//必须
        private RecyclerView.LayoutManager layoutManager;//可选
        private LoadMoreView loadingView;//可选

        public RecycleviewHelp.Builder setLoadMorePageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public RecycleviewHelp.Builder setLoadMorePageNum(int pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public RecycleviewHelp.Builder setEnableLoadMore(boolean isEnableLoadMore) {
            this.isEnableLoadMore = isEnableLoadMore;
            return this;
        }

        public RecycleviewHelp.Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public RecycleviewHelp.Builder setLoadMoreView(LoadMoreView loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        /**
         * Makes each first load call disableLoadMoreIfNotFullPage. The builder has no way to turn
         * this back off.
         */
        public RecycleviewHelp.Builder isDisableLoadMoreIfNotFullPage() {
            this.isDisableLoadMoreIfNotFullPage = true;
            return this;
        }

        public RecycleviewHelp builder(Activity activity, RecyclerView recyclerView, BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
            this.activity = activity;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            return new RecycleviewHelp(this);
        }

    }

    /**
     * 回调
     */
    public interface CallBackListener {
        void onLoadMoreRequested(int pageSize, int pageNum);

        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * No-op CallBackListener whose long-click methods return false, so callers override only the
     * events they need.
     */
    public static class SimpleCallBackListener implements RecycleviewHelp.CallBackListener {

        @Override
        public void onLoadMoreRequested(int pageSize, int pageNum) {

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        }

        @Override
        public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            return false;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        }

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            return false;
        }
    }

    /**
     * May be called at any time after construction, since every relayed event reads this field
     * when it fires.
     */
    public void setCallBackListener(CallBackListener mCallBackListener) {
        this.mCallBackListener = mCallBackListener;
    }
}
