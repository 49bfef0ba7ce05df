/*
 * Callbacks for a paged feed: list loading, liking and following items in it, and a recommended
 * top section delivered as a CommonListResponse, on top of DelDataInter.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.DynamicsNewListData;
import com.altalia.response.bean.RecommendTopData;

public interface HomeInfoInter extends DelDataInter {
    /**
     * isRefresh echoes the request so the view can tell a page append from a refresh.
     */
    void onGetDynamicsListResult(CommonResponse<DynamicsNewListData> response, boolean isRefresh);

    void onGetDynamicsListError(String detailMsg, boolean isRefresh);

    /**
     * Like and follow callbacks hand back the same ThumbsUpData or CommonInfoData object on both
     * success and failure, so the implementer can update that entry either way.
     */
    void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData dynamics);

    void onThumbsUpError(String detailMsg, ThumbsUpData dynamics);

    void onFollowResult(CommonResponse<String> response, CommonInfoData data);

    void onFollowError(String msgDetail, CommonInfoData data);

    void onGetRecommendTopDataSuccess(CommonListResponse<RecommendTopData> commonListResponse);

    void onGetRecommendTopDataFailed(String errorMsg);
}
