package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CampDetailsData;
import com.altalia.response.bean.CommentResultData;

/**
 * 露营地详情接口
 */

public interface CampDetailsInter extends MVPBaseInter {

    //获取露营地详情
    void onGetCampDetailsResult(CommonResponse<CampDetailsData> response);

    //获取露营地详情出错
    void onGetCampDetailsError(String error);

    //收藏露营地回调
    void onCollectionResult(CommonResponse response);
    //收藏露营地出错
    void onCollectionError(String error);

    //评论露营地
    //评论露营地回调
    void onCommentResult(CommonResponse<CommentResultData> response);
    //评论露营地数据错误
    void onCommentError(String error);

    //点赞回调
    void onThumbsUpCommentResult(CommonResponse<String> response,String data);
    //点赞出错
    void onThumbsUpCommentError(String error,String data);
}
