/*
 * Adds reply-to-question callbacks to UploadImageInter; success returns CommentResultData, failure
 * a message.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;

public interface ReplyQaInter extends UploadImageInter {
    void onReplyQaResult(CommonResponse<CommentResultData> response);

    void onReplyQaError(String detailMsg);
}
