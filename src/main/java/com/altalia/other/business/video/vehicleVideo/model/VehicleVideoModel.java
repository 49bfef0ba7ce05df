/*
 * Supplies the model side of the vehicle video contract. getContract returns an IModel whose
 * getVideoLists builds a query map and calls VehicleVideoApi through ApiServiceFactory, then hands
 * the Observable back to the presenter given to the constructor.
 */
package com.altalia.other.business.video.vehicleVideo.model;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.business.video.vehicleVideo.VehicleVideoContract;
import com.altalia.other.business.video.vehicleVideo.presenter.VehicleVideoPresenter;
import com.altalia.other.business.video.vehicleVideo.server.VehicleVideoApi;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseModel;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.response.bean.DynamicsNewData;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 车型视频
 */
public class VehicleVideoModel extends BaseModel<VehicleVideoPresenter, VehicleVideoContract.IModel> {

    public VehicleVideoModel(VehicleVideoPresenter superPresenter) {
        super(superPresenter);
    }

    @Override
    public VehicleVideoContract.IModel getContract() {
        // A new IModel is created on each getContract call, and each getVideoLists call creates a
        // fresh service.
        return new VehicleVideoContract.IModel() {

            @Override
            public Observable<BaseResultDataList<DynamicsNewData>> getVideoLists(String page, String size, String rv_id) {
                // Only rv_id and page go into the map, and the size argument is not sent with the
                // request.
                Map<String, String> requestParams = new HashMap<>();
                requestParams.put("rv_id", rv_id);
                requestParams.put("page", page);
                return ApiServiceFactory.createService(VehicleVideoApi.class).getKanCheVideoList(requestParams);
            }
        };
    }
}
