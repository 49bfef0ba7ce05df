/*
 * Declares the MVP contract for the used-car main screen. The presenter side issues list, banner
 * and navigation requests. The model side returns RxJava Observables of server responses built
 * from a query map. The view side receives each result tagged with a result-type code, and the
 * pull flag or empty flag is passed back with it.
 */
package com.altalia.other.business.usedCar.usedcarMain;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.response.usedcar.UsedCarHomeData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.usedcar.UsedCarVehicleListData;

import java.util.List;
import java.util.Map;

import retrofit2.http.QueryMap;

import rx.Observable;

public interface UsedcarMainContract {

    interface IView{

        void setListDataResult(int resultType, boolean isPullData, List<UsedCarVehicleData> imageInfo);

        void bannerDataResult(int resultType, boolean isEmpty, List<PkgAdvObjData> imageInfo);
    }

    interface IPresenter{

        void requestListData(boolean isPullData, Map<String, Object> map, int listLoadType, int track_from);

        void requestBannerData();

        void gotoSellcar();

        void gotoMyPost();

        void gotoSearch();

        void onItemClick(UsedCarVehicleData item);


    }

    interface IModel{

        /**
         * Each map entry becomes one query parameter through Retrofit's QueryMap; the same map
         * shape is used by both endpoints.
         */
        Observable<BaseResultDataInfo<UsedCarHomeData>> getUsedCarHomeData(@QueryMap Map<String, Object> options);

        Observable<BaseResultDataInfo<UsedCarVehicleListData>> getVehicleListData(@QueryMap Map<String, Object> options);

    }
}
