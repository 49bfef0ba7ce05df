/*
 * Callbacks for a news feed: paged loading, plus following, liking and joining a circle from its
 * items, each as a success and failure pair.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.request.bean.LeaveCircleRequestBean;
import com.altalia.response.ait.RvLimoNewsData;
import com.altalia.response.ait.RvLimoNewsListData;

public interface LimoNewsInter extends MVPBaseInter {
    /**
     * Failure also receives isRefresh, so a failed refresh and a failed page load can be handled
     * differently.
     */
    void onGetLimoNewsDataFailed(String errorMsg, boolean isRefresh);

    /**
     * isRefresh echoes the request so a page append is told apart from a refresh.
     */
    void onGetLimoNewsDataSuccess(CommonResponse<RvLimoNewsListData> response, boolean isRefresh);

    void onFollowResult(CommonResponse<String> response, RvLimoNewsData limoNewsData);

    void onFollowError(String msgDetail, RvLimoNewsData limoNewsData);

    void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData data);

    void onThumbsUpError(String msgDetail, ThumbsUpData data);

    /**
     * Same signatures as JoinCircleInter, though this interface does not extend it.
     */
    void onJoinCircleResult(CommonResponse commonResponse, LeaveCircleRequestBean leaveCircleRequestBean);

    void onJoinCircleFailed(String errorMsg);
}
