package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.DynamicsDetailsData;

/**
 * 数据详情接口
 */

public interface DataDetailsInter extends FollowUserInter, DelDataInter {
    //获取动态详情结果
    void onGetDynamicsDetailsResult(CommonResponse<DynamicsDetailsData> response);
    //获取动态详情出错
    void onGetDynamicsDetailsError(String error);

    //获取评论列表结果
    void onGetCommentListResult(CommonResponse<CommentListData> response);
    //获取评论列表出错
    void onGetCommentListError(String error);

    //评论结果
    void onCommentResult(CommonResponse<CommentResultData> response);
    //评论出错
    void onCommentError(String error);

    //点赞结果
    void onThumbsUpResult(CommonResponse<String> response,DynamicsDetailsData data);
    //点赞出错
    void onThumbsUpError(String error,DynamicsDetailsData data);

    //评论点赞结果
    void onThumbsUpCommentResult(CommonResponse<String> response,String data);
    //评论点赞出错
    void onThumbsUpCommentError(String error,String data);

    //加精圈子动态结果
    void onEssenceResult(int essence);

    //置顶圈子动态结果
    void onTopResult(int top);
}
