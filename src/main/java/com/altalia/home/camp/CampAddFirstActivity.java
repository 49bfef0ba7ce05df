/*
 * First step of adding a camp: the user pans a map until a fixed center pin marks the spot, picks
 * a camp type from a horizontal list, and submits. In China an AMap MapView is used; elsewhere a
 * Google SupportMapFragment is used. Each time the camera settles without a zoom change, mLat/mLng
 * are updated, camps near the center are requested, and the center is reverse-geocoded (AMap
 * GeocodeSearch or the platform Geocoder). When that lookup yields nothing usable, the presenter's
 * getTransferLocation fills the address instead. submitCampInfo sends the stored coordinates, type
 * and address parts, and a successful result opens CampAddSecondActivity.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.ResetDefaultJumpEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampAddFirstInter;
import com.altalia.mvp.presenter.CampAddFirstPresenter;
import com.altalia.other.manager.LocationManager;
import com.altalia.other.utils.FToastUtils;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.CampAddFirstRequestBean;
import com.altalia.request.bean.CampListRequestBean;
import com.altalia.response.bean.CampAddData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.response.bean.TransferLocationData;
import com.altalia.response.bean.TransferLocationResultData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CampTypeInfoViewHolder;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.telnono.lib.util.LocationUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加露营地第一页
 */
public final class CampAddFirstActivity extends MVPBaseActivity<CampAddFirstInter
        ,CampAddFirstPresenter> implements CampAddFirstInter, View.OnClickListener,
        AMap.OnCameraChangeListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener, GoogleMap.OnCameraIdleListener,
        LocationListener{
    @BindView(R.id.camp_add_first_location_textView)
    TextView mLocationAddressTextView;
    /**
     * Second address line, filled through mCountryProvinceCityConcatStr with city, province and
     * country in that order.
     */
    @BindView(R.id.camp_add_first_location_sub_textView)
    TextView mLocationTextView;
    @BindView(R.id.camp_add_first_mapView)
    MapView mMapView;
    @BindView(R.id.camp_add_first_re_location_imageView)
    ImageView reLocationImage;
    @BindView(R.id.camp_add_first_location_type_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.map_center_icon)
    ImageView mapCenterIcon;
    @BindView(R.id.map_layout)
    RelativeLayout mapLayout;
    /**
     * Format string that the three address paths all fill with StringUtils.format(city, province,
     * country), in that argument order.
     */
    @BindString(R.string.country_province_city_concat_str)
    String mCountryProvinceCityConcatStr;
    /**
     * Display names parallel to camp_type_integer_array. initView indexes both arrays with the
     * same i, so the integer array must be at least as long as this one.
     */
    @BindArray(R.array.camp_type_array)
    String[] mCampTypeArray;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    private GoogleMap aGoogleMap;
    private AMap mAmap;
    /**
     * Coordinates of the map center after a settled pan, or of the last AMap fix. They are sent
     * with the submit and camp-list requests and used for the fallback address lookup.
     */
    private double mLat;
    private double mLng;
    /**
     * Both heights are measured in setMapIconLocation and used only there to place the center pin.
     */
    private int mapLayoutHeight;
    private int mapCenterIconHeight;
    private boolean isReLoadLocation;
    private boolean isChina;
    /**
     * Address parts from whichever lookup finished last. submitCampInfo sends them as they are, so
     * they are null if no lookup has filled them yet.
     */
    private String mCountry;
    private String mProvince;
    private String mCity;
    /**
     * Passed on to the second step as the address name. It is set by all three address paths.
     */
    private String mStreetAddress;
    // 当前选择的露营地类型的值
    private int mCampType;
    private String mCampTypeName;
    // 缩放值
    private float mDefaultZoom = 17f;
    private float mZoom = mDefaultZoom;
    /**
     * Click debouncer: onClick ignores any click for which check() returns true.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Listener handed over by AMap in activate and dropped in deactivate. updateMyLocation
     * forwards each fix through it so AMap draws its my-location layer.
     */
    private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
    private LocationUtils mLocationUtils;
    private SupportMapFragment mMapFragment;
    /**
     * Reused across requests; getCampList overwrites only the type, lat and lng on each call.
     */
    private CampListRequestBean mCampListRequestBean = new CampListRequestBean();
    private MyAMapLocationListener myAMapLocationListener;
    // 用于在地图上存放所有的露营地的标记
    private ArrayList<Marker> mCampMarker;
    // 当前选中的露营地类型
    private CampTypeInfoData mSelectedCampTypeInfoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // isChina picks the map: AMap in China, Google's elsewhere.
        isChina = DeviceUtils.getIsChina(this);
        super.onCreate(savedInstanceState);
        // AMap's MapView needs onCreate with the saved state before initGaoDeMap calls getMap on
        // it.
        if (isChina) {
            mMapView.onCreate(savedInstanceState);
            initGaoDeMap();
            // Hides the Google map fragment's view so that only the AMap view is visible.
            ViewUtils.setViewVisibility(findViewById(R.id.google_map), View.GONE);
        } else {
            // Outside China the Google map arrives asynchronously through MyOnMapReadyCallback.
            // Location is started right away with this activity as the LocationListener, which
            // depends on initData having created mLocationUtils, so a fix can arrive before the
            // map does.
            mMapView.setVisibility(View.GONE);
            mMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.google_map);
            mMapFragment.getMapAsync(new MyOnMapReadyCallback());
            mLocationUtils.startLocation(this, this);
        }
        // 检查用户的权限
        LocationManager.getInstance().requestPermission(this, null);
    }

    @Override
    public void initView() {
        // The default back icon is hidden and replaced by an inflated "cancel" text. That text
        // goes through onBackPressed, so setPageJumpType(2) still runs.
        findViewById(R.id.title_layout_left_imageView).setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.title_layout_title_textView);
        textView.setText(R.string.add_new_location_title_str);
        ((ViewStub) findViewById(R.id.title_layout_left_viewStub)).inflate();
        // 左边按钮
        TextView closeTextView = (TextView) findViewById(R.id.common_title_left_textView);
        closeTextView.setText(R.string.cancel_str);
        closeTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onBackPressed();
            }
        });

        // 避免第一次进入的时候就点击进行了定位
        ViewUtils.setEnabled(reLocationImage, false);

        // Hidden by the same location callbacks that re-enable the re-locate button.
        showLoadingView();

        Resources resources = getResources();
        int spaceSize = resources.getDimensionPixelSize(R.dimen.standard_ss_small_margin);
        // 设置RecyclerView的间隔
        mRecyclerView.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.colorTransparent)
                        .size(spaceSize)
                        .build()
        );
        mRecyclerView.setHasFixedSize(true);
        int palmMargin = resources.getDimensionPixelOffset(R.dimen.vertical_margin);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // ( (屏幕的宽度 - 所有的间隔大小 - 两边的露营的的Margin) / 露营地的个数)
        int itemSize = (DeviceUtils.getScreenWidthAndHeight(this, true)
                - spaceSize * 5
                - palmMargin * 2) / 6;
        CampTypeAdapter adapter = new CampTypeAdapter(this, onItemClickListener,
                itemSize);
        // 露营地的类型
        int[] campTypeArray = resources.getIntArray(R.array.camp_type_integer_array);

        mRecyclerView.setAdapter(adapter);

        int length = mCampTypeArray.length;

        ArrayList<CampTypeInfoData> campTypeInfoDatas = new ArrayList<>(length);

        // Item 0 starts selected, and mCampType/mCampTypeName default to it, so the first list
        // request and a submit without any tap use that type.
        for (int i = 0; i < length; i++){
            CampTypeInfoData data = new CampTypeInfoData();
            data.campType = campTypeArray[i];
            data.typeWhiteImg = ImageResIconUtils.getCampWhiteSmallTypeRes(data.campType);
            data.typeBlackImg = ImageResIconUtils.getCampBlackSmallTypeRes(data.campType);
            data.typeName = mCampTypeArray[i];
            data.isSelected = i == 0;
            campTypeInfoDatas.add(data);
            if (i == 0) {
                mCampType = data.campType;
                mCampTypeName = data.typeName;
            }
        }
        adapter.updateData(campTypeInfoDatas);

        // Deferred with post so it runs later on the UI thread, when the layouts normally have
        // measured heights. If they are still 0, setMapIconLocation returns without moving the
        // pin.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                setMapIconLocation();
            }
        });
    }

    private void initGaoDeMap() {
        // Only the China path reaches this, so mAmap stays null on the Google path.
        mAmap = mMapView.getMap();

        UiSettings settings = mAmap.getUiSettings();
        // 显示比例尺
        settings.setScaleControlsEnabled(true);
        // 隐藏缩放按钮
        settings.setZoomControlsEnabled(false);
        // 移动地图的显示焦点
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(mZoom));

        // 设置定位监听
        mAmap.setLocationSource(this);
        // 显示定位层
        mAmap.setMyLocationEnabled(true);
        // Settled pans and zooms are reported to onCameraChangeFinish, which drives the address
        // lookup and the camp list.
        mAmap.setOnCameraChangeListener(this);

        // 显示定位层和默认定位并可以触发定位
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(
                R.drawable.location_icon));
        // 设置边框颜色为透明色
        myLocationStyle.strokeColor(mTransparentColor);
        // 设置边框宽度
        myLocationStyle.strokeWidth(0);
        // 设置填充颜色
        myLocationStyle.radiusFillColor(mTransparentColor);
        // 定位一次，且将视角移动到地图中心点。
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(1);
        // With setLocationSource(this) above, AMap calls activate with its listener, and
        // updateMyLocation later passes fixes to it.
        mAmap.setMyLocationStyle(myLocationStyle);

        // Fixes go to MyAMapLocationListener, which calls updateMyLocation or onLocationFailed.
        mLocationUtils.startLocation(this, myAMapLocationListener);
    }

    /**
     * This runs from onMapReady, so aGoogleMap is non-null from here on. onCameraIdle and
     * onLocationChanged, which can run before this point, return while it is still null.
     */
    private void initGoogleMap() {
        aGoogleMap.getUiSettings().setZoomControlsEnabled(false);
        aGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // onCameraIdle plays the same role here that onCameraChangeFinish plays for AMap.
        aGoogleMap.setOnCameraIdleListener(this);

        com.google.android.gms.maps.CameraUpdate cameraUpdate =
                com.google.android.gms.maps.CameraUpdateFactory.zoomTo(mZoom);
        aGoogleMap.moveCamera(cameraUpdate);

        // Location is asked for again now that the map exists, replacing any fix that
        // onLocationChanged dropped while aGoogleMap was null.
        mLocationUtils.startLocation(this, this);
    }

    /**
     * 当地图的大小一切准备完成之后需要获取 地图的大小、图标的大小
     * 用于设置图标底部显示在地图的中间、中间的意思是距离底部为地图的一半
     */
    private void setMapIconLocation() {
        mapLayoutHeight = mapLayout.getMeasuredHeight();
        mapCenterIconHeight = mapCenterIcon.getMeasuredHeight();

        // Either height is still 0 before layout; the pin is then left where the XML placed it.
        if (mapCenterIconHeight <= 0 || mapLayoutHeight <= 0) {
            return;
        }

        // 至于为什么要在这除以2
        // 因为要将图标的底部在地图的一半的地方、
        int topMargin = isChina ? mapLayoutHeight / 2 - mapCenterIconHeight
                : (int) (mapLayoutHeight / 2 - mapCenterIconHeight * 1.25);

        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) mapCenterIcon.getLayoutParams();
        iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconLayoutParams.setMargins(0, topMargin, 0, 0);
        mapCenterIcon.setLayoutParams(iconLayoutParams);

        isReLoadLocation = true;
    }

    @Override
    public void initData() {
        // Creates the location helper and the AMap listener that onCreate, initGaoDeMap and
        // onClick use.
        mLocationUtils = new LocationUtils();
        myAMapLocationListener = new MyAMapLocationListener(this);
    }

    @Override
    @OnClick({R.id.camp_add_first_re_location_imageView, R.id.camp_add_first_step_textView})
    public void onClick(View v) {
        // A click rejected by the debouncer does nothing at all, not even the zoom check.
        if (mAntiShake.check()){
            return;
        }
        switch (v.getId()){
            case R.id.camp_add_first_re_location_imageView:
                // Re-locating uses the same listener as the first request of each map path, so the
                // fix reaches updateMyLocation or onLocationChanged.
                if (isChina) {
                    mLocationUtils.startLocation(this, myAMapLocationListener);
                } else {
                    mLocationUtils.startLocation(this, this);
                }
                showLoadingView();
                // Disabled until the fix or failure callback runs, so repeated taps do not start
                // overlapping requests.
                ViewUtils.setEnabled(reLocationImage, false);
                break;
            case R.id.camp_add_first_step_textView:
                // 当缩放不够大的时候 提示用户进行缩放之后再上传数据
                if (mZoom < 14f) {
                    FToastUtils.toastCenter(R.string.scale_control_is_big_str);
                    return;
                }
                submitCampInfo();
                break;
                default:
                    break;
        }
    }

    /***
     * 点击下一步的时候就提交数据
     */
    private void submitCampInfo() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)){
            return;
        }
        // Hidden again in onCampAddFirstResult or onCampAddFirstError.
        showLoadingView();

        CampAddFirstRequestBean requestBean = new CampAddFirstRequestBean();
        // Coordinates go out as Java's decimal text, for example 39.9 becomes "39.9".
        requestBean.setLat(String.valueOf(mLat));
        requestBean.setLng(String.valueOf(mLng));
        requestBean.setType(mCampType);
        requestBean.setCountry(mCountry);
        requestBean.setProvince(mProvince);
        requestBean.setCity(mCity);

        mPresenter.campAddFirst(requestBean);
    }



    /**
     * 获取露营地列表
     */
    private void getCampList() {
        // getCampList runs after every settled pan and every type change. Its answer arrives in
        // onGetCampListResult or onGetCampListError.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        mCampListRequestBean.setType(mCampType);
        mCampListRequestBean.setLat(String.valueOf(mLat));
        mCampListRequestBean.setLng(String.valueOf(mLng));
        mPresenter.getCampList(mCampListRequestBean);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_camp_add_first;
    }

    @Override
    public void onBackPressed() {
        setPageJumpType(2);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is forwarded every lifecycle call even on the Google path, where it is only
        // hidden.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        mLocationUtils.destroy();

        // Other screens learn through this EventBus post that this activity is gone.
        EventBus.getDefault().post(new ResetDefaultJumpEBData());
        if (!ListUtils.isEmpty(mCampMarker)) {
            mCampMarker.clear();
        }
        super.onDestroy();
    }

    @Override
    protected CampAddFirstPresenter createPresenter() {
        return new CampAddFirstPresenter();
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {}
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A camera stop that changes the zoom only records it and returns, so zooming does not
        // re-query. For example, pinching from 17 to 15 sets mZoom to 15 and stops; the next pan
        // at 15 matches and runs the lookup. A gesture that pans and zooms together is also
        // skipped.
        if (mZoom != cameraPosition.zoom) {
            mZoom = cameraPosition.zoom;
            return;
        }
        try {
            mLat = cameraPosition.target.latitude;
            mLng = cameraPosition.target.longitude;

            GeocodeSearch geocoderSearch = new GeocodeSearch(getApplicationContext());
            geocoderSearch.setOnGeocodeSearchListener(this);
            // 参数一是地理坐标点 参数二是范围，参数三是GPS坐标系还是高德坐标系
            RegeocodeQuery query = new RegeocodeQuery(
                    new LatLonPoint(mLat, mLng),
                    2000,
                    GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
            // 这里获取露营地的列表
            getCampList();
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * 激活定位
     * @param listener
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // AMap calls this because initGaoDeMap registered this activity as its location source.
        mOnLocationChangedListener = listener;
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mOnLocationChangedListener = null;
        // Dropping the listener makes updateMyLocation skip the my-location layer until AMap
        // activates again.
        mLocationUtils.destroy();
    }

    /**
     * 地址获取结果回调
     * @param geocodeResult
     * @param i
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 查询失败（1000 以外的码，如网络错误，结果为 null）时改用转换接口获取地址
        if (i != 1000 || regeocodeResult == null) {
            mPresenter.getTransferLocation(mLat, mLng);
            return;
        }
        // 逆地址转换
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        // A missing address object returns without the fallback, so the labels keep their previous
        // text.
        if (regeocodeAddress == null) {
            return;
        }
        // 国家为空时改用转换接口获取地址
        if (TextUtils.isEmpty(regeocodeAddress.getCountry())) {
            mPresenter.getTransferLocation(mLat, mLng);
            return;
        }
        updateAddressInfo(regeocodeAddress);
    }

    /**
     * The title is the first POI's title, or the neighborhood when there are no POIs. The second
     * line and the stored country, province and city come from the same address, and
     * mStreetAddress takes the formatted address.
     */
    private void updateAddressInfo(RegeocodeAddress address) {
        String country = address.getCountry();
        String province = address.getProvince();
        String city = address.getCity();
        String neighborhood = address.getNeighborhood();
        mStreetAddress = address.getFormatAddress();

        List<PoiItem> pois = address.getPois();
        String formatAddress;
        if (ListUtils.isEmpty(pois)) {
            formatAddress = neighborhood;
        } else {
            PoiItem item = pois.get(0);
            formatAddress = item.getTitle();
        }

        mLocationAddressTextView.setText(formatAddress);

        mLocationTextView.setText(StringUtils.format(mCountryProvinceCityConcatStr,city,province,country));

        mCountry = country;
        mProvince = province;
        mCity = city;
    }

    /**
     * 更新地图上所有的露营地位置Mark
     * @param campNearbyDataArrayList 接口返回的露营地列表
     */
    private void updateMapMark(ArrayList<CampNearbyData> campNearbyDataArrayList) {
        // 放大缩小的动画
        Animation animation = new ScaleAnimation(0,1,0,1);
        animation.setDuration(1000);
        int campType = mCampType;
        int campTypeRes = ImageResIconUtils.getCampTypeRes(campType, false);
        BitmapDescriptor campDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                campTypeRes));

        if (mCampMarker == null){
            mCampMarker = new ArrayList<>();
        }
        int size = campNearbyDataArrayList.size();
        for (int i = 0; i < size; i++) {
            CampNearbyData data = campNearbyDataArrayList.get(i);
            String lat = data.getLat();
            String lng = data.getLng();
            // Entries without both coordinates are skipped; any other text goes to
            // Double.parseDouble as it is.
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                continue;
            }
            LatLng latLng = new LatLng(Double.parseDouble(lat),
                    Double.parseDouble(lng));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(campDescriptor);
            // Markers are added through mAmap, which only the China path sets.
            Marker marker = mAmap.addMarker(markerOptions);
            marker.setAnimation(animation);
            marker.startAnimation();
            mCampMarker.add(marker);
        }
    }
    private void clearMarker() {
        // Returns at once when no markers were ever added or the list is empty.
        if (ListUtils.isEmpty(mCampMarker)) {
            return;
        }
        int size = mCampMarker.size();
        for (int i = 0; i < size; i++) {
            mCampMarker.get(i).remove();
        }
    }

    /***********************************MVPView****************************************************/
    @Override
    public void onCampAddFirstResult(CommonResponse<CampAddData> result) {
        // The loading view is hidden before the null check so it also goes away on the failure
        // toast.
        hideLoadingView();
        CampAddData data = result.getData();
        if (data == null){
            FToastUtils.makeStandardToast(R.string.add_camp_error_str, R.drawable.warining_icon);
            return;
        }
        data.setCampTypeName(mCampTypeName);
        // The next step gets the type name, the title shown on screen and mStreetAddress along
        // with the server data.
        data.setAddress(mLocationAddressTextView.getText().toString());
        data.setAddressName(mStreetAddress);
        Intent intent = new Intent(this,CampAddSecondActivity.class);
        intent.putExtra("camp_option_data", data);
        startActivity(intent);
    }

    @Override
    public void onCampAddFirstError(String errMsg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.add_camp_error_str, R.drawable.warining_icon);
    }

    @Override
    public void onGetCampListError(String errMsg) {}

    @Override
    public void onGetCampListResult(CommonListResponse<CampNearbyData> result) {
        // Markers are removed on every result, so none from an earlier center or type remain.
        clearMarker();
        if (ListUtils.isEmpty(result.getData())) {
            return;
        }
    }

    @Override
    public void onGetTransferLocationSuccess(CommonResponse<TransferLocationResultData> data) {
        TransferLocationResultData resultData = data.getData();
        if (resultData == null) {
            return;
        }
        TransferLocationData locationData = resultData.getResult();
        // 地址部分
        TransferLocationData.AddressComponent addressComponent = locationData.getAddressComponent();
        String country = addressComponent.getCountry();
        String province = addressComponent.getProvince();
        String city = addressComponent.getCity();
        String street = addressComponent.getStreet();
        String district = addressComponent.getDistrict();
        String town = addressComponent.getTown();

        // Without a street, the formatted address is trimmed instead. For example, "Main St,
        // Springfield, Illinois" with province "Illinois" and city "Springfield" becomes "Main St,
        // , " and then "Main St  " once the commas are removed.
        if (TextUtils.isEmpty(street)) {
            street = locationData.getFormatted_address();
            street = street.replace(province, "");
            street = street.replace(city, "");
            street = street.replace(",", "");
        }

        mLocationAddressTextView.setText(street);

        mLocationTextView.setText(StringUtils.format(mCountryProvinceCityConcatStr,city,province,country));

        mCountry = country;
        mProvince = province;
        mCity = city;
        // Unlike the other paths, the street address here is city, district and town joined
        // without separators.
        mStreetAddress = mCity + district + town;
    }

    @Override
    public void onGetTransferLocationFailed(String errMsg) {}

    @Override
    public void onCameraIdle() {
        if (aGoogleMap == null){
            return;
        }

        com.google.android.gms.maps.model.CameraPosition cameraPosition = aGoogleMap.getCameraPosition();
        float zoom = cameraPosition.zoom;
        // Same zoom rule as onCameraChangeFinish: a zoom change is recorded, and only a stop at an
        // unchanged zoom counts as a pan.
        if (mZoom != zoom) {
            mZoom = zoom;
            return;
        }
        com.google.android.gms.maps.model.LatLng latLng = cameraPosition.target;

        // 当经纬度改变之后请求露营地列表
        mLat = latLng.latitude;
        mLng = latLng.longitude;

        // The camp list is requested before geocoding, so it goes out even when the address lookup
        // fails or falls back.
        getCampList();

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // At most one result is asked for, and only the first is used.
            List<Address> addresses = geocoder.getFromLocation(mLat, mLng, 1);
            if (addresses == null || addresses.size() <= 0) {
                mPresenter.getTransferLocation(mLat, mLng);
                return;
            }
            Address address = addresses.get(0);

            // 获取国家名字
            String countryName = address.getCountryName();
            String province = address.getAdminArea();
            String city = address.getLocality();
            String name = address.getFeatureName();
            // The feature name is cut out of the first address line. For example, "12 Main St,
            // Town" with feature name "12" leaves " Main St, Town".
            mStreetAddress = TextUtils.isEmpty(name) ? address.getAddressLine(0)
                    : address.getAddressLine(0).replace(name, "");
            // Without a feature name there is no title to show, so the transfer lookup supplies
            // the whole address instead.
            if (TextUtils.isEmpty(name)) {
                mPresenter.getTransferLocation(mLat, mLng);
                return;
            }
            mLocationAddressTextView.setText(name);

            mLocationTextView.setText(StringUtils.format(mCountryProvinceCityConcatStr,city,province,countryName));

            mCountry = countryName;
            mProvince = province;
            mCity = city;
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O failure in the Geocoder is treated like an empty result and goes to the
            // transfer lookup.
            mPresenter.getTransferLocation(mLat, mLng);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String s) {}

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // The loading view and the button are reset before any check, so a failed or early fix
        // still leaves the screen usable.
        hideLoadingView();
        ViewUtils.setEnabled(reLocationImage, true);

        if (location == null) {
            FToastUtils.toastCenter("定位失败");
            return;
        }
        // A fix from onCreate can come before getMapAsync has delivered the map; initGoogleMap
        // asks for one again once it has.
        if (aGoogleMap == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // 移除所有的标记
        aGoogleMap.clear();

        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(latitude, longitude))
                .draggable(false)
                .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource (
                        R.drawable.location_icon));
        aGoogleMap.addMarker(markerOptions);
        // Moving the camera makes onCameraIdle run when it stops, which starts the address lookup
        // and the camp list for the new center.
        aGoogleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory
                .newLatLng (new com.google.android.gms.maps.model.LatLng(latitude, longitude)));
    }


    private void updateMyLocation(AMapLocation aMapLocation) {
        // Handles one successful AMap fix. Location is stopped after this single fix, and the
        // re-locate button starts a new request.
        hideLoadingView();
        mLocationUtils.destroy();
        ViewUtils.setEnabled(reLocationImage, true);
        if (mOnLocationChangedListener != null) {
            mOnLocationChangedListener.onLocationChanged(aMapLocation);
        }
        mLat = aMapLocation.getLatitude();
        mLng = aMapLocation.getLongitude();

        // Written to static fields of LocationUtils as text, so other code reading them sees the
        // latest AMap fix.
        LocationUtils.lat = String.valueOf(mLat);
        LocationUtils.lng = String.valueOf(mLng);

        // 移动地图的显示焦点
        mAmap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(mLat, mLng)));

    }

    /**
     * Stops location and restores the button and loading view without moving the map.
     */
    private void onLocationFailed() {
        ViewUtils.setEnabled(reLocationImage, true);
        mLocationUtils.destroy();
        hideLoadingView();
    }

    /**
     * 列表点中之后的监听
     */
    private OnItemClickListener<CampTypeInfoData> onItemClickListener =
                new OnItemClickListener<CampTypeInfoData>() {
        @Override
        public void onItemClick(View itemView, CampTypeInfoData data, int position) {
            // A tap on the item already selected does nothing, which avoids a repeat camp-list
            // request.
            if (mSelectedCampTypeInfoData == data) {
                return;
            }
            mSelectedCampTypeInfoData = data;
            CampTypeAdapter adapter = (CampTypeAdapter) mRecyclerView.getAdapter();
            ArrayList<CampTypeInfoData> data1 = adapter.getData();
            int size = data1.size();
            // Exactly the tapped object is marked selected and all others cleared, and the
            // activity's type fields follow the tapped item.
            for (int i = 0; i < size; i++){
                CampTypeInfoData datum = data1.get(i);
                if (datum == data) {
                    mCampType = data.campType;
                    mCampTypeName = data.typeName;
                    datum.isSelected = true;
                } else {
                    datum.isSelected = false;
                }
            }
            // The list is redrawn in full and camps are requested again with the new type.
            adapter.notifyDataSetChanged();
            getCampList();
        }
    };

    private class MyOnMapReadyCallback implements OnMapReadyCallback {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // The map is stored before initGoogleMap, which dereferences it, and before
            // onCameraIdle and onLocationChanged stop returning early.
            aGoogleMap = googleMap;
            initGoogleMap();
        }
    }

    /**
     * One row of the type list. The white and black image ids come from ImageResIconUtils for
     * campType, and onItemClickListener switches isSelected between rows.
     */
    public static class CampTypeInfoData{
        public boolean isSelected;// 是否选中
        public int typeWhiteImg;
        public int typeBlackImg;
        public String typeName;
        // 露营地类型
        public int campType;
    }

    /**
     * 露营地类型容器
     */
    private static class CampTypeAdapter extends
            BaseRecyclerAdapter<CampTypeInfoData,RecyclerView.ViewHolder> {
        private int itemSize;
        private OnItemClickListener<CampTypeInfoData> onItemClickListener;
        public CampTypeAdapter(Context context,
                               OnItemClickListener<CampTypeInfoData> onItemClickListener,
                               int itemSize) {
            super(context);
            this.onItemClickListener = onItemClickListener;
            this.itemSize = itemSize;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new CampTypeInfoViewHolder(itemView, onItemClickListener, itemSize);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.camp_type_info_item;
        }
    }

    /**
     * Holds the activity through a WeakReference, so a late fix does not keep a finished activity
     * alive. Once the activity has been collected, the fix is ignored.
     */
    private static class MyAMapLocationListener implements AMapLocationListener {
        private WeakReference<CampAddFirstActivity> weakReference;
        public MyAMapLocationListener(CampAddFirstActivity activity){
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            CampAddFirstActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }

            /*
              aMapLocation 是 null 直接返回定位失败
             */
            if (aMapLocation == null) {
                activity.onLocationFailed();
                return;
            }
            if (aMapLocation != null) {
                // A non-zero error code counts as a failure, the same as a null location.
                if (aMapLocation.getErrorCode() != 0) {
                    // 定位错误
                    activity.onLocationFailed();
                    return;
                }
            }
            activity.updateMyLocation(aMapLocation);
        }
    }
}
