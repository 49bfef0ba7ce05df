/*
 * Retrofit endpoint declarations for article and dynamic details, a chat dialogue id lookup,
 * banner ads, and the v2 sales list and send-to-sale calls. Each returns an RxJava Observable of
 * BaseResultDataInfo.
 */
package com.altalia.other.network;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.response.bean.AdData;
import com.altalia.response.bean.DynamicsDetailsData;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.response.vehicle.ContactPersonData;
import com.altalia.response.vehicle.SendtosaleData;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths are relative to the base URL, except getBannerAd's, whose leading slash makes Retrofit
 * resolve it from the host root.
 */
public interface CommonApiService {
	/**
	 * 通过ID获取资讯详情
	 *
	 * @param id 资讯ID
	 * @return 资讯详情
	 */
	@GET("community/public/cms/article/binfo")
	Observable<BaseResultDataInfo<HomeInfoDetailData>> getArticleDataFromId(@Query("id") String id);

	/**
	 * 动态(共享)详情
	 *
	 * @param id 动态ID
	 */
	@GET("community/public/brandsales/salelist")
	Observable<BaseResultDataInfo<DynamicsDetailsData>> getDynamicsDetailDataFromId(@Query("id") String id);

    /**
     * 获取对应关系的对话ID
     */
    @GET("community/public/easemob/dialogue/find")
    Observable<BaseResultDataInfo<String>> getDialogueIdData(@Query("touid") String uuid);


	/**
	 * 获取首页轮播图广告
	 *
	 * @param sectionId 广告ID
	 */
	@GET("/community/public/cms/adv/detail")
	Observable<BaseResultDataInfo<AdData>> getBannerAd(@Query("section_id") int sectionId);


	/**询问底价*/
	@GET("v2/brandsales/salelist")
	Observable<BaseResultDataInfo<ContactPersonData>> getSalelist(@Query("brand_id") int brandId);

	/**
	 * Takes a raw RequestBody, so the caller sets the content type; SendtosaleManager sends a JSON
	 * object of rv_id and sale_id strings.
	 */
	@POST("v2/brandsales/sendtosale")
	Observable<BaseResultDataInfo<SendtosaleData>> sendTosale(@Body RequestBody body);

}
