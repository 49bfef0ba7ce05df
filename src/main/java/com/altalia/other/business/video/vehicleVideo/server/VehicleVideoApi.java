/*
 * Declares the Retrofit GET endpoint for the vehicle video list; every query parameter comes from
 * the map, and the paged result arrives through an RxJava Observable.
 */
package com.altalia.other.business.video.vehicleVideo.server;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.response.bean.DynamicsNewData;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface VehicleVideoApi {
    @GET("community/public/fc/rv/videokanche")
    Observable<BaseResultDataList<DynamicsNewData>> getKanCheVideoList(@QueryMap Map<String, String> map);
}
