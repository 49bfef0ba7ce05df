/*
 * Retrofit endpoint: a GET to the circle list path with each map entry sent as a query parameter,
 * emitted as an Rx Observable of the wrapped circle list.
 */
package com.altalia.other.business.circle.searchCircle.server;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.response.bean.CircleData;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SearchCircleApi {
    @GET("community/public/circle/circle/list")
    Observable<BaseResultDataList<CircleData>> search(@QueryMap Map<String, String> params);
}
