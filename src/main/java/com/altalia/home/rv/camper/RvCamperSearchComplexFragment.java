/*
 * Runs a combined keyword search and turns the single response into one sectioned list in this
 * order: users, vehicles (brands and models), articles, Q&A and dealers. Each section has a title
 * row, a capped number of item rows and, when the server count is larger than the cap, a trailing
 * "more" row. startSearch and retryGetData go through startSearchInner, which asks the presenter
 * to search, and the presenter reports back through onSearchResult or onSearchError. mKeyWords
 * holds the keyword of the last request that did not fail, so asking again for the same keyword
 * sends nothing. An error moves that keyword into mFailedKeyWords so a retry can send it again.
 * The adapter is built on the first non-empty result and then reused, and each SearchComplexData
 * row's viewType chooses its view holder and layout.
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
import com.altalia.listener.SearchStartListener;
import com.altalia.main.R;
import com.altalia.mvp.inter.SearchInter;
import com.altalia.mvp.presenter.SearchPresenter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.HomeInfoDetailRecommendData;
import com.altalia.response.bean.QaData;
import com.altalia.response.bean.SearchDealerResultData;
import com.altalia.response.bean.SearchResultData;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.utils.ListUtils;
import com.altalia.viewholder.SearchComplexQaViewHolder;
import com.altalia.viewholder.SearchComplexUserViewHolder;
import com.altalia.viewholder.SearchContentItemViewHolder;
import com.altalia.viewholder.SearchLastItemViewHolder;
import com.altalia.viewholder.SearchTitleNumberViewHolder;
import com.altalia.viewholder.SearchVehicleBrandViewHolder;
import com.altalia.viewholder.SearchVehicleDealerViewHolder;
import com.altalia.viewholder.SearchVehicleModeViewHolder;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;

//综合搜索
public final class RvCamperSearchComplexFragment extends BaseListFragment<SearchInter, SearchPresenter> implements SearchStartListener, SearchInter {

    /**
     * Keyword of the request in flight or of the last successful one; onSearchError sets it to
     * null.
     */
    private String mKeyWords;
    // The keyword of the last search that failed, which a retry sends again.
    private String mFailedKeyWords;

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

    /**
     * No paging happens here: the whole result arrives in one response, and load-more is switched
     * off when the list is first built.
     */
    @Override
    protected void getMoreListData() {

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
        startSearchInner(keyWords);
    }

    /**
     * Sends a request only when the keyword differs from mKeyWords. For the same keyword it only
     * shows the failed view if nothing is listed, for example startSearch("a") twice sends one
     * request. TextUtils.equals treats two nulls as equal, so a null keyword while mKeyWords is
     * null sends nothing.
     */
    private void startSearchInner(final String keyWords) {
        if (TextUtils.equals(mKeyWords, keyWords)) {
            if (mRecyclerViewAdapter == null) {
                showLoadingFailedView(4);
            } else {
                SearchComplexAdapter adapter = (SearchComplexAdapter) mRecyclerViewAdapter.getInnerAdapter();
                if (adapter == null || ListUtils.isEmpty(adapter.getData())) {
                    showLoadingFailedView(4);
                }
            }
            return;
        }
        mKeyWords = keyWords;
        PagerRequestBean requestData = new PagerRequestBean();
        // The combined search sends type 1, and the article search in this package sends type 4 to
        // the same presenter method.
        requestData.setType(String.valueOf(1));
        requestData.setParam(mKeyWords);
        // The loading view stays up until the presenter calls one of the callbacks, and each
        // callback hides it first.
        showLoadingView();
        mPresenter.search(requestData);

    }

    @Override
    protected void retryGetData() {
        // Example: after a failed search for "a", mKeyWords is null, so "a" is taken from
        // mFailedKeyWords, differs from null and is requested again.
        super.retryGetData();
        // After a failed search the retry sends its keyword again. Otherwise it calls
        // startSearchInner with the stored keyword, which only rechecks the empty state.
        startSearchInner(mKeyWords != null ? mKeyWords : mFailedKeyWords);
    }

    @Override
    public void onSearchResult(CommonResponse<SearchResultData> response) {
        hideLoadingView();
        SearchResultData data = response.getData();
        // A null payload or five empty lists counts as no result; the stale list is cleared so old
        // rows do not stay under the failed view.
        if (data == null || (ListUtils.isEmpty(data.getList())
                && ListUtils.isEmpty(data.getUserlist())
                && ListUtils.isEmpty(data.getCmslist()) && ListUtils.isEmpty(data.getFcmodellist())
                && ListUtils.isEmpty(data.getAgencylist()))) {
            showLoadingFailedView(4);
            clearListData();
            completeRefresh(0);
            return;

        }

        hideLoadingFailedView();
        SearchComplexAdapter adapter;
        // Built once, on the first non-empty result; pull-to-refresh and load-more are turned off
        // because one response holds everything.
        if (mRecyclerViewAdapter == null) {
            adapter = new SearchComplexAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.setLoadMoreEnabled(false);
        } else {
            adapter = (SearchComplexAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }
        // The rows are added section by section, so the order of these blocks is the order on
        // screen.
        ArrayList<SearchComplexData> dataList = new ArrayList<>();

        // The user section has one title row and a single content row that carries the whole
        // SearchResultData, so that row's holder gets the full response instead of a single user.
        if (!ListUtils.isEmpty(data.getUserlist())) {
            SearchComplexData searchComplexData = new SearchComplexData();
            searchComplexData.viewType = SearchComplexData.SEARCH_COMPLEX_USER_TITLE_TYPE;
            searchComplexData.subItemCount = data.getUsercount();
            // Across sections the title row and its "more" row share one jumpType: vehicles 1,
            // articles 2, users 3, Q&A 4, dealers 5.
            searchComplexData.jumpType = 3;
            dataList.add(searchComplexData);

            searchComplexData = new SearchComplexData();
            searchComplexData.viewType = SearchComplexData.SEARCH_COMPLEX_USER_CONTENT_TYPE;
            //直接传递给viewHolder即可
            searchComplexData.searchResultData = data;
            dataList.add(searchComplexData);
        }


        //车型处理
        //品牌
        ArrayList<VehicleBrandItemValue> fcbarandlist = data.getFcbarandlist();
        ArrayList<VehicleModeData> fcmodellist = data.getFcmodellist();
        // One vehicle title covers both brands and models and appears if either list has entries;
        // its count is the model count.
        if (!ListUtils.isEmpty(fcbarandlist) || !ListUtils.isEmpty(fcmodellist)) {
            SearchComplexData searchComplexData = new SearchComplexData();
            searchComplexData.viewType = SearchComplexData.SEARCH_VEHICLE_TITLE_TYPE;
            searchComplexData.jumpType = 1;
            searchComplexData.subItemCount = data.getFcmodelcount();
            dataList.add(searchComplexData);
        }
        // All brands go into one row as a list instead of one row per brand.
        if (!ListUtils.isEmpty(fcbarandlist)) {
            SearchComplexData searchComplexData = new SearchComplexData();
            searchComplexData.viewType = SearchComplexData.SEARCH_VEHICLE_BRAND_TYPE;
            searchComplexData.itemValueArrayList = fcbarandlist;
            dataList.add(searchComplexData);
        }
        //车型
        int fcModelTotalCount = data.getFcmodelcount();
        if (!ListUtils.isEmpty(fcmodellist)) {
            // At most three model rows, and only the first is flagged isFirst. Example: 5 models
            // returned and a server count of 8 give 3 model rows plus a "more" row, because 8 > 3.
            int maxCount = fcmodellist.size() > 3 ? 3 : fcmodellist.size();
            for (int i = 0; i < maxCount; i++) {
                VehicleModeData modeData = fcmodellist.get(i);
                SearchComplexData searchComplexData = new SearchComplexData();
                searchComplexData.viewType = SearchComplexData.SEARCH_VEHICLE_MODE_TYPE;
                searchComplexData.isFirst = i == 0;
                searchComplexData.vehicleModeData = modeData;
                dataList.add(searchComplexData);
            }
            // The "more" row depends on the server's total count, not on the list size, and it
            // carries that total in subItemCount.
            if (fcModelTotalCount > 3) {
                SearchComplexData searchComplexData = new SearchComplexData();
                searchComplexData.viewType = SearchComplexData.SEARCH_VEHICLE_LAST_TYPE;
                searchComplexData.jumpType = 1;
                searchComplexData.subItemCount = fcModelTotalCount;
                dataList.add(searchComplexData);
            }
        }


        //资讯处理
        ArrayList<HomeInfoDetailRecommendData> cmslist = data.getCmslist();
        // Articles: a title, up to 10 rows and a "more" row when the server count exceeds 10.
        // Example: 12 returned and a count of 40 give 10 rows plus "more".
        if (!ListUtils.isEmpty(cmslist)) {
            int cmsCount = data.getCmscount();
            SearchComplexData searchComplexData = new SearchComplexData();
            searchComplexData.viewType = SearchComplexData.SEARCH_CONTENT_TITLE_TYPE;
            searchComplexData.subItemCount = cmsCount;
            searchComplexData.jumpType = 2;
            dataList.add(searchComplexData);
            int maxCount = cmslist.size() > 10 ? 10 : cmslist.size();
            for (int i = 0; i < maxCount; i++) {
                HomeInfoDetailRecommendData recommendData = cmslist.get(i);
                searchComplexData = new SearchComplexData();
                searchComplexData.viewType = SearchComplexData.SEARCH_CONTENT_CONTENT_TYPE;
                // Article rows also carry the section total, unlike Q&A and dealer rows.
                searchComplexData.subItemCount = cmsCount;
                searchComplexData.homeInfoDetailRecommendData = recommendData;
                dataList.add(searchComplexData);
            }
            if (cmsCount > 10) {
                searchComplexData = new SearchComplexData();
                searchComplexData.viewType = SearchComplexData.SEARCH_CONTENT_LAST_TYPE;
                searchComplexData.jumpType = 2;
                dataList.add(searchComplexData);
            }
        }

        //问答处理
        ArrayList<QaData> qaDataList = data.getList();
        // Q&A uses data.getList() and data.getCount(), and follows the same pattern of a title, at
        // most 10 rows and "more" above 10.
        if (!ListUtils.isEmpty(qaDataList)) {
            int qaCount = data.getCount();
            SearchComplexData searchComplexData = new SearchComplexData();
            searchComplexData.viewType = SearchComplexData.SEARCH_COMPLEX_QA_TITLE_TYPE;
            searchComplexData.subItemCount = qaCount;
            searchComplexData.jumpType = 4;
            dataList.add(searchComplexData);
            int maxCount = qaDataList.size() > 10 ? 10 : qaDataList.size();
            for (int i = 0; i < maxCount; i++) {
                QaData modeData = qaDataList.get(i);
                searchComplexData = new SearchComplexData();
                searchComplexData.viewType = SearchComplexData.SEARCH_COMPLEX_QA_CONTENT_TYPE;
                searchComplexData.qaData = modeData;
                dataList.add(searchComplexData);
            }
            if (qaCount > 10) {
                searchComplexData = new SearchComplexData();
                searchComplexData.viewType = SearchComplexData.SEARCH_COMPLEX_QA_LAST_TYPE;
                searchComplexData.jumpType = 4;
                dataList.add(searchComplexData);
            }
        }

        //经销商
        ArrayList<VehicleDealerInfoData> agencylist = data.getAgencylist();
        // Dealers follow the same pattern of a title, at most 10 rows and a "more" row when the
        // server count exceeds 10.
        if (!ListUtils.isEmpty(agencylist)) {
            int agencycount = data.getAgencycount();
            SearchComplexData searchComplexData = new SearchComplexData();
            searchComplexData.viewType = SearchComplexData.SEARCH_DEALER_TITLE_TYPE;
            searchComplexData.subItemCount = agencycount;
            searchComplexData.jumpType = 5;
            dataList.add(searchComplexData);
            int maxCount = agencylist.size() > 10 ? 10 : agencylist.size();
            for (int i = 0; i < maxCount; i++) {
                VehicleDealerInfoData dealerInfoData = agencylist.get(i);
                searchComplexData = new SearchComplexData();
                searchComplexData.viewType = SearchComplexData.SEARCH_DEALER_CONTENT_TYPE;
                searchComplexData.dealerInfoData = dealerInfoData;
                dataList.add(searchComplexData);
            }
            if (agencycount > 10) {
                searchComplexData = new SearchComplexData();
                searchComplexData.viewType = SearchComplexData.SEARCH_DEALER_LAST_TYPE;
                searchComplexData.jumpType = 5;
                dataList.add(searchComplexData);
            }
        }
        // updateData replaces the previous result with this list as a whole.
        adapter.updateData(dataList);
    }

    @Override
    public void onSearchError(String errorMsg) {
        hideLoadingView();
        // The keyword is forgotten so that searching for it again sends a new request; a retry
        // takes it from mFailedKeyWords.
        mFailedKeyWords = mKeyWords;
        mKeyWords = null;
        // Clearing after the failed view is shown removes rows that would otherwise remain from
        // the previous keyword.
        showLoadingFailedView(4);
        clearListData();
    }

    /**
     * Does nothing before the first successful result, since no adapter exists yet.
     */
    private void clearListData() {
        if (mRecyclerViewAdapter != null) {
            ((SearchComplexAdapter) mRecyclerViewAdapter.getInnerAdapter()).clearData();
        }
    }

    @Override
    public void onDealerSearchSuccess(final CommonResponse<SearchDealerResultData> response) {

    }

    /**
     * One list row. viewType picks its holder and layout, and only the fields that viewType needs
     * are filled in.
     */
    public static class SearchComplexData {
        public static final int SEARCH_VEHICLE_TITLE_TYPE = 1;
        public static final int SEARCH_VEHICLE_BRAND_TYPE = 2;
        public static final int SEARCH_VEHICLE_MODE_TYPE = 3;
        public static final int SEARCH_VEHICLE_LAST_TYPE = 4;

        public static final int SEARCH_CONTENT_TITLE_TYPE = 5;
        public static final int SEARCH_CONTENT_CONTENT_TYPE = 6;
        public static final int SEARCH_CONTENT_LAST_TYPE = 7;

        public static final int SEARCH_COMPLEX_USER_TITLE_TYPE = 8;
        public static final int SEARCH_COMPLEX_USER_CONTENT_TYPE = 9;

        public static final int SEARCH_COMPLEX_QA_TITLE_TYPE = 10;
        public static final int SEARCH_COMPLEX_QA_CONTENT_TYPE = 11;
        public static final int SEARCH_COMPLEX_QA_LAST_TYPE = 12;

        public static final int SEARCH_DEALER_TITLE_TYPE = 13;
        public static final int SEARCH_DEALER_CONTENT_TYPE = 14;
        public static final int SEARCH_DEALER_LAST_TYPE = 15;

        public int viewType;
        /**
         * The server-reported total for the row's section, set on title rows, "more" rows of the
         * vehicle section and article rows.
         */
        public int subItemCount;
        public int jumpType;

        public String title;
        /**
         * Set only on vehicle model rows, and true only for the first of them.
         */
        public boolean isFirst;

        public ArrayList<VehicleBrandItemValue> itemValueArrayList;
        public VehicleModeData vehicleModeData;

        public HomeInfoDetailRecommendData homeInfoDetailRecommendData;
        public QaData qaData;
        public VehicleDealerInfoData dealerInfoData;

        public AuthorData authorData;
        public SearchResultData searchResultData;
    }

    /**
     * Maps row types to holders and layouts in two parallel chains: the five title types share one
     * holder and layout, and the four "more" types share another. Any type not matched falls
     * through to the Q&A holder and layout, so a new type must be added to both methods.
     */
    private static class SearchComplexAdapter extends BaseRecyclerAdapter<SearchComplexData, RecyclerView.ViewHolder> {


        public SearchComplexAdapter(final Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(final View view, final int viewType) {
            if (viewType == SearchComplexData.SEARCH_VEHICLE_TITLE_TYPE
                    || viewType == SearchComplexData.SEARCH_CONTENT_TITLE_TYPE
                    || viewType == SearchComplexData.SEARCH_COMPLEX_USER_TITLE_TYPE
                    || viewType == SearchComplexData.SEARCH_COMPLEX_QA_TITLE_TYPE
                    || viewType == SearchComplexData.SEARCH_DEALER_TITLE_TYPE) {
                return new SearchTitleNumberViewHolder(view);
            } else if (viewType == SearchComplexData.SEARCH_VEHICLE_LAST_TYPE
                    || viewType == SearchComplexData.SEARCH_CONTENT_LAST_TYPE
                    || viewType == SearchComplexData.SEARCH_COMPLEX_QA_LAST_TYPE
                    || viewType == SearchComplexData.SEARCH_DEALER_LAST_TYPE) {
                return new SearchLastItemViewHolder(view);
            } else if (viewType == SearchComplexData.SEARCH_VEHICLE_BRAND_TYPE) {
                return new SearchVehicleBrandViewHolder(view);
            } else if (viewType == SearchComplexData.SEARCH_VEHICLE_MODE_TYPE) {
                return new SearchVehicleModeViewHolder(view);
            } else if (viewType == SearchComplexData.SEARCH_CONTENT_CONTENT_TYPE) {
                return new SearchContentItemViewHolder(view);
            } else if (viewType == SearchComplexData.SEARCH_COMPLEX_USER_CONTENT_TYPE) {
                return new SearchComplexUserViewHolder(view);
            } else if (viewType == SearchComplexData.SEARCH_DEALER_CONTENT_TYPE) {
                return new SearchVehicleDealerViewHolder(view);
            }
            // Reached by the Q&A content type and by any viewType no branch above matches.
            return new SearchComplexQaViewHolder(view);
        }


        @Override
        public int getItemViewType(final int position) {
            // Each row's own viewType is returned, so it is the value that the holder and layout
            // choices receive.
            return getItem(position).viewType;
        }

        @Override
        protected int getContentLayoutId(final int viewType) {
            //标题
            if (viewType == SearchComplexData.SEARCH_VEHICLE_TITLE_TYPE
                    || viewType == SearchComplexData.SEARCH_CONTENT_TITLE_TYPE
                    || viewType == SearchComplexData.SEARCH_COMPLEX_USER_TITLE_TYPE
                    || viewType == SearchComplexData.SEARCH_COMPLEX_QA_TITLE_TYPE
                    || viewType == SearchComplexData.SEARCH_DEALER_TITLE_TYPE) {
                return R.layout.search_vehicle_mode_number_item;
            } else if (viewType == SearchComplexData.SEARCH_VEHICLE_LAST_TYPE
                    || viewType == SearchComplexData.SEARCH_CONTENT_LAST_TYPE
                    || viewType == SearchComplexData.SEARCH_COMPLEX_QA_LAST_TYPE
                    || viewType == SearchComplexData.SEARCH_DEALER_LAST_TYPE) {
                return R.layout.search_more_item;
            } else if (viewType == SearchComplexData.SEARCH_VEHICLE_BRAND_TYPE) {
                return R.layout.search_vehicle_brand_item;
            } else if (viewType == SearchComplexData.SEARCH_VEHICLE_MODE_TYPE) {
                return R.layout.search_vehicle_mode_item;
            } else if (viewType == SearchComplexData.SEARCH_CONTENT_CONTENT_TYPE) {
                return R.layout.vehicle_mode_news_item;
            } else if (viewType == SearchComplexData.SEARCH_COMPLEX_USER_CONTENT_TYPE) {
                return R.layout.search_complex_user_item;
            } else if (viewType == SearchComplexData.SEARCH_DEALER_CONTENT_TYPE) {
                return R.layout.search_vehicle_dealer_item_layout;
            }
            // Same fall-through as createViewHolder, so the Q&A layout pairs with the Q&A holder.
            return R.layout.qa_item_layout;
        }
    }


}
