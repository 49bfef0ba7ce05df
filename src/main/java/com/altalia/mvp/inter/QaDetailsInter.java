/*
 * Callbacks for a question detail screen: loading it and its replies, commenting, following the
 * question and liking a reply, plus DelDataInter's callbacks.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.bean.QaDetailsData;
import com.altalia.response.bean.QaReplyContentData;
import com.altalia.response.bean.QaReplyListData;

public interface QaDetailsInter extends DelDataInter {
    void onGetQaDetailsResult(CommonResponse<QaDetailsData> response);

    void onGetQaDetailsError(String detailMsg);

    void onGetQaDetailsReplyResult(CommonResponse<QaReplyListData> response);

    void onGetQaDetailsReplyError(String detailMsg);

    void onCommentResult(CommonResponse<CommentResultData> response);

    void onCommentError(String detailMsg);

    void onFollowQaResult(CommonResponse<Boolean> response);

    void onFollowQaError(String detailMsg);

    /**
     * Like success and failure both carry the QaReplyContentData concerned, so that reply can be
     * updated either way.
     */
    void onDiggQaReplyResult(CommonResponse commonResponse, QaReplyContentData data);

    void onDiggQaReplyError(String detailMsg, QaReplyContentData data);
}
