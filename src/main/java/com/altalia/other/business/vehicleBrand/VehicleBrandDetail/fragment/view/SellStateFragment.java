/*
 * Shows one sale-status tab of a brand's vehicle models as a list, built on BaseListMvpFragment
 * with a VehicleBrandDetailPresenter. newInstance stores the brand id, the sale status and a
 * no-data flag in the arguments, and parseBundle reads them back. getOutSiteData then either shows
 * the data-error state at once or asks the presenter for the list. Results come back through the
 * IView from getContract, where the result type picks the success, exception or data-error
 * handler. Tapping a row that holds a model opens VehicleModeDetailActivity with that model's id.
 */
package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altalia.main.R;
import com.altalia.other.base.list.BaseListMvpFragment;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.VehicleBrandDetailContract;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.adapter.VehicleBrandDetailAdapter;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleMultData;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.presenter.VehicleBrandDetailPresenter;
import com.altalia.other.type.RequestResultType;
import com.altalia.other.utils.SpanUtils;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;

import java.util.List;

public class SellStateFragment extends BaseListMvpFragment<VehicleMultData, VehicleBrandDetailPresenter, VehicleBrandDetailContract.IView> {
    private String mSaleStatus;
    private String mbrandId;
    private View mNoDataView;
    private TextView mNoDataTvDes;  //没有数据提示
    private boolean isNoData = false;

    /**
     * The values go into a Bundle so they survive fragment recreation, and the keys must match the
     * ones read in parseBundle.
     */
    public static SellStateFragment newInstance(String brand_id, String sale_status,boolean isNoData) {
        SellStateFragment fg = new SellStateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brand_id", brand_id);
        bundle.putString("sale_status", sale_status);
        bundle.putBoolean("is_nodata", isNoData);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    protected void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // With no arguments the ids stay null and isNoData stays false, so a request is still
        // made, with null values.
        if (bundle != null) {
            mSaleStatus = bundle.getString("sale_status");
            mbrandId = bundle.getString("brand_id");
            isNoData = bundle.getBoolean("is_nodata");
        }
    }

    @Override
    public BaseQuickAdapter onCreateAdapter() {
        return new VehicleBrandDetailAdapter(getContext());
    }

    /**
     * page and limit are not forwarded: the presenter receives only the brand id and the sale
     * status, so each load asks for the whole list.
     */
    @Override
    public void getOutSiteData(boolean pullToRefresh, int page, int limit) {
        // A true no-data flag skips the request and goes straight to the data-error state.
        if (isNoData) {
            handDataError(true);
        }else {
            mPreenter.getContract().getVehicleBrandLists(mbrandId, mSaleStatus);
        }
    }

    @Override
    protected void onItemClick(VehicleMultData item1) {
        super.onItemClick(item1);
        // Rows whose t is null get only the base click handling, and the model id is passed as a
        // string extra under "mode_id".
        if (item1 != null && item1.t != null) {
            Intent intent = new Intent(getContext(), VehicleModeDetailActivity.class);
            intent.putExtra("mode_id", String.valueOf(item1.t.id));
            startActivity(intent);
        }
    }


    @Override
    protected VehicleBrandDetailPresenter getPresenterInstance() {
        return new VehicleBrandDetailPresenter();
    }

    @Override
    public VehicleBrandDetailContract.IView getContract() {
        // A new IView is built on each call, and result types other than the three below leave the
        // list unchanged.
        return new VehicleBrandDetailContract.IView() {
            @Override
            public void vehicleBrandListDataResult(int resultType, List<VehicleMultData> datas) {
                switch (resultType) {
                    case RequestResultType.SUCCESS_TYPE:
                        handSuccess(true, datas, true);
                        break;
                    case RequestResultType.EXCEPTION_TYPE:
                        handException(true);
                        break;
                    case RequestResultType.DATA_ERROR_TYPE:
                        handDataError(true);
                        break;
                }
            }
        };
    }

    /**
     * Lazy loading is off, and refresh and the progress indicator are disabled for this tab.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected boolean isDisableReflushAndProgress() {
        return true;
    }

    @Override
    protected boolean isEnableRefresh() {
        return false;
    }

    @Override
    protected View getCustomEmptyDataLayout() {
        // The empty view is inflated once and cached, but the prompt text is rebuilt on every
        // call, with its middle segment bold and black.
        if (mNoDataView == null) {
            mNoDataView = LayoutInflater.from(getContext()).inflate(R.layout.no_sell_state_car_layout, null);
            mNoDataTvDes = mNoDataView.findViewById(R.id.tv_action_des);
        }
        SpanUtils.with(mNoDataTvDes)
                .append("本品牌暂无 ")
                .append("在售").setBold()
                .setForegroundColor(mContext.getResources().getColor(com.telnono.lib.R.color.black))
                .append(" 车型")
                .create();
        return mNoDataView;
    }
}
