/*
 * Supplies the model half of the used-car main contract to its presenter. Each call to getContract
 * returns a new anonymous implementation. Its two methods build the Retrofit service through
 * ApiServiceFactory and pass the options map on unchanged, leaving threading and subscription to
 * the presenter.
 */
package com.altalia.other.business.usedCar.usedcarMain.model;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.business.usedCar.usedcarMain.UsedcarMainContract;
import com.altalia.other.business.usedCar.usedcarMain.presenter.UsedcarMainPresenter;
import com.altalia.other.business.usedCar.usedcarMain.server.UsedcarMainApi;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseModel;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.response.usedcar.UsedCarHomeData;
import com.altalia.response.usedcar.UsedCarVehicleListData;

import java.util.Map;

import rx.Observable;

public class UsedcarMainModel extends BaseModel<UsedcarMainPresenter, UsedcarMainContract.IModel> {
    public UsedcarMainModel(UsedcarMainPresenter presenter) {
        super(presenter);
    }

    @Override
    public UsedcarMainContract.IModel getContract() {
        return new UsedcarMainContract.IModel() {
            @Override
            public Observable<BaseResultDataInfo<UsedCarHomeData>> getUsedCarHomeData(Map<String, Object> options) {
                // The service is created again on every request rather than kept in this model.
                return ApiServiceFactory.createService(UsedcarMainApi.class).getUsedCarHomeData(options);
            }

            @Override
            public Observable<BaseResultDataInfo<UsedCarVehicleListData>> getVehicleListData(Map<String, Object> options) {
                return ApiServiceFactory.createService(UsedcarMainApi.class).getVehicleListData(options);
            }
        };
    }
}
