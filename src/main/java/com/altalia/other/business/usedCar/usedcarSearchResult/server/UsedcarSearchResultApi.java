/*
 * Retrofit declaration of the used-car search endpoint: a GET to the relative path below that
 * sends every map entry as a query parameter and returns an RxJava 1 Observable.
 */
package com.altalia.other.business.usedCar.usedcarSearchResult.server;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.response.usedcar.UsedCarVehicleListData;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UsedcarSearchResultApi {
    @GET("v2/ElasticSearch/second/search")
    Observable<BaseResultDataInfo<UsedCarVehicleListData>> getUsedCarListData(@QueryMap Map<String, Object> map);

}
