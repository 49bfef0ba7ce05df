/*
 * Runs a paged keyword search for question-and-answer results and lists them vertically. search or
 * the bottom listener calls loadPage, which sends a PagerRequestBean of type 2 to the presenter.
 * The presenter replies through showResult or showError, which fill, extend or empty the list. The
 * page, hasMore, keyword and timestamp fields link one request to the next; items are
 * SearchComplexItem objects whose qaData and viewType are set here.
 */
package com.belrara.home.rv.camper;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.BaseFragment;
import com.altalia.base.mvp.BasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.view.SearchComplexView;
import com.altalia.mvp.presenter.SearchComplexPresenter;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ToastUtils;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.DividerDecoration;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.QaData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.ui.utils.BottomLoadingView;
import com.altalia.ui.utils.RefreshLayoutHelper;
import com.altalia.viewholder.SearchComplexQaViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

// 搜索--问答
public final class RvCamperSearchQaFragment extends BaseFragment implements RvCampSearchActivity.SearchListener, SearchComplexView {

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Page to request next, starting at 1. showResult raises it only after a non-empty page, so a
     * failed load-more repeats the same page.
     */
    private int page = 1;
    /**
     * Cleared when a later page is empty or null; reset by a new keyword.
     */
    private boolean hasMore = true;
    /**
     * Copied from each response into the next request; not cleared when the keyword changes.
     */
    private String timestamp;

    /**
     * Keyword of the last request sent, compared in loadPage to tell a new search from a repeat or
     * a load-more.
     */
    private String keyword;
    private BottomLoadingView bottomView;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_resfresh_layout;
    }

    @Override
    public void initView(View rootView) {
        Context context = getContext();
        RefreshLayoutHelper.init(context, mRefreshLayout);

        // Pull-down refresh and overscroll are off, so after the first page, results are added
        // only through the listener registered below.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);

        bottomView = new BottomLoadingView();
        mRefreshLayout.setBottomView(bottomView);

        int lineHeight = context.getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size);
        mRecyclerView.a(new DividerDecoration.DividerBuilder(context) // 分割线
                .colorRes(R.color.colorWideLine)
                .size(lineHeight)
                .build());

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                super.b(refreshLayout);
                // Once hasMore is false, the callback shows the no-more-data toast and sends
                // nothing.
                if (!hasMore) {
                    ToastUtils.show(R.string.no_more_data_str, 1);
                    mRefreshLayout.h();
                    return;
                }
                Context context = getContext();
                // It also returns without a request when no network is available.
                if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                    mRefreshLayout.h();
                    return;
                }

                // The stored keyword equals this.keyword, so loadPage skips the reset and requests
                // the current page.
                loadPage(keyword, true);
            }

            @Override
            public void a(TwinklingRefreshLayout refreshLayout) {
                super.a(refreshLayout);
            }
        });

        // Adapter updates then leave the RecyclerView's own size alone, so they don't force the
        // view to be re-measured.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {

    }

    @Override
    public void search(String keyword) {
        loadPage(keyword, false);
    }

    /**
     * 加载数据
     *
     * @param keyword  关键词
     * @param loadMore 是否为加载更多
     */
    private void loadPage(String keyword, boolean loadMore) {
        // Both nulls count as equal here. A different keyword resets page to 1 and hasMore to true
        // before requesting. Example: search("lake") after "tent" starts at page 1 even if "tent"
        // had reached page 3.
        if (!TextUtils.equals(this.keyword, keyword)) {
            page = 1;
            hasMore = true;
        } else if (!loadMore) { // 重复搜索且非加载更多操作
            QaAdapter adapter = (QaAdapter) mRecyclerView.getAdapter();
            if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
                showState(4);
            }
            return;
        }
        // Saved before sending, so showResult, showError and the next load-more see the keyword
        // this request was made for.
        this.keyword = keyword;

        PagerRequestBean pagerRequestBean = new PagerRequestBean();
        // Fixed request type for this fragment; param holds the keyword and page the position to
        // load.
        pagerRequestBean.setType(String.valueOf(2));
        pagerRequestBean.setParam(this.keyword);
        pagerRequestBean.setPage(page);
        pagerRequestBean.setTs(timestamp);

        // showResult and showError both begin with hideLoading to end this loading state.
        showLoading();
        ((SearchComplexPresenter) presenter).loadData(pagerRequestBean);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Reuses the stored keyword with loadMore false, so no request is sent here; it only shows
        // state 4 while the list is empty.
        loadPage(keyword, false);
    }

    @Override
    public void showResult(CommonResponse<SearchResultData> response) {
        hideLoading();

        mRefreshLayout.h();
        mRefreshLayout.g();

        // Taken before page is incremented at the end, so it marks the response to a keyword's
        // first request.
        boolean firstPager = page == 1;
        SearchResultData data = response.getData();
        // A null body and an empty list are treated the same: page 1 empties the list and shows
        // state 4, later pages clear hasMore and show the no-more-data toast.
        if (data == null) {
            if (firstPager) {
                showState(4);
                clearList();
            } else {
                hasMore = false;
                ToastUtils.show(R.string.no_more_data_str, 1);
            }
            return;
        }
        timestamp = data.getTs();
        ArrayList<QaData> qaDataList = data.getList();
        if (ListUtils.isEmpty(qaDataList)) {
            if (firstPager) {
                showState(4);
                clearList();
            } else {
                hasMore = false;
                ToastUtils.show(R.string.no_more_data_str, 1);
            }
            return;
        }

        // Created on the first non-empty result and kept for later pages; clearList has nothing to
        // clear before then.
        QaAdapter adapter = (QaAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new QaAdapter(getContext());
            mRecyclerView.setAdapter(adapter);
        }

        // Every item gets the same total count from the response.
        int totalCount = data.getCount();
        ArrayList<RvCamperSearchComplexFragment.SearchComplexItem> itemList = new ArrayList<>();
        if (firstPager) {
            for (int i = 0, size = qaDataList.size(); i < size; i++) {
                RvCamperSearchComplexFragment.SearchComplexItem item = new RvCamperSearchComplexFragment.SearchComplexItem();
                // Only the first item of page 1 gets type 2, which QaAdapter maps to the
                // first-item layout; all others get 3. Example: 5 results on page 1 give one 2 and
                // four 3s and replace the list, and 5 on page 2 append five 3s.
                item.viewType = i == 0 ? 2 : 3;
                item.qaData = qaDataList.get(i);
                item.totalCount = totalCount;
                itemList.add(item);
            }
            adapter.setData(itemList);
        } else {
            for (int i = 0, size = qaDataList.size(); i < size; i++) {
                RvCamperSearchComplexFragment.SearchComplexItem item = new RvCamperSearchComplexFragment.SearchComplexItem();
                item.viewType = 3;
                item.qaData = qaDataList.get(i);
                item.totalCount = totalCount;
                itemList.add(item);
            }
            adapter.addData(itemList);
        }
        // Example: after a non-empty page 1, page becomes 2 for the next load-more.
        page++;
    }

    @Override
    public void showError(String message) {
        hideLoading();

        mRefreshLayout.h();
        mRefreshLayout.g();
        // On a later page, page is left as it was, so the next load-more asks for the failed page
        // again.
        if (page == 1) {
            // The keyword is forgotten so that searching for it again sends a new request.
            keyword = null;
            showState(4);
            clearList();
        } else {
            onLoadFailed();
            ToastUtils.show(R.string.no_more_data_str, 1);
        }
    }

    private void clearList() {
        QaAdapter adapter = (QaAdapter) mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.clear();
        }
    }

    protected SearchComplexPresenter createPresenter() {
        return new SearchComplexPresenter();
    }

    /**
     * A single holder class serves both view types; only the layout differs, chosen from the
     * item's own viewType, with anything other than 2 using the regular item layout.
     */
    private static class QaAdapter extends BaseRecyclerAdapter<RvCamperSearchComplexFragment.SearchComplexItem, RecyclerView.ViewHolder> {

        public QaAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new SearchComplexQaViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            RvCamperSearchComplexFragment.SearchComplexItem itemData = getItem(position);
            return itemData.viewType;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            if (viewType == 2) {
                return R.layout.search_qa_first_item;
            }
            return R.layout.qa_item_layout;
        }
    }
}
