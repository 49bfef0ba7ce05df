/*
 * Callback pairs for the car detail screen: detail loading, comment submission, comment likes,
 * collecting and deleting. Each success receives the full response, and each failure gets a
 * message that may be null.
 */
package com.altalia.usedcar.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.usedcar.UsedCarModeData;

public interface UsedCarModeDetailInter extends MVPBaseInter {
    void onGetUsedCarDetailDataSuccess(CommonResponse<UsedCarModeData> response);

    void onGetUsedCarDetailDataFailed(String msg);

    void onSubmitCommentSuccess(CommonResponse<CommentResultData> response);

    void onSubmitCommentFailed(String msg);

    /**
     * In UsedCarModeDetailPresenter, the second argument carries the liked comment's id, not
     * message text.
     */
    void onThumbUpCommentSuccess(CommonResponse<String> response, String msg);

    void onThumbUpCommentFiled(String msg, String id);

    void onCollectUsedCarSuccess(CommonResponse<Integer> response);

    void onCollectUsedCarFailed(String msg);

    void onDelUsedCarSuccess(CommonResponse<Integer> response);

    void onDelUsedCarFailed(String msg);
}
