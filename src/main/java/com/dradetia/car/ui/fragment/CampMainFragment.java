/*
 * Drives the camp home tab: a city picker and weather line, a status-bar strip that fades in as
 * the page scrolls, a camp list, and a card showing either a default vehicle's photo, plate number
 * and type name or the llAuthNo prompt. Location state lives in LocationUtils' static lat, lng,
 * city and adcode fields, which this fragment reads and, on first load or a city match, writes.
 * Loading starts from onResume or unhiding, which ask for location permission and call the
 * presenter's getData once both coordinates exist; a denied permission falls back to requestData.
 * updateCamp renders a CampHomeInfoBean into the weather line, list and card and rebinds their
 * click handlers.
 */
package com.dradetia.car.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnono.lib.RConfig;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.immersionbar.ImmersionBar;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.other.manager.LocationManager;
import com.altalia.user.LoginActivity;
import com.dradetia.car.CityBean;
import com.dradetia.car.adapter.CampMainAdapter;
import com.dradetia.car.bean.CampHomeInfoBean;
import com.dradetia.car.presenter.CampMainFragmentPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.library.keyvalue.SmartKv;
import com.telnono.lib.base.BaseFragment;
import com.telnono.lib.router.service.IntentService;
import com.telnono.lib.router.service.ResourceService;
import com.telnono.lib.util.ImageUtil;
import com.telnono.lib.util.LocationUtils;

import io.reactivex.Flowable;

import java.util.List;

import rx_activity_result2.RxActivityResult;

@Route(path = RConfig.CAR_FRAGMENT_CAMP)
public class CampMainFragment extends BaseFragment<CampMainFragmentPresenter> {

    @BindView(R.id.ivWeather)
    ImageView ivWeather;
    @BindView(R.id.tvWeather)
    TextView tvWeather;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.tvArea)
    TextView tvArea;

    @BindView(R.id.btAllAuthCar)
    Button btAllAuthCar;

    @BindView(R.id.llAddAuthCar)
    LinearLayout llAddAuthCar;

    @BindView(R.id.llAuthSuccess)
    LinearLayout llAuthSuccess;

    @BindView(R.id.ivAuthCar)
    ImageView ivAuthCar;
    @BindView(R.id.ivAuthCarBranch)
    TextView ivAuthCarBranch;
    @BindView(R.id.tvAuthCarBranch)
    TextView tvAuthCarBranch;


    @BindView(R.id.llAuthNo)
    LinearLayout llAuthNo;
    /**
     * Routing services fetched in initView; every later handler assumes both are set.
     */
    private IntentService intentService;
    private ResourceService resourceService;

    @BindView(R.id.nsc_scroolview)
    NestedScrollView mNestedScrollView;
    @BindDimen(R.dimen.car_standard_ss_small_margin)
    int mStandardSmallMargin;

    @BindView(R.id.v_state_bar)
    TextView mStartbarView;

    @BindView(R.id.car_fragment_camp_title_layout)
    View mCampTitleLayout;

    @BindView(R.id.rvCampList)
    RecyclerView mCampRecyclerView;

    /**
     * Created for the first non-empty camp list and reused afterwards.
     */
    private CampMainAdapter mCampMainAdapter;

    private LocationUtils mLocationUtils;
    /**
     * Set once LocationManager reports its permission tip; after that, requestLocation makes no
     * further request.
     */
    private boolean isFirstLocationTips;
    /**
     * Makes requestData's fallback and first load happen only once.
     */
    private boolean isFirst = true;

    @Override
    public CampMainFragmentPresenter getPresenter() {
        return new CampMainFragmentPresenter();
    }

    @Override
    protected void initView() {
        intentService = ARouter.getInstance().navigation(IntentService.class);
        resourceService = ARouter.getInstance().navigation(ResourceService.class);
        /**
         * 显示状态栏与隐藏
         */
        mStartbarView.setAlpha(0.0f);
        mStartbarView.setVisibility(View.GONE);

        // The picker receives the current city in the "city" extra. Only RESULT_OK applies the
        // returned city, which requestWeather then uses for its adcode lookup and reload.
        llArea.setOnClickListener(view -> {
            Intent intent = intentService.getCityListIntent(getActivity());
            intent.putExtra("city", tvArea.getText().toString());
            RxActivityResult.on(getActivity())
                    .startIntent(intent)
                    .subscribe(result -> {
                        switch (result.resultCode()) {
                            case Activity.RESULT_OK:
                                Intent data = result.data();
                                String city = data.getStringExtra("city");
                                tvArea.setText(city);
                                requestWeather();
                                break;
                        }
                    });
        });

        /**
         * 设置标题栏paddingtop
         */

        // 状态栏布局高度加了状态栏的高度
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // Pushes the title below the status bar by that bar's height plus the small margin, e.g. a
        // 24px bar and an 8px margin give 32px of top padding.
        mCampTitleLayout.setPadding(0, statusBarHeight + mStandardSmallMargin, 0, 0);
        ImmersionBar.with(this)
                .titleBar(mStartbarView, false)
                .navigationBarColor(com.telnono.lib.R.color.white)
                .init();

        /**
         * nestedScrollView 滑动监听
         */

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("=====", "scrollY===" + scrollY + "==---oldScrollY-===" + oldScrollY);
                // Fade distance of dp_40 in pixels, read again on every scroll event.
                int mThreshold = (int) (getResources().getDimension(com.telnono.lib.R.dimen.dp_40));
                // There are three bands: at the top the strip is hidden and transparent, inside
                // the threshold it fades in, and past it it is opaque carApp.
                if (scrollY <= 0) {
                    mStartbarView.setVisibility(View.GONE);
                    mStartbarView.setBackgroundColor(getResources().getColor(com.telnono.lib.R.color.transparent));
                } else if (scrollY > 0 && scrollY <= mThreshold) {
                    // ImmersionBar is reconfigured on every scroll event inside the fading band,
                    // not only on entering it.
                    ImmersionBar.with(CampMainFragment.this)
                            .addViewSupportTransformColor(mStartbarView, R.color.carApp)
                            .navigationBarColor(com.telnono.lib.R.color.white)
                            .isViewAlpha(true)
                            .init();
                    // Alpha follows scroll depth, e.g. scrollY 30 with a 120px threshold gives
                    // 0.25.
                    float scale = (float) scrollY / mThreshold;
                    mStartbarView.setAlpha(scale);
                    mStartbarView.setVisibility(View.VISIBLE);
                } else {
                    mStartbarView.setAlpha(1);
                    mStartbarView.setVisibility(View.VISIBLE);
                    mStartbarView.setBackgroundColor(getResources().getColor(R.color.carApp));
                }
            }
        });

        System.out.println("设置城市 -3");
    }


    /**
     * Showing this tab again repeats the onResume work. The reload waits until both coordinates
     * are non-empty, so it is skipped until something fills them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestLocation();
            if (mPresenter != null && !TextUtils.isEmpty(LocationUtils.lat) && !TextUtils.isEmpty(LocationUtils.lng))
                mPresenter.getData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        requestLocation();
        if (mPresenter != null && !TextUtils.isEmpty(LocationUtils.lat) && !TextUtils.isEmpty(LocationUtils.lng))
            mPresenter.getData();
    }

    /**
     * Of the callbacks, only onDenied loads data here, through requestData; onGranted adds nothing
     * beyond the base behaviour.
     */
    private void requestLocation() {
        if (!isFirstLocationTips) {
            LocationManager.getInstance().requestPermission(getActivity(), new LocationManager.SimpleLocationCallBack() {
                @Override
                public void onTips() {
                    super.onTips();
                    isFirstLocationTips = true;
                }

                @Override
                public void onGranted() {
                    super.onGranted();
                }

                @Override
                public void onDenied() {
                    super.onDenied();
                    requestData();
                }
            });
        }
    }

    /**
     * With no known city, it fills LocationUtils with a fixed fallback city and coordinates, which
     * lets the coordinate check pass. isFirst is then cleared, the city is shown, and both
     * requestWeather and getData run, so getData can fire twice on this path. A known city without
     * coordinates does nothing and leaves isFirst set.
     */
    private void requestData() {
        if (isFirst) {
            if (TextUtils.isEmpty(LocationUtils.city)) {
                LocationUtils.city = "北京市";
                LocationUtils.lat = "39.811131";
                LocationUtils.lng = "116.210571";
                LocationUtils.adcode = "110000";
            }
            if (!TextUtils.isEmpty(LocationUtils.lat) && !TextUtils.isEmpty(LocationUtils.lng)) {
                isFirst = false;
                tvArea.setText(LocationUtils.city);
                requestWeather();
                mPresenter.getData();
            }
        }
    }

    @Override
    protected void initData() {
        // A blank city label falls back to the same default city name that requestData uses.
        if (tvArea.getText().equals(""))
            tvArea.setText("北京市");

        LiveEventBus.get("locationChange").observeSticky(this, o -> {
        });
    }


    /**
     * A null result changes nothing on screen.
     */
    public void updateCamp(CampHomeInfoBean data) {

        if (data == null) {
            return;
        }

        if (data.getWeather() != null) {
            // A temperature of 23 with weather text "Sunny" shows as "23°C Sunny".
            tvWeather.setText(data.getWeather().getTemperature() + "°C " + data.getWeather().getWeather());
            ImageUtil.setImage(data.getWeather().getIcon(), ivWeather);
        }

        List<CampHomeInfoBean.CampOneBean> camp_list = data.getCamp_list();
        // A null or empty list leaves whatever the adapter last showed.
        if (camp_list != null && camp_list.size() > 0) {

            if (mCampMainAdapter == null) {
                mCampMainAdapter = new CampMainAdapter(getContext(), resourceService);
                mCampRecyclerView.setAdapter(mCampMainAdapter);
            }
            // setNewData replaces the list, and the click listener is attached again on each
            // update.
            mCampMainAdapter.setNewData(camp_list);
            mCampMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the camp detail route with the camp's id and uuid, both passed as
                    // strings.
                    if (adapter != null && adapter.getItem(position)!=null) {
                        CampHomeInfoBean.CampOneBean camp = (CampHomeInfoBean.CampOneBean) adapter.getItem(position);
                        if (camp != null) {
                            ARouter.getInstance().build("/app/campDetail")
                                    .withString("mCampId", camp.getId() + "")
                                    .withString("mCampUuid", camp.getUuid() + "")
                                    .navigation();
                        }

                    }
                }
            });

        }

        CampHomeInfoBean.DeaultRvauth deault_rvauth = data.getDeault_rvauth();

        // The success card needs both deault_rvauth and its default1; if either is null, the
        // llAuthNo prompt shows instead.
        if (deault_rvauth != null) {
            CampHomeInfoBean.DeaultRvauth.Default aDefault = deault_rvauth.getDefault1();
            if (aDefault == null) {
                llAuthNo.setVisibility(View.VISIBLE);
                llAuthSuccess.setVisibility(View.GONE);

            } else {
                llAuthNo.setVisibility(View.GONE);
                llAuthSuccess.setVisibility(View.VISIBLE);
                ImageUtil.setRoundImage(aDefault.getCar_photo(), ivAuthCar, 10);
                ivAuthCarBranch.setText(aDefault.getPlate_number());
                // Spaces in the type name become slashes, so "A B C" shows as "A/B/C".
                tvAuthCarBranch.setText(aDefault.getRv_type_name().replace(" ", "/"));
            }
        } else {
            llAuthNo.setVisibility(View.VISIBLE);
            llAuthSuccess.setVisibility(View.GONE);
        }

        // Both entry points behave the same: a logged-out user is sent to LoginActivity, otherwise
        // the rvAuth_Url stored in SmartKv is opened, and an empty value does nothing.
        llAddAuthCar.setOnClickListener(view -> {
            if (!UserHelper.getInstance().isUserLogin()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
                return;
            }
            String url = (String) SmartKv.get("rvAuth_Url", "");
            if (!TextUtils.isEmpty(url))
                intentService.jumpByNavigationData(url);
        });

        btAllAuthCar.setOnClickListener(view -> {
            if (!UserHelper.getInstance().isUserLogin()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
                return;
            }
            String url = (String) SmartKv.get("rvAuth_Url", "");
            if (!TextUtils.isEmpty(url))
                intentService.jumpByNavigationData(url);
        });


    }

    /**
     * Parses the full city list from ResourceService on every call and keeps entries whose name
     * equals the shown city exactly. Each match stores its city id as LocationUtils.adcode and
     * reloads data when coordinates exist. With no match, adcode stays unchanged, and stream
     * errors are ignored.
     */
    private void requestWeather() {
        String cityJson = resourceService.getCityJson();
        Gson gson = new Gson();
        List<CityBean> cityBeans = gson.fromJson(cityJson, new TypeToken<List<CityBean>>() {
        }.getType());
        Flowable.fromIterable(cityBeans).filter(cityBean -> cityBean.getCity().equals(tvArea.getText().toString())).subscribe(cityBean -> {
            LocationUtils.adcode = cityBean.getCityid();
            if (!TextUtils.isEmpty(LocationUtils.lat) && !TextUtils.isEmpty(LocationUtils.lng))
                mPresenter.getData();
        }, err -> {
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.car_fragment_camp_main;
    }
}
