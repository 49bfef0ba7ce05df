/*
 * Retrofit declarations for the circle member endpoints, each returning an RxJava Observable. The
 * member list sends its filter and paging values as string query parameters. Removal has a
 * single-user form and two forms of the bulk endpoint: form fields, or a raw request body.
 */
package com.altalia.other.business.circle.selectMember.server;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.bean.base.BaseResultInfo;
import com.altalia.response.bean.CircleUsersData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface SelectMemberApi {
    /**
     * @param circle_id 圈子ID
     */
    @GET("/community/public/circle/circle/users")
    Observable<BaseResultDataList<CircleUsersData>> getAllMemberData(@Query("circle_id") String circle_id,
                                                                     @Query("search") String search,
                                                                     @Query("page") String page,
                                                                     @Query("size") String size);

    @FormUrlEncoded
    @POST("/community/public/circle/circle/setleave")
    Observable<BaseResultInfo> kickCircleSingle(@Field("circle_id") String circle_id,
                                                @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("/community/public/circle/circle/setleaves")
    Observable<BaseResultInfo> kickCircleMore(@Field("circle_id") String circle_id,
                                              @Field("user_ids") String user_id);

    /**
     * The model uses this body form, posting JSON with circle_id and user_ids keys to the same
     * path as kickCircleMore.
     */
    @POST("/community/public/circle/circle/setleaves")
    Observable<BaseResultInfo> kickCircleMore2(@Body RequestBody info);

}
