package com.altalia.request.retrofit;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CircleDetail;
import com.altalia.response.bean.CircleListData;
import com.altalia.response.bean.CircleMembersListData;
import com.altalia.response.bean.CircleSearchTypeListData;
import com.altalia.response.circle.CircleCardData;
import com.altalia.response.circle.CircleData;
import com.altalia.response.circle.CircleHomeData;
import com.altalia.response.circle.CircleTypeData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 圈子相关Api接口
 */
public interface CircleDaoInter {
    /**
     * 获取 圈子列表
     */
    @GET("circle/list")
    Call<CommonListResponse<CircleTypeData>> getCircleListData();

    /**
     * 获取 圈子推荐列表
     */
    @GET("circle/recommendlist")
    Call<CommonListResponse<CircleCardData>> getCircleCardListData(@QueryMap Map<String, String> map);

    /**
     * 加入圈子
     */
    @POST("circle/circle/join")
    Call<CommonResponse> joinCircle(@Body RequestBody requestBody);
    /**
     * 退出圈子
     */
    @POST("circle/circle/leave")
    Call<CommonResponse> leaveCircle(@Body RequestBody requestBody);
    /**
     * 获取圈子详情数据
     */
    @GET("circle/circle/home")
    Call<CommonResponse<CircleDetail>> circleDetailData(@Query("circle_id") String circle_id);
    /**
     * 获取 圈子成员列表
     */
    @GET("circle/circle/users")
    Call<CommonResponse<CircleMembersListData>> circleMembers(@QueryMap Map<String, String> map);
    /**
     * 搜索圈子
     */
    @GET("circle/search")
    Call<CommonListResponse<CircleData>> onSearchCircle(@Query("name") String name);

    /**
     * 搜索圈子 类型和检索
     */
    @GET("circle/type/list")
    Call<CommonResponse<CircleSearchTypeListData>> searchCircleTypeData();
    /**
     * 搜索圈子 数据检索
     */
    @GET("circle/circle/list")
    Call<CommonResponse<CircleListData>> searchCircleData(@QueryMap Map<String, String> map);


    /**
     * 获取圈子首页推荐数据
     */
    @GET("circle/recommendInfo")
    Call<CommonResponse<CircleHomeData>> getCircleHomeData();


}
