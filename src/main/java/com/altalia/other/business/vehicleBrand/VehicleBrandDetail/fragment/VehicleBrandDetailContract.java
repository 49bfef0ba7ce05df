/*
 * Defines the three roles of the brand-detail vehicle list. The presenter takes a brand id and a
 * sale status, the model returns an Rx Observable of grouped vehicle lists, and the view receives
 * a result code with flattened section entries.
 */
package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment;

import com.altalia.other.bean.base.BaseListResponse;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleModeListResponse;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleMultData;

import java.util.List;

import rx.Observable;

public interface VehicleBrandDetailContract {

    interface IView{
        /**
         * 获取品牌详情
         * @param code
         * @param lists
         */
        void vehicleBrandListDataResult(int code,List<VehicleMultData> lists);
    }

    interface IModel {
        Observable<BaseListResponse<VehicleModeListResponse>> getVehicleBrandLists(String brandId,String sale_status);
    }

    interface IPresenter {
        void getVehicleBrandLists(String mbrandId,String sale_status);
    }
}
