/*
 * Runs a paged keyword search for vehicles and shows the matching brands and models in one list.
 * startSearch or load-more calls startSearchInner, which sends a PagerRequestBean to
 * SearchPresenter. The presenter answers through onSearchResult or onSearchError, which turn the
 * reply into SearchComplexData rows. mKeyWords, mCurrentPageNum and hasNextPage are shared between
 * these paths. The page counter only advances after a reply that carries data, so any retry asks
 * for the same page again.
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
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.viewholder.SearchVehicleBrandViewHolder;
import com.altalia.viewholder.SearchVehicleModeViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

/** 房车全局搜索-车型模块 */
public final class RvCamperSearchVehicleFragment
    extends BaseListFragment<SearchInter, SearchPresenter> implements SearchStartListener,
    SearchInter {

  /**
   * Keyword of the last request sent, initially null. startSearchInner compares each new keyword
   * with it to decide whether to reset paging or to reuse the current page.
   */
  private String mKeyWords;

  /**
   * Picks the layout and holder for each row from the row's own viewType. Type 2 is the single
   * brand row and type 3 is one model row; no other type gets a layout or a holder.
   */
  private static class SearchVehicleAdapter extends BaseRecyclerAdapter<SearchComplexData,
      RecyclerView.ViewHolder> {

    public SearchVehicleAdapter(Context context) {
      super(context);
    }

    @Override
    protected int getContentLayoutId(int viewType) {
      switch (viewType) {
        case 2:
          return R.layout.search_vehicle_brand_item;

        case 3:
          return R.layout.search_vehicle_mode_item;

        default:
          break;
      }

      return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
      switch (viewType) {
        case 2:
          return new SearchVehicleBrandViewHolder(v);

        case 3:
          return new SearchVehicleModeViewHolder(v);
      }

      return null;
    }

    /**
     * The row type comes from the data item, so onSearchResult sets viewType on every row it
     * builds.
     */
    @Override public int getItemViewType(int position) {
      SearchComplexData data = getItem(position);
      return data.viewType;
    }
  }

  @Override
  protected SearchPresenter createPresenter() {
    return new SearchPresenter();
  }

  @Override
  protected void refreshListData() {

  }

  @Override
  protected void getMoreListData() {
    // When the network is unavailable, completeRefresh(0) ends the load-more spinner without
    // sending a request.
    if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
      completeRefresh(0);
      return;
    }
    startSearchInner(mKeyWords, true);
  }

  @Override
  protected RecyclerView.LayoutManager initRecyclerViewManager() {
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    return layoutManager;
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.standard_refresh_layout;
  }

  @Override
  public void initData() {
  }

  /**
   * A new search from outside is never treated as load-more, so repeating the current keyword does
   * not send a request.
   */
  @Override public void startSearch(String keyWords) {
    startSearchInner(keyWords, false);
  }

  private void startSearchInner(String keyWords, boolean isLoadMore) {

    // A different keyword, including the first one against the initial null, restarts at page 1
    // and falls through to the request. The same keyword with isLoadMore false sends nothing and
    // only shows the failed view when the list is empty. The same keyword with isLoadMore true
    // falls through and fetches mCurrentPageNum.
    if (!TextUtils.equals(mKeyWords, keyWords)) {
      mCurrentPageNum = 1;
      hasNextPage = true;
      setHasMoreView();
    } else  if (!isLoadMore){
      if (mRecyclerViewAdapter == null) {
        showLoadingFailedView(4);
      } else {
        SearchVehicleAdapter adapter =
            (SearchVehicleAdapter) mRecyclerViewAdapter.getInnerAdapter();
        if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
          showLoadingFailedView(4);
        }
        }
      return;
      }

    // The keyword is stored before the request goes out, so later load-more calls see it as
    // unchanged.
    mKeyWords = keyWords;
    PagerRequestBean bean = new PagerRequestBean();
    bean.setParam(mKeyWords);
    bean.setPage(mCurrentPageNum);
    showLoadingView();
    mPresenter.vehicleSearch(bean);
  }

  @Override protected void retryGetData() {
    super.retryGetData();
    // Retries resend the stored keyword at the current page. Without a stored keyword they only
    // re-check whether the list is empty.
    startSearchInner(mKeyWords, !TextUtils.isEmpty(mKeyWords));
  }

  @Override public void onSearchResult(
      CommonResponse<SearchResultData> commonResponse) {
    hideLoadingView();
    // mCurrentPageNum is still the page that was requested, because it is only incremented at the
    // end of this method.
    boolean isFirstRequest = (mCurrentPageNum == 1);
    SearchResultData resultData = commonResponse.getData();

    // An empty reply ends paging. On page 1 it instead shows the failed view and clears rows left
    // over from an earlier keyword.
    if (resultData == null || (ListUtils.isEmpty(resultData.getBarandlist()) && ListUtils
        .isEmpty(resultData.getModellist()))) {
      completeRefresh(0);
      if (isFirstRequest) {
        showLoadingFailedView(4);
        clearListData();
      } else {
        hasNextPage = false;
        setHasMoreView();
      }
      return;
    }
    // Reports the number of rows added. Example: first page with 5 brands and 10 models gives 1 +
    // 10 = 11. A later page with 10 models gives 10, because brands are ignored after page 1.
    int firstBrandValue = (isFirstRequest && !ListUtils.isEmpty(resultData.getBarandlist())) ? 1: 0;
    completeRefresh(firstBrandValue
        + (resultData.getModellist() == null ? 0 : resultData.getModellist().size()));

    ArrayList<VehicleBrandItemValue> itemValueArrayList = resultData.getBarandlist();
    ArrayList<VehicleModeData> vehicleModeDataArrayList = resultData.getModellist();
    SearchVehicleAdapter adapter;

    // The adapter is created lazily on the first reply with data. Pull-to-refresh is turned off at
    // that point, so new data only arrives through load-more.
    if (mRecyclerViewAdapter == null) {
      adapter = new SearchVehicleAdapter(getActivitySafely());
      mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
      mRecyclerView.setAdapter(mRecyclerViewAdapter);
      mRecyclerView.setPullRefreshEnabled(false);
    } else {
      adapter = (SearchVehicleAdapter) mRecyclerViewAdapter.getInnerAdapter();
    }

    ArrayList<SearchComplexData> searchComplexDataArrayList = new ArrayList<>();

    // Page 1 replaces the whole list: one brand row holding every brand, then one row per model.
    // Only the first model row has isFirst set.
    if (isFirstRequest) {
      if (!ListUtils.isEmpty(itemValueArrayList)) {
        SearchComplexData searchComplexData = new SearchComplexData();
        searchComplexData.viewType = 2;
        searchComplexData.itemValueArrayList = itemValueArrayList;
        searchComplexDataArrayList.add(searchComplexData);
      }

      if (!ListUtils.isEmpty(vehicleModeDataArrayList)) {
        for (int i = 0; i < vehicleModeDataArrayList.size(); i++) {
          SearchComplexData searchComplexData = new SearchComplexData();
          VehicleModeData modeData = vehicleModeDataArrayList.get(i);
          searchComplexData.viewType = 3;
          searchComplexData.vehicleModeData = modeData;
          searchComplexData.isFirst = (i == 0);
          searchComplexDataArrayList.add(searchComplexData);
        }
      }

      adapter.updateData(searchComplexDataArrayList);
    } else {
      // Later pages only append model rows, with isFirst left false.
      if (!ListUtils.isEmpty(vehicleModeDataArrayList)) {
        for (int i = 0; i < vehicleModeDataArrayList.size(); i++) {
          VehicleModeData modeData = vehicleModeDataArrayList.get(i);
          SearchComplexData searchComplexData = new SearchComplexData();
          searchComplexData.viewType = 3;
          searchComplexData.vehicleModeData = modeData;
          searchComplexDataArrayList.add(searchComplexData);
        }
        adapter.addData(searchComplexDataArrayList);
      }
    }

    // Runs only after rows were built, so a failed or empty page is requested again on retry.
    mCurrentPageNum++;
  }

  @Override public void onSearchError(String msg) {
    hideLoadingView();
    completeRefresh(0);
    // Mirrors the empty-result path. A failure on page 1 clears the list and shows the failed
    // view. A failure on a later page keeps the rows and stops further loading.
    boolean isFirstRequest = (mCurrentPageNum == 1);
    if (isFirstRequest) {
      showLoadingFailedView(4);
      clearListData();
    } else {
      hasNextPage = false;
      setHasMoreView();
    }
  }

  @Override
  public void onDealerSearchSuccess(CommonResponse<SearchDealerResultData> dealerResultDatas) {

  }

  /**
   * Assumes the inner adapter is a SearchVehicleAdapter, which holds whenever onSearchResult
   * created mRecyclerViewAdapter.
   */
  private void clearListData() {
    if (mRecyclerViewAdapter != null) {
      SearchVehicleAdapter adapter =
          (SearchVehicleAdapter) mRecyclerViewAdapter.getInnerAdapter();
      adapter.clearData();
    }
  }
}
