package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CampReplyListData;
import com.altalia.response.bean.CommentResultData;

/**
 * 服务器数据接口
 */

public interface CampCommentsInter extends MVPBaseInter{
    //获取露营地评论
    void onGetCampCommentsResult(CommonResponse<CampReplyListData> response);

    //获取露营地评论出错
    void onGetCampCommentsError(String error);

    //评论露营地回调
    void onCommentResult(CommonResponse<CommentResultData> response);
    //评论露营地数据错误
    void onCommentError(String error);

    //点赞回调
    void onThumbsUpCommentResult(CommonResponse<String> response,String data);
    //点赞出错
    void onThumbsUpCommentError(String error,String data);
}
