/*
 * Builds a screen where the user narrows vehicle series by price range, level and further
 * configuration groups, then hands the chosen conditions back to the caller. The selection lives
 * in filtrateConditionParams. initData seeds it from the Intent, and the condition data either
 * arrives with the Intent or is fetched through the presenter. updateMoreConfigConditionData
 * combines the condition data with the map to build the vertical content list, and
 * addConfigConditionTagData builds the horizontal tag strip from the map and asks for a new match
 * count. Item and tag clicks edit the map, the choose flags inside the shared model objects and
 * both adapters in place, then request the count again. The count result decides whether the
 * confirm view may return the map with RESULT_OK.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleConditionData;
import com.altalia.response.vehicle.VehicleConfigValue;
import com.altalia.response.vehicle.VehicleFiltrateConditionConfigContentData;
import com.altalia.response.vehicle.VehicleFiltrateConfigConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.response.vehicle.VehicleLevelData;
import com.altalia.response.vehicle.VehicleLevelListData;
import com.altalia.response.vehicle.VehicleOtherConfigData;
import com.altalia.response.vehicle.VehiclePriceData;
import com.altalia.response.vehicle.VehiclePriceListData;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.OnVehicleConditionItemClick;
import com.altalia.vehicle.inter.VehicleFiltrateConfigInter;
import com.altalia.vehicle.presenter.VehicleFiltrateConfigPresenter;
import com.altalia.vehicle.viewholder.VehicleConditionViewHolder;
import com.altalia.vehicle.viewholder.VehicleFiltrateConfigConditionViewHolder;
import com.altalia.vehicle.viewholder.VehicleFiltrateConfigLevelViewHolder;
import com.altalia.vehicle.viewholder.VehicleFiltrateConfigPriceViewHolder;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 车系更多配置界面
 */
public class VehicleFiltrateConfigActivity extends MVPBaseActivity<VehicleFiltrateConfigInter, VehicleFiltrateConfigPresenter> implements VehicleFiltrateConfigInter {
    //相应控件
    @BindView(R.id.title_layout_left_imageView) ImageView leftImageView;
    @BindView(R.id.title_layout_title_textView) CTextView titleText;
    @BindView(R.id.vehicle_config_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.config_condition_recycler_view) RecyclerView mConditionRecyclerView;
    /**
     * Serves as both the match-count display and the confirm button. Its text, colour and
     * background are set by requestFiltrateNumber while loading and by setConfigNumberView once a
     * result or failure arrives.
     */
    @BindView(R.id.vehicle_config_filtrate_number_view) TextView vehicleConfigFiltrateNumberView;
    @BindView(R.id.loading_view) CircularProgressBar vehicleLoadingView;
    //相应资源
    @BindColor(R.color.theme_gray_color) int mThemeGrayColor;
    /**
     * White is used for the count text while loading and when a count is shown; mThemeGrayColor is
     * used when no series match.
     */
    @BindColor(R.color.colorWhite) int mWhiteColor;
    @BindDimen(R.dimen.text_size3) int mTextSize3;

    /**
     * The current selection, which also serves as the request filter. "level" holds a List of
     * VehicleLevelData. "vehicle_config_price" and each configuration value's title hold a
     * VehicleConditionData. "vehicle_config_brand" holds a list that this screen only carries
     * over. The same map object is sent to getFiltrateNum and returned to the caller as the result
     * extra.
     */
    private HashMap<String, Object> filtrateConditionParams;
    /**
     * The level, price and configuration lists inside this object are the same instances the
     * content adapter shows. Setting their choose flags therefore changes what is drawn once an
     * item is refreshed.
     */
    private VehicleFiltrateConfigConditionData conditionData;
    /**
     * Starts true, so a tap on the count view does nothing until a count above zero has been
     * received; setConfigNumberView is the only writer.
     */
    private boolean filtrateIsEmpty = true;

    @Override
    protected VehicleFiltrateConfigPresenter createPresenter() {
        return new VehicleFiltrateConfigPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The caller's name decides where the condition data and any earlier selection come from.
        String whereFrom = intent.getStringExtra("vehicle_from_where");
        switch (whereFrom) { //更新传入的条件来源
            case "vehicle_filtrate_activity":
                // Only this caller passes the condition data directly, which lets the screen skip
                // the network request when the extra is present.
                conditionData = (VehicleFiltrateConfigConditionData) intent.getSerializableExtra("vehicle_filtrate_condition_data");
                if (intent.hasExtra("vehicle_filtrate_condition_params")) { //是否传入了已有的筛选条件
                    // The extra comes back as a Serializable and is cast unchecked to the map type
                    // used everywhere else.
                    filtrateConditionParams = (HashMap<String, Object>) intent.getSerializableExtra("vehicle_filtrate_condition_params");
                } else {
                    filtrateConditionParams = new HashMap<>();
                }

                if (conditionData == null) { //如果没有传入条件数据，重新去获取一下
                    requestVehicleFiltrateConditionData();
                } else {
                    // Example: with no saved "level" entry and a level list [A, B, C], the map
                    // gets "level" -> [A]. A is then checked in the level item, and A's type
                    // decides which groups are listed.
                    if (ListUtils.isEmpty(((List<VehicleLevelData>) filtrateConditionParams.get("level")))) { //如果没有选择级别，默认选择第一个级别
                        List<VehicleLevelData> selectedLevel = new ArrayList<>();
                        selectedLevel.add(conditionData.getLevellist().getList().get(0));
                        StringUtils.buildMapKeyObjValue(filtrateConditionParams, "level", selectedLevel);
                    }
                    // No request is made on this path, so the loading view is hidden straight away
                    // rather than in a presenter callback.
                    hideLoadingView();
                    boolean showVoluntarilyConfig;
                    // Only the first chosen level is read. Level taps only ever add levels of the
                    // same type as that first one, and a level of another type replaces the whole
                    // list.
                    if (((List<VehicleLevelData>) filtrateConditionParams.get("level")).get(0).getValue().getType() == 1) { //级别类型为1时展示voluntarily配置
                        showVoluntarilyConfig = true;
                    } else {
                        showVoluntarilyConfig = false;
                    }
                    updateMoreConfigConditionData(conditionData, showVoluntarilyConfig);
                }
                break;
            // The home-screen callers may pass an earlier selection but never condition data, so a
            // fetch always follows.
            case "app_home_activity": case "vehicle_app_home_activity":
                if (intent.hasExtra("vehicle_filtrate_condition_params")) { //是否传入了已有的筛选条件
                    filtrateConditionParams = (HashMap<String, Object>) intent.getSerializableExtra("vehicle_filtrate_condition_params");
                } else {
                    filtrateConditionParams = new HashMap<>();
                }
                requestVehicleFiltrateConditionData();
                break;
            default:
                // Unknown callers start with an empty selection; onGetMoreConfigConditionSuccess
                // then stores the first level as the default.
                filtrateConditionParams = new HashMap<>();
                requestVehicleFiltrateConditionData();
                 break;
        }
    }

    @Override
    public void initView() {
        titleText.setText(R.string.vehicle_config_text);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize3);
        leftImageView.setImageResource(R.drawable.black_close_36_icon);
    }

    /*
     * 获取更多配置条件
     */
    private void requestVehicleFiltrateConditionData() {
        // With no network, the failed view is shown in place of the loading view and no request is
        // sent.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            // Posting defers showLoadingFailedView to the view's message queue. It therefore runs
            // only after the current call, such as initData during setup, has returned.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        // The presenter answers through onGetMoreConfigConditionSuccess or
        // onGetMoreConfigConditionFailed, and both hide the loading view.
        showLoadingView();
        mPresenter.getMoreConfigCondition();
    }

    /*
     * 获取符合筛选条件数量
     */
    private void requestFiltrateNumber() {
        // When offline, only a toast appears: the count view keeps its previous text and
        // filtrateIsEmpty keeps its previous value.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            FToastUtils.toastCenter(R.string.no_network_warning_str);
            return;
        }
        // The count view shows a loading text in the filled style until onGetFiltrateSuccess or
        // onGetFiltrateFailed restyles it through setConfigNumberView.
        vehicleConfigFiltrateNumberView.setText(R.string.filtrate_loading);
        vehicleConfigFiltrateNumberView.setTextColor(mWhiteColor);
        vehicleConfigFiltrateNumberView.setBackgroundResource(R.drawable.theme_color_20_round_rect);
        // The whole selection map is passed to the presenter as the filter.
        mPresenter.getFiltrateNum(filtrateConditionParams);
    }

    /**
     * 获取更多配置数据成功，更新条件
     * @param response
     */
    @Override
    public void onGetMoreConfigConditionSuccess(CommonResponse<VehicleFiltrateConfigConditionData> response) {
        // Hidden first so that the early returns below also clear the spinner.
        hideLoadingView();
        conditionData = response.getData();
        // With no data nothing is rebuilt: neither adapter is touched and no count is requested.
        if (conditionData == null) {
            return;
        }

        List<VehicleLevelData> selectedLevel;
        // A default level is set when the params hold no chosen level.
        if (ListUtils.isEmpty((List<VehicleLevelData>) filtrateConditionParams.get("level"))) { //如果没有选择级别，默认选择第一个级别
            selectedLevel = new ArrayList<>();
            selectedLevel.add(conditionData.getLevellist().getList().get(0));
            StringUtils.buildMapKeyObjValue(filtrateConditionParams, "level", selectedLevel);
        } else {
            selectedLevel = (List<VehicleLevelData>) filtrateConditionParams.get("level");
        }
        // Either branch leaves a list here. The null checks below stop before any list is built
        // when the first chosen level or its value is missing.
        if (!ListUtils.isEmpty(selectedLevel)) {
            VehicleLevelData selectedLevelData = selectedLevel.get(0);
            if (selectedLevelData == null) {
                return;
            }
            VehicleLevelData.LevelValue selectedLevelValue = selectedLevelData.getValue();
            if (selectedLevelValue == null) {
                return;
            }
            // Same rule as in initData: level type 1 lists the voluntarily groups, and any other
            // type lists the trailer groups.
            updateMoreConfigConditionData(conditionData, selectedLevelValue.getType() == 1 ? true : false);
        }
    }

    @Override
    public void onGetMoreConfigConditionFailed(String errorKey) {
        // The error key is shown as toast text as it stands, before the failed view replaces the
        // spinner.
        FToastUtils.toastCenter(errorKey);
        hideLoadingView();
        showLoadingFailedView(2);
        // The count view is made visible here too, although no count request is sent on this path.
        ViewUtils.setViewVisibility(vehicleConfigFiltrateNumberView, View.VISIBLE);
    }

    @Override
    public void onGetFiltrateSuccess(CommonListResponse<VehicleFiltrateNumberResultData> response) {
        // Only the first entry's count is read, and an empty or null list is handled like a zero
        // count.
        ArrayList<VehicleFiltrateNumberResultData> numberList = response.getData();
        if (ListUtils.isEmpty(numberList)) {
            setConfigNumberView(true, null);
        } else {
            VehicleFiltrateNumberResultData numberData = numberList.get(0);
            // The count arrives as a string, so zero is matched as the text "0". Any other text,
            // for example "12", is shown as the match count.
            if (numberData.getCount().equals("0")) { //没有符合条件的车系
                setConfigNumberView(true, null);
            } else { //更新当前符合筛选条件的车系
                setConfigNumberView(false, numberData.getCount());
            }
        }
    }

    @Override
    public void onGetFiltrateFailed(String errorKey) {
        // A failed count is displayed like a zero count, which also sets filtrateIsEmpty and
        // blocks the confirm tap.
        FToastUtils.toastCenter(errorKey);
        setConfigNumberView(true, null);
    }

    /**
     * Styles the count view for the empty or the filled state and records that state in
     * filtrateIsEmpty. count is read only when noData is false.
     */
    private void setConfigNumberView(boolean noData, String count) {
        vehicleConfigFiltrateNumberView.setBackgroundResource(noData ? R.drawable.theme_bold_line_color_round_rect_20 : R.drawable.theme_color_20_round_rect);
        vehicleConfigFiltrateNumberView.setTextColor(noData ? mThemeGrayColor : mWhiteColor);
        if (noData) {
            vehicleConfigFiltrateNumberView.setText(R.string.vehicle_filtrate_have_no_str);
        } else {
            // Example: count "12" is put into the vehicle_filtrate_num_str format at its
            // placeholder, with white text on the filled background.
            vehicleConfigFiltrateNumberView.setText(String.format(getString(R.string.vehicle_filtrate_num_str), count));
        }
        filtrateIsEmpty = noData;
    }

    /**
     * Rebuilds the whole content list from conditionData and the map. The price item comes first,
     * then the level item, then either the voluntarily groups or the trailer groups. The price
     * item therefore sits at index 0 and the level item at index 1, which is why the single
     * structure insertions in updateSelectLevelCondition use index 2.
     */
    private void updateMoreConfigConditionData(VehicleFiltrateConfigConditionData conditionData, boolean showVoluntarilyConfig) {
        // Runs first. It rebuilds the tag strip from the map, creates the tag adapter on first use
        // and starts a count request. The level and price handlers later read that adapter.
        addConfigConditionTagData(); //添加已选择的条件标签
        ArrayList<VehicleFiltrateConditionConfigContentData> allConditionList = new ArrayList<>(); //保存所有的条件数据集合

        //1.添加价格区间
        VehiclePriceListData vehiclePriceListData = conditionData.getPricelist();
        List<VehiclePriceData> pricelistData = vehiclePriceListData.getList();
        // Price ranges are matched by title against the one stored price condition; with none
        // stored, every range is unchecked.
        VehicleConditionData priceConditionData = (VehicleConditionData) filtrateConditionParams.get("vehicle_config_price"); //是否有选择的价格
        for (int x = 0; x < pricelistData.size(); x ++) {
            VehiclePriceData priceData = pricelistData.get(x);
            if (priceConditionData == null || !priceData.getTitle().equals(priceConditionData.title)) {
                priceData.setChoose(false);
            } else {
                priceData.setChoose(true);
            }
        }
        VehicleFiltrateConditionConfigContentData priceData = new VehicleFiltrateConditionConfigContentData();
        priceData.viewType = VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_PRICE_TYPE;
        priceData.vehiclePriceListData = vehiclePriceListData;
        allConditionList.add(priceData);

        //2.添加级别
        VehicleLevelListData vehicleLevelListData = conditionData.getLevellist();
        List<VehicleLevelData> levelListData = vehicleLevelListData.getList();
        // Every caller stores a "level" list in the map before calling this method, so the loops
        // below read it without a null check.
        List<VehicleLevelData> chooseLevelList = (List<VehicleLevelData>) filtrateConditionParams.get("level");
        for (int a = 0; a < levelListData.size(); a ++) { //初始化所有的级别不选
            VehicleLevelData levelData = levelListData.get(a);
            levelData.setChoose(false);
        }
        boolean updateStructureConfig = false;
        // Levels are matched by title, so chosen entries need not be the same objects as those in
        // conditionData.
        for (int a = 0; a < levelListData.size(); a ++) { //重新处理级别选择
            VehicleLevelData levelData = levelListData.get(a);
            for (int b = 0; b < chooseLevelList.size(); b ++) {
                VehicleLevelData chooseLevel = chooseLevelList.get(b);
                if (TextUtils.equals(levelData.getTitle(), chooseLevel.getTitle())) {
                    levelData.setChoose(true);
                    // Example: chosen [X] where X's value has level 3 turns the flag on. Chosen
                    // [X, Y] leaves it off, even when both have level 3.
                    if (chooseLevel.getValue().getLevel() == 3 && chooseLevelList.size() == 1) { //只选了一个3级级别时才显示结构配置
                        updateStructureConfig = true;
                    }
                }
            }
        }
        VehicleFiltrateConditionConfigContentData levelData = new VehicleFiltrateConditionConfigContentData();
        levelData.viewType = VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_LEVEL_TYPE;
        levelData.vehicleLevelListData = vehicleLevelListData;
        allConditionList.add(levelData);

        // A configuration value is checked when the map has an entry under its title. The groups
        // not shown have every value unchecked, so flags left from an earlier type do not reappear
        // if that type is chosen again.
        if (showVoluntarilyConfig) { //展示voluntarily配置，拖挂配置重置为未选择
            List<VehicleOtherConfigData> vehicleVoluntarilyListData = conditionData.getVoluntarilylist();
            for (int a = 0; a < vehicleVoluntarilyListData.size(); a ++) {
                VehicleOtherConfigData voluntarilyData = vehicleVoluntarilyListData.get(a);
                List<VehicleConfigValue> configValueData = voluntarilyData.getList();
                for (int b = 0; b < configValueData.size(); b ++) { //设置选择的条件配置
                    VehicleConfigValue configValue = configValueData.get(b);
                    // The map key for a configuration value is its title, as stored by
                    // updateSelectConfigCondition.
                    VehicleConditionData vehicleConditionData = (VehicleConditionData) filtrateConditionParams.get(configValue.getTitle());
                    if (vehicleConditionData == null) {
                        configValue.setChoose(false);
                    } else {
                        configValue.setChoose(true);
                    }
                }
                vehicleVoluntarilyListData.set(a, voluntarilyData);
                // The group titled "结构" is listed only when updateStructureConfig is true, meaning
                // exactly one level-3 level is chosen. Every other voluntarily group is always
                // listed.
                if (!TextUtils.equals(voluntarilyData.getTitle(), "结构") || updateStructureConfig) {
                    //添加到条件列表
                    VehicleFiltrateConditionConfigContentData contentData = new VehicleFiltrateConditionConfigContentData();
                    contentData.viewType = VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE;
                    contentData.vehicleOtherConfigData = voluntarilyData;
                    allConditionList.add(contentData);
                }
            }
            List<VehicleOtherConfigData> vehicleTrailerListData = conditionData.getTrailerlist(); //拖挂配置全部设置为未选择
            for (int a = 0; a < vehicleTrailerListData.size(); a ++) {
                VehicleOtherConfigData trailerData = vehicleTrailerListData.get(a);
                List<VehicleConfigValue> configValueData = trailerData.getList();
                for (int b = 0; b < configValueData.size(); b ++) {
                    VehicleConfigValue configValue = configValueData.get(b);
                    configValue.setChoose(false);
                    configValueData.set(b, configValue);
                }
                trailerData.setList(configValueData);
                vehicleTrailerListData.set(a, trailerData);
            }
            conditionData.setTrailerlist(vehicleTrailerListData);
        } else {
            // For any level type other than 1, each trailer group is checked from the map and
            // listed, and afterwards every voluntarily value is unchecked.
            List<VehicleOtherConfigData> vehicleTrailerListData = conditionData.getTrailerlist(); //拖挂配置
            for (int a = 0; a < vehicleTrailerListData.size(); a ++) {
                VehicleOtherConfigData vehicleTrailerData = vehicleTrailerListData.get(a);
                List<VehicleConfigValue> configValueData = vehicleTrailerData.getList();
                for (int b = 0; b < configValueData.size(); b ++) {
                    VehicleConfigValue configValue = configValueData.get(b);
                    VehicleConditionData vehicleConditionData = (VehicleConditionData) filtrateConditionParams.get(configValue.getTitle());
                    if (vehicleConditionData == null) {
                        configValue.setChoose(false);
                    } else {
                        configValue.setChoose(true);
                    }
                    configValueData.set(b, configValue);
                }
                vehicleTrailerData.setList(configValueData);
                vehicleTrailerListData.set(a, vehicleTrailerData);
                //添加到条件列表
                VehicleFiltrateConditionConfigContentData contentData = new VehicleFiltrateConditionConfigContentData();
                contentData.viewType = VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE;
                contentData.vehicleOtherConfigData = vehicleTrailerData;
                allConditionList.add(contentData);
            }
            List<VehicleOtherConfigData> vehicleVoluntarilyListData = conditionData.getVoluntarilylist();
            for (int a = 0; a < vehicleVoluntarilyListData.size(); a ++) {
                VehicleOtherConfigData voluntarilyData = vehicleVoluntarilyListData.get(a);
                List<VehicleConfigValue> configValueData = voluntarilyData.getList();
                for (int b = 0; b < configValueData.size(); b ++) {
                    VehicleConfigValue configValue = configValueData.get(b);
                    configValue.setChoose(false);
                    configValueData.set(b, configValue);
                }
                voluntarilyData.setList(configValueData);
                vehicleVoluntarilyListData.set(a, voluntarilyData);
            }
            conditionData.setVoluntarilylist(vehicleVoluntarilyListData);
        }
        // The adapter is created and wired to the click handler on the first call only. Later
        // calls, such as a switch to another level type, just replace its data.
        VehicleConfigConditionAdapter adapter = (VehicleConfigConditionAdapter) mRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new VehicleConfigConditionAdapter(mContext, new MyOnVehicleConditionItemClick());
            mRecyclerView.setHasFixedSize(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setAdapter(adapter);
        }
        adapter.updateData(allConditionList);
    }

    /*
     * 添加条件标签
     */
    private void addConfigConditionTagData() {
        // Like the content adapter, the tag adapter is created on first use. Its click handler
        // removes the tapped condition from the map and the views.
        VehicleConfigConditionShowAdapter adapter = (VehicleConfigConditionShowAdapter) mConditionRecyclerView.getAdapter();
        if (adapter == null) {
            adapter = new VehicleConfigConditionShowAdapter(mContext, new MyOnVehicleConditionShowItemClick());
            mConditionRecyclerView.setHasFixedSize(false);
            mConditionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mConditionRecyclerView.setAdapter(adapter);
        }
        ArrayList<VehicleConditionData> allConditionList = new ArrayList<>(); //保存
        // HashMap iteration order decides the tag order, so tags are not ordered by when they were
        // chosen.
        Iterator iterator = filtrateConditionParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object param = entry.getValue();
            // Price and configuration conditions become tags as the very objects stored in the
            // map. A later edit to a stored condition, such as a new price title, also shows on
            // its tag.
            if (param instanceof VehicleConditionData) {
                VehicleConditionData conditionData = (VehicleConditionData) param;
                // A VehicleConditionData of any other viewType is not turned into a tag.
                if (conditionData.viewType == VehicleConditionData.VEHICLE_FILTRATE_OTHER_TYPE) { //其他配置
                    allConditionList.add(conditionData);
                } else {
                    if (conditionData.viewType == VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE) { //价格区间
                        allConditionList.add(conditionData);
                    }
                }
            } else { //级别的数据单独处理
                // Every value that is not a VehicleConditionData is read as a level list and gives
                // one tag per level. If the value or one of its elements has another class, the
                // ClassCastException is only logged and that entry's loop stops.
                try {
                    List<VehicleLevelData> levelList = (List<VehicleLevelData>) param;
                    for (int i = 0; i < levelList.size(); i ++) {
                        VehicleLevelData levelData = levelList.get(i);
                        VehicleConditionData conditionData = new VehicleConditionData();
                        conditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_LEVEL_TYPE;
                        conditionData.title = levelData.getTitle();
                        conditionData.vehicleLevelData = levelData;
                        allConditionList.add(conditionData);
                    }
                } catch (ClassCastException e) {
                    Log.i("normal_exception", e.getMessage());
                }
            }
        }
        // Replaces all tags, makes the count view visible and requests a new count, so every full
        // rebuild also refreshes the count.
        adapter.updateData(allConditionList);
        ViewUtils.setViewVisibility(vehicleConfigFiltrateNumberView, View.VISIBLE);
        requestFiltrateNumber();
    }

    /**
     * Toggles the level at subPosition inside the level item at position. An unchecked level of
     * the same type as the first chosen one is appended. A level of another type resets the
     * selection to that level plus any brand and price, then rebuilds everything. A checked level
     * is removed only while more than one is chosen. The structure group and the tags are kept in
     * step with these changes.
     */
    private void updateSelectLevelCondition(VehicleFiltrateConditionConfigContentData vehicleConditionData, int position, int subPosition) {
        VehicleConfigConditionShowAdapter conditionShowAdapter = (VehicleConfigConditionShowAdapter) mConditionRecyclerView.getAdapter();
        VehicleConfigConditionAdapter vehicleConfigConditionAdapter = (VehicleConfigConditionAdapter) mRecyclerView.getAdapter();

        VehicleLevelListData vehicleLevelListData = vehicleConditionData.vehicleLevelListData;
        List<VehicleLevelData> vehicleLevelListDataList = vehicleLevelListData.getList();
        VehicleLevelData vehicleLevelData = vehicleLevelListDataList.get(subPosition);
        VehicleLevelData.LevelValue levelValue = vehicleLevelData.getValue();
        // Compared with the first chosen level's type, this value tells an added level apart from
        // a switch to another type.
        int selectLevelType = levelValue.getType(); //用户选择的级别类型

        List<VehicleLevelData> chooseLevelList = (List<VehicleLevelData>) filtrateConditionParams.get("level");
        boolean vehicle_select = vehicleLevelData.isChoose();
        if (!vehicle_select) { //原始是级别的没有选择的，就当新增选择加级别
            // Example: chosen [A] of type 1. Tapping B of type 1 appends it here, while tapping C
            // of type 2 takes the else branch and rebuilds the screen around [C].
            if (chooseLevelList.get(0).getValue().getType() == selectLevelType) { //说明没有跨级别选择级别
                chooseLevelList.add(vehicleLevelData);
                StringUtils.buildMapKeyObjValue(filtrateConditionParams, "level", chooseLevelList);

                VehicleConditionData conditionData = new VehicleConditionData();
                conditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_LEVEL_TYPE;
                conditionData.title = vehicleLevelData.getTitle();
                conditionData.vehicleLevelData = vehicleLevelData;
                conditionShowAdapter.addData(conditionData);

                // The flag is set on the shared model object, and the item at position is then
                // redrawn through updateItemPoyLoads.
                vehicleLevelData.setChoose(!vehicle_select);
                vehicleLevelListDataList.set(subPosition, vehicleLevelData);
                vehicleLevelListData.setList(vehicleLevelListDataList);
                vehicleConditionData.vehicleLevelListData = vehicleLevelListData;
                vehicleConfigConditionAdapter.updateItemPoyLoads(vehicleConditionData, position);

                if (vehicleLevelData.getValue().getLevel() == 3 && chooseLevelList.size() == 1) { //单独更新结构化数据
                    List<VehicleOtherConfigData> vehicleVoluntarilyListData = VehicleFiltrateConfigActivity.this.conditionData.getVoluntarilylist();
                    for (int a = 0; a < vehicleVoluntarilyListData.size(); a ++) {
                        VehicleOtherConfigData voluntarilyData = vehicleVoluntarilyListData.get(a);
                        List<VehicleConfigValue> configValueData = voluntarilyData.getList();
                        for (int b = 0; b < configValueData.size(); b ++) { //设置选择的条件配置
                            VehicleConfigValue configValue = configValueData.get(b);
                            VehicleConditionData vehicleConditionDataTemp = (VehicleConditionData) filtrateConditionParams.get(configValue.getTitle());
                            if (vehicleConditionDataTemp == null) {
                                configValue.setChoose(false);
                            } else {
                                configValue.setChoose(true);
                            }
                        }
                        vehicleVoluntarilyListData.set(a, voluntarilyData);
                        if (TextUtils.equals(voluntarilyData.getTitle(), "结构")) { //先单独更新显示结构化配置
                            VehicleFiltrateConditionConfigContentData contentData = new VehicleFiltrateConditionConfigContentData();
                            contentData.viewType = VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE;
                            contentData.vehicleOtherConfigData = voluntarilyData;
                            // Index 2 puts the group right after the price item at 0 and the level
                            // item at 1, as built by updateMoreConfigConditionData.
                            vehicleConfigConditionAdapter.addData(contentData, 2);
                            break;
                        }
                    }
                } else if (vehicleLevelData.getValue().getLevel() != 3){ //选择了非3级的级别，移除结构配置及其已选条件
                    // Once a level that is not level 3 is added, the structure group is dropped.
                    // Each of its values' titles is removed from the map and from the tag list,
                    // then the group leaves the content list.
                    ArrayList<VehicleConditionData> selectedTagList = conditionShowAdapter.getData();
                    ArrayList<VehicleFiltrateConditionConfigContentData> newContentList = vehicleConfigConditionAdapter.getData();
                    for (int i = 0; i < newContentList.size(); i ++) {
                        VehicleFiltrateConditionConfigContentData contentData = newContentList.get(i);
                        if (contentData.viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE) {
                            VehicleOtherConfigData vehicleOtherConfigData = contentData.vehicleOtherConfigData;
                            if (vehicleOtherConfigData.getTitle().equals("结构")) {
                                List<VehicleConfigValue> configValueList = vehicleOtherConfigData.getList();
                                for (int b = 0; b < configValueList.size(); b ++) {
                                    VehicleConfigValue configValue = configValueList.get(b);
                                    filtrateConditionParams.remove(configValue.getTitle());
                                    // Tags are compared by title and removed through the iterator,
                                    // so every tag with that title is removed.
                                    Iterator iteratorTag = selectedTagList.iterator();
                                    while (iteratorTag.hasNext()) {
                                        VehicleConditionData selectedTag = (VehicleConditionData) iteratorTag.next();
                                        if (selectedTag.title.equals(configValue.getTitle())) {
                                            iteratorTag.remove();
                                        }
                                    }
                                }
                                vehicleConfigConditionAdapter.removeData(contentData);
                                break;
                            }
                        }
                    }
                    // Tags were removed directly from the adapter's list, so the whole strip is
                    // redrawn.
                    conditionShowAdapter.notifyDataSetChanged();
                }
            } else { //跨级别选择级别，重新选择条件，之前的条件都被清除了
                // The chosen list is the same object as the map's "level" value; it now holds only
                // the new level and is stored again once the map has been cleared.
                chooseLevelList.clear();
                chooseLevelList.add(vehicleLevelData);
                List chooseBrand = (List) filtrateConditionParams.get("vehicle_config_brand"); //品牌保留
                VehicleConditionData chooseLevelPrice = (VehicleConditionData) filtrateConditionParams.get("vehicle_config_price"); //价格保留

                // Example: {level:[A], vehicle_config_price:P, vehicle_config_brand:L, t1:V}
                // becomes {level:[C], vehicle_config_price:P, vehicle_config_brand:L}. Every
                // configuration value of the old type is dropped.
                filtrateConditionParams.clear();

                StringUtils.buildMapKeyObjValue(filtrateConditionParams, "level", chooseLevelList);
                if (!ListUtils.isEmpty(chooseBrand)) {
                    StringUtils.buildMapKeyObjValue(filtrateConditionParams, "vehicle_config_brand", chooseBrand);
                }
                if (chooseLevelPrice != null) {
                    StringUtils.buildMapKeyObjValue(filtrateConditionParams, "vehicle_config_price", chooseLevelPrice);
                }
                // The full rebuild also rebuilds the tag strip and requests a count.
                updateMoreConfigConditionData(conditionData, levelValue.getType() == 1 ? true : false);
            }
        } else { //已经选择的就移除
            // At least one level always stays chosen; when only one is chosen, tapping it just
            // shows a toast.
            if (chooseLevelList.size() > 1) {
                // Removal goes by title, and only the first match is removed.
                Iterator iterator = chooseLevelList.iterator();
                while (iterator.hasNext()) {
                    VehicleLevelData limitLevelData = (VehicleLevelData) iterator.next();
                    if (TextUtils.equals(limitLevelData.getTitle(), vehicleLevelData.getTitle())) {
                        iterator.remove();
                        break;
                    }
                }
                StringUtils.buildMapKeyObjValue(filtrateConditionParams, "level", chooseLevelList);
                vehicleLevelData.setChoose(!vehicle_select);
                vehicleLevelListDataList.set(subPosition, vehicleLevelData);
                vehicleLevelListData.setList(vehicleLevelListDataList);
                vehicleConditionData.vehicleLevelListData = vehicleLevelListData;
                vehicleConfigConditionAdapter.updateItemPoyLoads(vehicleConditionData, position);
                //移除标签数据源
                ArrayList<VehicleConditionData> selectedTagList = conditionShowAdapter.getData();
                // Only the first tag with this title is removed.
                for (int i = 0; i < selectedTagList.size(); i ++) {
                    VehicleConditionData tagData = selectedTagList.get(i);
                    if (TextUtils.equals(tagData.title, vehicleLevelData.getTitle())) {
                        selectedTagList.remove(i);
                        break;
                    }
                }
                // Example: chosen [A (level 3), B (level 2)]. Removing B leaves [A], so the
                // structure group is inserted at index 2 unless containsStructureConfig finds it
                // already listed.
                if (chooseLevelList.size() == 1 && chooseLevelList.get(0).getValue().getLevel() == 3) { //剩下的唯一级别是3级，就单独更新显示结构化配置
                    List<VehicleOtherConfigData> vehicleVoluntarilyListData = conditionData.getVoluntarilylist();
                    for (int a = 0; a < vehicleVoluntarilyListData.size(); a ++) {
                        VehicleOtherConfigData voluntarilyData = vehicleVoluntarilyListData.get(a);
                        List<VehicleConfigValue> configValueData = voluntarilyData.getList();
                        for (int b = 0; b < configValueData.size(); b ++) { //设置选择的条件配置
                            VehicleConfigValue configValue = configValueData.get(b);
                            VehicleConditionData vehicleConditionDataTemp = (VehicleConditionData) filtrateConditionParams.get(configValue.getTitle());
                            if (vehicleConditionDataTemp == null) {
                                configValue.setChoose(false);
                            } else {
                                configValue.setChoose(true);
                            }
                        }
                        vehicleVoluntarilyListData.set(a, voluntarilyData);
                        if (TextUtils.equals(voluntarilyData.getTitle(), "结构")) { //先单独更新显示结构化配置
                            VehicleFiltrateConditionConfigContentData contentData = new VehicleFiltrateConditionConfigContentData();
                            contentData.viewType = VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE;
                            contentData.vehicleOtherConfigData = voluntarilyData;
                            if (!containsStructureConfig(vehicleConfigConditionAdapter.getData())) {
                                vehicleConfigConditionAdapter.addData(contentData, 2);
                            }
                            break;
                        }
                    }
                }

                // Removing a level-3 entry removes the structure group, unless the single level
                // that stays is level 3 and keeps it.
                if (vehicleLevelData.getValue().getLevel() == 3 && !(chooseLevelList.size() == 1 && chooseLevelList.get(0).getValue().getLevel() == 3)) { //移除的是3级级别，移除结构配置及其已选条件
                    // Same removal as in the add branch: for each structure value, its map entry
                    // and tags go, then the group item itself is removed.
                    ArrayList<VehicleFiltrateConditionConfigContentData> newContentList = vehicleConfigConditionAdapter.getData();
                    for (int i = 0; i < newContentList.size(); i ++) {
                        VehicleFiltrateConditionConfigContentData contentData = newContentList.get(i);
                        if (contentData.viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE) {
                            VehicleOtherConfigData vehicleOtherConfigData = contentData.vehicleOtherConfigData;
                            if (vehicleOtherConfigData.getTitle().equals("结构")) {
                                List<VehicleConfigValue> configValueList = vehicleOtherConfigData.getList();
                                for (int b = 0; b < configValueList.size(); b ++) {
                                    VehicleConfigValue configValue = configValueList.get(b);
                                    filtrateConditionParams.remove(configValue.getTitle());
                                    Iterator iteratorTag = selectedTagList.iterator();
                                    while (iteratorTag.hasNext()) {
                                        VehicleConditionData selectedTag = (VehicleConditionData) iteratorTag.next();
                                        if (selectedTag.title.equals(configValue.getTitle())) {
                                            iteratorTag.remove();
                                        }
                                    }
                                }
                                vehicleConfigConditionAdapter.removeData(contentData);
                                break;
                            }
                        }
                    }
                }
                // Tags were edited through the list from getData, so the strip is redrawn in full.
                conditionShowAdapter.notifyDataSetChanged();
            } else {
                // Shown when the tapped level is the only one chosen; nothing is changed.
                FToastUtils.toastCenter(R.string.min_level_choose_str);
            }
        }
    }

    /**
     * Returns true when some condition item's group title is "结构". Items of other view types, or
     * with no group, are skipped.
     */
    private boolean containsStructureConfig(List<VehicleFiltrateConditionConfigContentData> contentList) {
        for (VehicleFiltrateConditionConfigContentData contentData : contentList) {
            if (contentData.viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE && contentData.vehicleOtherConfigData != null && TextUtils.equals(contentData.vehicleOtherConfigData.getTitle(), "结构")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggles the price range at subPosition. Choosing a range stores it under
     * "vehicle_config_price", leaves it as the only checked range and makes sure one price tag
     * exists. Tapping the checked range removes the key and its tag.
     */
    private void updateSelectPriceCondition(VehicleFiltrateConditionConfigContentData vehicleConditionData, int position, int subPosition) {
        VehicleConfigConditionShowAdapter conditionShowAdapter = (VehicleConfigConditionShowAdapter) mConditionRecyclerView.getAdapter();
        VehicleConfigConditionAdapter vehicleConfigConditionAdapter = (VehicleConfigConditionAdapter) mRecyclerView.getAdapter();
        ArrayList<VehicleConditionData> selectedTagList = conditionShowAdapter.getData(); //已经选择的条件

        VehiclePriceListData vehiclePriceListData = vehicleConditionData.vehiclePriceListData;
        List<VehiclePriceData> vehiclePriceDataList = vehiclePriceListData.getList();
        VehiclePriceData vehiclePriceData = vehiclePriceDataList.get(subPosition);
        boolean price_chose = vehiclePriceData.isChoose();
        VehicleConditionData conditionData = (VehicleConditionData) filtrateConditionParams.get("vehicle_config_price");
        if (!price_chose) { //没有选择的选择价格就保存做参数，同时价格只能选择一个区间
            // An existing price condition is reused and its title and price are overwritten. The
            // tag already showing it is the same object, so it now shows the new range.
            if (conditionData == null) {
                conditionData = new VehicleConditionData();
                conditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE;
            }
            conditionData.title = vehiclePriceData.getTitle();
            conditionData.vehiclePriceData = vehiclePriceData;
            StringUtils.buildMapKeyObjValue(filtrateConditionParams, "vehicle_config_price", conditionData);

            // Example: ranges [R0, R1, R2] with R0 checked. Tapping R2 leaves only R2 checked, and
            // the stored condition now names R2.
            for (int i = 0; i < vehiclePriceDataList.size(); i ++) { //更新只有一个价格区间选择
                VehiclePriceData priceData = vehiclePriceDataList.get(i);
                boolean chose = false;
                if (i == subPosition) {
                    chose = true;
                }
                priceData.setChoose(chose);
            }
            //添加标签数据源，更新配置条件
            boolean containsPrice = false;
            for (int i = 0; i < selectedTagList.size(); i ++) {
                VehicleConditionData tagData = selectedTagList.get(i);
                if (tagData.viewType == VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE) {
                    containsPrice = true;
                    break;
                }
            }
            // A price tag is added only when none exists, because an existing one is the reused
            // object updated above.
            if (!containsPrice) {
                selectedTagList.add(conditionData);
            }
        } else { //取消选择
            filtrateConditionParams.remove("vehicle_config_price");
            // Same object as vehiclePriceData; flipping it from true unchecks the range.
            VehiclePriceData priceData = vehiclePriceDataList.get(subPosition);
            priceData.setChoose(!price_chose);
            //移除标签数据源
            for (int i = 0; i < selectedTagList.size(); i ++) {
                VehicleConditionData tagData = selectedTagList.get(i);
                // Removes the first tag whose title equals the range's title.
                if (tagData.title.equals(vehiclePriceData.getTitle())) {
                    selectedTagList.remove(i);
                    break;
                }
            }
        }
        // Both views are refreshed at the end because the tag list was changed directly through
        // getData.
        conditionShowAdapter.notifyDataSetChanged();
        vehicleConfigConditionAdapter.updateItemPoyLoads(vehicleConditionData, position);
    }

    /**
     * Toggles one value of a configuration group. Checking it stores a condition under the value's
     * title and adds a tag; unchecking removes both. In a group whose choice is 1, only the tapped
     * value stays checked, and the other values' map entries and tags are removed.
     */
    private void updateSelectConfigCondition(VehicleFiltrateConditionConfigContentData vehicleConditionData, int position, int subPosition) {
        VehicleConfigConditionShowAdapter conditionShowAdapter = (VehicleConfigConditionShowAdapter) mConditionRecyclerView.getAdapter();
        VehicleConfigConditionAdapter vehicleConfigConditionAdapter = (VehicleConfigConditionAdapter) mRecyclerView.getAdapter();

        ArrayList<VehicleConditionData> selectedTagList = conditionShowAdapter.getData(); //已经选择的条件

        VehicleOtherConfigData vehicleOtherConfigData = vehicleConditionData.vehicleOtherConfigData;
        List<VehicleConfigValue> vehicleConfigValueList = vehicleOtherConfigData.getList();

        int choice = vehicleOtherConfigData.getChoice(); //选择类型，1是单选

        VehicleConfigValue configValue = vehicleConfigValueList.get(subPosition);
        boolean chose_valueChose = configValue.isChoose();
        if (chose_valueChose) { //已经选择的条件，取消选择并移除标签
            filtrateConditionParams.remove(configValue.getTitle());
            // Finds the tag by title. -1 means no tag shows the value, so only the map entry is
            // removed.
            int positionTemp = -1;
            for (int i = 0; i < selectedTagList.size(); i ++) {
                VehicleConditionData tagData = selectedTagList.get(i);
                if (TextUtils.equals(tagData.title, configValue.getTitle())) {
                    positionTemp = i;
                    break;
                }
            }
            if (positionTemp != -1) {
                conditionShowAdapter.removeData(positionTemp);
            }
        } else { //选择车系的其他配置
            VehicleConditionData conditionData = new VehicleConditionData();
            conditionData.viewType = VehicleConditionData.VEHICLE_FILTRATE_OTHER_TYPE;
            conditionData.title = configValue.getTitle(); //用title来区分是那个item条目的配置
            String key = configValue.getKey();
            // A value without a key sends its value_list, while a value with a key sends both the
            // key and its value.
            if (TextUtils.isEmpty(key)) {
                conditionData.value = configValue.getValue_list();
            } else {
                conditionData.key = key;
                conditionData.value = configValue.getValue();
            }
            StringUtils.buildMapKeyObjValue(filtrateConditionParams, configValue.getTitle(), conditionData);
            if (choice == 1) { //1是单选
                for (int i = 0; i < vehicleConfigValueList.size(); i ++) { //只保留当前选择，其余取消选择
                    boolean chose = false;
                    if (i == subPosition) {
                        chose = true;
                    }
                    vehicleConfigValueList.get(i).setChoose(chose);
                    String key_temp = vehicleConfigValueList.get(i).getTitle();

                    // For the tapped index this removes the null key, which leaves the new entry
                    // in place. For every other index it removes that value's entry.
                    filtrateConditionParams.remove(chose ? null : key_temp);
                    Iterator iterator = selectedTagList.iterator();
                    while (iterator.hasNext()) {
                        VehicleConditionData tagData = (VehicleConditionData) iterator.next();
                        // Removes the tags of the other values in the group. The tapped value's
                        // new tag is added after the loop, so it is not affected.
                        if (tagData.title.equals(key_temp) && !chose) {
                            iterator.remove();
                        }
                    }
                }
            }
            //添加标签数据源，更新配置条件
            conditionShowAdapter.addData(conditionData);
        }
        // Runs after the group loop. For a single-choice group the loop already set the tapped
        // value true, and flipping it from false keeps it true.
        configValue.setChoose(!chose_valueChose);
        // Redraws the group item at position so its check marks match the flags set above.
        vehicleConfigConditionAdapter.updateItemPoyLoads(vehicleConditionData, position);
    }

    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(vehicleLoadingView, View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(vehicleLoadingView, View.GONE);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.vehicle_config_filtrate_number_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.vehicle_config_filtrate_number_view:
                // While no series match, the tap returns nothing and the screen stays open.
                if (filtrateIsEmpty) {
                    break;
                }
                Intent intent = new Intent();
                // The live map goes back under the same extra key that initData reads, so
                // reopening the screen with it restores the selection.
                intent.putExtra("vehicle_filtrate_condition_params", filtrateConditionParams);
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setPageJumpType(2);
        super.onBackPressed();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_filtrate_config;
    }

    /**
     * Routes taps on content items by the item's viewType and refreshes the count after each edit.
     * Any viewType other than level or price goes to the configuration handler.
     */
    private class MyOnVehicleConditionItemClick implements OnVehicleConditionItemClick<VehicleFiltrateConditionConfigContentData> {
        @Override
        public void onVehicleConfigConditionItemClick(View view, VehicleFiltrateConditionConfigContentData vehicleConditionData, int position, int subPosition) {
            if (vehicleConditionData == null) {
                return;
            }

            if (vehicleConditionData.viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_LEVEL_TYPE) { //级别
                updateSelectLevelCondition(vehicleConditionData, position, subPosition);
            } else if (vehicleConditionData.viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_PRICE_TYPE) { //价格区间
                updateSelectPriceCondition(vehicleConditionData, position, subPosition);
            } else { //其他配置
                updateSelectConfigCondition(vehicleConditionData, position, subPosition);
            }
            requestFiltrateNumber(); //更新车系筛选后的车系数量
        }
    }

    /**
     * Maps each content item's viewType to a layout and a view holder for the level, condition and
     * price types. Every holder receives the same click listener, which reports the item together
     * with position and subPosition.
     */
    private static final class VehicleConfigConditionAdapter extends BaseRecyclerAdapter<VehicleFiltrateConditionConfigContentData, RecyclerView.ViewHolder> {
        private OnVehicleConditionItemClick onVehicleConditionItemClick;

        public VehicleConfigConditionAdapter(Context context, OnVehicleConditionItemClick onVehicleConditionItemClick) {
            super(context);
            this.onVehicleConditionItemClick = onVehicleConditionItemClick;
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes straight from the model, so it must be one of the three content
            // constants handled below.
            VehicleFiltrateConditionConfigContentData conditionData = getItem(position);
            return conditionData.viewType;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_LEVEL_TYPE) { //分类级别
                return R.layout.vehicle_filtrate_config_level_item;
            } else if (viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE) {//其他筛选
                return R.layout.vehicle_filtrate_config_condition_item;
            } else if (viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_PRICE_TYPE) { //价格区间
                return R.layout.vehicle_filtrate_config_price_item;
            }
            return 0;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            if (viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_LEVEL_TYPE) {
                return new VehicleFiltrateConfigLevelViewHolder(view, onVehicleConditionItemClick);
            } else if (viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE) {
                return new VehicleFiltrateConfigConditionViewHolder(view, onVehicleConditionItemClick);
            } else if (viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_PRICE_TYPE) {
                return new VehicleFiltrateConfigPriceViewHolder(view, onVehicleConditionItemClick);
            }
            return null;
        }
    }

    /**
     * Handles taps on tags. The condition is removed from the map and the tag strip, a new count
     * is requested, and the matching check in the content list is cleared through
     * updateItemPoyLoads.
     */
    private class MyOnVehicleConditionShowItemClick implements OnItemClickListener<VehicleConditionData> {
        @Override
        public void onItemClick(View view, VehicleConditionData vehicleConditionRequest, int position) {
            VehicleConfigConditionShowAdapter conditionShowAdapter = (VehicleConfigConditionShowAdapter) mConditionRecyclerView.getAdapter();
            VehicleConfigConditionAdapter vehicleConfigConditionAdapter = (VehicleConfigConditionAdapter) mRecyclerView.getAdapter();

            ArrayList<VehicleFiltrateConditionConfigContentData> contentDataList = vehicleConfigConditionAdapter.getData();

            if (vehicleConditionRequest.viewType == VehicleConditionData.VEHICLE_FILTRATE_LEVEL_TYPE) { //级别
                List<VehicleLevelData> chooseLevelList = (List<VehicleLevelData>) filtrateConditionParams.get("level");
                // A level tag can be removed only while other levels stay chosen; otherwise a
                // toast is shown.
                if (chooseLevelList.size() > 1) {
                    // This path removes the tag's stored level object from the list, not an entry
                    // matched by title.
                    chooseLevelList.remove(vehicleConditionRequest.vehicleLevelData);
                    StringUtils.buildMapKeyObjValue(filtrateConditionParams, "level", chooseLevelList);
                    conditionShowAdapter.removeData(position);

                    requestFiltrateNumber(); //移除选择后，重新获取车系数量

                    {//继续更新级别界面
                        // The labelled break ends both loops at the first level whose title
                        // matches the tag.
                        contentLoop:
                        for (int i = 0; i < contentDataList.size(); i ++) {
                            VehicleFiltrateConditionConfigContentData contentData = contentDataList.get(i);
                            if (contentData.viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_LEVEL_TYPE) { //级别
                                VehicleLevelListData configLevelListData = contentData.vehicleLevelListData;
                                List<VehicleLevelData> levelDataList = configLevelListData.getList();
                                for (int j = 0; j < levelDataList.size(); j ++) {
                                    VehicleLevelData levelData = levelDataList.get(j);
                                    if (TextUtils.equals(levelData.getTitle(), vehicleConditionRequest.title)) {
                                        levelData.setChoose(false);
                                        levelDataList.set(j, levelData);
                                        configLevelListData.setList(levelDataList);
                                        contentData.vehicleLevelListData = configLevelListData;
                                        contentDataList.set(i, contentData);
                                        vehicleConfigConditionAdapter.updateItemPoyLoads(contentData, i);
                                        break contentLoop;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    FToastUtils.toastCenter(R.string.min_level_choose_str);
                }
            } else if (vehicleConditionRequest.viewType == VehicleConditionData.VEHICLE_FILTRATE_OTHER_TYPE) {//车系的其他配置
                // A configuration value's map key is its title, which its tag also carries.
                filtrateConditionParams.remove(vehicleConditionRequest.title);
                conditionShowAdapter.removeData(position);

                requestFiltrateNumber(); //移除选择后，重新获取车系数量

                {//继续更新配置界面
                    contentLoop:
                    for (int i = 0; i < contentDataList.size(); i ++) {
                        VehicleFiltrateConditionConfigContentData vehicleConditionData = contentDataList.get(i);
                        if (vehicleConditionData.viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_CONDITION_TYPE) { //其他车系配置
                            VehicleOtherConfigData otherConfigData = vehicleConditionData.vehicleOtherConfigData;
                            List<VehicleConfigValue> configValueList = otherConfigData.getList();
                            for (int j = 0; j < configValueList.size(); j ++) {
                                VehicleConfigValue configValue = configValueList.get(j);
                                if (TextUtils.equals(vehicleConditionRequest.title, configValue.getTitle())) {
                                    configValue.setChoose(false);
                                    configValueList.set(j, configValue);
                                    otherConfigData.setList(configValueList);
                                    vehicleConditionData.vehicleOtherConfigData = otherConfigData;
                                    contentDataList.set(i, vehicleConditionData);
                                    vehicleConfigConditionAdapter.updateItemPoyLoads(vehicleConditionData, i);
                                    break contentLoop;
                                }
                            }
                        }
                    }
                }
            } else if (vehicleConditionRequest.viewType == VehicleConditionData.VEHICLE_FILTRATE_PRICE_TYPE) { //价格区间
                // Only one price range is stored, so its fixed key is removed.
                filtrateConditionParams.remove("vehicle_config_price");
                conditionShowAdapter.removeData(position);

                requestFiltrateNumber(); //移除选择后，重新获取车系数量

                {//继续更新价格界面
                    contentLoop:
                    for (int i = 0; i < contentDataList.size(); i ++) {
                        VehicleFiltrateConditionConfigContentData vehicleConditionData = contentDataList.get(i);
                        if (vehicleConditionData.viewType == VehicleFiltrateConditionConfigContentData.VEHICLE_FILTRATE_CONFIG_PRICE_TYPE) { //价格区间
                            VehiclePriceListData vehiclePriceListData = vehicleConditionData.vehiclePriceListData;
                            List<VehiclePriceData> priceListData = vehiclePriceListData.getList();
                            for (int j = 0; j < priceListData.size(); j ++) {
                                VehiclePriceData priceData = priceListData.get(j);
                                if (TextUtils.equals(vehicleConditionRequest.title, priceData.getTitle())) {
                                    priceData.setChoose(false);
                                    priceListData.set(j, priceData);
                                    vehiclePriceListData.setList(priceListData);
                                    vehicleConditionData.vehiclePriceListData = vehiclePriceListData;
                                    contentDataList.set(i, vehicleConditionData);
                                    vehicleConfigConditionAdapter.updateItemPoyLoads(vehicleConditionData, i);
                                    break contentLoop;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the chosen conditions as tags using one layout. Each holder reports taps to the
     * listener, which MyOnVehicleConditionShowItemClick supplies.
     */
    private static final class VehicleConfigConditionShowAdapter extends BaseRecyclerAdapter<VehicleConditionData, RecyclerView.ViewHolder> {
        private OnItemClickListener itemClickListener;

        public VehicleConfigConditionShowAdapter(Context context, OnItemClickListener itemClickListener) {
            super(context);
            this.itemClickListener = itemClickListener;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_condition_item_layout;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new VehicleConditionViewHolder(view, itemClickListener);
        }
    }
}
