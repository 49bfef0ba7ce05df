/*
 * Result and error callbacks for a detail screen: loading the detail, liking it or one of its
 * comments, posting a comment and listing comments, plus whatever FollowUserInter and DelDataInter
 * declare.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentListData;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.HomeInfoDetailData;

public interface HomeInfoDetailsInter extends FollowUserInter, DelDataInter {

    void onGetHomeInfoDetailsResult(CommonResponse<HomeInfoDetailData> response);

    void onGetHomeInfoDetailsError(String detailMsg);

    /**
     * Both like callback pairs receive the dynamic_id, so the implementer can tell which item a
     * reply belongs to.
     */
    void onThumbsUpResult(CommonResponse<String> response, String dynamic_id);

    void onThumbsUpError(String detailMsg, String dynamic_id);

    void onThumbsUpCommentResult(CommonResponse<String> response, String dynamic_id);

    void onThumbsUpCommentError(String detailMsg, String dynamic_id);

    void onCommentResult(CommonResponse<CommentResultData> response);

    void onCommentError(String detailMsg);

    void onGetCommentListResult(CommonResponse<CommentListData> response);

    void onGetCommentListError(String detailMsg);
}
