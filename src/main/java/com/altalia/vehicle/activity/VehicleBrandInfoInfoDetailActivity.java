/*
 * Loads one brand's details by the id given in the Intent and fills the header and the dealer
 * list. initData requests the data through the presenter, and the presenter replies through
 * onGetBrandDetailDataSuccess or onGetBrandDetailDataFailed. Both replies clear the loading view
 * first, and a failure or empty payload shows failure state 2. retryGetData repeats the same
 * request.
 */
package com.altalia.vehicle.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.glide.image.ImageLoader;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.vehicle.VehicleBrandInfoDetailData;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.ListUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.vehicle.inter.VehicleBrandInfoDetailInter;
import com.altalia.vehicle.presenter.VehicleBrandInfoDetailPresenter;
import com.altalia.vehicle.viewholder.BrandDetailInfoViewHolder;

/**
 * A brand's introduction ("brand_id"): its logo, name and text, then its dealers with their
 * address (opens the map) and phone (starts a call).
 */
public class VehicleBrandInfoInfoDetailActivity extends MVPBaseActivity<VehicleBrandInfoDetailInter, VehicleBrandInfoDetailPresenter>
        implements VehicleBrandInfoDetailInter {
    @BindView(R.id.vehicle_brand_info_logo_imageView)
    ImageView mLogoImageView;
    @BindView(R.id.vehicle_brand_info_name_textView)
    TextView mNameTextView;
    @BindView(R.id.vehicle_brand_info_introduce_textView)
    TextView mIntroduceTextView;
    @BindView(R.id.common_recyclerView)
    RecyclerView mRecyclerView;
    private String brandId;
    /**
     * Filters rapid repeat taps on the back button.
     */
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected VehicleBrandInfoDetailPresenter createPresenter() {
        return new VehicleBrandInfoDetailPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vehicle_brand_info_detail;
    }

    @Override
    public void initData() {
        // Read once; every retry sends the same id.
        brandId = getIntent().getStringExtra("brand_id");
        getBrandDetail();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.vehicle_brand_info_str);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The list passes no nested scroll of its own, so it moves together with the content
        // around it.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void getBrandDetail() {
        // Without a network, failure state 1 is shown through post, and no request is sent.
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingFailedView(1);
                }
            });
            return;
        }
        showLoadingView();
        mPresenter.getBrandDetailData(brandId);
    }

    @Override
    protected void retryGetData() {
        super.retryGetData();
        getBrandDetail();
    }

    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        // check() returning true means the tap came too soon after the last one, so it is dropped.
        if (mAntiShake.check()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public void onGetBrandDetailDataSuccess(CommonResponse<VehicleBrandInfoDetailData> commonResponse) {
        hideLoadingView();
        hideLoadingFailedView();
        VehicleBrandInfoDetailData data = commonResponse.getData();
        // A missing payload is treated as a failure; an empty dealer list is not.
        if (data == null) {
            showLoadingFailedView(2);
            return;
        }
        ImageLoader.displayImage(this, data.getLogo(), mLogoImageView);
        mNameTextView.setText(data.getName());
        mIntroduceTextView.setText(data.getIntroduce());
        // With no dealers, no adapter is set, so only the header shows.
        if (!ListUtils.isEmpty(data.getList())) {
            DealerAdapter adapter = new DealerAdapter(this);
            adapter.updateData(data.getList());
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onGetBrandDetailDataFailed(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(TextUtils.isEmpty(error) ? getString(R.string.get_data_failed_str) : error);
        showLoadingFailedView(2);
    }

    private static final class DealerAdapter extends BaseRecyclerAdapter<VehicleDealerInfoData, RecyclerView.ViewHolder> {
        DealerAdapter(Context context) {
            super(context);
        }

        @Override
        protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
            return new BrandDetailInfoViewHolder(view);
        }

        @Override
        protected int getContentLayoutId(int viewType) {
            return R.layout.brand_detail_info_item;
        }
    }
}
