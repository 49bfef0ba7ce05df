/*
 * Shows the results of a place search for a keyword on a map and in a list inside a sliding-up
 * panel, choosing the AMap view or the Google map view from DeviceUtils.getIsChina. initData reads
 * the keywords and either a location or a city from the launching intent. initView sets up the
 * panel and list and starts an asynchronous PoiSearch, and onPoiSearched turns the returned items
 * into list rows and red markers. With Google maps the map object arrives later through
 * onMapReady, so results that come first are held in mPendingGoogleItems and drawn then. Expanding
 * the panel hands the current rows to CampSearchResultSimpleActivity.
 */
package com.altalia.home.camp;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.adapter.CampSearchResultAdapter;
import com.altalia.base.ui.BaseActivity;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.recyclerview.decorate.HorizontalDividerItemDecoration;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

/**
 * Implements the click, panel, POI search and Google map-ready callbacks itself, so it registers
 * itself as the listener in each place.
 */
public final class CampSearchResultActivity extends BaseActivity implements View.OnClickListener,
        SlidingUpPanelLayout.PanelSlideListener, PoiSearch.OnPoiSearchListener, OnMapReadyCallback {
    /**
     * Intent extra key for the search keywords, read in initData and forwarded unchanged to
     * CampSearchResultSimpleActivity when the panel expands.
     */
    public static final String SEARCH_KEY_WORDS_EXTRA = "search_key_words";
    @BindView(R.id.camp_search_result_drag_list)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.camp_search_result_drag_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.camp_search_result_textView)
    TextView mSearchTextView;
    @BindView(R.id.camp_search_result_mapView)
    com.amap.api.maps.MapView mMapView;
    @BindView(R.id.camp_google_search_result_mapView)
    com.google.android.gms.maps.MapView mGoogleMapView;
    @BindView(R.id.camp_search_result_no_data_viewStub)
    ViewStub mNoSearchResultsViewStub;
    @BindView(R.id.camp_search_result_slidingUpPanelLayout)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    /**
     * Keyword text from the intent, shown in mSearchTextView and used as the query string; when it
     * is empty the query uses the category from StringUtils.getPocCtgr instead.
     */
    private String mKeyWords;
    /**
     * 分页几何大小
     */
    private static final int SEARCH_POI_SIZE = 20;
    /**
     * Zoom level for every camera move, both the initial AMap view and the centering on the first
     * result.
     */
    private float mZoom = 10;
    private PoiSearch mPoiSearch;
    /**
     * Last built query; startPoiSearch reuses it while the city and keywords still match it, and
     * only resets its page number.
     */
    private PoiSearch.Query mQuery;
    private com.amap.api.maps.AMap mAmap;
    /**
     * Location from the my_location extra, read only on the AMap path; when it is null the camera
     * only gets the zoom and the search city falls back to the beijing string.
     */
    private AMapLocation aMapLocation;
    private com.google.android.gms.maps.GoogleMap mGoogleAMap;
    /**
     * Items that arrived before the Google map was ready; onMapReady takes them and clears the
     * field.
     */
    private ArrayList<PoiItem> mPendingGoogleItems;
    /**
     * Vertical layout manager that refuses vertical scrolling, so the RecyclerView never scrolls
     * its rows by itself.
     */
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    /**
     * Null until the first empty result, when it is created by inflating mNoSearchResultsViewStub.
     */
    private TextView mNoSearchResultsTextView;
    private String mCity;
    /**
     * Set once in onCreate; the choice of map view, intent extras, search city and lifecycle
     * forwarding all branch on it.
     */
    private boolean isChina;
    /**
     * Top margin for the no-results text, 40 percent of the panel height computed in initView.
     */
    int mBigMargin;

    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any overridden method of this class reached from
        // there already sees the right value.
        isChina = DeviceUtils.getIsChina(this);
        super.onCreate(savedInstanceState);
        if (isChina) {
            // The map view needs its lifecycle calls forwarded; only the provider in use gets
            // them, here and in onResume, onPause, onSaveInstanceState and onDestroy.
            mMapView.onCreate(savedInstanceState);
        } else {
            mGoogleMapView.onCreate(savedInstanceState);
            // mGoogleAMap stays null until onMapReady fires. A Google search result that arrives
            // earlier is kept and its markers are drawn in onMapReady.
            mGoogleMapView.getMapAsync(this);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_search_result;
    }

    @Override
    public void initView() {
        mSearchTextView.setText(mKeyWords);

        // The panel height is a third of the returned screen dimension and the margin 40 percent
        // of that: for 1920 the panel is 640 pixels and mBigMargin 256.
        int height = DeviceUtils.getScreenWidthAndHeight(this, false);
        height = height / 3;
        mBigMargin = (int) (height * 0.4f);
        mSlidingUpPanelLayout.setPanelHeight(height);
        mSlidingUpPanelLayout.addPanelSlideListener(this);

        // Only one map view stays visible; the other is set to GONE.
        ViewUtils.setViewVisibility(mMapView, isChina ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(mGoogleMapView, !isChina ? View.VISIBLE : View.GONE);
        if (isChina) {
            mAmap = mMapView.getMap();
            com.amap.api.maps.UiSettings uiSettings = mAmap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            // Centers on the intent's location when one was passed; otherwise only the zoom is
            // applied.
            if (aMapLocation == null) {
                mAmap.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(
                        mZoom));
            } else {
                mAmap.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                        mZoom));
            }
        }

        // Refresh, load-more and overscroll are all switched off, as the screen shows a single
        // search page.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScroll(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(SDKUtils.getColor(this, R.color.colorSmallLine))
                .size(getResources().getDimensionPixelSize(R.dimen.standard_line_size))
                .build());

        // Reads mKeyWords, aMapLocation and mCity, so initData must have filled them before this
        // runs.
        startPoiSearch();
    }


    @Override
    public void initData() {
        // Only one of the two location extras is read: the AMap path takes a parcelled location,
        // the Google path a plain city name.
        Intent intent = getIntent();
        if (isChina) {
            aMapLocation = intent.getParcelableExtra("my_location");
        } else {
            mCity = intent.getStringExtra("city");
        }
        mKeyWords = intent.getStringExtra(SEARCH_KEY_WORDS_EXTRA);
    }


    @Override
    @OnClick({R.id.camp_search_result_back_imageView, R.id.camp_search_result_textView})
    public void onClick(View v) {
        // A true result from AntiShake drops the click entirely.
        if (mAntiShake.check()) {
            return;
        }
        setPageJumpType(4);
        // The back icon goes through onBackPressed, which also notifies CustomerActivityManager;
        // tapping the search text only finishes the activity.
        switch (v.getId()) {
            case R.id.camp_search_result_back_imageView:
                onBackPressed();
                break;
            case R.id.camp_search_result_textView:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPoiSearched(com.amap.api.services.poisearch.PoiResult poiResult, int i) {
        // The loading view is hidden on every callback, with or without items; the result code i
        // is not examined.
        hideLoadingView();
        // A null result or an empty item list shows the no-results text in place of the list.
        if (poiResult != null && !ListUtils.isEmpty(poiResult.getPois())) {
            showOrHiddenNoSearchResults(false);
            ArrayList<LocationActivity.PoiItemData> data = new ArrayList<>();
            ArrayList<PoiItem> items = poiResult.getPois();
            // Both paths use the AMap search result; only the map that receives the markers
            // differs.
            if (isChina) {
                addGaoDeResult(data, items);
            } else {
                addGoogleResult(data, items);
            }
            // The adapter is created on the first non-empty result and reused for later ones.
            CampSearchResultAdapter listAdapter = ((CampSearchResultAdapter) mRecyclerView.getAdapter());
            if (listAdapter == null) {
                listAdapter = new CampSearchResultAdapter(this);
                mRecyclerView.setAdapter(listAdapter);
            }
            listAdapter.updateData(data);
        } else {
            showOrHiddenNoSearchResults(true);
        }
    }


    /**
     * Builds a row and a Google marker for each item with a location point and a type code
     * accepted by StringUtils.checkPoiIdAvailable, skipping null items and items without a point.
     * Rows are added to data even when the map is not ready; onMapReady calls this again with a
     * throwaway list only to center the camera and draw the markers.
     */
    private void addGoogleResult(ArrayList<LocationActivity.PoiItemData> data, ArrayList<PoiItem> poiItems) {
        int size = poiItems.size();
        // Without a map the whole item list is kept for onMapReady, and the camera move and
        // markers below are skipped by their null checks.
        if (mGoogleAMap == null) {
            mPendingGoogleItems = poiItems;
        }
        // Only the first accepted item moves the camera.
        boolean isSetCenter = false;
        com.google.android.gms.maps.model.BitmapDescriptor bitmapDescriptor = com.google.android
                .gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.camp_search_red_mark_icon));
        for (int i = 0; i < size; i++) {
            PoiItem poiItem = poiItems.get(i);
            if (poiItem == null) {
                continue;
            }
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            if (latLonPoint == null) {
                continue;
            }
            String typeCode = poiItem.getTypeCode();
            // 判断poi id是否可用
            if (StringUtils.checkPoiIdAvailable(typeCode)) {
                LocationActivity.PoiItemData itemData = new LocationActivity.PoiItemData();
                double lat = latLonPoint.getLatitude();
                double lng = latLonPoint.getLongitude();
                if (!isSetCenter && mGoogleAMap != null) {
                    mGoogleAMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory
                            .newLatLngZoom(
                                    new com.google.android.gms.maps.model.LatLng(lat, lng),
                                    mZoom));
                    isSetCenter = true;
                }
                itemData.lat = String.valueOf(lat);
                itemData.lng = String.valueOf(lng);
                itemData.title = poiItem.getTitle();
                // 分解显示类型
                String typeDes = poiItem.getTypeDes();
                if (!TextUtils.isEmpty(typeDes)) {
                    // For a typeDes of A;B;C the second part, B, becomes titleType; a typeDes
                    // without a separator, such as A, is used whole.
                    String[] split = typeDes.split(";");
                    if (split != null) {
                        if (split.length > 1) {
                            itemData.titleType = split[1];
                        } else if (split.length == 1) {
                            itemData.titleType = split[0];
                        }
                    }
                }
                // The subtitle combines area name, business area and snippet through
                // StringUtils.join.
                itemData.subTitle = StringUtils.join(poiItem.getAdName(), poiItem.getBusinessArea(), poiItem
                        .getSnippet());
                data.add(itemData);


                com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps
                        .model.LatLng(lat, lng);
                MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(bitmapDescriptor);
                if (mGoogleAMap != null) {
                    mGoogleAMap.addMarker(markerOptions);
                }
            }
        }
    }


    /**
     * Same filtering and row building as addGoogleResult, but markers go on the AMap created in
     * initView, so no pending list is kept and every marker plays a grow animation.
     */
    private void addGaoDeResult(ArrayList<LocationActivity.PoiItemData> data, ArrayList<PoiItem> poiItems) {
        int size = poiItems.size();
        boolean isSetCenter = false;
        com.amap.api.maps.model.BitmapDescriptor bitmapDescriptor = com.amap.api.maps
                .model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources
                (), R.drawable.camp_search_red_mark_icon));
        // One scale animation from 0 to full size is shared by every marker added in this call.
        Animation animation = new ScaleAnimation(0, 1, 0, 1);//初始化生长效果动画
        animation.setDuration(1000);//设置动画时间 1000ms
        for (int i = 0; i < size; i++) {
            PoiItem poiItem = poiItems.get(i);
            if (poiItem == null) {
                continue;
            }
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            if (latLonPoint == null) {
                continue;
            }
            String typeCode = poiItem.getTypeCode();
            // 判断poi id是否可用
            if (StringUtils.checkPoiIdAvailable(typeCode)) {
                LocationActivity.PoiItemData itemData = new LocationActivity.PoiItemData();
                double lat = latLonPoint.getLatitude();
                double lng = latLonPoint.getLongitude();
                // The camera centers on the first accepted item at mZoom; later items only add
                // markers.
                if (!isSetCenter) {
                    mAmap.moveCamera(com.amap.api.maps.CameraUpdateFactory
                            .newLatLngZoom(
                                    new com.amap.api.maps.model.LatLng(lat, lng),
                                    mZoom));
                    isSetCenter = true;
                }
                itemData.lat = String.valueOf(lat);
                itemData.lng = String.valueOf(lng);
                itemData.title = poiItem.getTitle();
                // 分解显示类型
                String typeDes = poiItem.getTypeDes();
                if (!TextUtils.isEmpty(typeDes)) {
                    String[] split = typeDes.split(";");
                    if (split != null) {
                        if (split.length > 1) {
                            itemData.titleType = split[1];
                        } else if (split.length == 1) {
                            itemData.titleType = split[0];
                        }
                    }
                }
                itemData.subTitle = StringUtils.join(poiItem.getAdName(), poiItem.getBusinessArea(), poiItem
                        .getSnippet
                                ());
                data.add(itemData);


                com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps
                        .model.LatLng(lat, lng);
                com.amap.api.maps.model.MarkerOptions markerOptions = new com.amap.api.maps.model.MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(bitmapDescriptor);
                com.amap.api.maps.model.Marker marker = mAmap.addMarker(markerOptions);
                marker.setAnimation(animation);
                marker.startAnimation();

            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    /**
     * Expanding the panel opens CampSearchResultSimpleActivity with the adapter's rows and the
     * keywords, and does nothing while there is no adapter or no rows; collapsing places the
     * no-results text at its top margin again.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout
            .PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            CampSearchResultAdapter adapter = ((CampSearchResultAdapter) mRecyclerView.getAdapter());
            if (adapter == null) {
                return;
            }
            ArrayList<LocationActivity.PoiItemData> displayList = adapter.getData();
            if (ListUtils.isEmpty(displayList)) {
                return;
            }
            Intent intent = new Intent(this, CampSearchResultSimpleActivity.class);
            intent.putExtra("camp_search_result_list", displayList);
            intent.putExtra(SEARCH_KEY_WORDS_EXTRA, mKeyWords);
            setPageJumpType(4);
            startActivity(intent);
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            manageNoSearchResultsTextCollapsed();
        }
    }

    /**
     * Builds or reuses the query, then requests its first page asynchronously; the results come
     * back through onPoiSearched.
     */
    private void startPoiSearch() {
        if (isChina) {
            // A new query is built when none exists yet or when the location's city or the
            // keywords differ from the stored query.
            if (mQuery == null
                    || !TextUtils.equals(aMapLocation.getCity(), mQuery
                    .getCity())
                    || !TextUtils.equals(mKeyWords, mQuery.getQueryString())) {
                String city = aMapLocation == null ? getString(R.string.beijing) :
                        aMapLocation.getCity();
                // Empty keywords search by the category from StringUtils.getPocCtgr; non-empty
                // keywords pass an empty category.
                if (TextUtils.isEmpty(mKeyWords)) {
                    mQuery = new com.amap.api.services.poisearch.PoiSearch.Query(mKeyWords,
                            StringUtils.getPocCtgr(), city);
                } else {
                    mQuery = new com.amap.api.services.poisearch.PoiSearch.Query(mKeyWords,
                            "", city);
                }
                mQuery.setPageSize(SEARCH_POI_SIZE);// 设置每页最多返回多少条poiitem
            }
        } else {
            // On the Google path an empty mCity always forces a new query, which then uses the
            // beijing string as its city.
            if (mQuery == null
                    || TextUtils.isEmpty(mCity)
                    || !TextUtils.equals(mCity, mQuery
                    .getCity())
                    || !TextUtils.equals(mKeyWords, mQuery.getQueryString())) {
                String city = TextUtils.isEmpty(mCity) ? getString(R.string.beijing) : mCity;
                if (TextUtils.isEmpty(mKeyWords)) {
                    mQuery = new com.amap.api.services.poisearch.PoiSearch.Query(mKeyWords,
                            StringUtils.getPocCtgr(), city);
                } else {
                    mQuery = new com.amap.api.services.poisearch.PoiSearch.Query(mKeyWords,
                            "", city);
                }
                mQuery.setPageSize(SEARCH_POI_SIZE);// 设置每页最多返回多少条poiitem
            }
        }

        // Any exception while creating or starting the search is only printed; no empty result is
        // shown for it.
        try {
            // The PoiSearch object and its listener are set up once; later searches only swap in
            // the query.
            if (mPoiSearch == null) {
                mPoiSearch = new PoiSearch(this, mQuery);
                mPoiSearch.setOnPoiSearchListener(this);
            } else {
                mPoiSearch.setQuery(mQuery);
            }
            // The page number is reset to 1 each time, so at most SEARCH_POI_SIZE items, that is
            // 20, are requested.
            mQuery.setPageNum(1);// 设置查询页码
            mPoiSearch.searchPOIAsyn();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isChina){
            mMapView.onResume();
        }else{
            mGoogleMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isChina){
            mMapView.onPause();
        }else{
            mGoogleMapView.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the back handling in super, on every back press, including the back icon.
        CustomerActivityManager.getInstance().manageCampNearby();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isChina){
            mMapView.onSaveInstanceState(outState);
        }else{
            mGoogleMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isChina){
            mMapView.onDestroy();
        }else{
            mGoogleMapView.onDestroy();
        }
        // Removes this activity from the panel's listeners so no panel state change reaches it
        // after destruction.
        mSlidingUpPanelLayout.removePanelSlideListener(this);
    }

    /**
     * 用于无搜索结果时进行显示，隐藏
     */
    private void showOrHiddenNoSearchResults(boolean isShow) {
        // The stub is inflated only on the first show; later calls reuse mNoSearchResultsTextView
        // and toggle it against the list.
        if (isShow) {
            if (mNoSearchResultsTextView == null) {
                mNoSearchResultsViewStub.inflate();
                mNoSearchResultsTextView = (TextView) findViewById(R.id.common_textView);
                mNoSearchResultsTextView.setText(R.string.no_search_results_warning_str);
                mNoSearchResultsTextView.setGravity(Gravity.CENTER);
            }
            // Applies the top margin before the text becomes visible.
            manageNoSearchResultsTextCollapsed();
            ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
            ViewUtils.setViewVisibility(mNoSearchResultsTextView, View.VISIBLE);

        } else {
            ViewUtils.setViewVisibility(mNoSearchResultsTextView, View.GONE);
            ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
        }

    }

    /**
     * Makes the no-results text wrap its content and sit mBigMargin below the parent's top; it
     * does nothing before the stub is inflated.
     */
    private void manageNoSearchResultsTextCollapsed() {
        if (mNoSearchResultsTextView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mNoSearchResultsTextView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.topMargin = mBigMargin;
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
    }

    /**
     * Stores the map and replays results that arrived early; the pending field is cleared before
     * the replay so those items are drawn only once.
     */
    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        mGoogleAMap = googleMap;
        if (mPendingGoogleItems != null) {
            ArrayList<PoiItem> pending = mPendingGoogleItems;
            mPendingGoogleItems = null;
            // A throwaway list is passed because these rows already reached the adapter in
            // onPoiSearched.
            addGoogleResult(new ArrayList<LocationActivity.PoiItemData>(), pending);
        }
    }
}
