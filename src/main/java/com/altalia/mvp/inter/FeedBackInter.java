package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;

import java.util.HashMap;

/**
 * 意见反馈服务器接口
 */

public interface FeedBackInter extends UploadImageInter {
    //提交反馈成功
    void onFeedBackResult(CommonResponse response);
    //提交反馈失败
    void onFeedBackError(String error);

    //获取投诉/举报内容列表成功
    void onGetFeedBackListResult(CommonResponse<HashMap<Integer,String>> response);
    //获取投诉/举报内容列表失败
    void onGetFeedBackListError(String error);
}
