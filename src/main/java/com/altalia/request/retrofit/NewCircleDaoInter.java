package com.altalia.request.retrofit;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.response.bean.CircleUsersData;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 圈子相关Api接口
 */
public interface NewCircleDaoInter {
    /**
     *获取 圈子成员列表
     */
    @GET("community/public/circle/circle/users")
    Observable<BaseResultDataList<CircleUsersData>> circleMembers(@QueryMap Map<String, String> map);
}
