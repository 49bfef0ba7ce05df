package com.altalia.request.retrofit;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.LabelsListData;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 标签&话题相关接口
 */
public interface LabelsDaoInter {
    /**
     * 获取标签列表
     */

    @GET("wdpost/tlist")
    Call<CommonResponse<LabelsListData>> getLabels();

    /**
     * 获取话题列表
     */
    @GET("topic/tlist")
    Call<CommonResponse<LabelsListData>> getTopics();
}
