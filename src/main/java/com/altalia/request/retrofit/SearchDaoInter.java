/*
 * Declares three Retrofit search GETs, each appending its whole query map as query parameters. The
 * post and Q&A search and the vehicle search both decode into SearchResultData, while the dealer
 * search has its own result type.
 */
package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.SearchDealerResultData;
import com.altalia.response.bean.SearchResultData;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchDaoInter {

    //根据关键字 检索推文/问答
    @GET("wdpost/search")
    Call<CommonResponse<SearchResultData>> search(@QueryMap Map<String, String> params);

    //经销商检索
    @GET("fc/rvagency/search")
    Call<CommonResponse<SearchDealerResultData>> searchDealer(@QueryMap Map<String, String> mapSearch);

    // 房车搜索
    @GET("fc/rv/search")
    Call<CommonResponse<SearchResultData>> vehicleSearch(@QueryMap Map<String, String> map);
}
