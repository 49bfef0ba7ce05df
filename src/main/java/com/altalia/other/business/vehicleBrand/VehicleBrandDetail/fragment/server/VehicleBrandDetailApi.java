/*
 * Declares the Retrofit endpoint that fetches a brand's vehicle models filtered by sale status,
 * returned as an RxJava Observable of a list response.
 */
package com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.server;

import com.altalia.other.bean.base.BaseListResponse;
import com.altalia.other.business.vehicleBrand.VehicleBrandDetail.fragment.model.VehicleModeListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The Java parameter rv_id supplies the brand_id query value.
 */
public interface VehicleBrandDetailApi {
    //品牌列表在售状态
    @GET("community/public/fc/rv/getListByBrandWirhS")
    Observable<BaseListResponse<VehicleModeListResponse>> getSellStateList(@Query("brand_id") String rv_id
            , @Query("sale_status") String sale_status);
}
