/*
 * Callbacks for a post list, liking posts and loading tip text, on top of FollowUserInter and
 * DelDataInter.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;

public interface RvDataInter extends FollowUserInter, DelDataInter {
    void onGetDynamicsListResult(CommonResponse<DynamicsListData> response);

    void onGetDynamicsListError(String detailMsg);

    /**
     * Like outcomes carry the DynamicsData concerned so the implementer can update that item.
     */
    void onThumbsUpResult(CommonResponse<String> response, DynamicsData dynamics);

    void onThumbsUpError(String detailMsg, DynamicsData dynamics);

    void onGetTipsContentSuccess(CommonResponse<AnnouncementData> commonResponse);

    void onGetTipsContentFailed(String errorMsg);
}
