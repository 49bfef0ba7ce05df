/*
 * Declares the three roles of the used-car search result screen: the view takes a result code and
 * a list, the presenter loads pages and handles taps, and the model returns the search response as
 * an RxJava Observable.
 */
package com.altalia.other.business.usedCar.usedcarSearchResult;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.usedcar.UsedCarVehicleListData;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface UsedcarSearchResultContract {
    interface IView{
        /**
         * @param resultType 0 success, 1 exception, 2 data error or empty list
         */
        void setListDataResult(int resultType, boolean isPull, List<UsedCarVehicleData> data);
    }

    interface IPresenter{
        /**
         * page and limit travel separately, but the shown presenter forwards only map to the
         * model, so paging must already be inside the map.
         */
        void requestListData(boolean isPull, Map<String, Object> map, int page, int limit);
        void onItemClick(UsedCarVehicleData data);
    }

    interface IModel{
        Observable<BaseResultDataInfo<UsedCarVehicleListData>> getUsedCarListData(@QueryMap Map<String, Object> map);
    }
}
