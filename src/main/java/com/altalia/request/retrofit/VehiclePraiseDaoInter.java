/*
 * Retrofit service for a vehicle's praise page. One GET loads the detail by rv_id and the other
 * loads the praise list from caller-supplied String query parameters; both return unexecuted Calls
 * wrapped in CommonResponse.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.VehiclePraiseDetailData;
import com.altalia.response.bean.VehiclePraiseListData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface VehiclePraiseDaoInter {

    /**
     * 车型点赞详情页面
     */
    @GET("rvpraise/detail")
    Call<CommonResponse<VehiclePraiseDetailData>> getVehiclePraiseDetail(@Query("rv_id") String rvId);

    /**
     * 车型点赞详情页面 点赞列表
     */
    @GET("rvpraise/praiselist")
    Call<CommonResponse<VehiclePraiseListData>> getVehiclePraiseList(@QueryMap Map<String, String> params);

}
