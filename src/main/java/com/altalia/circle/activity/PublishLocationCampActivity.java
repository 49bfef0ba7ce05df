/*
 * Lets the user pick either a nearby place or a camp on a map and returns the choice to the caller
 * as an activity result. A single isChina flag, set once in onCreate, selects AMap or Google Maps,
 * and every map call branches on it. Each location update moves the camera there, then getCampList
 * asks the presenter for camps around mLat/mLng and startPoiSearch runs an AMap POI search. Their
 * callbacks fill two adapters that share one RecyclerView, and the selected tab (isLocation)
 * decides which one is shown and whether camp markers are drawn. Panning far enough at an
 * unchanged zoom repeats the camp request, and typing in the search box either searches places or
 * asks the presenter to search camps.
 */
package com.altalia.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.GoogleSearchResponse;
import com.altalia.circle.inter.PublishLocationCampInter;
import com.altalia.circle.presenter.PublishLocationCampPresenter;
import com.altalia.circle.viewholder.PublishCampViewHolder;
import com.altalia.circle.viewholder.PublishLocationViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.home.rv.camper.LocationActivity;
import com.altalia.main.R;
import com.altalia.other.manager.LocationManager;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.CampListRequestBean;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.ui.utils.SoftKeyBoardListener;
import com.altalia.ui.weight.CenteredImageSpan;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.telnono.lib.util.LocationUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 发布地点
 */

public class PublishLocationCampActivity extends MVPBaseActivity<PublishLocationCampInter, PublishLocationCampPresenter> implements PublishLocationCampInter,
        OnMapReadyCallback, GoogleMap.OnCameraIdleListener, LocationSource, AMap.OnCameraChangeListener, SlidingUpPanelLayout.PanelSlideListener,
        PoiSearch.OnPoiSearchListener, View.OnClickListener {


    @BindView(R.id.google_mapView)
    com.google.android.gms.maps.MapView mGoogleMapView;
    @BindView(R.id.gaode_mapView)
    MapView mGaodeMapView;
    /**
     * Pin overlaid on the map; setMapIconLocation moves it so its tip marks the map center, which
     * is the point mLat/mLng follow.
     */
    @BindView(R.id.map_center_icon)
    ImageView mapCenterIcon;
    @BindString(R.string.search_poi_init_str)
    String searchPoiStr;
    @BindString(R.string.search_location_empty_str)
    String mSearchEmptyStr;
    /**
     * Used as the tab indicator width in initView.
     */
    @BindDimen(R.dimen.standard_margin)
    int viewSize16;
    /**
     * Added to the status bar height to set the top margin of the expanded list.
     */
    @BindDimen(R.dimen.standard_title_size)
    int viewTitleSize;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;

    /**
     * Center used for the camp request, the POI bound and the pan-distance checks. It is set from
     * each location update and then follows the camera target after every camera stop.
     */
    private double mLat;
    private double mLng;
    /**
     * Last device position, set only on the Google path. The own-location marker in updateMarker
     * is placed here, while mLat/mLng follow the camera.
     */
    private double currentLat;
    private double currentLng;
    /**
     * City passed to the POI query. It comes from the AMap location result, or on the Google path
     * from the geocoder's locality, falling back to the country name.
     */
    private String mCity;
    // 高德地图
    private BitmapDescriptor mNormalBitmapDescriptor;
    private BitmapDescriptor mBigBitmapDescriptor;
    /**
     * Camp markers currently on the AMap map, created lazily by updateMapMark; clearMarker removes
     * them from the map.
     */
    private ArrayList<Marker> mCampMarker;
    private GoogleMap mGoogleAMap;

    private com.google.android.gms.maps.model.BitmapDescriptor mGoogleNormalBitmapDescriptor;
    private com.google.android.gms.maps.model.BitmapDescriptor mGoogleBigBitmapDescriptor;
    /**
     * Google counterpart of mCampMarker. It also receives the own-location marker, which is tagged
     * with a Boolean rather than an index.
     */
    private ArrayList<com.google.android.gms.maps.model.Marker> mGoogleMarker;
    private MyGoogleLocationListener myGoogleLocationListener;

    /**
     * Set only through activate, which AMap calls because this activity is its LocationSource. The
     * Google map never registers it, so on that path it stays null.
     */
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;

    private AMap mAmap;
    /**
     * Reused for every camp request; getCampList overwrites each field it sends before every call.
     */
    private CampListRequestBean mCampListRequestBean = new CampListRequestBean();

    /**
     * Measured in setMapIconLocation after layout; 0 until then.
     */
    private int mapLayoutHeight;
    private int mapCenterIconHeight;

    /**
     * True selects AMap, false selects Google Maps. Only the matching MapView is initialized and
     * receives lifecycle calls.
     */
    private boolean isChina;

    @BindView(R.id.publish_select_slidingLayout)
    SlidingUpPanelLayout mPublishSelectSlidingLayout;
    @BindView(R.id.map_layout)
    RelativeLayout mapLayout;
    @BindView(R.id.publish_camp_location_tabLayout)
    TabLayout mPublishTabLayout;
    @BindView(R.id.publish_location_camp_editText)
    EditText mPublishLocationCampEditText;
    @BindView(R.id.camp_location_dragView)
    LinearLayout mCampLocationDragView;
    @BindView(R.id.camp_location_drag_list)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_view)
    CircularProgressBar mLoadingView;
    @BindView(R.id.empty_viewStub)
    ViewStub mEmptyViewStub;
    @BindView(R.id.camp_location_drag_recyclerView)
    RecyclerView mCampLocationRecyclerView;
    private PublishCampAdapter campInfoAdapter;
    private PublishLocationAdapter publishLocationAdapter;

    private PoiSearch mPoiSearch;
    private MyAMapLocationListener myAMapLocationListener;
    private String mKeyWords;// 搜索poi词汇
    /**
     * Mirrors the selected tab: true for the first tab (place list), false for the second (camp
     * list). It starts true because the first added tab is selected by default.
     */
    private boolean isLocation = true;// 是否点的定位
    /**
     * Cached so that a repeat search with the same city and keyword reuses it; startPoiSearch
     * rebuilds it otherwise.
     */
    private PoiSearch.Query mQuery;// poi查询条件类
    /**
     * One locator shared by both map backends. Each location handler destroys it after a single
     * result, and the re-locate button starts it again.
     */
    private LocationUtils mLocationUtils;
    /**
     * Camp search radius in metres. After getCampList runs it is never below 40000.
     */
    private int mCurrentDistance;
    /**
     * Starts at 17 and is applied to both maps at setup, then updated to the camera zoom on every
     * camera stop. A camera move whose zoom stays within 0.1 of it counts as a pan.
     */
    private float mZoom = 17f;
    /**
     * Image size for camp rows: a quarter of the screen width, set in initView.
     */
    private int mCampImageSize;
    /**
     * Views from the empty-state ViewStub; null until showNoDataView first inflates it.
     */
    private View mEmptyLayout;
    private TextView mEmptyTextView;
    private TextView mEmptyHintView;
    /**
     * Set just before a camera-triggered camp request so that the next camera-stop event is
     * ignored instead of starting another request. It is also cleared when the camp response or
     * failure arrives.
     */
    private boolean isStartGetCampData;
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Clearing the box reloads both camps and places for the current center. Otherwise the
            // place tab reruns the POI search with the new keyword, and the camp tab sends the
            // keyword to the presenter's camp search. The text is not trimmed, so a single space
            // counts as a keyword.
            mKeyWords = editable.toString();
            if (TextUtils.isEmpty(mKeyWords)) {
                getCampList();
                startPoiSearch();
                return;
            }
            if (isLocation) {
                startPoiSearch();
            } else {
                mPresenter.searchCamp(mKeyWords);
            }
        }
    };

    @Override
    protected PublishLocationCampPresenter createPresenter() {
        return new PublishLocationCampPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isChina is resolved before super.onCreate. Whichever MapView is chosen must receive
        // onCreate with the saved state before its map is used.
        disableFitsSystemWindows();
        isChina = DeviceUtils.getIsChina(this);
        super.onCreate(savedInstanceState);
        if (isChina) {
            mGaodeMapView.onCreate(savedInstanceState);
            // 初始化AMap对象
            mAmap = mGaodeMapView.getMap();
            mAmap.getUiSettings().setZoomControlsEnabled(false);
            // Start at the default zoom and make this activity the location source, so AMap calls
            // activate and the positions passed to mOnLocationChangedListener draw the my-location
            // dot.
            mAmap.moveCamera(CameraUpdateFactory.zoomTo(mZoom));
            mAmap.setLocationSource(this);
            mAmap.setMyLocationEnabled(true);
            mAmap.setOnCameraChangeListener(this);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_icon));
            // Stroke and fill use the transparent color with zero width, so no accuracy circle is
            // drawn around the custom icon.
            myLocationStyle.strokeColor(mTransparentColor);
            myLocationStyle.strokeWidth(0);
            myLocationStyle.radiusFillColor(mTransparentColor);// 设置圆形的填充颜色
            myLocationStyle.showMyLocation(true);
            myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
            mAmap.setMyLocationStyle(myLocationStyle);
        } else {
            mGoogleMapView.onCreate(savedInstanceState);
            // The Google map is created asynchronously. onMapReady starts locating, so on this
            // path no location is requested until the map exists.
            mGoogleMapView.getMapAsync(this);
        }
        // Only the map in use is visible; the other view stays gone and uninitialized.
        ViewUtils.setViewVisibility(mGaodeMapView, isChina ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(mGoogleMapView, isChina ? View.GONE : View.VISIBLE);
        LocationManager.getInstance().requestPermission(this, null);
    }

    @Override
    public void initData() {
        // On the AMap path locating starts at once. On the Google path only the listener is
        // created here, because updateMyLocation(Location) moves mGoogleAMap, which exists only
        // after onMapReady.
        mLocationUtils = new LocationUtils();
        if (isChina) {
            myAMapLocationListener = new MyAMapLocationListener(this);
            mLocationUtils.startLocation(mContext, myAMapLocationListener);
        } else {
            myGoogleLocationListener = new MyGoogleLocationListener(this);
        }
    }

    @Override
    public void initView() {
        int screenHeight = DeviceUtils.getScreenWidthAndHeight(mContext, false);
        int statusBarHeight = DeviceUtils.getStatusBarHeight(mContext);
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) mCampLocationDragView.getLayoutParams();
        // Keeps the expanded list below the status bar and the title.
        layoutParams1.topMargin = viewTitleSize + statusBarHeight;
        // Example: a screen height of 2000 px gives a 1240 px panel (62%) and a 760 px map area
        // above it.
        int height = (int) (screenHeight * 0.62f);
        mPublishSelectSlidingLayout.setPanelHeight(height);
        mPublishSelectSlidingLayout.addPanelSlideListener(this);
        SlidingUpPanelLayout.LayoutParams layoutParams = new
                SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - height);
        mapLayout.setLayoutParams(layoutParams);
        int itemDividerSize = mContext.getResources().getDimensionPixelSize(R.dimen.standard_sss_micro_margin);
        mCampLocationRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.colorTransparent).size(itemDividerSize).build());
        mCampLocationRecyclerView.setHasFixedSize(true);
        mCampLocationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ImageView viewById = (ImageView) findViewById(R.id.publish_location_back_imageView);
        // measure(0, 0) passes UNSPECIFIED specs, which yields the icon's natural size. The view
        // is then made square on its larger side and placed below the status bar.
        viewById.measure(0, 0);
        int measuredWidth = viewById.getMeasuredWidth();
        int measuredHeight = viewById.getMeasuredHeight();
        int max = Math.max(measuredWidth, measuredHeight);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewById.getLayoutParams();
        layoutParams2.height = max;
        layoutParams2.width = max;
        layoutParams2.topMargin = DeviceUtils.getStatusBarHeight(this) + getResources()
                .getDimensionPixelOffset(R.dimen.standard_sss_small_margin);
        // Snaps the list so that an item settles aligned after a fling.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mCampLocationRecyclerView);
        mCampImageSize = DeviceUtils.getScreenWidthAndHeight(mContext, true) / 4;
        List<String> tabTitles = new ArrayList<>();
        // The first tab lists places and the second lists camps. onTabSelected tells them apart
        // only by position, so the order here matters.
        tabTitles.add("\u6240\u5728\u4f4d\u7f6e");
        tabTitles.add("\u8425\u5730");
        for (int i = 0; i < tabTitles.size(); i++) {
            mPublishTabLayout.addTab(mPublishTabLayout.newTab().setText(tabTitles.get(i)));
        }
        mPublishTabLayout.setOnTabSelectedListener(new MyTabLayoutSelectorListener());
        ViewUtils.changeUpIndicatorWidth(mPublishTabLayout, viewSize16);
        mPublishLocationCampEditText.addTextChangedListener(searchTextWatcher);
        // Hiding the keyboard collapses the panel back to its resting height.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                mPublishSelectSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
        // Refresh and load-more are both off; the layout only wraps the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        // Tells the sliding panel which child scrolls, so drags inside the list are shared between
        // scrolling the list and sliding the panel.
        mPublishSelectSlidingLayout.setScrollableView(mCampLocationRecyclerView);
        mPublishSelectSlidingLayout.setScrollableViewHelper(new ScrollableViewHelper());
        // Posted so it runs after layout, when the map area and the icon have measured heights.
        mPublishSelectSlidingLayout.post(new Runnable() {
            @Override
            public void run() {
                setMapIconLocation();
            }
        });
    }

    /**
     * 重新设置中心图标位置
     */
    private void setMapIconLocation() {
        // Pushes the pin down so its bottom edge sits at the map's vertical middle on AMap, or a
        // quarter icon height above it on Google. Example: a 760 px map and a 60 px icon give a
        // top margin of 380 - 60 = 320 px on AMap and 380 - 75 = 305 px on Google. Nothing changes
        // while either height is still 0.
        mapLayoutHeight = mapLayout.getMeasuredHeight();
        mapCenterIconHeight = mapCenterIcon.getMeasuredHeight();
        if (mapCenterIconHeight > 0 && mapLayoutHeight > 0) {
            int addMarginTop;
            if (isChina) {
                addMarginTop = mapLayoutHeight / 2 - mapCenterIconHeight;
            } else {
                addMarginTop = (int) (mapLayoutHeight / 2 - mapCenterIconHeight * 1.25);
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mapCenterIcon.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.setMargins(0, addMarginTop, 0, 0);
            mapCenterIcon.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onResume() {
        // MapView needs its host's lifecycle calls, and only the view in use receives them, here
        // and in onPause and onDestroy.
        super.onResume();
        if (isChina) {
            mGaodeMapView.onResume();
        } else {
            mGoogleMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isChina) {
            mGaodeMapView.onPause();
        } else {
            mGoogleMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isChina) {
            mGaodeMapView.onDestroy();
        } else {
            mGoogleMapView.onDestroy();
        }
        // Undoes the addPanelSlideListener from initView.
        mPublishSelectSlidingLayout.removePanelSlideListener(this);
    }

    /**
     * 开始进行poi搜索
     */
    private void startPoiSearch() {
        // A new query is built only when none exists or when the city or keyword has changed;
        // otherwise the cached one is reused. With no keyword the search uses the category list
        // from StringUtils.getPocCtgr. With a keyword it searches with an empty category.
        if (mQuery == null || !(TextUtils.equals(mCity, mQuery.getCity())) || !(TextUtils.equals(mKeyWords, mQuery.getQueryString()))) {
            if (TextUtils.isEmpty(mKeyWords)){
                mQuery = new PoiSearch.Query(mKeyWords, StringUtils.getPocCtgr(), mCity);
            }else {
                mQuery = new PoiSearch.Query(mKeyWords, "", mCity);
            }
            // 20 results per page; page 1 is requested below on every call.
            mQuery.setPageSize(20);
        }
        try {
            // The first search creates the PoiSearch and registers onPoiSearched. Later searches
            // reuse it and attach a 5000 m bound around mLat/mLng, so only those later searches
            // carry that bound.
            if (mPoiSearch == null) {
                mPoiSearch = new PoiSearch(this, mQuery);
                mPoiSearch.setOnPoiSearchListener(this);
            } else {
                mPoiSearch.setQuery(mQuery);
                mPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mLat, mLng), 5000));
            }
            mQuery.setPageNum(1);
            mPoiSearch.searchPOIAsyn();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Mirrors the AMap setup: no zoom buttons, start at mZoom, listen for camera stops. It
        // then requests the first location now that mGoogleAMap can be moved.
        mGoogleAMap = googleMap;
        mGoogleAMap.getUiSettings().setZoomControlsEnabled(false);
        mGoogleAMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mGoogleAMap.setOnCameraIdleListener(this);
        mGoogleAMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(mZoom));
        mLocationUtils.startLocation(this, myGoogleLocationListener);
    }

    @Override
    public void onCameraIdle() {
        // The first event after a camera-triggered request is swallowed through
        // isStartGetCampData. A stop with the zoom within 0.1 of the last one is treated as a pan,
        // and if it ends more than 20000 m from the last center, camps are reloaded there.
        // Example: last zoom 17 and new zoom 17.05 give -0.05, a pan; a new zoom of 16 gives 1, so
        // only the stored values update. Unlike the AMap handler, no POI search runs here.
        if (mGoogleAMap != null) {
            if (isStartGetCampData) {
                isStartGetCampData = false;
                return;
            }
            CameraPosition cameraPosition = mGoogleAMap.getCameraPosition();
            float zoomValue = mZoom - cameraPosition.zoom;
            if (-0.1f < zoomValue && zoomValue < 0.1f) {
                if ((int) SphericalUtil.computeDistanceBetween(cameraPosition.target,
                        new LatLng(mLat, mLng)) > 20000) {
                    isStartGetCampData = true;
                    mLat = cameraPosition.target.latitude;
                    mLng = cameraPosition.target.longitude;
                    getCampList();
                }
            }
            // The new center and zoom are always recorded, so the next distance is measured from
            // here.
            mLat = cameraPosition.target.latitude;
            mLng = cameraPosition.target.longitude;
            mZoom = cameraPosition.zoom;
        }
    }

    @Override
    public void onGetCampListSuccess(CommonListResponse<CampNearbyData> response) {
        // The camp adapter receives the data even on the place tab, so switching to the camp tab
        // can show it without a new request. Markers are removed first and redrawn only on the
        // camp tab.
        isStartGetCampData = false;
        hideLoadingView();
        clearMarker();
        ArrayList<CampNearbyData> data = response.getData();
        if (campInfoAdapter == null) {
            campInfoAdapter = new PublishCampAdapter(mContext, mCampImageSize, new OnCampItemClickListener());
        }
        // On an empty result the empty view appears only on the camp tab, and cached camp data is
        // dropped on either tab.
        if (ListUtils.isEmpty(data)) {
            if (!isLocation) {
                showNoDataView();
            }
            if (campInfoAdapter != null) {
                campInfoAdapter.clearData();
            }
            return;
        }
        ViewUtils.setViewVisibility(mEmptyLayout, View.GONE);
        ViewUtils.setViewVisibility(mCampLocationRecyclerView, View.VISIBLE);
        campInfoAdapter.updateData(data);
        // On the place tab the place adapter is re-attached instead of the camp adapter.
        if (isLocation) {
            if (publishLocationAdapter == null) {
                publishLocationAdapter = new PublishLocationAdapter(mContext, new OnLocationItemClickListener());
            }
            mCampLocationRecyclerView.setAdapter(publishLocationAdapter);
        } else {
            mCampLocationRecyclerView.setAdapter(campInfoAdapter);
            updateMapMark(data);
        }
    }

    @Override
    public void onGetCampListFailed(String msg) {
        // A failure empties the cached camps. The empty view and attaching a newly created camp
        // adapter happen only on the camp tab.
        isStartGetCampData = false;
        hideLoadingView();
        if (!isLocation) {
            showNoDataView();
        }
        if (campInfoAdapter == null) {
            campInfoAdapter = new PublishCampAdapter(mContext, mCampImageSize, new OnCampItemClickListener());
            if (!isLocation) {
                mCampLocationRecyclerView.setAdapter(campInfoAdapter);
            }
        }
        if (campInfoAdapter != null) {
            campInfoAdapter.clearData();
        }
    }

    @Override
    public void onSearchGooglePoiSuccess(GoogleSearchResponse result) {
        // Creates and attaches the place adapter on first use. The list is emptied when the status
        // is not "OK" or when an "OK" response has no predictions; any other response leaves the
        // list unchanged.
        String status = result.getStatus();
        if (publishLocationAdapter == null) {
            publishLocationAdapter = new PublishLocationAdapter(mContext, new OnLocationItemClickListener());
            mCampLocationRecyclerView.setAdapter(publishLocationAdapter);
        }
        if (TextUtils.equals(status, "OK")) {
            if (ListUtils.isEmpty(result.getPredictions())) {
                publishLocationAdapter.clearData();
            }
        } else {
            publishLocationAdapter.clearData();
        }
    }

    @Override
    public void onSearchGooglePoiFailed(String msg) {

    }

    @Override
    public void onSearchCampListResult(CommonListResponse<CampNearbyData> response) {
        // Camp search results replace the camp list. The adapter is attached here only when first
        // created, and markers are not redrawn.
        if (campInfoAdapter == null) {
            campInfoAdapter = new PublishCampAdapter(mContext, mCampImageSize, new OnCampItemClickListener());
            mCampLocationRecyclerView.setAdapter(campInfoAdapter);
        }
        ArrayList<CampNearbyData> data = response.getData();
        if (ListUtils.isEmpty(data)) {
            campInfoAdapter.clearData();
            showNoDataView();
        } else {
            hideNoDataView();
            campInfoAdapter.updateData(data);
        }
    }

    @Override
    public void onSearchCampListError(String msg) {
        // A failed camp search shows the empty view, removes the markers and empties the camp
        // list.
        showNoDataView();
        clearMarker();
        if (campInfoAdapter != null) {
            campInfoAdapter.clearData();
        }
    }

    private void showNoDataView() {
        // A ViewStub can be inflated only once. The null check on mEmptyLayout therefore limits
        // later calls to toggling visibility.
        if (mEmptyLayout == null) {
            mEmptyViewStub.inflate();
            mEmptyLayout = findViewById(R.id.circle_empty_layout);
            mEmptyTextView = (TextView) findViewById(R.id.circle_empty_hint_textView);
            mEmptyHintView = (TextView) findViewById(R.id.other_circle_textView);
            mEmptyTextView.setText(R.string.empty_str);
            mEmptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.no_search_data_error_icon, 0, 0);
            mEmptyHintView.setBackground(null);
            mEmptyHintView.setTextColor(SDKUtils.getColor(mContext, R.color.theme_gray_color));
            // An icon replaces the character at index 16 of the hint text, so the string must have
            // at least 17 characters or setSpan throws.
            SpannableString spannableString = new SpannableString(mSearchEmptyStr);
            CenteredImageSpan span = new CenteredImageSpan(mContext, R.drawable.text_add_icon);
            spannableString.setSpan(span, 16, 17, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mEmptyHintView.setText(spannableString);
        }
        // The empty view and the list are shown one at a time; hideNoDataView reverses this.
        ViewUtils.setViewVisibility(mEmptyLayout, View.VISIBLE);
        ViewUtils.setViewVisibility(mCampLocationRecyclerView, View.GONE);
    }

    private void hideNoDataView() {
        ViewUtils.setViewVisibility(mEmptyLayout, View.GONE);
        ViewUtils.setViewVisibility(mCampLocationRecyclerView, View.VISIBLE);
    }

    // 定位

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // AMap calls this after setMyLocationEnabled; the stored listener then receives each
        // position in updateMyLocation.
        mOnLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // Drops the listener and stops the locator.
        mOnLocationChangedListener = null;
        mLocationUtils.destroy();
    }

    @Override
    public void onCameraChange(com.amap.api.maps.model.CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(com.amap.api.maps.model.CameraPosition cameraPosition) {
        // Same rule as onCameraIdle, but with a 3000 m threshold, and a far pan also reruns the
        // POI search. calculateLineDistance returns metres and the cast truncates, so 3000.9 m
        // counts as 3000 and does not trigger.
        if (isStartGetCampData) {
            isStartGetCampData = false;
            return;
        }
        float zoomValue = mZoom - cameraPosition.zoom;
        if (-0.1f < zoomValue && zoomValue < 0.1f) {
            if ((int) AMapUtils.calculateLineDistance(cameraPosition.target,
                    new com.amap.api.maps.model.LatLng(mLat, mLng)) > 3000) {
                isStartGetCampData = true;
                mLat = cameraPosition.target.latitude;
                mLng = cameraPosition.target.longitude;
                getCampList();
                startPoiSearch();
            }
        }
        mLat = cameraPosition.target.latitude;
        mLng = cameraPosition.target.longitude;
        mZoom = cameraPosition.zoom;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        SlidingUpPanelLayout.PanelState expandedState = SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    // poi成功回调

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Converts AMap POIs into LocationActivity.PoiItemData rows. Items that are null, have no
        // coordinates, or whose type code StringUtils.checkPoiIdAvailable rejects are skipped. A
        // null or empty result empties the list.
        hideLoadingView();
        if (publishLocationAdapter == null) {
            publishLocationAdapter = new PublishLocationAdapter(mContext, new OnLocationItemClickListener());
        }
        if (poiResult != null && !ListUtils.isEmpty(poiResult.getPois())) {
            ArrayList<LocationActivity.PoiItemData> poiItemDatas = new ArrayList<>();
            ArrayList<PoiItem> pois = poiResult.getPois();
            for (int i1 = 0, j = pois.size(); i1 < j; i1++) {
                PoiItem poiItem = pois.get(i1);
                if (poiItem == null) {
                    continue;
                }
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                if (latLonPoint == null || !StringUtils.checkPoiIdAvailable(poiItem.getTypeCode())) {
                    continue;
                }
                LocationActivity.PoiItemData poiItemData = new LocationActivity.PoiItemData();
                poiItemData.lat = String.valueOf(latLonPoint.getLatitude());
                poiItemData.lng = String.valueOf(latLonPoint.getLongitude());
                poiItemData.title = poiItem.getTitle();
                String typeDes = poiItem.getTypeDes();
                if (!TextUtils.isEmpty(typeDes)) {
                    // The type description is split on ';' and its second part is used, or the
                    // only part if there is one: "A;B;C" gives "B", and "A" gives "A".
                    String[] split = typeDes.split(";");
                    if (split != null) {
                        if (split.length > 1) {
                            poiItemData.titleType = split[1];
                        } else if (split.length == 1) {
                            poiItemData.titleType = split[0];
                        }
                    }
                }
                // The subtitle joins province, city, district and business area with '-' and
                // appends the snippet.
                poiItemData.subTitle = StringUtils.join(poiItem.getProvinceName(), "-",
                        poiItem.getCityName(), "-", poiItem.getAdName(), "-", poiItem.getBusinessArea(),
                        poiItem.getSnippet());
                poiItemDatas.add(poiItemData);
            }
            publishLocationAdapter.updateData(poiItemDatas);
        } else {
            publishLocationAdapter.clearData();
        }
        // The current tab decides which adapter the list shows after every search.
        if (isLocation) {
            mCampLocationRecyclerView.setAdapter(publishLocationAdapter);
        } else {
            mCampLocationRecyclerView.setAdapter(campInfoAdapter);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    @OnClick({R.id.publish_location_back_imageView, R.id.publish_camp_re_location_imageView})
    public void onClick(View v) {
        // When antiShake.check returns true, the click is ignored.
        if (antiShake.check(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.publish_location_back_imageView:
                onBackPressed();
                break;
            // Re-locate restarts the locator that the previous result destroyed. The new position
            // recenters the map and reloads both lists.
            case R.id.publish_camp_re_location_imageView:
                if (isChina) {
                    mLocationUtils.startLocation(mContext, myAMapLocationListener);
                } else {
                    mLocationUtils.startLocation(mContext, myGoogleLocationListener);
                }
                break;
            default:
                break;
        }
    }

    private AntiShake antiShake = new AntiShake();

    /**
     * Handles one AMap location result. It stops the locator so only this result is used, feeds
     * the my-location layer, stores the center and city, publishes the position in LocationUtils'
     * static lat/lng, moves the camera, and then reloads camps and places.
     */
    private void updateMyLocation(AMapLocation aMapLocation) {
        mLocationUtils.destroy();
        if (mOnLocationChangedListener != null) {
            mOnLocationChangedListener.onLocationChanged(aMapLocation);
        }
        mLat = aMapLocation.getLatitude();
        mLng = aMapLocation.getLongitude();
        mCity = aMapLocation.getCity();
        // Static fields, so the value outlives this activity.
        LocationUtils.lat = String.valueOf(mLat);
        LocationUtils.lng = String.valueOf(mLng);
        mAmap.moveCamera(CameraUpdateFactory.newLatLng(new com.amap.api.maps.model.LatLng(mLat, mLng)));
        getCampList();
        startPoiSearch();
    }

    /**
     * Google-path handler. It also records currentLat/currentLng for the own-location marker.
     * mOnLocationChangedListener is null here because only AMap calls activate.
     */
    private void updateMyLocation(Location aMapLocation) {
        mLocationUtils.destroy();
        if (mOnLocationChangedListener != null) {
            mOnLocationChangedListener.onLocationChanged(aMapLocation);
        }
        mLat = aMapLocation.getLatitude();
        mLng = aMapLocation.getLongitude();
        currentLat = mLat;
        currentLng = mLng;
        LocationUtils.lat = String.valueOf(currentLat);
        LocationUtils.lng = String.valueOf(currentLng);
        mGoogleAMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(new LatLng(mLat, mLng)));
        // With no camp data this only adds the own-location marker, and only when mGoogleMarker
        // already holds markers.
        updateMarker(null, null, 0, false);
        getCampList();
        // Reverse-geocodes the position to get a city for the POI query: the locality, or the
        // country name when the locality is empty. On an IOException or when no address is
        // returned, mCity keeps its old value. getFromLocation is a synchronous call.
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(mLat, mLng, 1);
            if (addresses != null) {
                if (addresses.size() > 0) {
                    Address address = addresses.get(0);
                    String countryName = address.getCountryName();
                    String country = address.getLocality();
                    mCity = TextUtils.isEmpty(country) ? countryName : country;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the geocoder so that the query uses the new city.
        startPoiSearch();
    }

    /**
     * 获取营地列表
     */
    private void getCampList() {
        // Does nothing when offline. The radius is half the map width in pixels times AMap's
        // metres per pixel, with a minimum of 40000 m. Example: a 1080 px map at 2 m/px gives 1080
        // m, which is raised to 40000. mAmap is null on the Google path, so there the radius is
        // always 40000.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            return;
        }
        showLoadingView();
        int width = 0;

        if (isChina) {
            width = mGaodeMapView.getWidth() / 2;
        } else {
            width = mGoogleMapView.getWidth() / 2;
        }

        // Before layout the map width is 0, so half the screen width is used instead.
        if (width == 0) {
            width = DeviceUtils.getScreenWidthAndHeight(mContext, true) / 2;
        }
        if (mAmap != null) {
            mCurrentDistance = (int) (width * mAmap.getScalePerPixel());
        }
        if (mCurrentDistance < 40000) {
            mCurrentDistance = 40000;
        }
        // The type value -1 is sent together with the center and radius.
        mCampListRequestBean.setType(-1);
        mCampListRequestBean.setLat(String.valueOf(mLat));
        mCampListRequestBean.setLng(String.valueOf(mLng));
        mCampListRequestBean.setDistance(mCurrentDistance);
        mPresenter.getCampList(mCampListRequestBean);
    }

    /**
     * Redraws every camp marker from the list's current data, with the one at selectedPosition
     * enlarged and animated. It is called by the marker click listeners and by onScrollListener.
     */
    private void updateMarkIcon(int selectedPosition) {
        PublishCampAdapter adapter = (PublishCampAdapter) mCampLocationRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        ArrayList<CampNearbyData> data = adapter.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        clearMarker();
        Animation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
        scaleAnimation.setDuration(1000);
        updateMarker(data, scaleAnimation, selectedPosition, true);
    }

    /**
     * Removes each stored marker of the active map from the map; the lists themselves are not
     * emptied.
     */
    private void clearMarker() {
        if (isChina) {
            if (!ListUtils.isEmpty(mCampMarker)) {
                for (Marker marker : mCampMarker) {
                    marker.remove();
                }
            }
        } else {
            if (!ListUtils.isEmpty(mGoogleMarker)) {
                for (com.google.android.gms.maps.model.Marker marker : mGoogleMarker) {
                    marker.remove();
                }
            }
        }
    }

    /**
     * 更新地图上显示的营地icon
     */
    private void updateMapMark(ArrayList<CampNearbyData> data) {
        // Full redraw after new data. Every camp marker grows in (scale 0 to 1 over 1000 ms), the
        // camp at index 0 is drawn as selected, and the click listener for the active map is
        // attached.
        Animation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f);
        scaleAnimation.setDuration(1000);

        // Lazily creates the marker list for the active map only.
        if (mCampMarker == null && isChina) {
            mCampMarker = new ArrayList<>();
        }
        if (mGoogleMarker == null && !isChina) {
            mGoogleMarker = new ArrayList<>();
        }
        updateMarker(data, scaleAnimation, 0, false);

        if (isChina) {
            mAmap.setOnMarkerClickListener(onMarkerClickListener);
        } else {
            mGoogleAMap.setOnMarkerClickListener(onGoogleMarkerClickListener);
        }
    }

    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(mLoadingView, View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(mLoadingView, View.GONE);
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When the list stops scrolling, the first visible camp becomes the selected marker.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                updateMarkIcon(firstVisibleItemPosition);
            }
        }
    };

    /**
     * Adds one marker per camp on the active map. On Google it then adds an own-location marker at
     * currentLat/currentLng, but only when mGoogleMarker is non-empty. Its tag is the Boolean true
     * (true ^ isChina with isChina false), which lets the Google click listener tell it apart from
     * camp markers tagged with their Integer index.
     */
    private void updateMarker(ArrayList<CampNearbyData> data, Animation scaleAnimation, int selectedPosition, boolean isClick) {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0, j = data.size(); i < j; i++) {
                CampNearbyData campNearbyData = data.get(i);
                if (isChina) {
                    addGaoDeMarker(campNearbyData, scaleAnimation, selectedPosition, isClick, i);
                } else {
                    addGoogleMarker(campNearbyData, selectedPosition, i);
                }
            }
        }
        if (!isChina) {
            if (!ListUtils.isEmpty(mGoogleMarker)) {
                LatLng latLng = new LatLng(currentLat, currentLng);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.location_icon)));
                com.google.android.gms.maps.model.Marker addMarker = mGoogleAMap.addMarker(markerOptions);
                addMarker.setTag(true ^ isChina);
                mGoogleMarker.add(addMarker);
            }
        }
    }

    /**
     * Camps with empty coordinates get no marker, but each stored object is still that camp's list
     * index, so a click scrolls to the right row. Double.parseDouble throws on non-numeric text.
     * The selected camp uses the large type icon and z-index 10 so it is drawn above the rest.
     */
    private void addGaoDeMarker(CampNearbyData campNearbyData, Animation scaleAnimation, int selectedPosition, boolean isClick, int i) {
        String campNearbyDataLat = campNearbyData.getLat();
        String campNearbyDataLng = campNearbyData.getLng();
        if (!TextUtils.isEmpty(campNearbyDataLat) && !TextUtils.isEmpty(campNearbyDataLng)) {
            com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(Double.parseDouble(campNearbyDataLat),
                    Double.parseDouble(campNearbyDataLng));
            com.amap.api.maps.model.MarkerOptions markerOption = new com.amap.api.maps.model.MarkerOptions();
            markerOption.position(latLng);
            boolean isSelect = i == selectedPosition;
            int campType = campNearbyData.getType();
            mNormalBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), ImageResIconUtils.getCampTypeRes(campType, false)));
            mBigBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), ImageResIconUtils.getCampTypeRes(campType, true)));
            markerOption.icon(isSelect ? mBigBitmapDescriptor : mNormalBitmapDescriptor);
            Marker marker = mAmap.addMarker(markerOption);
            if (isSelect) {
                marker.setZIndex(10);
            } else {
                marker.setZIndex(0);
            }
            marker.setObject(i);
            // On a selection redraw only the selected marker animates; on a data redraw every
            // marker does.
            if (isClick) {
                if (scaleAnimation != null) {
                    if (isSelect) {
                        marker.setAnimation(scaleAnimation);
                        marker.startAnimation();
                    }
                }
            } else {
                if (scaleAnimation != null) {
                    marker.setAnimation(scaleAnimation);
                    marker.startAnimation();
                }
            }
            mCampMarker.add(marker);
        }
    }

    /**
     * Google version of addGaoDeMarker without animation. The tag holds the camp's list index for
     * the click listener.
     */
    private void addGoogleMarker(CampNearbyData campNearbyData, int selectedPosition, int i) {
        String campNearbyDataLat = campNearbyData.getLat();
        String campNearbyDataLng = campNearbyData.getLng();
        if (!TextUtils.isEmpty(campNearbyDataLat) && !TextUtils.isEmpty(campNearbyDataLng)) {
            LatLng latLng = new LatLng(Double.parseDouble(campNearbyDataLat),
                    Double.parseDouble(campNearbyDataLng));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            boolean isSelect = i == selectedPosition;
            int campType = campNearbyData.getType();
            mGoogleNormalBitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), ImageResIconUtils.getCampTypeRes(campType, false)));
            mGoogleBigBitmapDescriptor = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), ImageResIconUtils.getCampTypeRes(campType, true)));
            markerOption.icon(isSelect ? mGoogleBigBitmapDescriptor : mGoogleNormalBitmapDescriptor);
            com.google.android.gms.maps.model.Marker marker = mGoogleAMap.addMarker(markerOption);
            if (isSelect) {
                marker.setZIndex(10);
            } else {
                marker.setZIndex(0);
            }
            marker.setTag(i);
            mGoogleMarker.add(marker);
        }
    }

    /**
     * Scrolls the list to the camp whose index is stored on the marker and enlarges that marker.
     * Returning true consumes the click, so AMap performs no default handling. A missing or
     * non-Integer object throws inside the try, and index 0 is used.
     */
    private AMap.OnMarkerClickListener onMarkerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            int i = 0;
            try {
                i = (Integer) marker.getObject();
                mCampLocationRecyclerView.scrollToPosition(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            updateMarkIcon(i);
            return true;
        }
    };


    /**
     * An Integer tag selects that camp, and the Boolean-tagged own-location marker returns false
     * at once. Any other tag falls back to index 0. Returning false leaves Google Maps' default
     * marker handling in place.
     */
    private com.google.android.gms.maps.GoogleMap.OnMarkerClickListener onGoogleMarkerClickListener = new
            com.google.android.gms.maps.GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
                    int i = 0;
                    try {
                        Object tag = marker.getTag();
                        if (tag instanceof Integer) {
                            i = (Integer) tag;
                            mCampLocationRecyclerView.scrollToPosition(i);
                        } else if (tag instanceof Boolean) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    updateMarkIcon(i);
                    return false;
                }
            };


    /**
     * Camp rows built from camp_info_item. Each holder gets the image size and the listener that
     * returns the tapped camp.
     */
    private static final class PublishCampAdapter extends BaseRecyclerAdapter<CampNearbyData, RecyclerView.ViewHolder> {

        private int mImageSize;
        private OnItemClickListener listener;

        public PublishCampAdapter(Context context, int imageSize, OnItemClickListener clickListener) {
            super(context);
            mImageSize = imageSize;
            listener = clickListener;

        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new PublishCampViewHolder(view, mImageSize, listener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.camp_info_item;
        }
    }

    /**
     * Place rows built from publish_location_item, with the listener that returns the tapped
     * place.
     */
    private static final class PublishLocationAdapter extends BaseRecyclerAdapter<LocationActivity.PoiItemData, RecyclerView.ViewHolder> {

        private OnItemClickListener listener;

        public PublishLocationAdapter(Context context, OnItemClickListener clickListener) {
            super(context);
            listener = clickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new PublishLocationViewHolder(view, listener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.publish_location_item;
        }
    }

    private class MyTabLayoutSelectorListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Position 0 is the place list and anything else is the camp list. The place tab
            // removes markers. The camp tab shows cached camp data or the empty view and redraws
            // markers from that data without a new request.
            int position = tab.getPosition();
            isLocation = position == 0;
            if (isLocation) {
                if (publishLocationAdapter == null) {
                    publishLocationAdapter = new PublishLocationAdapter(mContext, new OnLocationItemClickListener());
                }
                mCampLocationRecyclerView.setAdapter(publishLocationAdapter);
                clearMarker();
                return;
            }
            if (campInfoAdapter == null) {
                campInfoAdapter = new PublishCampAdapter(mContext, mCampImageSize, new OnCampItemClickListener());
            }
            mCampLocationRecyclerView.setAdapter(campInfoAdapter);
            ArrayList<CampNearbyData> data = campInfoAdapter.getData();
            if (ListUtils.isEmpty(data)) {
                showNoDataView();
            } else {
                hideNoDataView();
            }
            clearMarker();
            updateMapMark(data);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private class OnLocationItemClickListener implements OnItemClickListener<LocationActivity.PoiItemData> {

        @Override
        public void onItemClick(View view, LocationActivity.PoiItemData item, int position) {
            // Both row listeners end in onSelectLocationOrCamp; the boolean tells it whether the
            // item is a camp.
            onSelectLocationOrCamp(item, false);
        }
    }

    private class OnCampItemClickListener implements OnItemClickListener<CampNearbyData> {

        @Override
        public void onItemClick(View view, CampNearbyData item, int position) {
            onSelectLocationOrCamp(item, true);
        }
    }

    private void onSelectLocationOrCamp(Object object, boolean type) {
        // Returns the choice to the caller: a camp goes under "camp", a place under "location",
        // and the boolean "type" says which key to read (true for camp). The object must match
        // type or the cast throws. onBackPressed then leaves the screen with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(type ? "camp" : "location",
                type ? (Serializable) (CampNearbyData) object : (Serializable) (LocationActivity.PoiItemData) object);
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_publish_location_camp;
    }

    private static class MyGoogleLocationListener implements LocationListener {

        /**
         * Holds the activity weakly so a pending location callback does not keep a destroyed
         * activity in memory. Null locations and an already collected activity are ignored.
         */
        private WeakReference<PublishLocationCampActivity> weakReference;

        public MyGoogleLocationListener(PublishLocationCampActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location == null) {
                return;
            }
            PublishLocationCampActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            activity.updateMyLocation(location);
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

    }

    private static class MyAMapLocationListener implements AMapLocationListener {

        /**
         * AMap counterpart of MyGoogleLocationListener. Results with a non-zero error code are
         * dropped, so a failed attempt leaves the map where it was and loads nothing.
         */
        private WeakReference<PublishLocationCampActivity> weakReference;

        public MyAMapLocationListener(PublishLocationCampActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null) {
                return;
            }
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                PublishLocationCampActivity activity = weakReference.get();
                if (activity == null) {
                    return;
                }
                activity.updateMyLocation(aMapLocation);
            }
        }

    }
}
