package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.FindFriendsData;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 查找好友相关接口
 */
public interface FindFriendsDaoInter {

    /**
     * 获取互相关注的好友
     */
    @GET("easemob/dialogue/followlist")
    Call<CommonResponse<FindFriendsData>> getFriends();
}
