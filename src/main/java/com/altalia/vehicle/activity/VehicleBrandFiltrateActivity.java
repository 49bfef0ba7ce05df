/*
 * Shows a letter-grouped brand list that works in one of two modes, picked by whether a
 * "from_where" extra is present. initData reads the extras and asks the presenter for brands. The
 * presenter answers through onGetVehicleHomeDataSuccess or onGetVehicleHomeDataFailed, and success
 * flattens the groups into letter and brand rows and adds a side letter bar for jumping. In filter
 * mode, the selected brands live in one list stored inside filtrateConditionParams. Each toggle,
 * whether made on a row or on a chip, edits that list, rebuilds the chips and requests a new
 * count. The count reply sets filtrateIsEmpty, which decides whether the count button may return
 * the map.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.article.activity.ChooseVehicleSeriesActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleBrandItemData;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.weight.LetterBarView;
import com.altalia.usedcar.activity.UsedCarSelectLevelActivity;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleBrandFiltrateInter;
import com.altalia.vehicle.presenter.VehicleBrandFiltratePresenter;
import com.altalia.vehicle.viewholder.VehicleBrandLetterViewHolder;
import com.altalia.vehicle.viewholder.VehicleBrandViewHolder;
import com.altalia.vehicle.viewholder.VehicleConditionViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * Brand list grouped by letter. With a "from_where" ("used_car", "article", "private_letter") a
 * brand opens ChooseVehicleSeriesActivity for that flow; used_car also offers the level picker for
 * an unlisted brand. Without one it is the brand filter of the vehicle pages: brands are ticked
 * into "vehicle_config_brand" of the "vehicle_filtrate_condition_params" map, the matching count is
 * shown, and the count button returns the map with RESULT_OK.
 */
public class VehicleBrandFiltrateActivity extends MVPBaseActivity<VehicleBrandFiltrateInter, VehicleBrandFiltratePresenter>
        implements VehicleBrandFiltrateInter {
    ImageView titleImageView;
    CTextView titleTextView;
    RecyclerView brandConditionRecyclerView;
    RelativeLayout vehicleBrandLayout;
    RecyclerView brandRecyclerView;
    CircularProgressBar vehicleLoadingView;
    TextView letterHintView;
    TextView vehicleBrandFiltrateNumberView;
    View mBrandBottomLayout;
    int mThemeGrayColor;
    int mThemeGreenColor;
    int mThemeBlackColor;
    int blueColor;
    int colorBlue3;
    /**
     * Width in pixels given to the letter bar in addLetterBar.
     */
    int viewSize24;

    /**
     * Null or empty means filter mode; any other value is passed on to the series picker.
     */
    private String fromWhere;
    private boolean isFiltrate;
    /**
     * The caller's condition map, or a new one. It is edited in place, sent to getFiltrateNum on
     * every change, and handed back as the result.
     */
    private HashMap<String, Object> filtrateConditionParams;
    /**
     * Starts true, so the count button does nothing until a count above zero has arrived.
     */
    private boolean filtrateIsEmpty = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with FinishActivityManager, which onBackPressed later uses to close this
        // screen.
        FinishActivityManager.getManager().addActivity(this);
    }

    @Override
    protected VehicleBrandFiltratePresenter createPresenter() {
        return new VehicleBrandFiltratePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_brand_filtrate;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("from_where");
        // For example, "used_car" gives false (open-series mode), while a missing extra gives true
        // (filter mode).
        isFiltrate = TextUtils.isEmpty(fromWhere);
        if (intent.hasExtra("vehicle_filtrate_condition_params")) {
            // Reusing the caller's map keeps its other conditions, so the count and the returned
            // result cover them along with the brand choice.
            filtrateConditionParams = (HashMap<String, Object>) intent.getSerializableExtra("vehicle_filtrate_condition_params");
        }
        // Guarantees a map exists, because getChosenBrands and getFiltrateNum both rely on it.
        if (filtrateConditionParams == null) {
            filtrateConditionParams = new HashMap<>();
        }
        requestBrandData();
    }

    @Override
    public void initView() {
        titleTextView.setText(R.string.choose_brand_str);
        brandRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        brandConditionRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The "brand not listed" bar appears only in the used-car flow and leads to onViewClick's
        // level-picker case.
        ViewUtils.setViewVisibility(mBrandBottomLayout, TextUtils.equals(fromWhere, "used_car") ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(vehicleBrandFiltrateNumberView, isFiltrate ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(brandConditionRecyclerView, isFiltrate ? View.VISIBLE : View.GONE);
        if (isFiltrate) {
            // Shows chips for brands already chosen by the caller and fetches their count before
            // the brand list has loaded.
            updateConditions();
        }
    }

    private void requestBrandData() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            brandRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // State 1 is used for no network, while 2 is used below for empty or failed
                    // data.
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        ViewUtils.setViewVisibility(vehicleLoadingView, View.VISIBLE);
        mPresenter.getBrandData();
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        requestBrandData();
    }

    /**
     * Returns the list of selected brands that is kept inside the map. When the key is absent, it
     * creates an empty list and registers it under "vehicle_config_brand". Callers add to and
     * remove from the returned list directly.
     */
    private List<VehicleBrandItemValue> getChosenBrands() {
        List<VehicleBrandItemValue> chosen = (List<VehicleBrandItemValue>) filtrateConditionParams.get("vehicle_config_brand");
        if (chosen == null) {
            chosen = new ArrayList<>();
            StringUtils.buildMapKeyObjValue(filtrateConditionParams, "vehicle_config_brand", chosen);
        }
        return chosen;
    }

    /**
     * Compares by id rather than by reference, so brands from the passed-in map match the freshly
     * loaded rows. The scan is linear over the selection.
     */
    private boolean isChosen(VehicleBrandItemValue value) {
        for (VehicleBrandItemValue chosen : getChosenBrands()) {
            if (TextUtils.equals(chosen.getId(), value.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onGetVehicleHomeDataSuccess(CommonResponse<VehicleBrandItemData> commonResponse) {
        ViewUtils.setViewVisibility(vehicleLoadingView, View.GONE);
        hideLoadingFailedView();
        VehicleBrandItemData brandData = commonResponse.getData();
        // A null payload or an empty group list counts as a load failure (state 2).
        if (brandData == null || ListUtils.isEmpty(brandData.getList())) {
            showLoadingFailedView(2);
            return;
        }
        ArrayList<VehicleTypeHomeContentData> contents = new ArrayList<>();
        for (List<VehicleBrandItemValue> group : brandData.getList()) {
            // Empty groups are skipped because the letter is read from the group's first element.
            if (ListUtils.isEmpty(group)) {
                continue;
            }
            // A letter row (4) heads each group, then one brand row (5) per brand.
            VehicleTypeHomeContentData letter = new VehicleTypeHomeContentData();
            letter.viewType = VehicleTypeHomeContentData.VEHICLE_HOME_LETTER_TYPE;
            // These titles are what touchLetterChanged compares against the strings from
            // getLetters.
            letter.title = group.get(0).getLetter();
            contents.add(letter);
            for (VehicleBrandItemValue value : group) {
                VehicleTypeHomeContentData brand = new VehicleTypeHomeContentData();
                brand.viewType = VehicleTypeHomeContentData.VEHICLE_HOME_BRAND_TYPE;
                brand.vehicleBrandItemValue = value;
                brand.needShowSelectView = isFiltrate;
                // Ticks only make sense in filter mode, so elsewhere rows never start selected.
                brand.isSelect = isFiltrate && isChosen(value);
                contents.add(brand);
            }
        }
        // Positions handed to onBrandClick count letter rows too. For groups A[Audi] and B[BMW,
        // Benz], the rows are 0 A, 1 Audi, 2 B, 3 BMW and 4 Benz.
        BrandAdapter adapter = new BrandAdapter(this, new OnItemClickListener<VehicleTypeHomeContentData>() {
            @Override
            public void onItemClick(View view, VehicleTypeHomeContentData data, int pos) {
                onBrandClick(data, pos);
            }
        });
        adapter.updateData(contents);
        brandRecyclerView.setAdapter(adapter);
        addLetterBar(brandData.getLetters());
    }

    private void addLetterBar(final List<String> letters) {
        if (ListUtils.isEmpty(letters)) {
            return;
        }
        LetterBarView letterBarView = new LetterBarView(this, letters);
        letterBarView.setTextDialog(letterHintView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewSize24, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vehicleBrandLayout.addView(letterBarView, layoutParams);
        letterBarView.setOnTouchLitterChangedListener(new LetterBarView.OnTouchLetterChangedListener() {
            @Override
            public void touchLetterChanged(String letter) {
                // Finds the first letter row whose title equals the touched letter and pins it at
                // the top with offset 0. If no row matches, the scroll is left unchanged. The cast
                // holds because the bar is added only after setAdapter.
                ArrayList<VehicleTypeHomeContentData> data = ((BrandAdapter) brandRecyclerView.getAdapter()).getData();
                for (int index = 0; index < data.size(); index++) {
                    VehicleTypeHomeContentData item = data.get(index);
                    if (item.viewType == VehicleTypeHomeContentData.VEHICLE_HOME_LETTER_TYPE && TextUtils.equals(item.title, letter)) {
                        ((LinearLayoutManager) brandRecyclerView.getLayoutManager()).scrollToPositionWithOffset(index, 0);
                        break;
                    }
                }
            }
        });
    }

    private void onBrandClick(VehicleTypeHomeContentData data, int pos) {
        VehicleBrandItemValue value = data.vehicleBrandItemValue;
        // Letter rows carry no brand value, so taps on them are ignored.
        if (value == null) {
            return;
        }
        // Outside filter mode, a tap opens the series picker for this brand and passes the flow
        // name along.
        if (!isFiltrate) {
            setPageJumpType(2);
            Intent intent = new Intent(this, ChooseVehicleSeriesActivity.class);
            intent.putExtra("brand_id", value.getId());
            intent.putExtra("vehicle_brand", value.getName());
            intent.putExtra("from_where", fromWhere);
            startActivity(intent);
            return;
        }
        List<VehicleBrandItemValue> chosen = getChosenBrands();
        // An already ticked brand is removed by its first id match; an unticked one is appended,
        // so the chips keep the order of selection.
        if (data.isSelect) {
            for (int i = 0; i < chosen.size(); i++) {
                if (TextUtils.equals(chosen.get(i).getId(), value.getId())) {
                    chosen.remove(i);
                    break;
                }
            }
        } else {
            chosen.add(value);
        }
        // The row flag is flipped after the list is edited so that both agree. notifyItemChanged
        // redraws only that row, so pos must be the row's index in the flat list.
        data.isSelect = !data.isSelect;
        brandRecyclerView.getAdapter().notifyItemChanged(pos);
        updateConditions();
    }

    /**
     * Shows the chosen brands as removable chips and asks for the matching count.
     */
    private void updateConditions() {
        // One chip per selected brand, in list order; an empty selection gives an empty chip bar.
        ArrayList<VehicleConditionData> conditions = new ArrayList<>();
        for (VehicleBrandItemValue value : getChosenBrands()) {
            VehicleConditionData condition = new VehicleConditionData();
            condition.viewType = VehicleConditionData.VEHICLE_FILTRATE_BRAND_TYPE;
            condition.title = value.getName();
            condition.vehicleBrandItemValue = value;
            conditions.add(condition);
        }
        ConditionAdapter adapter = new ConditionAdapter(this, new OnItemClickListener<VehicleConditionData>() {
            @Override
            public void onItemClick(View view, VehicleConditionData data, int pos) {
                removeChosenBrand(data.vehicleBrandItemValue);
            }
        });
        adapter.updateData(conditions);
        brandConditionRecyclerView.setAdapter(adapter);
        // Without a network, the chips still update, but the count text and filtrateIsEmpty keep
        // their last values.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        vehicleBrandFiltrateNumberView.setText(R.string.filtrate_loading);
        mPresenter.getFiltrateNum(filtrateConditionParams);
    }

    /**
     * Removes a brand when its chip is tapped. If a ticked row for it is loaded, it goes through
     * onBrandClick so the row unticks too; that call already refreshes the chips, hence the
     * return. Otherwise, for example before the list loads, it edits the selection list directly
     * and refreshes.
     */
    private void removeChosenBrand(VehicleBrandItemValue value) {
        BrandAdapter adapter = (BrandAdapter) brandRecyclerView.getAdapter();
        if (adapter != null) {
            ArrayList<VehicleTypeHomeContentData> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                VehicleTypeHomeContentData item = data.get(i);
                if (item.isSelect && item.vehicleBrandItemValue != null
                        && TextUtils.equals(item.vehicleBrandItemValue.getId(), value.getId())) {
                    onBrandClick(item, i);
                    return;
                }
            }
        }
        List<VehicleBrandItemValue> chosen = getChosenBrands();
        for (int i = 0; i < chosen.size(); i++) {
            if (TextUtils.equals(chosen.get(i).getId(), value.getId())) {
                chosen.remove(i);
                break;
            }
        }
        updateConditions();
    }

    @Override
    public void onGetVehicleHomeDataFailed(String error) {
        ViewUtils.setViewVisibility(vehicleLoadingView, View.GONE);
        FToastUtils.toastCenter(TextUtils.isEmpty(error) ? getString(R.string.get_data_failed_str) : error);
        showLoadingFailedView(2);
    }

    @Override
    public void onGetFiltrateSuccess(CommonListResponse<VehicleFiltrateNumberResultData> commonResponse) {
        ArrayList<VehicleFiltrateNumberResultData> numberList = commonResponse.getData();
        // Only the first entry is read. No entries, or a count of "0", is treated as no matches.
        if (ListUtils.isEmpty(numberList) || TextUtils.equals(numberList.get(0).getCount(), "0")) {
            setNumberView(true, null);
        } else {
            setNumberView(false, numberList.get(0).getCount());
        }
    }

    @Override
    public void onGetFiltrateFailed(String error) {
        // A failed count disables returning, just as zero matches does.
        setNumberView(true, null);
    }

    private void setNumberView(boolean noData, String count) {
        vehicleBrandFiltrateNumberView.setTextColor(noData ? mThemeGrayColor : mThemeGreenColor);
        if (noData) {
            vehicleBrandFiltrateNumberView.setText(R.string.vehicle_filtrate_have_no_str);
        } else {
            // The format string receives the count exactly as the server sent it.
            vehicleBrandFiltrateNumberView.setText(String.format(getString(R.string.vehicle_filtrate_num_str), count));
        }
        filtrateIsEmpty = noData;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.vehicle_brand_filtrate_number_view:
                // When the count is zero or unknown, the tap is ignored and nothing is returned.
                if (filtrateIsEmpty) {
                    break;
                }
                Intent intent = new Intent();
                // Returns the same map the caller passed in, now holding the updated brand list.
                intent.putExtra("vehicle_filtrate_condition_params", filtrateConditionParams);
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
            case R.id.common_brand_bottom_textView:
                // A brand that is not listed goes straight to the level picker.
                startActivity(new Intent(this, UsedCarSelectLevelActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes through FinishActivityManager instead of the default back handling; onViewClick
        // relies on this after setting its result.
        setPageJumpType(2);
        FinishActivityManager.getManager().finishActivity(this);
    }

    private static final class BrandAdapter extends BaseRecyclerAdapter<VehicleTypeHomeContentData, RecyclerView.ViewHolder> {
        private final OnItemClickListener mListener;

        BrandAdapter(Context context, OnItemClickListener listener) {
            super(context);
            mListener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            // Each row's own viewType picks both the holder and the layout in the two methods
            // below.
            return getItem(position).viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // Any type other than the letter type gets a brand holder, which forwards taps to
            // mListener.
            if (viewType == VehicleTypeHomeContentData.VEHICLE_HOME_LETTER_TYPE) {
                return new VehicleBrandLetterViewHolder(view);
            }
            return new VehicleBrandViewHolder(view, mListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return viewType == VehicleTypeHomeContentData.VEHICLE_HOME_LETTER_TYPE
                    ? R.layout.vehicle_brand_letter_layout : R.layout.vehicle_brand_layout;
        }
    }

    private static final class ConditionAdapter extends BaseRecyclerAdapter<VehicleConditionData, RecyclerView.ViewHolder> {
        private final OnItemClickListener mListener;

        ConditionAdapter(Context context, OnItemClickListener listener) {
            super(context);
            mListener = listener;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // Each chip holder forwards taps to mListener, which removes that brand.
            return new VehicleConditionViewHolder(view, mListener);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.vehicle_condition_item_layout;
        }
    }
}
