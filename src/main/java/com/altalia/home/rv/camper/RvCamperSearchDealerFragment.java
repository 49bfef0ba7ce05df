/*
 * Shows a paged list of dealers found for a keyword that arrives through startSearch.
 * startSearchInner decides whether a keyword needs a fresh request from page 1, a next-page
 * request, or no request at all, and calls the presenter's searchDealerData. Replies come back
 * through onDealerSearchSuccess or onSearchError. Those two methods share mKeyWords,
 * mCurrentPageNum and hasNextPage with startSearchInner, and the list adapter is built on the
 * first non-empty page.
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
import com.altalia.response.bean.SearchDealerResultData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.SearchVehicleDealerViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

public final class RvCamperSearchDealerFragment
    extends
    BaseListFragment<SearchInter, SearchPresenter>
    implements SearchStartListener, SearchInter {

  /**
   * Keyword whose pages are listed. It is null until the first request and is cleared by a retry.
   * It is compared with each incoming keyword to tell a new search from a repeat.
   */
  private String mKeyWords;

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
   * for "a" sends nothing. A load-more for "a" skips both branches and requests the current
   * mCurrentPageNum, such as 2 after one good page.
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
        SearchDealerAdapter mAdapter = (SearchDealerAdapter) mRecyclerViewAdapter.getInnerAdapter();
        if (mAdapter == null || ListUtils.isEmpty(mAdapter.getData())) {
          showLoadingFailedView(4);
        }
      }
      return;
    }
    // Stored only when a request goes out, so a later repeat of this keyword is recognised.
    mKeyWords = keyWords;
    PagerRequestBean mRequestBean = new PagerRequestBean();
    mRequestBean.setParam(mKeyWords);
    mRequestBean.setPage(mCurrentPageNum);
    showLoadingView();
    mPresenter.searchDealerData(mRequestBean);
  }

  @Override
  protected void retryGetData() {
    super.retryGetData();
    // Retry clears the stored keyword first, so the stored keyword is searched again from page 1.
    String keyWords = mKeyWords;
    mKeyWords = null;
    startSearchInner(keyWords, false);
  }

  @Override
  public void onSearchError(String mError) {
    hideLoadingView();
    // A failure on page 1 blanks the view and empties the list. A failure while loading more only
    // stops paging and keeps the rows already shown.
    if (mCurrentPageNum == 1) {
      showLoadingFailedView(4);
      clearListData();
    } else {
      hasNextPage = false;
      setHasMoreView();
    }
  }

  @Override
  public void onDealerSearchSuccess(CommonResponse<SearchDealerResultData> mDataResponse) {
    hideLoadingView();
    // Read before mCurrentPageNum is incremented below, so it tells whether this reply is for page
    // 1.
    boolean isFirstPage = mCurrentPageNum == 1;
    SearchDealerResultData mData = mDataResponse.getData();
    // An empty first page also clears rows left over from an earlier keyword. An empty later page
    // marks the end of the list.
    if (mData == null || ListUtils.isEmpty(mData.getList())) {
      completeRefresh(0);
      if (isFirstPage) {
        showLoadingFailedView(4);
        clearListData();
      } else {
        hasNextPage = false;
        setHasMoreView();
      }
    } else {
      completeRefresh(mData.getList().size());
      SearchDealerAdapter mAdapter;
      ArrayList<VehicleDealerInfoData> mDataList = mData.getList();
      // The adapter pair is made on the first non-empty reply, and pull-to-refresh is switched off
      // for this list.
      if (mRecyclerViewAdapter == null) {
        mAdapter = new SearchDealerAdapter(mContext);
        mRecyclerViewAdapter = new LRecyclerViewAdapter(mAdapter);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(false);
      } else {
        mAdapter = (SearchDealerAdapter) mRecyclerViewAdapter.getInnerAdapter();
      }

      // Each dealer is wrapped as a SearchComplexData row with viewType 14, which getItemViewType
      // returns for that row.
      ArrayList<SearchComplexData> dataList = new ArrayList<>();
      for (int i = 0; i < mDataList.size(); i++) {
        VehicleDealerInfoData vehicleDealerInfoData = mDataList.get(i);
        SearchComplexData complexData = new SearchComplexData();
        complexData.viewType = 14;
        complexData.dealerInfoData = vehicleDealerInfoData;
        dataList.add(complexData);
      }
      if (isFirstPage) {
        mAdapter.updateData(dataList);
      } else {
        mAdapter.addData(dataList);
      }
      // Example: page 1 with 20 dealers moves mCurrentPageNum to 2, so the next load-more asks for
      // page 2.
      mCurrentPageNum++;
    }
  }

  /**
   * Does nothing before any list has been shown, because the adapter only exists after a non-empty
   * reply.
   */
  private void clearListData() {
    if (mRecyclerViewAdapter != null) {
      SearchDealerAdapter mAdapter = (SearchDealerAdapter) mRecyclerViewAdapter.getInnerAdapter();
      mAdapter.clearData();
    }
  }

  @Override
  public void onSearchResult(CommonResponse<SearchResultData> mSearchResultDataBean) {

  }

  @Override
  protected SearchPresenter createPresenter() {
    return new SearchPresenter();
  }

  @Override
  protected void refreshListData() {
  }

  /**
   * With no network this reports zero items to completeRefresh and sends nothing. Otherwise it
   * requests the next page of the current keyword.
   */
  @Override
  protected void getMoreListData() {
    if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
      completeRefresh(0);
      return;
    }
    startSearchInner(mKeyWords, true);
  }

  /**
   * Every row uses the same holder and layout, whatever its viewType.
   */
  private static class SearchDealerAdapter
      extends
      BaseRecyclerAdapter<SearchComplexData, RecyclerView.ViewHolder> {

    public SearchDealerAdapter(Context mContext) {
      super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
      return new SearchVehicleDealerViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
      return getItem(position).viewType;
    }

    @Override
    protected int getContentLayoutId(int viewType) {
      return R.layout.search_vehicle_dealer_item_layout;
    }
  }
}
