/*
 * Loads a brand's vehicle list and hands it to the fragment as flat section entries.
 * getVehicleBrandLists subscribes to the model's Observable on the IO scheduler, receives
 * callbacks on the Android main thread, and registers the subscription through addSubscription.
 * Each outcome calls vehicleBrandListDataResult once with a RequestResultType code: a list on
 * success, or null on an exception or data error.
 */
package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.presenter;

import com.altalia.other.bean.base.BaseListResponse;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.VehicleBrandDetailContract;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleBrandDetailModel;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleDetailBean;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleModeListResponse;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleMultData;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.view.SellStateFragment;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.type.RequestResultType;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * MVP-Presenter业务实现层
 * 调用Model层数据进行业务操作，并返回给View层渲染
 */
public class VehicleBrandDetailPresenter extends BasePresenter<SellStateFragment, VehicleBrandDetailModel, VehicleBrandDetailContract.IPresenter> {
    @Override
    public VehicleBrandDetailModel getModelInstance() {
        // Each call creates a fresh model bound to this presenter.
        return new VehicleBrandDetailModel(this);
    }

    @Override
    public VehicleBrandDetailContract.IPresenter getContract() {
        VehicleBrandDetailContract.IPresenter iPresenter = new VehicleBrandDetailContract.IPresenter() {
            @Override
            public void getVehicleBrandLists(String mbrandId, final String sale_status) {
                // subscribeOn puts the network work on Schedulers.io wherever it sits in the
                // chain, while observeOn moves the callbacks to the main thread so the view can be
                // updated.
                addSubscription(mModle.getContract().getVehicleBrandLists(mbrandId,sale_status)
                        .observeOn(AndroidSchedulers.
                        mainThread()).subscribeOn(Schedulers.io()).subscribe(new HttpObserver.SimpleHttpObserver<BaseListResponse<VehicleModeListResponse>>() {
                            @Override
                            public void onException(String errorMsg) {
                                super.onException(errorMsg);
                                // An exception reaches the view as EXCEPTION_TYPE with a null
                                // list.
                                mView.getContract().vehicleBrandListDataResult(RequestResultType.EXCEPTION_TYPE,null);
                            }

                            @Override
                            public void onSuccess(BaseListResponse<VehicleModeListResponse> followListReponse) {
                                super.onSuccess(followListReponse);
                                // A response with no data array is treated as a data error, not as
                                // an empty success.
                                if (followListReponse == null || followListReponse.data == null) {
                                    mView.getContract().vehicleBrandListDataResult(RequestResultType.DATA_ERROR_TYPE,null);
                                    return;
                                }
                                // Flattens the groups into one list, with each header followed by
                                // its vehicles. For example, group A with two cars and group B
                                // with one car give five entries: A, car, car, B, car.
                                List<VehicleMultData> lists = new ArrayList<>();
                                for (VehicleModeListResponse vehicleMode:followListReponse.data) {
                                    lists.add(new VehicleMultData(true,vehicleMode.name));
                                    for (VehicleDetailBean vehicle : vehicleMode.list) {
                                        lists.add(new VehicleMultData(vehicle));
                                    }
                                }
                                mView.getContract().vehicleBrandListDataResult(RequestResultType.SUCCESS_TYPE,lists);
                            }

                            @Override
                            public void onDataError(BaseListResponse<VehicleModeListResponse> data, String errorMsg) {
                                super.onDataError(data, errorMsg);
                                // Server-side data errors map to DATA_ERROR_TYPE, the same code as
                                // a missing payload.
                                mView.getContract().vehicleBrandListDataResult(RequestResultType.DATA_ERROR_TYPE,null);
                            }
                        }));
            }
        };

        return iPresenter;
    }
}
