/*
 * Shows a paged list of vehicle series filtered by one shared map, filtrateConditionParams, which
 * every request and control reads and writes. initData seeds the map from the intent, loads page
 * one, builds the horizontal strip of selected-condition chips and fetches the config conditions
 * the price panel needs. The price and sort panels are inflated on first use and share a matte
 * view that closes them on an outside tap. Price tags, the debounced range slider, chip removal
 * and the brand and config screens edit the map, then chips are rebuilt and page one reloads;
 * presenter callbacks fill the adapters and the match-count button.
 */
package com.altalia.vehicle.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvplist.BaseListActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleConditionData;
import com.altalia.response.vehicle.VehicleFiltrateConfigConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.response.vehicle.VehicleLevelData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.response.vehicle.VehiclePriceData;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleConditionInter;
import com.altalia.vehicle.presenter.VehicleConditionPresenter;
import com.altalia.vehicle.viewholder.VehicleConditionViewHolder;
import com.altalia.vehicle.viewholder.VehicleModeViewHolder;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements VehicleConditionInter so the presenter can report back through the on...Success and
 * on...Failed methods below; mRecyclerView, mRecyclerViewAdapter, mPresenter, mCurrentPageNum and
 * hasNextPage are inherited from BaseListActivity.
 */
public class VehicleConditionActivity extends BaseListActivity<VehicleConditionInter, VehicleConditionPresenter> implements VehicleConditionInter {

    /**
     * The theme color marks the open tab or the chosen sort option; the black color restores the
     * idle look when a panel closes.
     */
    @BindColor(R.color.theme_color)
    int mThemeColor;
    @BindColor(R.color.theme_black_color)
    int mThemeBlackColor;
    /**
     * The viewSize fields feed the price-tag grid: viewSize15 is each row's side margin and the
     * top gap set when a second row starts, viewSize7 the gap between tags, viewSize36 the tag
     * height.
     */
    @BindDimen(R.dimen.standard_xx_margin)
    int viewSize20;
    @BindDimen(R.dimen.standard_margin)
    int viewSize15;
    @BindDimen(R.dimen.view_size_7)
    int viewSize7;
    @BindDimen(R.dimen.standard_small_margin)
    int viewSize12;
    @BindDimen(R.dimen.standard_xxx_xx_big_margin)
    int viewSize36;

    @BindView(R.id.title_main_layout)
    RelativeLayout titleMainLayout;
    @BindView(R.id.title_layout_title_textView)
    TextView titleTextView;

    @BindView(R.id.vehicle_condition_brand_view)
    TextView vehicleConditionBrandView;
    @BindView(R.id.vehicle_condition_config_view)
    TextView vehicleConditionConfigView;
    @BindView(R.id.vehicle_condition_price_view)
    TextView vehicleConditionPriceView;
    @BindView(R.id.vehicle_condition_sort_view)
    TextView vehicleConditionSort;

    /**
     * Views inside the price panel; they stay null until showAndHideFiltratePriceLayout first
     * inflates it, which is why the touch handler, setPriceShowView, requestVehicleFiltrateNumber
     * and chip removal null-check them.
     */
    private RangeSeekBar vehicleFiltratePriceSeekBar;
    private LinearLayout vehicleFiltratePriceTabLayout;
    private TextView vehicleFiltratePriceShowView;
    /**
     * Button under the price slider showing how many series match; it is disabled while a count
     * loads or when the count is "0", and tapping it closes the price panel.
     */
    private TextView vehicleFiltrateStatusView;
    /**
     * Set only when the sort panel is first inflated; the matte touch handler tests taps against
     * its bounds.
     */
    private LinearLayout vehicleFiltrateSortLayout;
    @BindView(R.id.condition_recycler_view)
    RecyclerView conditionRecyclerView;
    @BindView(R.id.loading_view)
    CircularProgressBar vehicleLoadingView;
    @BindView(R.id.vehicle_filtrate_series_root_view)
    RelativeLayout vehicleFiltrateSeriesRootView;
    /**
     * Shown together with either panel; its touch listener in initView closes the open panel on a
     * tap outside it.
     */
    @BindView(R.id.vehicle_track_matte_view)
    View vehicleTrackMatteView;

    /**
     * Panel roots, inflated once and afterwards only switched between VISIBLE and GONE, so their
     * listeners and selections persist across openings.
     */
    private View sortLayout;
    private View priceLayout;

    /**
     * Intended open state of each panel; the show/hide methods set these before their visibility
     * check, and callers toggle with !flag.
     */
    private boolean priceLayoutIsShow,sortLayoutIsShow;
    /**
     * Single filter state sent with every list and count request and handed to the brand and
     * config screens. Keys read here: "sort", "vehicle_config_brand" (brand list), "level" (level
     * list), "vehicle_config_price" (the price chip) and config entries keyed by their chip title.
     */
    private HashMap<String, Object> filtrateConditionParams;
    /**
     * Config conditions from the presenter; null until onGetMoreConfigConditionSuccess, and the
     * price panel is not built without its price list.
     */
    private VehicleFiltrateConfigConditionData conditionData;
    /**
     * Tell the brand and config results apart in onActivityResult; both lead to the same rebuild
     * and reload.
     */
    private static final int REQUEST_CODE_FOR_OPEN_BRAND = 1;
    private static final int REQUEST_CODE_FOR_OPEN_CONFIG = 2;

    /**
     * When true, the price panel opens as soon as config conditions arrive; set by initData for
     * the two home sources and by a show request made before conditionData exists.
     */
    private boolean needShowPrice = false;

    @Override
    protected VehicleConditionPresenter createPresenter() {
        return new VehicleConditionPresenter();
    }

    /**
     * Order matters: the map must exist with its sort key before the first request reads it,
     * addConditionData must install the chip adapter before any price edit casts
     * conditionRecyclerView.getAdapter(), and the config request comes last because its success
     * may open the price panel.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // Only the two home sources ask for the price panel to open automatically; any other or
        // missing value leaves needShowPrice false.
        String vehicle_from_where = intent.getStringExtra("vehicle_from_where");
        if (!TextUtils.isEmpty(vehicle_from_where)) {
            if (TextUtils.equals(vehicle_from_where, "vehicle_app_home_activity") || TextUtils.equals(vehicle_from_where, "app_home_activity")) {
                needShowPrice = true;
            }
        }
        // A map passed by the caller is reused as it arrives; both branches then set "sort" to
        // is_hot, so a caller's map and a fresh one start with the same sort.
        if (intent.hasExtra("vehicle_filtrate_condition_params")) {
            filtrateConditionParams = (HashMap<String, Object>) intent.getSerializableExtra("vehicle_filtrate_condition_params");
            StringUtils.buildMapKeyObjValue(filtrateConditionParams, "sort", "is_hot");
        } else {
            filtrateConditionParams = new HashMap<>();
            StringUtils.buildMapKeyObjValue(filtrateConditionParams, "sort", "is_hot");
        }

        //请求车系列表
        requestSeriesData(true);
        //添加顶部品牌地级筛选条件
        addConditionData();
        //获取车系配置筛选条件
        requestVehicleFiltrateConditionData();
    }

    @Override
    public void initView() {
        super.initView();
        titleTextView.setText(R.string.vehicle_find_condition_str);


        // Closes whichever panel is open when the finger lifts outside it. For the price panel the
        // ACTION_UP is consumed even when it lands inside the tab area; for the sort panel the
        // listener still returns false.
        vehicleTrackMatteView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (vehicleFiltratePriceTabLayout != null && vehicleFiltratePriceTabLayout.getVisibility() == View.VISIBLE
                            && priceLayoutIsShow) {
                        float pressX = event.getRawX();
                        float pressY = event.getRawY();
                        // calcViewScreenLocation gives the panel's on-screen bounds, so it is
                        // tested against getRawX and getRawY, which are screen coordinates as
                        // well, not view-local ones.
                        if (!ViewUtils.calcViewScreenLocation(vehicleFiltratePriceTabLayout).contains(pressX, pressY)) {
                            showAndHideFiltratePriceLayout(!priceLayoutIsShow);
                        }
                        return true;
                    }
                    if (vehicleFiltrateSortLayout != null && vehicleFiltrateSortLayout.getVisibility() == View.VISIBLE
                            && sortLayoutIsShow) {
                        float pressX = event.getRawX();
                        float pressY = event.getRawY();
                        if (!ViewUtils.calcViewScreenLocation(vehicleFiltrateSortLayout).contains(pressX, pressY)) {
                            showAndHideFiltrateSortLayout(!sortLayoutIsShow);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Pull-to-refresh and every filter change land here: the match count is requested, paging
     * restarts at page 1 and the first-load flag true makes onGetFiltrateDataSuccess replace the
     * list instead of appending.
     */
    @Override
    protected void refreshListData() {
        requestVehicleFiltrateNumber();
        if (NetWorkUtils.isNetworkAvailable(this, true)) {
            hasNextPage = true;
            mCurrentPageNum = 1;
            mPresenter.getFiltrateVehicleData(filtrateConditionParams, true,mCurrentPageNum);
        } else {
            // Offline, the refresh indicator is stopped with zero items and failed view type 1 is
            // posted to the list so it runs after the current pass.
            completeRefresh(0);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
        }


    }

    @Override
    protected void getMoreListData() {
        // mCurrentPageNum already points at the next page because each successful load increments
        // it.
        if (NetWorkUtils.isNetworkAvailable(this, true)) {
            mPresenter.getFiltrateVehicleData(filtrateConditionParams, false,mCurrentPageNum);
        } else {
            // Offline, no request is sent; the list's network-error reload hook calls this method
            // again, which rechecks connectivity first.
            mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    getMoreListData();
                }
            });
        }
    }

    @Override
    protected RecyclerView.LayoutManager initRecyclerViewManager() {
        return new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    /**
     * 请求车系信息
     *
     * @param isFirstTimeLoad true:第一次加载
     */
    private void requestSeriesData(boolean isFirstTimeLoad) {
        // Unlike refreshListData this shows the spinner and does not request the match count;
        // offline it posts failed view type 1 and leaves the page state untouched.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // Page state is reset before the request so the response is handled as page 1.
        mCurrentPageNum = 1;
        hasNextPage = true;
        showLoadingView();
        mPresenter.getFiltrateVehicleData(filtrateConditionParams,isFirstTimeLoad,mCurrentPageNum);
    }

    /**
     * 获取筛选更多配置条件
     */
    private void requestVehicleFiltrateConditionData() {
        mPresenter.getMoreConfigCondition();
    }

    /**
     * 获取车系筛选车系数目
     */
    private void requestVehicleFiltrateNumber() {

        // Offline, the status button keeps whatever text and enabled state it had.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }

        // The button is null until the price panel exists; when present it shows the loading text
        // and stays disabled until onGetFiltrateNumberSuccess sets the result.
        if (vehicleFiltrateStatusView != null) {
            vehicleFiltrateStatusView.setText(R.string.filtrate_loading);
            vehicleFiltrateStatusView.setEnabled(false);
        }
        mPresenter.getFiltrateNum(filtrateConditionParams);
    }

    @Override
    protected void retryGetData() {
        // After the base retry handling, reloads page one together with the match count.
        super.retryGetData();
        refreshListData();
    }

    @Override
    public void onGetMoreConfigConditionFailed(String error) {
    }

    @Override
    public void onGetMoreConfigConditionSuccess(CommonResponse<VehicleFiltrateConfigConditionData> commonResponse) {
        // A null payload leaves conditionData as it was, so a pending needShowPrice stays pending.
        VehicleFiltrateConfigConditionData response = commonResponse.getData();
        if (response == null) {
            return;
        }
        conditionData = response;

        // Completes a deferred open, either the home-source request from initData or a show
        // request made before conditions arrived; the flag is then cleared, and conditionData is
        // now non-null so the show path will not set it again.
        if (needShowPrice) {
            showAndHideFiltratePriceLayout(!priceLayoutIsShow);
            needShowPrice = false;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onGetFiltrateDataSuccess(CommonListResponse<VehicleModeData> commonResponse, boolean isFirstTimeLoad) {
        hideLoadingView();
        hideLoadingFailedView();

        // Captured before mCurrentPageNum is incremented below, so it tells whether this response
        // was for page 1.
        boolean hasDefaultLoadView = mCurrentPageNum == 1;
        VehicleSeriesAdapter vehicleModeAdapter;
        // The list adapter is created on the first response and wrapped in LRecyclerViewAdapter;
        // later responses unwrap it with getInnerAdapter.
        if (mRecyclerViewAdapter == null) {
            vehicleModeAdapter = new VehicleSeriesAdapter(mContext);
            mRecyclerViewAdapter = new LRecyclerViewAdapter(vehicleModeAdapter);
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
        } else {
            vehicleModeAdapter = (VehicleSeriesAdapter) mRecyclerViewAdapter.getInnerAdapter();
        }

        int error_code = commonResponse.getCode();
        ArrayList<VehicleModeData> data = commonResponse.getData();
        // A response counts as a page of results when its code is not 20000 and its list is
        // non-empty. Example: a first load returning 10 items replaces the list and moves
        // mCurrentPageNum from 1 to 2; the next load-more appends and moves it to 3.
        if (error_code != 20000 && !ListUtils.isEmpty(data)) {
            completeRefresh(data.size());
            if (isFirstTimeLoad) {
                vehicleModeAdapter.updateData(data);
            } else {
                vehicleModeAdapter.addData(data);
            }
            mCurrentPageNum++;
            return;
        }
        // Otherwise (code 20000 or no items) a first load or a page-1 refresh empties the list and
        // shows failed view type 2, while a later page only marks that there is no next page.
        completeRefresh(0);
        if (isFirstTimeLoad) {
            vehicleModeAdapter.clearData();
            showLoadingFailedView(2);
        } else if (hasDefaultLoadView) {
            vehicleModeAdapter.clearData();
            showLoadingFailedView(2);
        } else {
            hasNextPage = false;
            setHasMoreView();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onGetFiltrateDataFailed(String errMsg, boolean isFirstTimeLoad) {
        hideLoadingView();
        // The presenter's message is toasted; the list state then follows the same page-1 versus
        // later-page split as an empty success.
        FToastUtils.toastCenter(errMsg);
        completeRefresh(0);
        if (isFirstTimeLoad) {
            showLoadingFailedView(2);
        } else {
            //也有可能下拉刷新出错
            if (mCurrentPageNum == 1) {
                showLoadingFailedView(2);
            }else {
                // A later page keeps the loaded items visible and only ends paging.
                hideLoadingFailedView();
                hasNextPage = false;
                setHasMoreView();
            }
        }
    }

    @Override
    public void onGetFiltrateNumberSuccess(CommonListResponse<VehicleFiltrateNumberResultData> commonResponse) {
        // Only the first element carries the count; an empty list or a null element leaves the
        // button unchanged.
        ArrayList<VehicleFiltrateNumberResultData> data = commonResponse.getData();
        if (ListUtils.isEmpty(data)) {
            return;
        }
        VehicleFiltrateNumberResultData vehicleFiltrateNumberResultData = data.get(0);
        if (vehicleFiltrateNumberResultData == null) {
            return;
        }
        if (vehicleFiltrateStatusView != null) {
            // The count is compared as text: exactly "0" shows the no-results text on the outline
            // background and disables the button; any other value, say "12", is formatted into
            // vehicle_filtrate_num_str and enables it.
            if (TextUtils.equals(vehicleFiltrateNumberResultData.getCount(),"0")) {
                vehicleFiltrateStatusView.setBackgroundResource(R.drawable.theme_bold_line_color_round_rect_20);
                vehicleFiltrateStatusView.setText(R.string.vehicle_filtrate_have_no_str);
                vehicleFiltrateStatusView.setEnabled(false);
            }else {
                vehicleFiltrateStatusView.setText(String.format(getString(R.string.vehicle_filtrate_num_str),vehicleFiltrateNumberResultData.getCount()));
                vehicleFiltrateStatusView.setBackgroundResource(R.drawable.yellow_button_selector);
                vehicleFiltrateStatusView.setEnabled(true);
            }
        }
    }

    @Override
    public void onGetFiltrateNumberFailed(String errMsg) {
       FToastUtils.toastCenter(errMsg);
    }
    /**
     * 添加顶部已选的筛选条件
     */
    private void addConditionData() {
        // The chip adapter is created once, with a horizontal layout and the chip click listener;
        // later calls reuse it and only replace its items.
        VehicleFiltrateConditionAdapter conditionAdapter = (VehicleFiltrateConditionAdapter) conditionRecyclerView.getAdapter();
        if (conditionAdapter == null) {
            conditionAdapter = new VehicleFiltrateConditionAdapter(
                    mContext, new VehicleFiltrateConditionClickListener());
            conditionRecyclerView.setHasFixedSize(false);
            LinearLayoutManager conditionLayoutManager = new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL, false);
            conditionRecyclerView.setLayoutManager(conditionLayoutManager);
            conditionRecyclerView.setAdapter(conditionAdapter);
        }

        // An empty or null map returns early without touching the chips already shown.
        if (ListUtils.isEmpty(filtrateConditionParams)) {
            return;
        }
        ArrayList<VehicleConditionData> data = new ArrayList<>();
        //选择的品牌
        List<VehicleBrandItemValue> chooseBrandVehicleIds = (List<VehicleBrandItemValue>) filtrateConditionParams.get("vehicle_config_brand");
        // Chips are built in a fixed order, brands, levels, the price, then other config
        // conditions; each brand chip stores the brand id as its value and keeps the original item
        // so removal can find it.
        if (!ListUtils.isEmpty(chooseBrandVehicleIds)) {
            for (int i = 0; i < chooseBrandVehicleIds.size(); i++) {
                VehicleBrandItemValue brandItemValue = chooseBrandVehicleIds.get(i);
                VehicleConditionData vehicleConditionData = new VehicleConditionData();
                vehicleConditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_BRAND_TYPE;
                vehicleConditionData.title = brandItemValue.getName();
                vehicleConditionData.value = brandItemValue.getId();
                vehicleConditionData.vehicleBrandItemValue = brandItemValue;
                data.add(vehicleConditionData);
            }
        }
        //配置等级
        List<VehicleLevelData> levelDataList = (List<VehicleLevelData>) filtrateConditionParams.get("level");
        // Level chips store the level number from getValue().getLevel() as text.
        if (!ListUtils.isEmpty(levelDataList)) {
            for (int i = 0; i < levelDataList.size(); i++) {
                VehicleLevelData levelData = levelDataList.get(i);
                VehicleConditionData vehicleConditionData = new VehicleConditionData();
                vehicleConditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_LEVEL_TYPE;
                vehicleConditionData.title = levelData.getTitle();
                vehicleConditionData.value = String.valueOf(levelData.getValue().getLevel());
                vehicleConditionData.vehicleLevelData = levelData;
                data.add(vehicleConditionData);
            }
        }
        //配置价格
        VehicleConditionData priceCondition = (VehicleConditionData) filtrateConditionParams.get("vehicle_config_price");
        // The price chip is the stored object itself, so later edits to that object show up on the
        // chip.
        if (priceCondition != null) {
            data.add(priceCondition);
        }

        //选择的车系配置
        Set<Map.Entry<String,Object>> entrySet = filtrateConditionParams.entrySet();
        // Adds every VehicleConditionData in the map whose type is OTHER; the price entry built in
        // this class has the PRICE type and so is not added twice. HashMap iteration order is
        // unspecified, so these trailing chips may come in any order.
        for (Map.Entry<String, Object> entry : entrySet) {

            Object value = entry.getValue();
            if (value instanceof VehicleConditionData) {
                VehicleConditionData configCondition = (VehicleConditionData) value;
                if (configCondition.viewType == VehicleConditionData.VEHICLE_FILTRATE_OTHER_TYPE) {
                    data.add(configCondition);
                }
            }

        }

        // An empty result clears the strip so removed conditions disappear from it.
        if (ListUtils.isEmpty(data)) {
            conditionAdapter.clearData();
        }else {
            conditionAdapter.updateData(data);
        }
    }


    /**
     * 展示或隐藏价格布局
     * @param show 假若true:即将展示,相反则是即将隐藏
     */
    private void showAndHideFiltratePriceLayout(boolean show) {

        // Opening needs conditionData for the price list: without it the open is deferred by
        // setting needShowPrice and re-requesting conditions, and onGetMoreConfigConditionSuccess
        // calls back here.
        if (show) {
            if (conditionData == null) {
                needShowPrice = true;
                mPresenter.getMoreConfigCondition();
                return;
            }

            // The flag is set before the early return so an already visible panel still counts as
            // open.
            priceLayoutIsShow = true;
            if (priceLayout != null && priceLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            // This block runs once per activity: inflate the panel, wire its views, build the tag
            // grid, set the initial slider position and listener, then attach the panel below the
            // filter bar.
            if (priceLayout == null) {
                priceLayout = LayoutInflater.from(mContext).inflate(R.layout.vehicle_filtrate_price_dialog_layout, null);
                vehicleFiltratePriceTabLayout = priceLayout.findViewById(R.id.vehicle_filtrate_price_tab_layout);
                vehicleFiltratePriceShowView = priceLayout.findViewById(R.id.vehicle_filtrate_price_show_view);
                vehicleFiltratePriceSeekBar = priceLayout.findViewById(R.id.vehicle_filtrate_price_seek_bar);
                vehicleFiltrateStatusView = priceLayout.findViewById(R.id.vehicle_filtrate_status_view);
                vehicleFiltratePriceSeekBar.getLeftSeekBar().setThumbDrawableId(R.drawable.progress_left_slide_icon);
                vehicleFiltratePriceSeekBar.getRightSeekBar().setThumbDrawableId(R.drawable.progress_right_slide_icon);

                // The count button only closes the panel; filters were already applied by tag
                // clicks or the slider.
                vehicleFiltrateStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAndHideFiltratePriceLayout(!priceLayoutIsShow);
                    }
                });

                // Tags are four per row: rowItemWidth is the screen width minus two side margins
                // and three gaps, divided by four. Example: 1080 px wide, viewSize15 = 45 and
                // viewSize7 = 21 give (1080 - 90 - 63) / 4 = 231 px per tag.
                List<VehiclePriceData> priceData = conditionData.getPricelist().getList();
                // With an empty price list the tab layout is emptied and the loop below adds no
                // rows.
                if (ListUtils.isEmpty(priceData)) {
                    vehicleFiltratePriceTabLayout.removeAllViews();
                }
                //计算每个价格条目的宽度
                int rowItemWidth = (DeviceUtils.getScreenWidthAndHeight(mContext,true) - viewSize15 * 2 - viewSize7 * 3) / 4;
                // The first four tags go into layout_1st and every later one into layout_2a;
                // rowLayoutParams is one instance applied to both rows.
                LinearLayout layout_1st = null;
                LinearLayout layout_2a = null;
                LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowLayoutParams.leftMargin = viewSize15;
                rowLayoutParams.rightMargin = viewSize15;
                for (int i = 0; i < priceData.size(); i++) {
                    VehiclePriceData vehiclePriceData = priceData.get(i);
                    if (layout_1st == null) {
                        layout_1st = new LinearLayout(mContext);
                        rowLayoutParams.topMargin = 0;
                    }
                    if (layout_1st != null && layout_1st.getChildCount() >= 4 && layout_2a == null) {
                        layout_2a = new LinearLayout(mContext);
                        rowLayoutParams.topMargin = viewSize15;
                    }
                    TextView priceTagView = new TextView(mContext);
                    priceTagView.setTag(vehiclePriceData);
                    priceTagView.setTextColor(mContext.getResources().getColor(R.color.theme_black_color));
                    priceTagView.setTextSize(14);
                    priceTagView.setBackgroundResource(R.drawable.theme_bold_line_color_round_rect_2);
                    priceTagView.setText(vehiclePriceData.getTitle());
                    priceTagView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(rowItemWidth, viewSize36);
                    // i % 4 gives a left gap to each tag except the first of each group of four,
                    // e.g. indices 1, 2, 3 and 5 get viewSize7 while 0 and 4 get none.
                    if (i % 4 != 0) {
                        tagLayoutParams.leftMargin = viewSize7;
                    }else {
                        tagLayoutParams.leftMargin = 0;
                    }
                    priceTagView.setLayoutParams(tagLayoutParams);
                    // A tag click goes through onPriceTagClick, which stores the choice, moves the
                    // slider and closes the panel.
                    priceTagView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onPriceTagClick(priceTagView, vehiclePriceData);
                        }
                    });
                    if (layout_1st != null && layout_1st.getChildCount() < 4) {
                        layout_1st.addView(priceTagView);
                    }else {
                        layout_2a.addView(priceTagView);
                    }
                }
                if (layout_1st != null) {
                    layout_1st.setLayoutParams(rowLayoutParams);
                    vehicleFiltratePriceTabLayout.addView(layout_1st);
                }
                if (layout_2a != null) {
                    layout_2a.setLayoutParams(rowLayoutParams);
                    vehicleFiltratePriceTabLayout.addView(layout_2a);
                }

                // This local shadows the conditionData field and holds the saved price chip, if
                // any; the slider starts at its bounds or at the full 0 to 100 range.
                VehicleConditionData conditionData = (VehicleConditionData) filtrateConditionParams.get("vehicle_config_price");
                if (conditionData == null) {
                    setPriceShowView( 0,100);
                    vehicleFiltratePriceSeekBar.setProgress(0, 100);
                }else {
                    VehiclePriceData vehiclePriceData = conditionData.vehiclePriceData;
                    VehiclePriceData.PriceValue priceValue = vehiclePriceData.getValue();
                    String highestPriceStr = priceValue.getHighest_price();
                    String floorPriceStr = priceValue.getFloor_price();
                    // Empty bounds stand for open ends: the handler below stores 0 and 100 as
                    // empty strings, and they read back here as 0 and 100; non-empty values go
                    // through Integer.parseInt.
                    int floorPrice = TextUtils.isEmpty(floorPriceStr) ? 0 : Integer.parseInt(floorPriceStr);
                    int highPrice = TextUtils.isEmpty(highestPriceStr) ? 100 : Integer.parseInt(highestPriceStr);
                    setPriceShowView(floorPrice, highPrice);
                    vehicleFiltratePriceSeekBar.setProgress(floorPrice, highPrice);
                }

                // Each move updates the label at once but filters only after a pause: pending
                // messages are removed and a new one is posted 1000 ms later, so dragging through
                // 10, 20, 30 within a second delivers only the last range. Math.round turns 19.6
                // into 20.
                vehicleFiltratePriceSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                    @Override
                    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                        int curPriceMin = Math.round(leftValue);
                        int curPriceMax = Math.round(rightValue);
                        setPriceShowView(curPriceMin, curPriceMax);

                        Message message = Message.obtain();
                        message.arg1 = curPriceMin;
                        message.arg2 = curPriceMax;
                        handler.removeCallbacksAndMessages(null);
                        handler.sendMessageDelayed(message, 1000);
                    }

                    @Override
                    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                    }

                    @Override
                    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                    }
                });
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                // The panel is added to the root below the view with id vehicle_filtrate_layout.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.vehicle_filtrate_layout);
                vehicleFiltrateSeriesRootView.addView(priceLayout, layoutParams);

            }
            // Every open shows the panel and matte, switches the price tab to the up arrow and
            // theme color, and asks for a fresh match count for the current filters.
            ViewUtils.setViewVisibility(priceLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(vehicleTrackMatteView, View.VISIBLE);
            vehicleConditionPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.green_solid_pull_up_icon, 0);
            vehicleConditionPriceView.setTextColor(mThemeColor);
            requestVehicleFiltrateNumber();
        } else {
            // Closing clears the flag first; an already hidden panel returns early, otherwise
            // panel and matte are hidden and the tab goes back to the black down arrow.
            priceLayoutIsShow = false;
            if (priceLayout != null && priceLayout.getVisibility() == View.GONE) {
                return;
            }
            ViewUtils.setViewVisibility(priceLayout, View.GONE);
            ViewUtils.setViewVisibility(vehicleTrackMatteView, View.GONE);
            vehicleConditionPriceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.black_solid_pull_down_icon, 0);
            vehicleConditionPriceView.setTextColor(mThemeBlackColor);

        }
    }

    /**
     * 展示或隐藏排序布局
     * @param show 假若true:即将展示,相反则是即将隐藏
     */
    private void showAndHideFiltrateSortLayout(boolean show) {
        // Same lifecycle as the price panel but with no data dependency: inflated and wired once,
        // then toggled.
        if (show) {
            sortLayoutIsShow = true;
            if (sortLayout != null && sortLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            if (sortLayout == null) {
                sortLayout = LayoutInflater.from(mContext).inflate(R.layout.vehicle_filtrate_sort_dialog_layout, null);
                vehicleFiltrateSortLayout = sortLayout.findViewById(R.id.vehicle_filtrate_sort_layout);
                TextView sort_hot_view = sortLayout.findViewById(R.id.sort_hot_view);
                TextView sort_high_price_view = sortLayout.findViewById(R.id.sort_high_price_view);
                TextView sort_floor_price_view = sortLayout.findViewById(R.id.sort_floor_price_view);
                // Each option writes its key into "sort", reloads page one, highlights itself and
                // closes the panel; the flag is true at that point, so !sortLayoutIsShow hides it.
                sort_hot_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringUtils.buildMapKeyObjValue(filtrateConditionParams, "sort", "is_hot");
                        refreshListData();
                        sort_hot_view.setTextColor(mThemeColor);
                        sort_high_price_view.setTextColor(mThemeBlackColor);
                        sort_floor_price_view.setTextColor(mThemeBlackColor);
                        showAndHideFiltrateSortLayout(!sortLayoutIsShow);
                    }
                });

                sort_high_price_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringUtils.buildMapKeyObjValue(filtrateConditionParams, "sort", "highest_price");
                        refreshListData();
                        sort_hot_view.setTextColor(mThemeBlackColor);
                        sort_high_price_view.setTextColor(mThemeColor);
                        sort_floor_price_view.setTextColor(mThemeBlackColor);
                        showAndHideFiltrateSortLayout(!sortLayoutIsShow);
                    }
                });

                sort_floor_price_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringUtils.buildMapKeyObjValue(filtrateConditionParams, "sort", "floor_price");
                        refreshListData();
                        sort_hot_view.setTextColor(mThemeBlackColor);
                        sort_high_price_view.setTextColor(mThemeBlackColor);
                        sort_floor_price_view.setTextColor(mThemeColor);
                        showAndHideFiltrateSortLayout(!sortLayoutIsShow);
                    }
                });

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.addRule(RelativeLayout.BELOW, R.id.vehicle_filtrate_layout);
                vehicleFiltrateSeriesRootView.addView(sortLayout, layoutParams);
            }
            // Opening shows the matte as well and switches the sort tab to its green icon and
            // theme color.
            ViewUtils.setViewVisibility(sortLayout, View.VISIBLE);
            ViewUtils.setViewVisibility(vehicleTrackMatteView, View.VISIBLE);
            vehicleConditionSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.green_sort_icon, 0);
            vehicleConditionSort.setTextColor(mThemeColor);
        } else {
            sortLayoutIsShow = false;
            if (sortLayout != null && sortLayout.getVisibility() == View.GONE) {
                return;
            }
            ViewUtils.setViewVisibility(sortLayout, View.GONE);
            ViewUtils.setViewVisibility(vehicleTrackMatteView, View.GONE);
            vehicleConditionSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.black_sort_icon, 0);
            vehicleConditionSort.setTextColor(mThemeBlackColor);
        }
    }

    /**
     * Receives the debounced slider range, arg1 as floor and arg2 as high. It is built with the
     * no-argument constructor while the activity is created, so it runs on the main thread and may
     * touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //刷新价格选区和添加价格相应的条件
            VehicleFiltrateConditionAdapter myAdapter = (VehicleFiltrateConditionAdapter) conditionRecyclerView.getAdapter();
            // Relies on addConditionData having installed the chip adapter, which initData does
            // before the panel can exist.
            ArrayList<VehicleConditionData> data = myAdapter.getData();
            int floor = msg.arg1;
            int high = msg.arg2;
            String floorPriceStr = String.valueOf(floor);
            String highPriceStr = String.valueOf(high);
            // Open ends are stored as empty strings: floor 0 and high 0 or 100 become empty_str,
            // matching the empty checks that read them back as 0 and 100.
            if (floorPriceStr.equals("0")) {
                floorPriceStr = getString(R.string.empty_str);
            }
            if (highPriceStr.equals("0") || highPriceStr.equals("100")) {
                highPriceStr = getString(R.string.empty_str);
            }

            // Reuses the saved price chip, or builds a new PRICE-type chip with an empty
            // PriceValue to fill in.
            VehicleConditionData conditionData = (VehicleConditionData) filtrateConditionParams.get("vehicle_config_price");
            VehiclePriceData priceData;
            if (conditionData == null) {
                conditionData = new VehicleConditionData();
                conditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE;

                priceData = new VehiclePriceData();
                priceData.setValue(priceData.new PriceValue());
            }else {
                priceData = conditionData.vehiclePriceData;
            }
            // setPriceShowView updates the label and returns the title. Only floor <= 0 with high
            // >= 100, e.g. 0 and 100, yields the unlimited text; then the price filter and its
            // chip are removed instead of saved.
            String title = setPriceShowView(floor, high);
            if (TextUtils.equals(title, getString(R.string.unlimited))) {
                filtrateConditionParams.remove("vehicle_config_price");
                if (!ListUtils.isEmpty(data)) {
                    //移除已经添加的Adapter数据
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).viewType == VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE) {
                            myAdapter.removeData(i);
                            break;
                        }
                    }
                }
            } else {
                // Example: floor 20, high 100 gives the above-20 title with floor_price "20" and
                // highest_price empty; the chip title, its price data and the map entry are
                // updated together.
                conditionData.title = title;

                priceData.setTitle(title);
                VehiclePriceData.PriceValue priceValue = priceData.getValue();
                priceValue.setFloor_price(floorPriceStr);
                priceValue.setHighest_price(highPriceStr);
                priceData.setValue(priceValue);

                conditionData.vehiclePriceData = priceData;
                StringUtils.buildMapKeyObjValue(filtrateConditionParams, "vehicle_config_price", conditionData);

                // With no chips yet, addConditionData rebuilds the strip from the map, which now
                // holds the price; otherwise the existing price chip is replaced at its position,
                // or the new one appended.
                if (ListUtils.isEmpty(data)) {
                    addConditionData();
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).viewType == VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE) {
                            myAdapter.updateItem(conditionData, i);
                            refreshListData();
                            // Returns after its own refresh so the list is not reloaded twice.
                            return;
                        }
                    }
                    myAdapter.addData(conditionData);
                }
            }
            refreshListData();
        }
    };

    /**
     * Tab and back handlers; the price and sort tabs each close the other's panel before toggling
     * their own.
     */
    @OnClick({R.id.title_layout_left_imageView,
            R.id.vehicle_condition_brand_layout,
            R.id.vehicle_condition_config_layout,
            R.id.vehicle_condition_price_layout,
            R.id.vehicle_condition_sort_layout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Back first closes an open panel, price before sort, and leaves the screen only when
            // neither is open.
            case R.id.title_layout_left_imageView:
                if (priceLayoutIsShow) {
                    showAndHideFiltratePriceLayout(!priceLayoutIsShow);
                }else if (sortLayoutIsShow) {
                    showAndHideFiltrateSortLayout(!sortLayoutIsShow);
                }else {
                    onBackPressed();
                }
                break;
            // Both panels are closed before the brand screen opens, so neither is open on return.
            case R.id.vehicle_condition_brand_layout: {
                if (priceLayoutIsShow) {
                    showAndHideFiltratePriceLayout(!priceLayoutIsShow);
                }
                if (sortLayoutIsShow) {
                    showAndHideFiltrateSortLayout(!sortLayoutIsShow);
                }
                openBrandFiltrateActivity();
            }
            break;
            case R.id.vehicle_condition_price_layout:
                if (sortLayoutIsShow) {
                    showAndHideFiltrateSortLayout(!sortLayoutIsShow);
                }
                showAndHideFiltratePriceLayout(!priceLayoutIsShow);
                break;
            case R.id.vehicle_condition_sort_layout:
                if (priceLayoutIsShow) {
                    showAndHideFiltratePriceLayout(!priceLayoutIsShow);
                }
                showAndHideFiltrateSortLayout(!sortLayoutIsShow);
                break;
            // Only the price panel is closed here. The config screen gets the cached conditions,
            // which may still be null, and the current map, and returns an updated map through
            // onActivityResult.
            case R.id.vehicle_condition_config_layout: {
                if (priceLayoutIsShow) {
                    showAndHideFiltratePriceLayout(!priceLayoutIsShow);
                }
                final Intent intent = new Intent(mContext, VehicleFiltrateConfigActivity.class);
                intent.putExtra("vehicle_from_where","vehicle_filtrate_activity");
                intent.putExtra("vehicle_filtrate_condition_data",conditionData);
                intent.putExtra("vehicle_filtrate_condition_params",filtrateConditionParams);
                // setPageJumpType(2) is set before leaving; onResume sets it back to 1.
                setPageJumpType(2);
                startActivityForResult(intent, REQUEST_CODE_FOR_OPEN_CONFIG);
            }
        }
    }

    /**
     * Handles three cases: no price chosen yet, a tag with the same title as the saved one, or a
     * different tag. Each ends by toggling the panel, which is open while its tags are tappable,
     * so the panel closes.
     */
    private void onPriceTagClick(TextView priceTagView, VehiclePriceData vehiclePriceData) {
        VehicleConditionData conditionData = (VehicleConditionData) filtrateConditionParams.get("vehicle_config_price");
        VehicleFiltrateConditionAdapter myAdapter = (VehicleFiltrateConditionAdapter) conditionRecyclerView.getAdapter();
        if (conditionData == null) {
            // First choice: the tag's own VehiclePriceData becomes the chip's data, is saved under
            // "vehicle_config_price" and appended as a chip.
            conditionData = new VehicleConditionData();
            conditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE;
            conditionData.title = vehiclePriceData.getTitle();
            conditionData.vehiclePriceData = vehiclePriceData;
            StringUtils.buildMapKeyObjValue(filtrateConditionParams, "vehicle_config_price", conditionData);
            myAdapter.addData(conditionData);
            
            String floorStr = vehiclePriceData.getValue().getFloor_price();
            String highStr = vehiclePriceData.getValue().getHighest_price();
            // Bounds parse as doubles and are truncated, e.g. "12.5" becomes 12; empty bounds mean
            // 0 and 100.
            int floor = TextUtils.isEmpty(floorStr) ? 0 : (int) Double.parseDouble(vehiclePriceData.getValue().getFloor_price());
            int high = TextUtils.isEmpty(highStr) ? 100 : (int) Double.parseDouble(vehiclePriceData.getValue().getHighest_price());
            vehicleFiltratePriceSeekBar.setProgress(floor, high);
            setPriceShowView(floor, high);
            showAndHideFiltratePriceLayout(!priceLayoutIsShow);
            return;
        }
        // Titles decide sameness, so re-tapping the chosen tag, or one whose title matches a
        // slider range, just closes the panel.
        if (TextUtils.equals(conditionData.title, vehiclePriceData.getTitle())) {
            showAndHideFiltratePriceLayout(!priceLayoutIsShow);
            return;
        }

        // A different tag overwrites the existing chip object in place, so the map entry and the
        // chip refer to the same updated object.
        conditionData.title = vehiclePriceData.getTitle();
        conditionData.vehiclePriceData = vehiclePriceData;
        StringUtils.buildMapKeyObjValue(filtrateConditionParams, "vehicle_config_price", conditionData);

        String floorStr = vehiclePriceData.getValue().getFloor_price();
        String highStr = vehiclePriceData.getValue().getHighest_price();
        int floor = TextUtils.isEmpty(floorStr) ? 0 : (int) Double.parseDouble(vehiclePriceData.getValue().getFloor_price());
        int high = TextUtils.isEmpty(highStr) ? 100 : (int) Double.parseDouble(vehiclePriceData.getValue().getHighest_price());
        vehicleFiltratePriceSeekBar.setProgress(floor, high);

        ArrayList<VehicleConditionData> data = myAdapter.getData();
        // If the strip is empty it is rebuilt from the map; otherwise the existing price chip is
        // replaced at its position.
        if (ListUtils.isEmpty(data)) {
            addConditionData();
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).viewType == VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE) {
                    myAdapter.updateItem(conditionData, i);
                    break;
                }
            }
        }
        showAndHideFiltratePriceLayout(!priceLayoutIsShow);
    }

    /**
     * Builds the price text with 0 and 100 as open ends: floor > 0 and high < 100 gives a range
     * such as 10 to 30, floor > 0 alone gives above floor, high < 100 alone gives below high, and
     * neither gives the unlimited text. The label is set only once the panel exists; the text is
     * returned for the handler to compare.
     */
    public String setPriceShowView(int floor, int high) {
        String showText = null;
        if (floor > 0) {
            if (high < 100) {
                showText = String.format(getString(R.string.vehicle_guide_price_format_str), String.valueOf(floor), String.valueOf(high));
            } else {
                showText = String.format(getString(R.string.vehicle_price_filtrate_above), floor);
            }
        } else {
            if (high < 100) {
                showText = String.format(getString(R.string.vehicle_price_filtrate_below), high);
            } else {
                showText = getString(R.string.unlimited);
            }
        }
        if (vehicleFiltratePriceShowView != null) {
            vehicleFiltratePriceShowView.setText(showText);
        }
        return showText;
    }

    /**
     * 展示loading加载
     */
    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(vehicleLoadingView, View.VISIBLE);
    }

    /**
     * 隐藏loading加载
     */
    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(vehicleLoadingView, View.GONE);
    }



    /**
     * 打开品牌筛选界面
     */
    private void openBrandFiltrateActivity() {
        // Marks the jump before leaving; the brand screen gets the current map and hands back a
        // replacement under the same key.
        setPageJumpType(2);

        Intent intent = new Intent(mContext, VehicleBrandFiltrateActivity.class);
        intent.putExtra("vehicle_filtrate_condition_params",filtrateConditionParams);
        startActivityForResult(intent, REQUEST_CODE_FOR_OPEN_BRAND);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the jump type set before each startActivityForResult.
        setPageJumpType(1);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent, as when a sub-screen finishes without setting a result, changes
        // nothing; only RESULT_OK is handled.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_CODE_FOR_OPEN_BRAND) {
                    // The returned map replaces the current one wholesale, then chips are rebuilt
                    // and page one reloads with the spinner.
                    HashMap<String, Object> params = (HashMap<String, Object>) data.getSerializableExtra("vehicle_filtrate_condition_params");
                    filtrateConditionParams = params;
                    //刷新列表数据
                    addConditionData();
                    requestSeriesData(true);
                }else if (requestCode == REQUEST_CODE_FOR_OPEN_CONFIG) {
                    HashMap<String, Object> params = (HashMap<String, Object>) data.getSerializableExtra("vehicle_filtrate_condition_params");
                    filtrateConditionParams = params;
                    //刷新列表数据
                    addConditionData();
                    requestSeriesData(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_condition;
    }

    /**
     * 车系筛选筛选条件适配器类
     */
    private static final class VehicleFiltrateConditionAdapter extends BaseRecyclerAdapter<VehicleConditionData,RecyclerView.ViewHolder> {

        /**
         * The listener is passed into every chip view holder so chip taps reach the activity; one
         * item layout serves all chip types.
         */
        private VehicleFiltrateConditionClickListener conditionClickListener;
        public VehicleFiltrateConditionAdapter(Context context,VehicleFiltrateConditionClickListener conditionClickListener) {
            super(context);
            this.conditionClickListener = conditionClickListener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new VehicleConditionViewHolder(itemView,conditionClickListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_condition_item_layout;
        }
    }

    /**
     * 车系筛选车系列表适配器类
     */
    private static final class VehicleSeriesAdapter extends BaseRecyclerAdapter<VehicleModeData,RecyclerView.ViewHolder> {

        /**
         * Each series card is bound by VehicleModeViewHolder using vehicle_mode_card_layout.
         */
        public VehicleSeriesAdapter(Context context) {
            super(context);
        }
        @Override
        protected RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
            return new VehicleModeViewHolder(itemView);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_mode_card_layout;
        }
    }

    /**
     * Removes a tapped chip: the matching part of the map is dropped, the chip leaves the strip
     * and page one reloads. It is an inner class because it reads and edits the activity's map and
     * views.
     */
    private class VehicleFiltrateConditionClickListener implements OnItemClickListener<VehicleConditionData>{
        @SuppressWarnings("unchecked")
        @Override
        public void onItemClick(View view, VehicleConditionData data, int position) {
            if (data == null) {
                return;
            }
            VehicleFiltrateConditionAdapter myAdapter = (VehicleFiltrateConditionAdapter) conditionRecyclerView.getAdapter();
            // Config conditions are stored under their chip title, so the title is the key
            // removed.
            if (data.viewType == VehicleConditionData.VEHICLE_FILTRATE_OTHER_TYPE) {
                filtrateConditionParams.remove(data.title);
            }else if (data.viewType == VehicleConditionData.VEHICLE_FILTRATE_LEVEL_TYPE) {
                // Removes the first level whose title matches, then writes the list back under
                // "level".
                List<VehicleLevelData> historyList = (List<VehicleLevelData>) filtrateConditionParams.get("level");
                for (int i = 0; i < historyList.size(); i++) {
                    VehicleLevelData levelData = historyList.get(i);
                    if (TextUtils.equals(levelData.getTitle(), data.vehicleLevelData.getTitle())) {
                        historyList.remove(i);
                        break;
                    }
                }
                StringUtils.buildMapKeyObjValue(filtrateConditionParams, "level", historyList);
            }else if (data.viewType == VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE) {
                // Price: the slider and label go back to 0 to 100. The list is refreshed here only
                // when the slider was never inflated, and this branch returns before the shared
                // refresh below.
                filtrateConditionParams.remove("vehicle_config_price");
                setPriceShowView(0, 100);
                if (vehicleFiltratePriceSeekBar != null) {
                    vehicleFiltratePriceSeekBar.setProgress(0, 100);
                }else {
                    refreshListData();
                }
                myAdapter.removeData(position);
                return;
            }else if (data.viewType == VehicleConditionData.VEHICLE_FILTRATE_BRAND_TYPE) {
                // Removes the first brand whose name equals the chip title from the stored list in
                // place; the map keeps the same list object.
                List<VehicleBrandItemValue> historyList = (List<VehicleBrandItemValue>) filtrateConditionParams.get("vehicle_config_brand");
                for (int i = 0; i < historyList.size(); i++) {
                    VehicleBrandItemValue itemValue = historyList.get(i);
                    if (TextUtils.equals(itemValue.getName(), data.title)) {
                        historyList.remove(i);
                        break;
                    }
                }
            }
            // position comes from the view holder and must still match the adapter's current item.
            myAdapter.removeData(position);
            refreshListData();
        }
    }
}
