/*
 * Runs a paged article search (request type 4) for a keyword and shows each page as article rows.
 * startSearch starts at page 1 for a new keyword, and getMoreListData asks for the next page of
 * the current one. Every request also sends mTs, taken from the last successful response.
 * onSearchResult replaces the list for page 1, appends for later pages and then advances
 * mCurrentPageNum. An empty or failed later page turns off further loading, while a failure on
 * page 1 shows the failed view.
 */
package com.altalia.home.rv.camper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.home.rv.camper.RvCamperSearchComplexFragment.SearchComplexData;
import com.altalia.listener.SearchStartListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.SearchInter;
import com.altalia.mvp.presenter.SearchPresenter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.bean.SearchDealerResultData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.SearchContentItemViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

//资讯搜索
public final class RvCamperSearchContentFragment extends BaseListFragment<SearchInter, SearchPresenter> implements SearchStartListener, SearchInter {

    private String mKeyWords;

    /**
     * Taken from each successful response and sent with every later request; starting a new
     * keyword does not reset it.
     */
    private String mTs;

    @Override
    public void initData() {

    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.standard_refresh_layout;
    }

    @Override
    protected void getMoreListData() {
        // Without a network the load-more spinner is ended at once and the page number stays
        // unchanged.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            completeRefresh(0);
            return;
        }
        startSearchInner(mKeyWords, true);
    }

    @Override
    protected void refreshListData() {

    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    @Override
    public void startSearch(final String keyWords) {
        startSearchInner(keyWords, false);
    }

    //isLoadMore 是否为加载更多
    private void startSearchInner(final String keyWords, final boolean isLoadMore) {
        // A new keyword resets to page 1 and re-enables load-more. The same keyword sends a
        // request only for load-more, which then asks for the current mCurrentPageNum.
        if (!TextUtils.equals(mKeyWords, keyWords)) {
            mCurrentPageNum = 1;
            hasNextPage = true;
            setHasMoreView();
        } else if (!isLoadMore) {
            if (getAdapter() == null) {
                showLoadingFailedView(4);
            }
            return;
        }
        mKeyWords = keyWords;
        PagerRequestBean requestData = new PagerRequestBean();
        requestData.setType(String.valueOf(4));
        requestData.setParam(mKeyWords);
        // mCurrentPageNum is the next page to fetch, because onSearchResult increments it only
        // after a successful, non-empty page.
        requestData.setPage(mCurrentPageNum);
        requestData.setTs(mTs);
        showLoadingView();
        mPresenter.search(requestData);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        // Clearing mKeyWords makes the retry look like a new keyword, so it restarts at page 1.
        // Example: a failure while loading page 3 is retried as page 1.
        String keyWords = mKeyWords;
        mKeyWords = null;
        startSearchInner(keyWords, false);
    }

    @Override
    public void onSearchResult(CommonResponse<SearchResultData> response) {
        hideLoadingView();
        // Read before anything changes, so that page 1 replaces the list and any later page
        // appends to it.
        boolean shouldHandlerListData = mCurrentPageNum == 1;
        SearchResultData data = response.getData();
        // An empty page 1 means no results at all, and an empty later page only marks the end of
        // the list.
        if (data == null || ListUtils.isEmpty(data.getCmslist())) {
            completeRefresh(0);
            if (shouldHandlerListData) {
                showLoadingFailedView(4);
                clearListData();
            } else {
                hasNextPage = false;
                setHasMoreView();
            }
            return;
        }
        completeRefresh(data.getCmslist().size());
        mTs = data.getTs();
        //资讯处理
        ArrayList<HomeInfoDetailRecommendData> cmslist = data.getCmslist();
        SearchContentAdapter adapter = getAdapter();
        ArrayList<SearchComplexData> dataList = new ArrayList<>();
        SearchComplexData searchComplexData;
        int maxCount = cmslist.size();
        for (int i = 0; i < maxCount; i++) {
            HomeInfoDetailRecommendData recommendData = cmslist.get(i);
            searchComplexData = new SearchComplexData();
            // The adapter uses the same holder and layout for every row, so this viewType does not
            // change how a row is shown.
            searchComplexData.viewType = 4;
            searchComplexData.homeInfoDetailRecommendData = recommendData;
            dataList.add(searchComplexData);
        }

        if (shouldHandlerListData) {
            adapter.updateData(dataList);
        } else {
            adapter.addData(dataList);
        }
        mCurrentPageNum++;
    }

    /**
     * Creates and attaches the adapter on first use and returns the existing one afterwards.
     * Pull-to-refresh is turned off, but load-more stays on for paging.
     */
    private SearchContentAdapter getAdapter() {
        SearchContentAdapter adapter;
        if (mRecyclerViewAdapter == null) {
            adapter = new SearchContentAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerView.setPullRefreshEnabled(false);
        } else {
            adapter = (SearchContentAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        return adapter;
    }

    @Override
    public void onSearchError(String errorMsg) {
        hideLoadingView();
        completeRefresh(0);
        // A failure on page 1 clears the list and shows the failed view, while a failure on a
        // later page keeps the loaded rows and stops further loading.
        if (mCurrentPageNum == 1) {
            showLoadingFailedView(4);
            clearListData();
        } else {
            hasNextPage = false;
            setHasMoreView();
        }
    }

    private void clearListData() {
        if (mRecyclerViewAdapter != null) {
            ((SearchContentAdapter) mRecyclerViewAdapter.getInnerAdapter()).clearData();
        }
    }

    @Override
    public void onDealerSearchSuccess(final CommonResponse<SearchDealerResultData> response) {

    }


    private static class SearchContentAdapter extends BaseRecyclerAdapter<SearchComplexData, RecyclerView.ViewHolder> {


        public SearchContentAdapter(final Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(final View view, final int viewType) {
            return new SearchContentItemViewHolder(view);
        }


        @Override
        public int getItemViewType(final int position) {
            return getItem(position).viewType;
        }

        @Override
        protected int getContentLayoutId(final int viewType) {
            return R.layout.vehicle_mode_news_item;
        }
    }


}
