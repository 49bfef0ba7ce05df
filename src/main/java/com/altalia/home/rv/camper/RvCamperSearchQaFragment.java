/*
 * Lists QaData search results for a keyword, a page at a time. startSearchInner builds a
 * PagerRequestBean with type "2", the keyword, the page and mTs, then calls the presenter's
 * search. Replies come back through onSearchResult or onSearchError. On a page-1 error,
 * onSearchError moves the keyword from mKeyWords to mFailedKeyWords, so both a retry and a new
 * search for the same word send a fresh request. mCurrentPageNum only advances on a non-empty
 * reply.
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
import com.altalia.response.bean.QaData;
import com.altalia.response.bean.SearchDealerResultData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.SearchComplexQaViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public final class RvCamperSearchQaFragment
    extends
    BaseListFragment<SearchInter, SearchPresenter>
    implements SearchStartListener, SearchInter {

  private String mKeyWords;
  // The keyword of the last search that failed, which a retry sends again.
  private String mFailedKeyWords;
  /**
   * Value taken from the latest non-empty reply and sent with every later request, including page
   * 1 of a new keyword. It is null until the first such reply and is never reset here.
   */
  private String mTs;

  @Override
  public int getLayoutContentId() {
    return R.layout.standard_refresh_layout;
  }

  @Override
  protected RecyclerView.LayoutManager initRecyclerViewManager() {
    return new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
  }

  @Override
  public void initData() {
  }

  /**
   * A user search is never a load-more, so repeating the current keyword sends nothing.
   */
  @Override
  public void startSearch(String keyWords) {
    startSearchInner(keyWords, false);
  }

  /**
   * Example: with mKeyWords "a", a search for "b" resets to page 1 and requests it, and a search
   * for "a" only checks for an empty list. A load-more for "a" requests the current
   * mCurrentPageNum, such as 3 after two good pages.
   */
  private void startSearchInner(String keyWords, boolean isLoadMore) {
    // TextUtils.equals counts two nulls as equal, so a null keyword against a null mKeyWords is
    // treated as a repeat.
    if (!TextUtils.equals(mKeyWords, keyWords)) {
      mCurrentPageNum = 1;
      hasNextPage = true;
      setHasMoreView();
    } else if (!isLoadMore) {
      // same keyword again: no new request, only show the blank view if nothing is listed
      if (mRecyclerViewAdapter == null) {
        showLoadingFailedView(4);
      } else {
        SearchQaAdapter mAdapter = (SearchQaAdapter) mRecyclerViewAdapter.getInnerAdapter();
        if (mAdapter == null || ListUtils.isEmpty(mAdapter.getData())) {
          showLoadingFailedView(4);
        }
      }
      return;
    }
    mKeyWords = keyWords;
    PagerRequestBean mRequestBean = new PagerRequestBean();
    mRequestBean.setType(String.valueOf(2));
    mRequestBean.setParam(mKeyWords);
    mRequestBean.setPage(mCurrentPageNum);
    mRequestBean.setTs(mTs);
    showLoadingView();
    mPresenter.search(mRequestBean);
  }

  /**
   * After a page-1 error mKeyWords is null, so mFailedKeyWords is passed; it differs from null and
   * page 1 is requested again. While mKeyWords is still set, the keyword equals itself, so no
   * request is sent and only the blank view may show.
   */
  @Override
  protected void retryGetData() {
    super.retryGetData();
    startSearchInner(mKeyWords != null ? mKeyWords : mFailedKeyWords, false);
  }

  @SuppressWarnings("Duplicates") @Override
  public void onSearchResult(
      CommonResponse<SearchResultData> mSearchResultDataBean) {
    hideLoadingView();
    // Read before mCurrentPageNum is incremented below, so it tells whether this reply is for page
    // 1.
    boolean isFirstPage = mCurrentPageNum == 1;
    SearchResultData mSearchResultData = mSearchResultDataBean.getData();
    // An empty first page also clears rows from an earlier keyword. An empty later page marks the
    // end of the list.
    if (mSearchResultData == null || ListUtils.isEmpty(mSearchResultData.getList())) {
      completeRefresh(0);
      if (isFirstPage) {
        showLoadingFailedView(4);
        clearListData();
      } else {
        hasNextPage = false;
        setHasMoreView();
      }
    } else {
      completeRefresh(mSearchResultData.getList().size());
      // Kept only from non-empty replies, so an empty page leaves the previous value in place.
      this.mTs = mSearchResultData.getTs();
      SearchQaAdapter mAdapter;

      ArrayList<QaData> mQaDataList = mSearchResultData.getList();
      // The adapter pair is made on the first non-empty reply, with pull-to-refresh switched off.
      if (mRecyclerViewAdapter == null) {
        mAdapter = new SearchQaAdapter(mContext);
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
      } else {
        mAdapter = (SearchQaAdapter) mRecyclerViewAdapter.getInnerAdapter();
      }

      // The count from this reply is copied as subItemCount onto every row of the page.
      int subTotal = mSearchResultData.getCount();
      ArrayList<SearchComplexData> dataList = new ArrayList<>();
      for (int i = 0, mLen = mQaDataList.size(); i < mLen; i++) {
        SearchComplexData complexData = new SearchComplexData();
        // viewType 11 is what getItemViewType returns, but the adapter uses one holder and layout
        // for every type.
        complexData.viewType = 11;
        complexData.subItemCount = subTotal;
        complexData.qaData = mQaDataList.get(i);
        dataList.add(complexData);
      }
      // Page 1 replaces the rows, and later pages are appended.
      if (isFirstPage) {
        mAdapter.updateData(dataList);
      } else {
        mAdapter.addData(dataList);
      }

      mCurrentPageNum++;
    }
  }

  @Override
  public void onSearchError(String mError) {
    hideLoadingView();
    // Called on both branches, so the list's refresh or load-more state is closed on any error.
    completeRefresh(0);
    if (mCurrentPageNum == 1) {
      // The keyword is forgotten so that searching for it again sends a new request; a retry
      // takes it from mFailedKeyWords.
      mFailedKeyWords = mKeyWords;
      mKeyWords = null;
      showLoadingFailedView(4);
      clearListData();
    } else {
      // A load-more failure keeps the listed rows and stops further paging.
      hasNextPage = false;
      setHasMoreView();
    }
  }

  private void clearListData() {
    if (mRecyclerViewAdapter != null) {
      SearchQaAdapter mAdapter = (SearchQaAdapter) mRecyclerViewAdapter.getInnerAdapter();
      mAdapter.clearData();
    }
  }

  /**
   * Not used here, since requests go through search, not searchDealerData.
   */
  @Override
  public void onDealerSearchSuccess(CommonResponse<SearchDealerResultData> mDataResponse) {

  }

  @Override
  protected SearchPresenter createPresenter() {
    return new SearchPresenter();
  }

  @Override
  protected void refreshListData() {
  }

  /**
   * With no network this reports zero items and sends nothing. Otherwise it asks for the next page
   * of the current keyword.
   */
  @Override
  protected void getMoreListData() {
    if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
      completeRefresh(0);
      return;
    }
    startSearchInner(mKeyWords, true);
  }

  private static class SearchQaAdapter
      extends
      BaseRecyclerAdapter<SearchComplexData, RecyclerView.ViewHolder> {

    public SearchQaAdapter(Context mContext) {
      super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
      return new SearchComplexQaViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
      return getItem(position).viewType;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
      return R.layout.qa_item_layout;
    }
  }
}
