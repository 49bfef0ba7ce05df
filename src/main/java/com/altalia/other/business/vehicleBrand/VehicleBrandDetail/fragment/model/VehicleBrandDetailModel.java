/*
 * Supplies the data side of the brand-detail list. getContract builds an IModel whose
 * getVehicleBrandLists forwards the brand id and sale status unchanged to getSellStateList on the
 * VehicleBrandDetailApi service from ApiServiceFactory. It returns that Observable without
 * subscribing to it. The owning presenter is handed to BaseModel at construction.
 */
package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model;

import com.altalia.other.bean.base.BaseListResponse;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.VehicleBrandDetailContract;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.presenter.VehicleBrandDetailPresenter;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.server.VehicleBrandDetailApi;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseModel;
import com.altalia.other.network.ApiServiceFactory;

import rx.Observable;

/**
 * MVP-Model业务模块实现
 * Data层调用Api请求服务接口，返回数据给Presenter
 */
public class VehicleBrandDetailModel extends BaseModel<VehicleBrandDetailPresenter,VehicleBrandDetailContract.IModel> {

    public VehicleBrandDetailModel(VehicleBrandDetailPresenter vehicleBrandDetailPresenter) {
        super(vehicleBrandDetailPresenter);
    }
    @Override
    public VehicleBrandDetailContract.IModel getContract() {
        // A new anonymous IModel is built on every call, and the presenter calls getContract once
        // per request.
        VehicleBrandDetailContract.IModel iModel = new VehicleBrandDetailContract.IModel() {
            @Override
            public Observable<BaseListResponse<VehicleModeListResponse>> getVehicleBrandLists(String brandId,String sale_status) {
                return ApiServiceFactory.createService(VehicleBrandDetailApi.class).getSellStateList(brandId,sale_status);
            }
        };
        return iModel;
    }
}
