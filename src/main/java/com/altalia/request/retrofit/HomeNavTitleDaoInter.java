package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.response.bean.HomeNavTitleData;
import com.altalia.response.bean.RecommendTopData;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 首页标题 相关Api接口
 */
public interface HomeNavTitleDaoInter {

    /**
     * 获取 首页标题列表
     */
    @GET("cms/nav/getConfig")
    Call<CommonListResponse<HomeNavTitleData>> getHomeNavTitles();

    /**
     * 获取 首页 topBar 数据
     */
    @GET("app/topBarConfig")
    Call<CommonListResponse<RecommendTopData>> getTopBarData();
}
