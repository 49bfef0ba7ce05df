/*
 * Shows the vehicle modes of one series and routes the user's pick according to the "from_where"
 * intent extra. initData reads the extras and either shows the failed view or asks the presenter
 * for data. onGetVehicleModeListDataSuccess wraps each VehicleModeData in a
 * ChooseVehicleModeContentData that carries the view type, source and ids, then hands the list to
 * the nested adapter. initView chooses the bottom area and computes mBlankPadding, which the
 * adapter reads only when it is first created. A click then either moves a single selection
 * (private letter) or returns a result, opens the publish screen or posts an event.
 */
package com.altalia.vehicle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.article.activity.ChooseVehicleSeriesActivity;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.eb.bean.ArticleVehicleModeEBData;
import com.altalia.eb.bean.PrivateLetterMsgVehicleEBData;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.ChooseVehicleModeContentData;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.CTextView;
import com.altalia.usedcar.activity.PublishUsedCarActivity;
import com.altalia.usedcar.activity.UsedCarSelectLevelActivity;
import com.altalia.utils.ListUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.SDKUtils;
import com.altalia.utils.ViewUtils;
import com.altalia.vehicle.inter.VehicleModeChooseInter;
import com.altalia.vehicle.presenter.VehicleModeChoosePresenter;
import com.altalia.vehicle.viewholder.VehicleChooseModeViewHolder;
import com.altalia.viewholder.PrivateLetterVehicleChoiceViewHolder;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view through VehicleModeChooseInter and as the click listener for every
 * list row.
 */
public class VehicleModeChooseActivity extends MVPBaseActivity<VehicleModeChooseInter, VehicleModeChoosePresenter> implements VehicleModeChooseInter,
        OnItemClickListener<ChooseVehicleModeContentData> {

    @BindView(R.id.title_layout_title_textView)
    CTextView titleLayoutTitleTextView;
    @BindView(R.id.vehicle_mode_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_view)
    CircularProgressBar mLoadingView;
    @BindView(R.id.common_brand_bottom_main_layout)
    View mBrandBottomLayout;

    @BindString(R.string.vehicle_mode_select)
    String mVehicleTitleName;
    @BindColor(R.color.theme_gray_color)
    int mThemeGrayColor;
    @BindColor(R.color.theme_color)
    int mThemeGreenColor;
    /**
     * Height of the bottom area plus its margin, handed to every view holder through
     * setBlankPadding; stays 0 when no bottom area is shown.
     */
    private int mBlankPadding;

    /**
     * Compared against "used_car", "private_letter", "article" and "rv"; any other value hides the
     * bottom layout, and clicks on normal rows then do nothing.
     */
    private String fromWhere;
    private String brandId;
    private String seriesId;
    private String seriesName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with FinishActivityManager, which onBackPressed and the closing
        // paths below use instead of the default back handling.
        FinishActivityManager.getManager().addActivity(this);
    }

    @Override
    protected VehicleModeChoosePresenter createPresenter() {
        return new VehicleModeChoosePresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        fromWhere = intent.getStringExtra("from_where");
        brandId = intent.getStringExtra("brand_id");
        seriesId = intent.getStringExtra("series_id");
        seriesName = intent.getStringExtra("series");
        // Without a series id there is nothing to request, so the failed view (code 2) is shown at
        // once; retryGetData repeats this same check.
        if (TextUtils.isEmpty(seriesId)) {
            showLoadingFailedView(2);
        } else {
            requestModeData();
        }
    }

    private void requestModeData() {
        // When offline, the failed view is posted to the RecyclerView's message queue, so it runs
        // on the main thread after the current work instead of inside it.
        if (!NetWorkUtils.isNetworkAvailable(mContext, true)) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
        } else {
            showLoadingView();
            mPresenter.getVehicleModeListData(seriesId);
        }
    }

    @Override
    public void initView() {
        // Falls back to the bound "select mode" string when no series name was passed.
        titleLayoutTitleTextView.setText(TextUtils.isEmpty(seriesName) ? mVehicleTitleName : seriesName);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // Three layouts: used_car keeps and styles the brand bottom bar, private_letter inflates a
        // send button and hides that bar, and every other source just hides the bar.
        if (TextUtils.equals("used_car", fromWhere)) {
            initBottomLayout();
        } else if (TextUtils.equals("private_letter", fromWhere)) {
            ViewStub viewStub = findViewById(R.id.vehicle_mode_bottom_viewStub);
            viewStub.inflate();
            TextView textView = findViewById(R.id.common_textView);
            Resources resources = getResources();
            textView.setTextColor(SDKUtils.getColor(this, R.color.colorWhite));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size3));
            int smallMargin = resources.getDimensionPixelOffset(R.dimen.standard_s_small_s_margin);
            textView.setPadding(0, smallMargin, 0, smallMargin);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setText(R.string.send_str);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.theme_color_40_round_rect);
            textView.setOnClickListener(new MyDebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    sendVehicleMsg();
                }
            });
            // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the button's
            // natural height; adding the large margin to it gives mBlankPadding.
            textView.measure(0, 0);
            mBlankPadding = resources.getDimensionPixelOffset(R.dimen.standard_xxx_big_margin) + textView.getMeasuredHeight();
            ViewUtils.setViewVisibility(mBrandBottomLayout, View.GONE);
        } else {
            ViewUtils.setViewVisibility(mBrandBottomLayout, View.GONE);
        }
    }

    /**
     * Posts the first selected row's mode on the EventBus and stops there. onItemClick keeps at
     * most one row selected. The series and brand screens and this one close even if nothing was
     * selected, in which case no event is posted.
     */
    private void sendVehicleMsg() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        VehicleModeAdapter vehicleModeAdapter = (VehicleModeAdapter) mRecyclerView.getAdapter();
        if (vehicleModeAdapter == null) {
            return;
        }
        ArrayList<ChooseVehicleModeContentData> data = vehicleModeAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ChooseVehicleModeContentData chooseVehicleModeContentData = data.get(i);
            if (chooseVehicleModeContentData.isSelected) {
                PrivateLetterMsgVehicleEBData eventData = new PrivateLetterMsgVehicleEBData();
                eventData.vehicleModeData = chooseVehicleModeContentData.modeData;
                EventBus.getDefault().post(eventData);
                break;
            }
        }
        FinishActivityManager.getManager().finishActivity(ChooseVehicleSeriesActivity.class);
        FinishActivityManager.getManager().finishActivity(VehicleBrandFiltrateActivity.class);
        onBackPressed();
    }

    /**
     * Colors the "unknown mode" text: all but the last four characters in gray, the last four in
     * the theme color. For a 10-character string, gray covers 0–6 and theme color covers 6–10. The
     * string must have at least four characters.
     */
    private void initBottomLayout() {
        TextView textView = findViewById(R.id.common_brand_bottom_textView);
        SpannableString ss = new SpannableString(getString(R.string.un_know_mode));
        int length = ss.length();
        // The last four characters are highlighted in the theme color
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(mThemeGrayColor);
        int length1 = length - 4;
        ss.setSpan(grayColorSpan, 0, length1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan greenColorSpan = new ForegroundColorSpan(mThemeGreenColor);
        ss.setSpan(greenColorSpan, length1, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ss);
        // Re-finds the bar, measures it with unspecified specs and adds its bottom margin; the
        // cast requires the parent to give it margin layout params.
        mBrandBottomLayout = findViewById(R.id.common_brand_bottom_main_layout);
        mBrandBottomLayout.measure(0, 0);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBrandBottomLayout.getLayoutParams();
        mBlankPadding = mBrandBottomLayout.getMeasuredHeight() + layoutParams.bottomMargin;
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        if (TextUtils.isEmpty(seriesId)) {
            showLoadingFailedView(2);
        } else {
            requestModeData();
        }
    }

    @Override
    public void onGetVehicleModeListDataSuccess(CommonListResponse<VehicleModeData> response) {
        hideLoadingView();
        hideLoadingFailedView();

        ArrayList<VehicleModeData> data = response.getData();
        if (ListUtils.isEmpty(data) && (TextUtils.equals(fromWhere, "private_letter")
                || TextUtils.equals(fromWhere, "article") || TextUtils.equals(fromWhere, "rv")
                || TextUtils.equals(fromWhere, "used_car"))) {
            showLoadingFailedView(2);
            return;
        }
        VehicleModeAdapter vehicleSeriesAdapter = (VehicleModeAdapter) mRecyclerView.getAdapter();
        if (vehicleSeriesAdapter == null) {
            vehicleSeriesAdapter = new VehicleModeAdapter(mContext, this, mBlankPadding);
            mRecyclerView.setAdapter(vehicleSeriesAdapter);
        }

        ArrayList<ChooseVehicleModeContentData> adapterDataList = new ArrayList<>(data.size());
        // private_letter rows get view type 2 and all others 1; the adapter and onItemClick branch
        // on ChooseVehicleModeContentData.VEHICLE_MODE_PL_TYPE.
        int viewType = TextUtils.equals(fromWhere, "private_letter") ? 2 : 1;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ChooseVehicleModeContentData chooseVehicleModeContentData = new ChooseVehicleModeContentData();
            chooseVehicleModeContentData.viewType = viewType;
            chooseVehicleModeContentData.fromWhere = fromWhere;
            chooseVehicleModeContentData.brandId = brandId;
            chooseVehicleModeContentData.seriesId = seriesId;
            chooseVehicleModeContentData.modeData = data.get(i);
            adapterDataList.add(chooseVehicleModeContentData);
        }

        vehicleSeriesAdapter.updateData(adapterDataList);
    }

    @Override
    public void onGetVehicleModeListDataFailed(String error) {
        hideLoadingView();
        showLoadingFailedView(2);
        FToastUtils.toastCenter(error);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.common_brand_bottom_textView})
    public void onViewClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.common_brand_bottom_textView:
                Intent intent = new Intent(this, UsedCarSelectLevelActivity.class);
                intent.putExtra("brand_id", brandId);
                intent.putExtra("series_id", seriesId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        FinishActivityManager.getManager().finishActivity();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_mode_choose;
    }

    @Override
    public void showLoadingView() {
        ViewUtils.setViewVisibility(mLoadingView, View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        ViewUtils.setViewVisibility(mLoadingView, View.GONE);
    }

    @Override
    public void onItemClick(View view, ChooseVehicleModeContentData item, int position) {
        int viewType = item.viewType;
        if (viewType == ChooseVehicleModeContentData.VEHICLE_MODE_PL_TYPE) {
            // Single selection: clear the previous choice and refresh the affected range
            VehicleModeAdapter adapter = (VehicleModeAdapter) mRecyclerView.getAdapter();
            if (adapter == null) {
                return;
            }
            ArrayList<ChooseVehicleModeContentData> dataList = adapter.getData();
            int size = dataList.size();
            int lastSelectedPosition = -1;
            for (int i = 0; i < size; i++) {
                ChooseVehicleModeContentData chooseVehicleModeContentData = dataList.get(i);
                if (chooseVehicleModeContentData.isSelected) {
                    if (i == position) {
                        return;
                    }
                    lastSelectedPosition = i;
                    chooseVehicleModeContentData.isSelected = false;
                    break;
                }
            }
            dataList.get(position).isSelected = true;
            if (position > lastSelectedPosition) {
                adapter.notifyItemRangeChanged(lastSelectedPosition, position - lastSelectedPosition + 1);
            } else {
                adapter.notifyItemRangeChanged(position, lastSelectedPosition - position + 1);
            }
        } else {
            VehicleModeData modeData = item.modeData;
            if (TextUtils.equals(fromWhere, "rv")) {
                Intent intent = new Intent();
                intent.putExtra("mode_id", modeData.getId());
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
            } else if (TextUtils.equals(fromWhere, "used_car")) {
                Intent intent = new Intent(mContext, PublishUsedCarActivity.class);
                intent.putExtra("brand_id", item.brandId);
                intent.putExtra("series_id", item.seriesId);
                intent.putExtra("mode_id", modeData.getId());
                startActivity(intent);
            } else if (TextUtils.equals(fromWhere, "article")) {
                ArticleVehicleModeEBData eventBusData = new ArticleVehicleModeEBData();
                eventBusData.seriesId = seriesId;
                eventBusData.modeId = modeData.getId();
                eventBusData.brand_name = modeData.getBrand_name();
                eventBusData.series_name = seriesName;
                eventBusData.mode_name = modeData.getName();
                eventBusData.poster = modeData.getPoster();
                eventBusData.price = modeData.getPrice();
                eventBusData.score = modeData.getScore();
                eventBusData.chassis_name = modeData.getChassis_name();
                eventBusData.fuel_name = modeData.getFuel_name();
                eventBusData.people_num = String.valueOf(modeData.getPeople_num());
                eventBusData.level_name = modeData.getLevel_name();
                EventBus.getDefault().post(eventBusData);

                FinishActivityManager.getManager().finishActivity(ChooseVehicleSeriesActivity.class);
                FinishActivityManager.getManager().finishActivity(VehicleBrandFiltrateActivity.class);
                onBackPressed();
            }
        }
    }

    /**
     * Chooses each row's view type from its item. Private-letter rows use pl_vehicle_choice_item
     * with PrivateLetterVehicleChoiceViewHolder; all others use vehicle_choose_mode_item with
     * VehicleChooseModeViewHolder. Both kinds get the listener and the blank padding fixed at
     * construction.
     */
    private static final class VehicleModeAdapter extends BaseRecyclerAdapter<ChooseVehicleModeContentData, RecyclerView.ViewHolder> {

        private OnItemClickListener onItemClickListener;
        private int mBlankPadding;

        public VehicleModeAdapter(Context context, OnItemClickListener onItemClickListener, int blankPadding) {
            super(context);
            this.onItemClickListener = onItemClickListener;
            mBlankPadding = blankPadding;
        }

        @Override
        public int getItemViewType(int position) {
            ChooseVehicleModeContentData chooseVehicleModeContentData = getItem(position);
            return chooseVehicleModeContentData.viewType;
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            if (viewType == ChooseVehicleModeContentData.VEHICLE_MODE_PL_TYPE) {
                PrivateLetterVehicleChoiceViewHolder viewHolder = new PrivateLetterVehicleChoiceViewHolder(view, onItemClickListener);
                viewHolder.setBlankPadding(mBlankPadding);
                return viewHolder;
            }
            VehicleChooseModeViewHolder viewHolder = new VehicleChooseModeViewHolder(view, onItemClickListener);
            viewHolder.setBlankPadding(mBlankPadding);
            return viewHolder;
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            if (viewType == ChooseVehicleModeContentData.VEHICLE_MODE_PL_TYPE) {
                return R.layout.pl_vehicle_choice_item;
            } else {
                return R.layout.vehicle_choose_mode_item;
            }
        }
    }
}
