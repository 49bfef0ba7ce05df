/*
 * Runs a paged keyword search for one result category and lists the hits vertically. A keyword
 * arrives through search, and loadPage turns it into a PagerRequestBean for the presenter. The
 * presenter answers through showResult or showError, which replace the list, append to it or show
 * an empty state. The fields page, hasMore, keyword and timestamp are shared by these methods and
 * carry the paging position from one request to the next. After the first page, more results come
 * only from the listener set in initView, which calls loadPage with loadMore set.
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
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.ui.utils.BottomLoadingView;
import com.altalia.ui.utils.RefreshLayoutHelper;
import com.altalia.viewholder.SearchContentItemViewHolder;
import com.altalia.viewholder.SearchContentTitleViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

public final class RvCamperSearchContentFragment extends BaseFragment implements RvCampSearchActivity.SearchListener, SearchComplexView {

    @BindView(R.id.common_refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Next page to request, starting at 1. showResult increments it only after a non-empty page,
     * so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Set false once a later page comes back empty or null; reset to true when the keyword
     * changes.
     */
    private boolean hasMore = true;
    /**
     * Taken from each response and sent with the next request; a new keyword does not reset it.
     */
    private String timestamp;

    /**
     * Last keyword a request was sent for; loadPage compares against it to choose between a fresh
     * search, a load-more and doing nothing.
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

        // Only bottom loading is enabled, with pull-down refresh and overscroll switched off, so
        // pages after the first come only from the listener registered below.
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);

        bottomView = new BottomLoadingView();
        mRefreshLayout.setBottomView(bottomView);

        int lineHeight = context.getResources().getDimensionPixelSize(R.dimen.standard_larger_line_size);
        mRecyclerView.a(new DividerDecoration.DividerBuilder(context)
                .colorRes(R.color.colorWideLine)
                .size(lineHeight)
                .build());

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void b(TwinklingRefreshLayout refreshLayout) {
                super.b(refreshLayout);
                // With hasMore cleared, no request is sent and only the no-more-data toast is
                // shown.
                if (!hasMore) {
                    ToastUtils.show(R.string.no_more_data_str, 1);
                    mRefreshLayout.h();
                    return;
                }
                Context context = getContext();
                // Without a network connection the callback also returns before any request.
                if (!NetWorkUtils.isNetworkAvailable(context, true)) {
                    mRefreshLayout.h();
                    return;
                }

                // Passing the stored keyword makes loadPage take its load-more path and request
                // the current page value.
                loadPage(keyword, true);
            }
        });

        // The RecyclerView's own size does not depend on its content, so adapter changes don't
        // force a re-measure of the view.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {

    }

    @Override
    public void search(String keyword) {
        // Searching again for the keyword already loaded sends nothing; loadPage decides.
        loadPage(keyword, false);
    }

    /**
     * 加载数据
     *
     * @param keyword  关键词
     * @param loadMore 是否为加载更多
     */
    private void loadPage(String keyword, boolean loadMore) {
        // TextUtils.equals treats two nulls as equal. A new keyword restarts at page 1 with
        // hasMore reset. The same keyword without loadMore only shows state 4 if the list is
        // empty, then returns without a request. Example: search("tent") called twice sends one
        // request.
        if (!TextUtils.equals(this.keyword, keyword)) {
            page = 1;
            hasMore = true;
        } else if (!loadMore) {
            ContentAdapter adapter = (ContentAdapter) mRecyclerView.getAdapter();
            if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
                showState(4);
            }
            return;
        }
        // Stored before the request so the response handlers and later load-mores work with this
        // keyword.
        this.keyword = keyword;

        PagerRequestBean pagerRequestBean = new PagerRequestBean();
        // The request type is fixed for this fragment; param carries the keyword and page the
        // position to load.
        pagerRequestBean.setType(String.valueOf(4));
        pagerRequestBean.setParam(this.keyword);
        pagerRequestBean.setPage(page);
        pagerRequestBean.setTs(timestamp);

        // Paired with hideLoading at the start of both showResult and showError.
        showLoading();
        ((SearchComplexPresenter) presenter).loadData(pagerRequestBean);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Passes the stored keyword back in with loadMore false, so this path never reaches the
        // request and only shows state 4 while nothing is listed.
        loadPage(keyword, false);
    }

    @Override
    public void showResult(CommonResponse<SearchResultData> response) {
        hideLoading();
        mRefreshLayout.h();
        mRefreshLayout.g();

        // Read before page is incremented at the end, so it tells whether this response answers
        // the first request for the keyword.
        boolean firstPager = page == 1;
        SearchResultData data = response.getData();
        // A null body and an empty list are handled alike: on page 1 the list is cleared and state
        // 4 is shown; on later pages hasMore is cleared so the listener stops requesting.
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
        ArrayList<HomeInfoDetailRecommendData> recommendDataList = data.getCmslist();
        if (ListUtils.isEmpty(recommendDataList)) {
            if (firstPager) {
                showState(4);
                clearList();
            } else {
                hasMore = false;
                ToastUtils.show(R.string.no_more_data_str, 1);
            }
            return;
        }
        // The adapter is created on the first non-empty result and reused afterwards; clearList
        // does nothing before that.
        ContentAdapter adapter = (ContentAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ContentAdapter(getContext());
            mRecyclerView.setAdapter(adapter);
        }
        // The same total count is copied into every item of the page.
        int totalCount = data.getCmscount();
        ArrayList<RvCamperSearchComplexFragment.SearchComplexItem> itemList = new ArrayList<>();
        if (firstPager) {
            for (int i = 0, size = recommendDataList.size(); i < size; i++) {
                RvCamperSearchComplexFragment.SearchComplexItem item = new RvCamperSearchComplexFragment.SearchComplexItem();
                // Only the first item of page 1 gets view type 6, which ContentAdapter maps to the
                // title holder and first-item layout; the rest get 7. Example: a first page of 10
                // hits gives one 6 and nine 7s and replaces the list, and a second page of 10
                // appends ten 7s.
                item.viewType = i == 0 ? 6 : 7;
                item.recommendData = recommendDataList.get(i);
                item.totalCount = totalCount;
                itemList.add(item);
            }
            adapter.setData(itemList);
        } else {
            for (int i = 0, size = recommendDataList.size(); i < size; i++) {
                RvCamperSearchComplexFragment.SearchComplexItem item = new RvCamperSearchComplexFragment.SearchComplexItem();
                item.viewType = 7;
                item.recommendData = recommendDataList.get(i);
                item.totalCount = totalCount;
                itemList.add(item);
            }
            adapter.addData(itemList);
        }
        // Example: after a non-empty first page, page becomes 2, so the next load-more asks for
        // page 2.
        page++;
    }

    @Override
    public void showError(String message) {
        hideLoading();
        mRefreshLayout.h();
        mRefreshLayout.g();

        // On a later page, page stays unchanged, so the next load-more repeats the failed page.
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
        ContentAdapter adapter = (ContentAdapter) mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.clear();
        }
    }

    protected SearchComplexPresenter createPresenter() {
        return new SearchComplexPresenter();
    }

    /**
     * Each item carries its own view type, which getItemViewType returns per position. Holder and
     * layout are then chosen from it, and any type other than 6 gets the item holder and the
     * recommend layout.
     */
    private static class ContentAdapter extends BaseRecyclerAdapter<RvCamperSearchComplexFragment.SearchComplexItem, RecyclerView.ViewHolder> {

        public ContentAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            if (viewType == 6) {
                return new SearchContentTitleViewHolder(itemView);
            }
            return new SearchContentItemViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            RvCamperSearchComplexFragment.SearchComplexItem itemData = getItem(position);
            return itemData.viewType;
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            if (viewType == 6) {
                return R.layout.search_content_first_item;
            }
            return R.layout.album_recommend_item;
        }
    }
}
