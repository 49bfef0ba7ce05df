package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.vehicle.VehicleCommentData;

/**
 * 所有评论接口
 */

public interface AllCommentsInter extends MVPBaseInter {
    //获取评论成功
    void onGetCommentsDataSuccess(CommonResponse<VehicleCommentData> response);
    //获取评论失败
    void onGetCommentsDataFailed(String error);
    //评论成功
    void onCommentsSuccess(CommonResponse<CommentResultData> response);
    //评论失败
    void onCommentsFailed(String error);

    //点赞
    void onThumbsUpCommentSuccess(CommonResponse<String> response,String data);
    //点赞失败
    void onThumbsUpCommentFailed(String error);
}
