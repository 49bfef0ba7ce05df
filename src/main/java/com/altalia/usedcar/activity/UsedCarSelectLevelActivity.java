/*
 * Shows the level list from VehicleFiltrateConfigPresenter's more-config request as rows. A tap on
 * a row opens PublishUsedCarActivity with the brand and series this screen received and the
 * level's value. The screen reuses the VehicleFiltrateConfigInter view, so the filter-result
 * callbacks are left empty. Each LevelViewHolder finds the activity through its view's context and
 * calls onLevelClick. The screen stays open after a pick, and back goes through
 * FinishActivityManager instead of a plain finish().
 */
package com.altalia.usedcar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.FinishActivityManager;
import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleFiltrateConfigConditionData;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.response.vehicle.VehicleLevelData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.vehicle.inter.VehicleFiltrateConfigInter;
import com.altalia.vehicle.presenter.VehicleFiltrateConfigPresenter;

import java.util.ArrayList;

/**
 * Level picker of the used-car publish flow, for a car whose series or mode is not listed: the
 * chosen level opens PublishUsedCarActivity with the "brand_id" and "series_id" it was given and
 * "vehicle_level". It registers with FinishActivityManager, which closes the flow's screens.
 */
public class UsedCarSelectLevelActivity extends MVPBaseActivity<VehicleFiltrateConfigInter, VehicleFiltrateConfigPresenter>
        implements VehicleFiltrateConfigInter {
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Both are read once from the intent and passed on unchanged; a missing extra goes on as null.
     */
    private String brandId;
    private String seriesId;
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FinishActivityManager.getManager().addActivity(this);
    }

    @Override
    protected VehicleFiltrateConfigPresenter createPresenter() {
        return new VehicleFiltrateConfigPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_used_car_select_level;
    }

    @Override
    public void initData() {
        brandId = getIntent().getStringExtra("brand_id");
        seriesId = getIntent().getStringExtra("series_id");
        getLevelData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.choose_vehicle_level_str);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    private void getLevelData() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            // Posted rather than shown at once, so the failed view appears after the current setup
            // pass ends.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        showLoadingView();
        // Of the more-config response, only its level list is used.
        mPresenter.getMoreConfigCondition();
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getLevelData();
    }

    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        if (mAntiShake.check()) {
            return;
        }
        // Back is handled by the manager's finishActivity(this), the same manager this screen
        // joined in onCreate().
        FinishActivityManager.getManager().finishActivity(this);
    }

    @Override
    public void onGetMoreConfigConditionSuccess(CommonResponse<VehicleFiltrateConfigConditionData> commonResponse) {
        hideLoadingView();
        hideLoadingFailedView();
        VehicleFiltrateConfigConditionData data = commonResponse.getData();
        // Any missing layer, from null data down to an empty list, shows the failed view with 2.
        if (data == null || data.getLevellist() == null || data.getLevellist().getList() == null
                || data.getLevellist().getList().isEmpty()) {
            showLoadingFailedView(2);
            return;
        }
        LevelAdapter adapter = new LevelAdapter(this);
        // The list is copied into a new ArrayList, so the adapter holds its own list, separate
        // from the response object.
        adapter.updateData(new ArrayList<>(data.getLevellist().getList()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onGetMoreConfigConditionFailed(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(TextUtils.isEmpty(error) ? getString(R.string.get_data_failed_str) : error);
        showLoadingFailedView(2);
    }

    /**
     * Required by the shared view interface; this screen only calls getMoreConfigCondition(), so
     * both filter callbacks stay empty.
     */
    @Override
    public void onGetFiltrateSuccess(CommonListResponse<VehicleFiltrateNumberResultData> commonListResponse) {
    }

    @Override
    public void onGetFiltrateFailed(String error) {
    }

    void onLevelClick(VehicleLevelData levelData) {
        if (mAntiShake.check()) {
            return;
        }
        // Starts the publish screen without finishing this one, so this screen stays on the back
        // stack.
        Intent intent = new Intent(this, PublishUsedCarActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("series_id", seriesId);
        // Example: a level whose getValue().getLevel() is 3 is sent as the string "3".
        intent.putExtra("vehicle_level", String.valueOf(levelData.getValue().getLevel()));
        startActivity(intent);
    }

    private static final class LevelViewHolder extends BaseViewHolder<VehicleLevelData> {
        LevelViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void updateData(final VehicleLevelData data, int position) {
            super.updateData(data, position);
            ((TextView) itemView.findViewById(R.id.used_car_level_item_textView)).setText(data.getTitle());
            // A new listener is set on each bind, so a recycled row always reports the data it now
            // shows. The cast relies on the item view's context being this activity, which the
            // adapter is built with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((UsedCarSelectLevelActivity) v.getContext()).onLevelClick(data);
                }
            });
        }
    }

    private static final class LevelAdapter extends BaseRecyclerAdapter<VehicleLevelData, RecyclerView.ViewHolder> {
        LevelAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            // There is only one view type, so every row gets a LevelViewHolder and the
            // used_car_level_item layout.
            return new LevelViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.used_car_level_item;
        }
    }
}
