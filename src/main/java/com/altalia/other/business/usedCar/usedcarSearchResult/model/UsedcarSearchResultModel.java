/*
 * Supplies the model side of the used-car search screen: its contract forwards the query map
 * unchanged to the Retrofit search API and returns the resulting Observable to the presenter,
 * which subscribes to it.
 */
package com.altalia.other.business.usedCar.usedcarSearchResult.model;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.business.usedCar.usedcarSearchResult.UsedcarSearchResultContract;
import com.altalia.other.business.usedCar.usedcarSearchResult.presenter.UsedcarSearchResultPresenter;
import com.altalia.other.business.usedCar.usedcarSearchResult.server.UsedcarSearchResultApi;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BaseModel;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.response.usedcar.UsedCarVehicleListData;

import java.util.Map;

import rx.Observable;

public class UsedcarSearchResultModel extends BaseModel<UsedcarSearchResultPresenter, UsedcarSearchResultContract.IModel> {

    public UsedcarSearchResultModel(UsedcarSearchResultPresenter presenter) {
        super(presenter);
    }

    @Override
    public UsedcarSearchResultContract.IModel getContract() {
        // A new anonymous contract is built on each getContract call, and each request asks
        // ApiServiceFactory for the API service again instead of keeping one here.
        return new UsedcarSearchResultContract.IModel() {
            @Override
            public Observable<BaseResultDataInfo<UsedCarVehicleListData>>
            getUsedCarListData(Map<String, Object> map) {
                return ApiServiceFactory
                        .createService(UsedcarSearchResultApi.class)
                        .getUsedCarListData(map);
            }
        };
    }
}
