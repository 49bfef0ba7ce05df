/*
 * Declares the Retrofit GET for car-name suggestions. Map keys become query parameters, and the
 * answer is a list response of UsedcarNameBean.
 */
package com.altalia.other.business.usedCar.usedcarSearch;

import com.altalia.other.bean.base.BaseListResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UsedcarSearchApi {
    @GET("v2/ElasticSearch/second/associational_word")
    Observable<BaseListResponse<UsedcarNameBean>> search(@QueryMap Map<String, Object> map);
}
