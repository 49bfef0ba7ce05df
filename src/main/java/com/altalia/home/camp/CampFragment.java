/*
 * Drives a map screen for finding camps: a Google map, a collapsible bottom panel with a
 * horizontal, snapping list of nearby camps, a horizontal bar of camp types, and a dialog that
 * resolves a typed camp code. Camp data is reloaded through getCampList when a camp type is picked
 * or when the map centre moves more than 20 km. The presenter replies through onGetCampListResult
 * or onGetCampListError, which refill the list or show an inflated no-data message. The
 * isStartGetCampData flag is shared by campTypeChanged, onCameraIdle and both list callbacks. It
 * makes the first camera or type event after a reload start return early instead of starting
 * another reload.
 */
package com.altalia.home.camp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.ui.BaseActivity;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.CampTypeChangeEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.CampInter;
import com.altalia.mvp.presenter.CampPresenter;
import com.altalia.recyclerview.decorate.VerticalDividerItemDecoration;
import com.altalia.request.bean.CampListRequestBean;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.ui.weight.CampsCodeDialog;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ClipboardUtil;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ImageResIconUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.viewholder.CampInfoViewHolder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CampFragment extends MVPBaseFragment<CampInter, CampPresenter> implements SlidingUpPanelLayout.PanelSlideListener
        , View.OnClickListener, CampInter, OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    private static final String TAG = "CampFragment";

    /**
     * Builds the fragment with an empty argument bundle, so getArguments() is non-null from the
     * start.
     */
    public static CampFragment newInstance() {
        Bundle bundle = new Bundle();
        CampFragment fragment = new CampFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.camp_slidingUpPanelLayout)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    @BindView(R.id.camp_drag_list)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.camp_drag_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.camp_type_recyclerView)
    RecyclerView mCampTypeRecyclerView;
    @BindView(R.id.camp_no_data_viewStub)
    ViewStub mNoDataViewStub;
    @BindView(R.id.camp_title_search_layout)
    View mSearchLayout;
    @BindView(R.id.fast_code_view)
    ImageView fastCodeView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindColor(R.color.colorTransparent)
    int mTransparentColor;
    @BindString(R.string.camp_code_content_str)
    String addCampStr;
    @BindView(R.id.camp_re_location_imageView)
    ImageView mReLocationImageView;
    private CampsCodeDialog campsCodeDialog;
    private Vibrator mVibrator;
    /**
     * Holds -1 until updateCampType finds a matching type. showNoDataView formats its message from
     * whatever value is current.
     */
    private int mCampType = -1;
    private int mCurrentDistance;
    private ArrayList<Marker> mGoogleMarker;
    private GoogleMap mGoogleAMap;
    private BitmapDescriptor mGoogleBigBitmapDescriptor;
    private BitmapDescriptor mGoogleNormalBitmapDescriptor;
    private CampListRequestBean mCampListRequestBean = new CampListRequestBean();
    private TextView mNoDataTextView;
    /**
     * mLat and mLng are the last accepted map centre. campTypeChanged and onCameraIdle measure the
     * 20 km reload threshold from this point.
     */
    private double mLat, mLng, currentLat, currentLng;
    /**
     * Reference zoom for onCameraIdle's same-zoom test. It starts at 10 and is replaced by the
     * camera zoom after each idle.
     */
    private float mZoom = 10.0f;
    private int mCampImageSize;
    private boolean isChina;
    // 防止抖动
    private AntiShake mAntiShake = new AntiShake();
    private static class MyGoogleLocationListener implements LocationListener {
        private WeakReference<CampFragment> weakReference;

        public MyGoogleLocationListener(CampFragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location == null) {
                return;
            }
            CampFragment activity = weakReference.get();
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        isChina = DeviceUtils.getIsChina(getActivitySafely());
        super.onCreate(savedInstanceState);
        mVibrator = (Vibrator) getActivitySafely().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Returns true only when it collapsed a panel that was fully expanded. Any other panel state
     * is left unchanged and false is returned.
     */
    private boolean hideSlidingUpPanel() {
        if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // A back press that collapses the expanded panel is consumed here, so it does not reach
        // the default handling.
        if (hideSlidingUpPanel()) {
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Set just before a reload starts. The next campTypeChanged or onCameraIdle call clears it and
     * returns without acting, and either list callback also clears it.
     */
    private boolean isStartGetCampData;

    // 收到切换事件时，定位地图
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void campTypeChanged(CampTypeChangeEBData changeEBData) {
        if (isStartGetCampData) {
            isStartGetCampData = false;
            return;
        }
        // The camera is moved before the distance test, so the map recentres even for short hops.
        // For example, a target 25 km from mLat/mLng triggers a reload, while one 15 km away only
        // moves the map. mGoogleAMap must already be set when this event arrives.
        double lat = changeEBData.lat;
        double lng = changeEBData.lng;
        mGoogleAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), mZoom));
        int distance = (int) SphericalUtil.computeDistanceBetween(new LatLng(lat, lng), new LatLng(mLat, mLng));
        if (distance > 20000) {
            isStartGetCampData = true;
            // The centre is stored before getCampList runs, so the new point is already current
            // during the reload. It is stored again after the if block for the no-reload case.
            mLat = lat;
            mLng = lng;
            getCampList();
        }
        mLat = lat;
        mLng = lng;
    }

    private void showNoDataView() {
        // A null mNoDataTextView marks the stub as not yet inflated. The ViewStub can be inflated
        // only once, so later calls skip straight to updating the text.
        if (mNoDataTextView == null) {
            mNoDataViewStub.inflate();
            mNoDataTextView = getView().findViewById(R.id.common_textView);
            mNoDataTextView.setGravity(Gravity.CENTER);
            mNoDataTextView.setLineSpacing(getResourcesSafely().getDimensionPixelOffset(R.dimen.standard_sss_small_margin), 1.0f);
            mNoDataTextView.setTextColor(SDKUtils.getColor(getActivitySafely(), R.color.colorGray));
        }
        // The camp type name is chosen from mCampType, so the text changes with the selected type
        // even after the view is created.
        String string = getString(R.string.no_camp_info_error_str, getString(ImageResIconUtils.getCampTypeStringRes(mCampType)));
        mNoDataTextView.setText(string);

        ViewUtils.setViewVisibility(mNoDataTextView, View.VISIBLE);
        ViewUtils.setViewVisibility(mRecyclerView, View.GONE);
    }

    @Override
    public void onGetCampListResult(CommonListResponse<CampNearbyData> response) {
        // Clearing the flag here lets the next camera or type event trigger a reload again.
        isStartGetCampData = false;
        ((BaseActivity) getActivity()).hideLoadingView();
        // 去除上次标记点
        clearMarker();
        ArrayList<CampNearbyData> dataList = response.getData();
        boolean empty = ListUtils.isEmpty(dataList);
        // With no data, the list adapter is emptied and the method returns before any markers are
        // placed. The old markers were already removed by clearMarker above.
        if (empty) {
            showNoDataView();
            CampInfoAdapter recyclerAdapter = (CampInfoAdapter) mRecyclerView.getAdapter();
            if (recyclerAdapter != null) {
                recyclerAdapter.clearData();
            }
            return;
        }
        // 标记地图点
        updateMapMark(dataList);
        ViewUtils.setViewVisibility(mNoDataTextView, View.GONE);
        ViewUtils.setViewVisibility(mRecyclerView, View.VISIBLE);
        CampInfoAdapter recyclerAdapter = (CampInfoAdapter) mRecyclerView.getAdapter();
        // The adapter is created lazily on the first non-empty result, using the quarter-screen
        // image size computed in onCreateView.
        if (recyclerAdapter == null) {
            recyclerAdapter = new CampInfoAdapter(getActivity(), mCampImageSize);
            mRecyclerView.setAdapter(recyclerAdapter);
        }
        recyclerAdapter.updateData(dataList);
    }

    @Override
    public void onGetCampListError(String errorMessage) {
        isStartGetCampData = false;
        ((BaseActivity) getActivity()).hideLoadingView();
        showNoDataView();
        clearMarker();
        CampInfoAdapter recyclerAdapter = (CampInfoAdapter) mRecyclerView.getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.clearData();
        }
    }

    @Override
    public void onGetCampIdFromCodeSuccess(CommonResponse<CampDetailsData> response) {
        CampDetailsData campId = response.getData();
        // A code counts as resolved only when the response carries a non-empty uuid. A null data
        // object or an empty uuid takes the same retry path as onGetCampIdFromCodeFailed.
        if (campId != null && !TextUtils.isEmpty(campId.getUuid())) {
            if (campsCodeDialog != null) {
                campsCodeDialog.disMiss();
            }
            Context context = getActivitySafely();
            // Clears the clipboard before opening the camp details screen, which receives the uuid
            // as "camp_uuid".
            ClipboardUtil.clearBoardStr(context);
            Intent intent = new Intent(context, CampDetailsActivity.class);
            intent.putExtra("camp_uuid", campId.getUuid());
            startActivity(intent);
        } else {
            if (campsCodeDialog != null) {
                // On a bad code the device vibrates for 100 ms, the entered code is cleared, input
                // is re-enabled, and the prompt addCampStr is shown again.
                mVibrator.vibrate(100);
                campsCodeDialog.clearCode();
                campsCodeDialog.setCanUserInter(true);
                campsCodeDialog.showContentMsg(addCampStr);
            }
        }
    }

    @Override
    public void onGetCampIdFromCodeFailed(String msg) {
        if (campsCodeDialog != null) {
            mVibrator.vibrate(100);
            campsCodeDialog.clearCode();
            campsCodeDialog.setCanUserInter(true);
            campsCodeDialog.showContentMsg(addCampStr);
        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // Fully expanding the panel does not show an in-place list. It opens CampListActivity with
        // the current request bean instead.
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            BaseActivity activity = (BaseActivity) getActivity();
            Intent intent = new Intent(activity, CampListActivity.class);
            activity.setPageJumpType(4);
            intent.putExtra("camp_request_data", mCampListRequestBean);
            activity.startActivity(intent);
            // 延迟收起面板
            mSlidingUpPanelLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSlidingUpPanel();
                }
            }, 500);
        }
    }

    @Override
    public void onCameraIdle() {
        if (mGoogleAMap != null) {
            if (isStartGetCampData) {
                isStartGetCampData = false;
                return;
            }
            CameraPosition position = mGoogleAMap.getCameraPosition();
            // sameZoom is true when the new zoom is within 0.1 of mZoom. For example, 10.0 against
            // 10.05 counts as the same zoom, while 10.0 against 11.0 does not. So only a pan of
            // more than 20 km at an unchanged zoom reloads; zooming alone never does.
            float zoom = mZoom - position.zoom;
            boolean sameZoom = -0.1f < zoom && zoom < 0.1f;
            int distance = (int) SphericalUtil.computeDistanceBetween(position.target, new LatLng(mLat, mLng));
            if (sameZoom && distance > 20000) {
                isStartGetCampData = true;
                mLat = position.target.latitude;
                mLng = position.target.longitude;
                getCampList();
            }
            // The centre and zoom are always updated, so the next idle is measured from where the
            // camera now rests.
            mLat = position.target.latitude;
            mLng = position.target.longitude;
            mZoom = position.zoom;
        }
    }


    private static class CampInfoAdapter extends BaseRecyclerAdapter<CampNearbyData, RecyclerView.ViewHolder> {
        private int imageSize;

        public CampInfoAdapter(Context context, int imageSize) {
            super(context);
            this.imageSize = imageSize;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new CampInfoViewHolder(view, imageSize);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.camp_info_item;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Context context = getActivitySafely();
        Resources resources = getResourcesSafely();
        // mCampImageSize is a quarter of the value from DeviceUtils.getScreenWidthAndHeight, and
        // the camp list adapter uses it.
        mCampImageSize = DeviceUtils.getScreenWidthAndHeight(context, true) / 4;
        int campItemHeight = resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin)
                + mCampImageSize
                + resources.getDimensionPixelOffset(R.dimen.standard_bigger_line_size)
                + resources.getDimensionPixelOffset(R.dimen.standard_margin) * 2;
        // The collapsed panel shows exactly one row of camp cards. The bound views are used only
        // after super.onCreateView has returned.
        mSlidingUpPanelLayout.setPanelHeight(campItemHeight);
        mSlidingUpPanelLayout.addPanelSlideListener(this);

        // 设置图标距离底部的距离
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mReLocationImageView.getLayoutParams();
        // Keeps the relocate button just above the collapsed panel, one small margin higher than
        // the row height.
        layoutParams.bottomMargin = campItemHeight + resources.getDimensionPixelOffset(R.dimen.standard_s_small_margin);

        ViewGroup.LayoutParams viewStubLayoutParams = mNoDataViewStub.getLayoutParams();
        // The no-data stub takes the same height as a list row, so the panel keeps its size when
        // showing the message.
        viewStubLayoutParams.height = campItemHeight;
        // Pull-to-refresh and load-more are both turned off, so the refresh layout only hosts the
        // list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        return view;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listeners added in initView and onCreateView.
        mRecyclerView.removeOnScrollListener(onScrollListener);
        mSlidingUpPanelLayout.removePanelSlideListener(this);
    }

    @Override
    protected CampPresenter createPresenter() {
        return new CampPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_camp;
    }

    @Override
    public void initView(View view) {
        Context context = getActivitySafely();
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.standard_xx_margin);
        RecyclerView.ItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(context)
                .colorResId(R.color.colorTransparent)
                .size(dimensionPixelSize)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
        // The camp list scrolls horizontally with a transparent gap of standard_xx_margin between
        // cards. LinearSnapHelper settles each scroll on one card.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        new LinearSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(onScrollListener);

        mCampTypeRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mCampTypeRecyclerView.setLayoutManager(layoutManager);
        initCampTypeUI();
        ivBack.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
    }

    private void initCampTypeUI() {
        Resources resources = getResourcesSafely();
        // The name array and the integer type array are paired by index, so the integer array must
        // be at least as long as the name array. Only the first entry starts selected.
        String[] stringArray = resources.getStringArray(R.array.camp_type_all_array);
        int[] intArray = resources.getIntArray(R.array.camp_type_all_integer_array);
        int length = stringArray.length;
        ArrayList<CampTypeData> arrayList = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            CampTypeData campTypeData = new CampTypeData();
            campTypeData.isSelected = i == 0;
            campTypeData.type = intArray[i];
            campTypeData.campImageRes = ImageResIconUtils.getCampWhiteSmallTypeRes(campTypeData.type);
            campTypeData.name = stringArray[i];
            arrayList.add(campTypeData);
        }
        // The adapter receives onItemClickListener, so tapping a type goes through updateCampType.
        CampTypeAdapter recyclerAdapter = new CampTypeAdapter(getActivitySafely(), onItemClickListener);
        mCampTypeRecyclerView.setAdapter(recyclerAdapter);
        recyclerAdapter.updateData(arrayList);
    }

    @Override
    public void initData() {
    }


    private static class CampTypeAdapter extends BaseRecyclerAdapter<CampTypeData, RecyclerView.ViewHolder> {
        private OnItemClickListener<CampTypeData> mOnItemClickListener;

        public CampTypeAdapter(Context context, OnItemClickListener<CampTypeData> onItemClickListener) {
            super(context);
            this.mOnItemClickListener = onItemClickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.camp_type_item;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return null;
        }
    }

    /**
     * One entry in the camp type bar. type comes from camp_type_all_integer_array, name from the
     * matching string, campImageRes from the type, and isSelected marks the highlighted entry.
     */
    public static class CampTypeData {
        public int type;
        public String name;
        public int campImageRes;
        public boolean isSelected;
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int itemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    /**
     * Receives clicks from the search text, the relocate button and the fast code button through
     * the generated view binding.
     */
    @OnClick({R.id.camp_title_search_textView, R.id.camp_re_location_imageView, R.id.fast_code_view})
    @Override
    public void onClick(View v) {
      
    }

    private void clearMarker() {
        
    }

    private void getCampList() {
       
    }

    private void updateMapMark(ArrayList<CampNearbyData> data) {
       
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
       
    }

    // 选中某一类型
    private void updateCampType(int campType) {
        // Every entry whose type equals campType is marked selected and all others are cleared.
        // mCampType changes only if a match exists; otherwise it keeps its old value. The whole
        // bar is redrawn, and then a reload is started for the chosen type.
        CampTypeAdapter recyclerAdapter = (CampTypeAdapter) mCampTypeRecyclerView.getAdapter();
        ArrayList<CampTypeData> dataList = recyclerAdapter.getData();
        for (CampTypeData typeData : dataList) {
            if (typeData.type == campType) {
                typeData.isSelected = true;
                mCampType = campType;
            } else {
                typeData.isSelected = false;
            }
        }
        recyclerAdapter.notifyDataSetChanged();
        getCampList();
    }

    private OnItemClickListener<CampTypeData> onItemClickListener = new OnItemClickListener<CampTypeData>() {

        @Override
        public void onItemClick(View v, CampTypeData mData, int position) {
            updateCampType(mData.type);
        }
    };

    /**
     * A camp search type offered as a button: its icon above its title.
     */
    public static final class SearchTypeItem {
        public int iconResId;
        public String title;
    }
}
