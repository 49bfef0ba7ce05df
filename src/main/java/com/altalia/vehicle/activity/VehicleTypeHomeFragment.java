/*
 * Shows the vehicle home screen as one vertical list fed by a presenter. initData checks the
 * network, shows the spinner and asks the presenter for home data. The success callback turns the
 * reply into typed rows in VehicleHomeAdapter and may add a side letter bar that scrolls the list
 * to a brand letter header. Row clicks come back through OnBrandItemClickListener, which either
 * maps a page key to a screen launch or opens a brand detail, filtered condition or search screen.
 * An event bus subscription scrolls the list back to the top, and updateHomeInfo relies on the
 * adapter that initView installs.
 */
package com.altalia.vehicle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.common.immersionbar.ImmersionBar;
import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.mvp.MVPBaseFragment;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.RvCamperScrollTopEBData;
import com.altalia.home.rv.camper.RvCampSearchActivity;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleBrandItemData;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleConditionData;
import com.altalia.response.vehicle.VehicleHomeData;
import com.altalia.response.vehicle.VehicleLevelData;
import com.altalia.response.vehicle.VehiclePriceData;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.altalia.ui.weight.LetterBarView;
import com.altalia.utils.IntentUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleTypeHomeInter;
import com.altalia.vehicle.presenter.VehicleTypeHomePresenter;
import com.altalia.vehicle.viewholder.VehicleBrandLetterViewHolder;
import com.altalia.vehicle.viewholder.VehicleBrandViewHolder;
import com.altalia.vehicle.viewholder.VehicleHomeConfigViewHolder;
import com.altalia.vehicle.viewholder.VehicleHomeRecommendSeriesViewHolder;
import com.altalia.vehicle.viewholder.VehicleHomeTitleViewHolder;
import com.altalia.vehicle.viewholder.VehicleHomeUrlViewHolder;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the fragment and as the view interface its presenter calls back, with the presenter
 * built by createPresenter.
 */
public class VehicleTypeHomeFragment extends MVPBaseFragment<VehicleTypeHomeInter, VehicleTypeHomePresenter> implements VehicleTypeHomeInter {


    @BindColor (R.color.colorWhite)
    int colorWhite;

    @BindDimen (R.dimen.standard_ss_small_margin)
    int mStandardSmallMargin;

    @BindDimen (R.dimen.standard_big_margin)
    int viewSize24;

    @BindDimen (R.dimen.standard_xxx_large_margin)
    int viewSize60;


    /**
     * Title bar container; initView pads its top so its content clears the status bar.
     */
    @BindView (R.id.vehicle_title_layout)
    View mHomeRootView;

    /**
     * Last non-null reply from the presenter; it is null until the first successful load and is
     * read again when the ranking entry is clicked.
     */
    private VehicleHomeData homeData;

    /**
     * Parent the letter bar is added to at runtime, pinned to its right edge and vertically
     * centred.
     */
    @BindView (R.id.vehicle_content_layout)
    RelativeLayout vehicleContentLayout;

    @BindView (R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView (R.id.loading_view)
    CircularProgressBar vehicleLoadingView;

    /**
     * Handed to each letter bar so the bar can show the letter being touched.
     */
    @BindView (R.id.letter_hint_view)
    TextView letterHintView;

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static VehicleTypeHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        VehicleTypeHomeFragment fragment = new VehicleTypeHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turned on before super.onCreate so the flag is in place while the base class creates the
        // fragment; scrollTop only receives events once the fragment is registered.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected VehicleTypeHomePresenter createPresenter() {
        return new VehicleTypeHomePresenter();
    }

    /**
     * Without a network no request is sent, and the failure view is posted to the recycler view's
     * queue so it shows after the current pass instead of inside initData. Otherwise the spinner
     * stays until one of the two presenter callbacks hides it.
     */
    @Override
    public void initData() {
        boolean netWorkAvailable = NetWorkUtils.isNetworkAvailable(getActivity(), true);
        if (!netWorkAvailable) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        showLoadingView();
        mPresenter.getVehicleHomeData();
    }

    @Override
    public void initView(View view) {
        // Top padding is the small margin plus the status bar height, so the title is not drawn
        // under an immersive status bar; for example, a 6 px margin and a 72 px bar give 78 px.
        ViewUtils.addPadding(
                        mHomeRootView,
                        0,
                        mStandardSmallMargin + ImmersionBar.getStatusBarHeight(this),
                        0,
                        0);

        // The list's own size can change as rows are appended in batches, so fixed size is off.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setLayoutManager( new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        OnBrandItemClickListener onItemClickListener = new OnBrandItemClickListener();
        // One listener instance is shared by every holder that reports clicks, so all row clicks
        // end in OnBrandItemClickListener.
        mRecyclerView.setAdapter(new VehicleHomeAdapter(getActivity(), onItemClickListener));

    }


    @Override
    public void onGetVehicleHomeDataSuccess(CommonResponse<VehicleHomeData> commonResponse) {
        // The spinner is hidden before the null check, so an empty reply leaves an empty list with
        // no spinner.
        hideLoadingView();
        homeData = commonResponse.getData();
        if (homeData == null) {
            return;
        }
        updateHomeInfo(homeData);
    }

    /**
     * Rows are only appended, never cleared, in a fixed order: title, url entry, config
     * (conditions plus recommended brands), the camper list and the series list when non-empty,
     * then letter headers with their brand rows.
     */
    private void updateHomeInfo(VehicleHomeData homeData) {
        VehicleHomeAdapter adapter = (VehicleHomeAdapter) mRecyclerView.getAdapter();
        //添加Title布局
        VehicleTypeHomeContentData vehicleTypeHomeContentData = new VehicleTypeHomeContentData();
        vehicleTypeHomeContentData.viewType = VehicleTypeHomeContentData.VEHICLE_HOME_TITLE_TYPE;
        adapter.addData(vehicleTypeHomeContentData);

        //添加url配置
        vehicleTypeHomeContentData = new VehicleTypeHomeContentData();
        vehicleTypeHomeContentData.viewType = VehicleTypeHomeContentData.VEHICLE_URL;
        adapter.addData(vehicleTypeHomeContentData);

        //添加配置选择布局
        vehicleTypeHomeContentData = new VehicleTypeHomeContentData();
        vehicleTypeHomeContentData.viewType = VehicleTypeHomeContentData.VEHICLE_HOME_CONFIG_TYPE;
        vehicleTypeHomeContentData.vehicleConfigData = homeData.getConflist();
        vehicleTypeHomeContentData.vehicleBrandItemValueList = homeData.getRecommendlist();
        adapter.addData(vehicleTypeHomeContentData);

        //添加推荐露营车列表
        if (!ListUtils.isEmpty(homeData.getRvlist())) {
            vehicleTypeHomeContentData = new VehicleTypeHomeContentData();
            vehicleTypeHomeContentData.viewType = VehicleTypeHomeContentData.VEHICLE_HOME_RECOMMEND_SERIES_TYPE;
            vehicleTypeHomeContentData.seriesDataList = homeData.getRvlist();
            adapter.addData(vehicleTypeHomeContentData);
        }

        //添加推荐车系列表
        if (!ListUtils.isEmpty(homeData.getSerieslist())) {
            vehicleTypeHomeContentData = new VehicleTypeHomeContentData();
            vehicleTypeHomeContentData.viewType = VehicleTypeHomeContentData.VEHICLE_HOME_RECOMMEND_SERIES_TYPE;
            vehicleTypeHomeContentData.seriesDataList = homeData.getSerieslist();
            adapter.addData(vehicleTypeHomeContentData);
        }

        // Letter headers and brand rows are collected here and added in one call at the end, after
        // the letter bar is set up.
        ArrayList<VehicleTypeHomeContentData> vehicleTypeHomeContents = new ArrayList<>();
        //添加全部品牌检索列表数据
        VehicleBrandItemData brandlist = homeData.getBrandlist();
        // A reply with no brand list adds no letter bar and no brand rows.
        if (brandlist == null) {
            return;
        }
        // The letter bar is built only when the reply carries letters; brand rows below are added
        // even without it.
        List<String> letters = brandlist.getLetters();
        if (!ListUtils.isEmpty(letters)) {
            Paint paint = new Paint();
            paint.setColor(getResources().getColor(R.color.black_dark));
            paint.setAntiAlias(true);
            // Text size is fixed at 38 px on a local Paint used only to measure line height; this
            // Paint is not passed to the bar.
            float size = 38.0F;
            paint.setTextSize(size);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            int letterSize = letters.size();
            // Height fits every letter plus a 4 dp gap between neighbours: with a 45 px line, 26
            // letters and 4 dp at 12 px, 45*26 + 12*25 = 1470 px, truncated to int.
            int viewHeight = (int) (fontHeight * letterSize + DensityUtil.dp2px(getActivity(), 4.0F) * (letterSize - 1));
            LetterBarView letterBarView = new LetterBarView(getActivity(), letters);
            letterBarView.setTextDialog(letterHintView);
            // Width is the standard_big_margin dimension held in viewSize24.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewSize24, viewHeight);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            vehicleContentLayout.addView(letterBarView, layoutParams);
            // Touches on the bar go to MyOnTouchLetterChangedListener, which scrolls to the
            // matching header row.
            letterBarView.setOnTouchLitterChangedListener(new MyOnTouchLetterChangedListener());
        }


        // Each inner list is one letter group; empty or null groups add no rows.
        List<List<VehicleBrandItemValue>> list = brandlist.getList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            List<VehicleBrandItemValue> vehicleBrandItemValues = list.get(i);
            if (!ListUtils.isEmpty(vehicleBrandItemValues)) {
                for (int j = 0; j < vehicleBrandItemValues.size(); j++) {
                    VehicleBrandItemValue vehicleBrandItemValue = vehicleBrandItemValues.get(j);

                    // The first brand of a group supplies the header's letter, so groups [A1, A2]
                    // and [B1] give header, A1, A2, header, B1, with the header titles taken from
                    // A1 and B1.
                    if (j == 0) {
                        vehicleTypeHomeContentData = new VehicleTypeHomeContentData();
                        vehicleTypeHomeContentData.viewType = VehicleTypeHomeContentData.VEHICLE_HOME_LETTER_TYPE;
                        vehicleTypeHomeContentData.title = vehicleBrandItemValue.getLetter();
                        vehicleTypeHomeContents.add(vehicleTypeHomeContentData);
                    }
                    vehicleTypeHomeContentData = new VehicleTypeHomeContentData();
                    vehicleTypeHomeContentData.viewType = VehicleTypeHomeContentData.VEHICLE_HOME_BRAND_TYPE;
                    vehicleTypeHomeContentData.vehicleBrandItemValue = vehicleBrandItemValue;
                    vehicleTypeHomeContents.add(vehicleTypeHomeContentData);

                }
            }
        }
        adapter.addData(vehicleTypeHomeContents);
    }

    @Override
    public void onGetVehicleHomeDataFailed(String desc) {
        hideLoadingView();
    }


    /**
     * Bound through the generated binding to the search text; opens the camper search screen and
     * tags the launch with its origin key.
     */
    @OnClick ({R.id.vehicle_search_text})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.vehicle_search_text:
                Intent intent = new Intent(getActivity(), RvCampSearchActivity.class);
                intent.putExtra("from_where", "vehicle_app_home_activity");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a page key from a row click to a launch. Launches go through the activity the manager
     * reports as current, not through this fragment, and most cases first check that it is an
     * MVPBaseActivity. The config and brand screens are started for a result with request code 1.
     */
    private void jumpOtherActivity(String page) {
        Activity currentActivity = CustomerActivityManager.getInstance().getCurrentActivity();
        switch (page) {
            case "vehicle_filtrate_config_activity":
                if (currentActivity instanceof MVPBaseActivity) {
                    ((MVPBaseActivity) currentActivity).setPageJumpType(2);
                    Intent intent = new Intent(currentActivity, VehicleFiltrateConfigActivity.class);
                    intent.putExtra("vehicle_from_where", "vehicle_app_home_activity");
                    currentActivity.startActivityForResult(intent, 1);
                }
                break;
            case "vehicle_filtrate_brand_activity":
                if (currentActivity instanceof MVPBaseActivity) {
                    ((MVPBaseActivity) currentActivity).setPageJumpType(2);
                    Intent intentBrand = new Intent(currentActivity, VehicleBrandFiltrateActivity.class);
                    currentActivity.startActivityForResult(intentBrand, 1);
                }
                break;
            case "vehicle_filtrate_price_activity":
                // Unlike the other cases, this one needs only a non-null activity and starts
                // without a result.
                if (currentActivity == null) {
                    return;
                }
                Intent intent = new Intent(currentActivity, VehicleConditionActivity.class);
                intent.putExtra("vehicle_from_where", "vehicle_app_home_activity");
                currentActivity.startActivity(intent);
                break;
            case "vehicle_rank_activity":
                // Ranking opens whatever navigation target the stored reply's top url holds.
                IntentUtils.jumpByNavigationData(homeData.getTop_url());
                break;
            case "vehicle_myself_activity":
                if (currentActivity instanceof MVPBaseActivity) {
                    // When the host reports it can show the login page, the profile screen is not
                    // opened.
                    if (((MVPBaseActivity) currentActivity).canShowLoginPage()) {
                        return;
                    }
                    currentActivity.startActivity(new Intent(currentActivity, VehicleMySelfActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(vehicleLoadingView, View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(vehicleLoadingView, View.GONE);
    }

    /**
     * Runs on the main thread and reacts only to target 1; the null check covers events arriving
     * after unbind has cleared the view field.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void scrollTop(RvCamperScrollTopEBData rvCamperScrollTopEBData) {
        if (rvCamperScrollTopEBData.targetId == 1) {
            if (mRecyclerView == null) {
                return;
            }
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_type_home;
    }


    /**
     * Receives clicks from the title, config and brand holders, which are the only holders given
     * this listener.
     */
    public class OnBrandItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(View view, Object data, int dataIndex) {
            // The data type decides the route. A String is a page key for jumpOtherActivity;
            // anything else makes the cast throw and is treated as a brand row, whose brand id is
            // sent to the detail screen.
            try {
                String jumpPage = (String) data;
                jumpOtherActivity(jumpPage);
            } catch (ClassCastException e) {
                VehicleBrandItemValue vehicleBrandItemValue = ((VehicleTypeHomeContentData) data).vehicleBrandItemValue;
                Intent intent = new Intent((MVPBaseActivity) getActivity(), VehicleBrandDetailActivity.class);
                intent.putExtra("brand_id", vehicleBrandItemValue.getId());
                startActivity(intent);

            }
        }

        /**
         * recommendType picks how object is cast and packed. Each filter case puts its selection
         * into a map under one condition key and passes the map as the condition params extra.
         * Price goes as a VehicleConditionData wrapper, while brand and level go as one-element
         * lists; unknown types do nothing.
         */
        public void onVehicleRecommendBrandClick(Object object, String recommendType) {
            String conditionKey;
            switch (recommendType) {
                case "vehicle_more":
                    Intent intent = new Intent((MVPBaseActivity) getActivity(), VehicleConditionActivity.class);
                    // These launches go through the fragment itself, with request code 1.
                    startActivityForResult(intent, 1);
                    break;
                case "vehicle_price":
                    VehiclePriceData vehicleConfigData = (VehiclePriceData) object;
                    VehicleConditionData vehicleConditionData = new VehicleConditionData();
                    vehicleConditionData.title = vehicleConfigData.getTitle();
                    vehicleConditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE;
                    vehicleConditionData.vehiclePriceData = vehicleConfigData;
                    HashMap<String, Object> priceParam = new HashMap<>();
                    conditionKey = "vehicle_config_price";
                    StringUtils.buildMapKeyObjValue(priceParam, conditionKey, vehicleConditionData);
                    Intent intent1 = new Intent((MVPBaseActivity) getActivity(), VehicleConditionActivity.class);
                    intent1.putExtra("vehicle_filtrate_condition_params", priceParam);
                    // The price filter starts without a result, unlike the brand and level
                    // filters.
                    startActivity(intent1);
                    break;
                case "vehicle_brand":
                    VehicleBrandItemValue brandConfigData = (VehicleBrandItemValue) object;
                    HashMap<String, Object> brandParam = new HashMap<>();
                    conditionKey = "vehicle_config_brand";
                    List<VehicleBrandItemValue> brandItemValueList = new ArrayList<>();
                    brandItemValueList.add(brandConfigData);
                    StringUtils.buildMapKeyObjValue(brandParam, conditionKey, brandItemValueList);
                    Intent intentBrand = new Intent((MVPBaseActivity) getActivity(), VehicleConditionActivity.class);
                    intentBrand.putExtra("vehicle_filtrate_condition_params", brandParam);
                    startActivityForResult(intentBrand, 1);
                    break;
                case "vehicle_level":
                    VehicleLevelData vehicleLevelData = (VehicleLevelData) object;
                    HashMap<String, Object> levelParam = new HashMap<>();
                    conditionKey = "level";
                    List<VehicleLevelData> vehicleLevelDataList = new ArrayList<>();
                    vehicleLevelDataList.add(vehicleLevelData);
                    StringUtils.buildMapKeyObjValue(levelParam, conditionKey, vehicleLevelDataList);
                    Intent intentLevel = new Intent((MVPBaseActivity) getActivity(), VehicleConditionActivity.class);
                    intentLevel.putExtra("vehicle_filtrate_condition_params", levelParam);
                    startActivityForResult(intentLevel, 1);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Turns each content item into a row by its viewType. createViewHolder and getContentLayoutId
     * must cover the same types; an unmatched type yields a null holder and layout 0.
     */
    private static final class VehicleHomeAdapter extends BaseRecyclerAdapter<VehicleTypeHomeContentData, RecyclerView.ViewHolder> {


        private OnBrandItemClickListener onBrandItemClickListener;

        public VehicleHomeAdapter(Context context, OnBrandItemClickListener onBrandItemClickListener) {
            super(context);
            this.onBrandItemClickListener = onBrandItemClickListener;
        }

        @Override
        public int getItemViewType(int position) {
            VehicleTypeHomeContentData vehicleTypeHomeContentData = getItem(position);
            return vehicleTypeHomeContentData.viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int itemViewType) {
            // Letter, series and url holders get no listener, so those rows report no clicks here.
            if (itemViewType == VehicleTypeHomeContentData.VEHICLE_HOME_TITLE_TYPE) {
                return new VehicleHomeTitleViewHolder(view, onBrandItemClickListener);
            } else if (itemViewType == VehicleTypeHomeContentData.VEHICLE_HOME_CONFIG_TYPE) {
                return new VehicleHomeConfigViewHolder(view, onBrandItemClickListener);
            } else if (itemViewType == VehicleTypeHomeContentData.VEHICLE_HOME_LETTER_TYPE) {
                return new VehicleBrandLetterViewHolder(view);
            } else if (itemViewType == VehicleTypeHomeContentData.VEHICLE_HOME_BRAND_TYPE) {
                return new VehicleBrandViewHolder(view, onBrandItemClickListener);
            } else if (itemViewType == VehicleTypeHomeContentData.VEHICLE_HOME_RECOMMEND_SERIES_TYPE) {
                return new VehicleHomeRecommendSeriesViewHolder(view);
            } else if (itemViewType == VehicleTypeHomeContentData.VEHICLE_URL) {
                return new VehicleHomeUrlViewHolder(view);
            }
            return null;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == VehicleTypeHomeContentData.VEHICLE_HOME_TITLE_TYPE) {
                return R.layout.vehicle_home_title_layout;
            } else if (viewType == VehicleTypeHomeContentData.VEHICLE_HOME_CONFIG_TYPE) {
                return R.layout.vehicle_home_config_layout;
            } else if (viewType == VehicleTypeHomeContentData.VEHICLE_HOME_LETTER_TYPE) {
                return R.layout.vehicle_brand_letter_layout;
            } else if (viewType == VehicleTypeHomeContentData.VEHICLE_HOME_BRAND_TYPE) {
                return R.layout.vehicle_brand_layout;
            } else if (viewType == VehicleTypeHomeContentData.VEHICLE_HOME_RECOMMEND_SERIES_TYPE) {
                return R.layout.vehicle_home_recommend_serires_layout;
            } else if (viewType == VehicleTypeHomeContentData.VEHICLE_URL) {
                return R.layout.vehicle_home_url;
            }
            return 0;
        }
    }

    private class MyOnTouchLetterChangedListener implements LetterBarView.OnTouchLetterChangedListener {

        @Override
        public void touchLetterChanged(String letter) {
            VehicleHomeAdapter vehicleHomeAdapter = (VehicleHomeAdapter) mRecyclerView.getAdapter();
            ArrayList<VehicleTypeHomeContentData> data = vehicleHomeAdapter.getData();
            // Linear scan for the first letter header whose title equals the touched letter. The
            // type check runs before title is compared, so brand rows are never compared. If no
            // header matches, the list does not move.
            for (int index = 0; index < data.size(); index++) {
                VehicleTypeHomeContentData vehicleTypeHomeContentData = data.get(index);
                int viewType = vehicleTypeHomeContentData.viewType;
                String title = vehicleTypeHomeContentData.title;
                if (viewType == VehicleTypeHomeContentData.VEHICLE_HOME_LETTER_TYPE && title.equals(letter)) {
                    mRecyclerView.scrollToPosition(index);
                    break;
                }
            }

        }
    }
}
