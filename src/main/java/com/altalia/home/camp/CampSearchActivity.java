/*
 * Lets the user search for camp locations, querying one of two place services as they type.
 * initData sets a region flag that picks the path for every search. Inside China, each text change
 * runs an AMap PoiSearch in the user's city, and onPoiSearched filters the results into
 * LocationActivity.PoiItemData rows for CampSearchTipsAdapter. Elsewhere, the keywords go to
 * GoogleSearchPresenter, and predictions fill GooglePoiAdapter. Tapping a prediction fetches its
 * details, posts the coordinates on EventBus and closes the screen. isChina and aMapLocation are
 * set in initData and read by every search.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.altalia.adapter.CampSearchTipsAdapter;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.GooglePoiDetailResponse;
import com.altalia.base.response.GoogleSearchResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.CampTypeChangeEBData;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.mvp.inter.GoogleSearchInter;
import com.altalia.mvp.presenter.GoogleSearchPresenter;
import com.altalia.request.bean.GoogleSearchData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CampGoogleSearchTipsViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own View.OnClickListener for the cancel button and its own
 * PoiSearch.OnPoiSearchListener, so AMap results come straight back to onPoiSearched.
 */
public final class CampSearchActivity extends MVPBaseActivity<GoogleSearchInter, GoogleSearchPresenter> implements GoogleSearchInter, View.OnClickListener, PoiSearch.OnPoiSearchListener {

    /**
     * onClick ignores a cancel tap whenever check returns true.
     */
    private AntiShake mAntiShake = new AntiShake();
    @BindView(R.id.camp_search_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.camp_search_main_editText)
    EditText mSearchEditText;
    @BindView(R.id.camp_search_example_imageView)
    ImageView mSearchExampleImageView;
    @BindArray(R.array.camp_type_array)
    String[] mCampTypeArray;
    @BindArray(R.array.camp_type_integer_array)
    int[] mCampTypeIntArray; //营地type int数组

    @Override
    protected GoogleSearchPresenter createPresenter() {
        return new GoogleSearchPresenter();
    }

    @Override
    public void initView() {
        mSearchEditText.addTextChangedListener(searchTextWatcher);
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or an Enter key-down; anything else
                // returns false, so the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {//回车键
                    // Outside China, Enter is consumed without opening the result screen; results
                    // there come only from the live suggestion list.
                    if (!isChina) {
                        return true;
                    }
                    Intent intent = new Intent(CampSearchActivity.this, CampSearchResultActivity.class);
                    intent.putExtra("search_key_words", mSearchEditText.getText().toString());
                    // The jump type is 4 while the result screen is launched and is set back to 2,
                    // the value onBackPressed also uses, once startActivity returns.
                    CampSearchActivity.this.setPageJumpType(4);
                    // Forwards the location read in initData, which is null if the launching
                    // intent carried none.
                    intent.putExtra(CampSearchActivity.MY_LOCATION_EXTRA, aMapLocation);
                    startActivity(intent);
                    setPageJumpType(2);
                    return true;
                } else {
                    return false;
                }
            }
        });
        ViewUtils.showSoftKeyboard(mSearchEditText);
        initListLayout();
    }

    @Override
    public void initData() {
        // Only the China path reads the location extra, and only the other path reads the city
        // extra.
        isChina = DeviceUtils.getIsChina(mContext);
        if (isChina) {
            Intent intent = getIntent();
            aMapLocation = intent.getParcelableExtra(MY_LOCATION_EXTRA);
        } else {
            mCity = getIntent().getStringExtra("city");
        }
    }

    private void initListLayout() {
        Context context = getApplicationContext();
        int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.vertical_margin);
        // The same offset is used on both sides, so list rows are inset evenly from the screen
        // edges.
        mRecyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @OnClick(R.id.camp_search_cancel_textView)
    @Override
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The cancel button and a successful Google detail lookup both leave through here, so the
        // jump type is reset to 2 before the activity finishes.
        CampSearchActivity.this.setPageJumpType(2);
        super.onBackPressed();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_search;
    }

    @Override
    protected void onDestroy() {
        // The reset event is posted on every destroy, whatever way the screen was closed; the
        // watcher is removed so no search starts during teardown.
        EventBus.getDefault().post(new ResetDefaultJumpEBData());
        mSearchEditText.removeTextChangedListener(searchTextWatcher);
        super.onDestroy();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // rCode is not read; the branch depends only on whether the result holds any POIs, so a
        // failed search lands in the else branch.
        hideLoadingView();
        if (poiResult != null && !ListUtils.isEmpty(poiResult.getPois())) {
            List<LocationActivity.PoiItemData> poiItemdatalist = new ArrayList<>();
            ArrayList<PoiItem> pois = poiResult.getPois();
            int size = pois.size();
            for (int i = 0; i < size; i++) {
                PoiItem poiItem = pois.get(i);
                if (poiItem != null) {
                    LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                    if (latLonPoint != null) {
                        // POIs without coordinates or whose type code fails checkPoiIdAvailable
                        // are left out.
                        if (!StringUtils.checkPoiIdAvailable(poiItem.getTypeCode())) {
                            continue;
                        }
                        LocationActivity.PoiItemData item = new LocationActivity.PoiItemData();
                        item.lat = String.valueOf(latLonPoint.getLatitude());
                        item.lng = String.valueOf(latLonPoint.getLongitude());
                        item.title = poiItem.getTitle();
                        // The type description is split on semicolons, and the second segment wins
                        // when present: "A;B;C" gives "B", while "A" gives "A".
                        String type = poiItem.getTypeDes();
                        if (!TextUtils.isEmpty(type)) {
                            String[] types = type.split(";");
                            if (types != null) {
                                if (types.length > 1) {
                                    item.titleType = types[1];
                                } else if (types.length == 1) {
                                    item.titleType = types[0];
                                }
                            }
                        }
                        // Province, city and district are separated by dashes, then business area
                        // and snippet are passed with no separator between them.
                        item.subTitle = StringUtils.join(poiItem.getProvinceName(), "-",
                                poiItem.getCityName(), "-",
                                poiItem.getAdName(), "-",
                                poiItem.getBusinessArea(),
                                poiItem.getSnippet());
                        poiItemdatalist.add(item);
                    }
                }
            }
            // An installed tips adapter is reused, and one is created only on first use, so the
            // list keeps one adapter across keystrokes.
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            CampSearchTipsAdapter campSearchTipsAdapter;
            if (adapter instanceof CampSearchTipsAdapter) {
                campSearchTipsAdapter = (CampSearchTipsAdapter) adapter;
            } else {
                campSearchTipsAdapter = new CampSearchTipsAdapter(CampSearchActivity.this);
                mRecyclerView.setAdapter(campSearchTipsAdapter);
            }
            campSearchTipsAdapter.updateData(poiItemdatalist);
            // If every POI was filtered out, this branch still runs, showing an empty list with
            // the example image hidden.
            ViewUtils.setViewVisibility(mSearchExampleImageView, View.GONE);
        } else {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            CampSearchTipsAdapter campSearchTipsAdapter;
            if (adapter instanceof CampSearchTipsAdapter) {
                campSearchTipsAdapter = (CampSearchTipsAdapter) adapter;
                campSearchTipsAdapter.clearData();
            }
            ViewUtils.setViewVisibility(mSearchExampleImageView, View.VISIBLE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onSearchResultSuccess(GoogleSearchResponse data) {
        // The status string decides the outcome: only "OK" can fill the list, and any other status
        // clears it and shows the example image.
        String status = data.getStatus();
        // The adapter is created on the first Google response and wired to onItemClickListener, so
        // row taps fetch place details.
        GooglePoiAdapter adapter = (GooglePoiAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new GooglePoiAdapter(mContext, onItemClickListener);
            mRecyclerView.setAdapter(adapter);
        }
        if (TextUtils.equals(status, "OK")) {
            ArrayList<GoogleSearchData> list = data.getPredictions();
            if (ListUtils.isEmpty(list)) {
                adapter.clearData();
                ViewUtils.setViewVisibility(mSearchExampleImageView, View.VISIBLE);
            } else {
                adapter.updateData(list);
                ViewUtils.setViewVisibility(mSearchExampleImageView, View.GONE);
            }
        } else {
            if (adapter != null) {
                adapter.clearData();
            }
            ViewUtils.setViewVisibility(mSearchExampleImageView, View.VISIBLE);
        }
    }

    @Override
    public void onSearchResultFailed(String msg) {
        // A failed request clears the list the same way a non-OK status does, creating the adapter
        // first if needed.
        GooglePoiAdapter adapter = (GooglePoiAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new GooglePoiAdapter(mContext, onItemClickListener);
            mRecyclerView.setAdapter(adapter);
        }
        adapter.clearData();
        ViewUtils.setViewVisibility(mSearchExampleImageView, View.VISIBLE);
    }

    @Override
    public void onGetGooglePoiDetailSuccess(GooglePoiDetailResponse data) {
        hideLoadingView();
        // Only an "OK" response posts the coordinates as CampTypeChangeEBData and closes the
        // screen; otherwise the screen stays open with the loading view hidden.
        if (TextUtils.equals(data.getStatus(), "OK")) {
            CampTypeChangeEBData ebData = new CampTypeChangeEBData();
            ebData.lat = data.getResult().getGeometry().getLocation().getLat();
            ebData.lng = data.getResult().getGeometry().getLocation().getLng();
            EventBus.getDefault().post(ebData);
            onBackPressed();
        }
    }

    @Override
    public void onGetGooglePoiDetailFailed(String msg) {
        hideLoadingView();
    }

    /**
     * Shows Google predictions in poi_search_tips_item rows, giving every view holder the click
     * listener so row taps reach onItemClick.
     */
    private static class GooglePoiAdapter extends BaseRecyclerAdapter<GoogleSearchData, RecyclerView.ViewHolder> {
        private OnItemClickListener onItemClickListener;

        public GooglePoiAdapter(Context context, OnItemClickListener
                onItemClickListener) {
            super(context);
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.poi_search_tips_item;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new CampGoogleSearchTipsViewHolder(view, onItemClickListener);
        }
    }

    private OnItemClickListener<GoogleSearchData> onItemClickListener = new OnItemClickListener<GoogleSearchData>() {
        @Override
        public void onItemClick(View view, GoogleSearchData data, int position) {
            // A null item is ignored; otherwise the loading view stays up until one of the detail
            // callbacks hides it.
            if (data == null) {
                return;
            }
            showLoadingView();
            mPresenter.getGooglePoiDetail(data.getPlace_id());
        }
    };

    /**
     * Kept between keystrokes so startPoiSearch can compare its city and keywords with the current
     * ones.
     */
    private PoiSearch.Query mQuery;
    private PoiSearch mPoiSearch; //POI检索类
    private String mKeyWords; //检索关键词
    private AMapLocation aMapLocation;
    private String mCity;
    private boolean isChina;
    /**
     * The extra key is used both to read the caller's location here and to pass it on to
     * CampSearchResultActivity.
     */
    public static final String MY_LOCATION_EXTRA = "my_location";

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit, including clearing the field, starts a new search with the full current
            // text.
            mKeyWords = s.toString();
            startPoiSearch();
        }
    };

    private void startPoiSearch() {
        if (isChina) {//是否在中国
            // A new query is built when none exists, when the location is missing, or when the
            // city or keywords differ from the last query; otherwise the last query is searched
            // again.
            if (mQuery == null || aMapLocation == null || !TextUtils.equals(aMapLocation.getCity(), mQuery.getCity()) || !TextUtils.equals(mKeyWords, mQuery.getQueryString())) {
                String city;
                // Without a location, the city comes from R.string.beijing, so this path rebuilds
                // the query on every keystroke.
                if (aMapLocation == null) {
                    city = getString(R.string.beijing);
                } else {
                    city = aMapLocation.getCity();
                }
                // Empty keywords search by the categories from getPocCtgr, so a cleared field
                // still lists places of those categories; with keywords, no category filter
                // applies.
                if (TextUtils.isEmpty(mKeyWords)) {
                    mQuery = new PoiSearch.Query(mKeyWords, StringUtils.getPocCtgr(), city);
                } else {
                    mQuery = new PoiSearch.Query(mKeyWords, "", city);
                }
                // Results are capped at 20 per page, and the page is reset to 1 before each
                // search.
                mQuery.setPageSize(20);
            }
            try {
                // The PoiSearch and its listener are created once and then get each new query
                // through setQuery; searchPOIAsyn reports back through onPoiSearched.
                if (mPoiSearch == null) {
                    mPoiSearch = new PoiSearch(CampSearchActivity.this, mQuery);
                    mPoiSearch.setOnPoiSearchListener(CampSearchActivity.this);
                } else {
                    mPoiSearch.setQuery(mQuery);
                }
                mQuery.setPageNum(1);
                mPoiSearch.searchPOIAsyn();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {//不在中国
            // Outside China, the keywords, possibly empty, go straight to the presenter on every
            // change.
            mPresenter.startGoogleSearch(mKeyWords);
        }
    }
}
