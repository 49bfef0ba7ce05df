/*
 * Callbacks for the publish screen: publishing a post, loading topics as LabelsListData and
 * loading tip text as AnnouncementData, on top of those from UploadImageInter.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AnnouncementData;
import com.altalia.response.bean.LabelsListData;

public interface PublishDynamicsInter extends UploadImageInter {
    void onPublishDynamicsResult(CommonResponse commonResponse);

    void onPublishDynamicsError(String detailMsg);

    void onGetTopicsResult(CommonResponse<LabelsListData> response);

    void onGetTopicsError(String detailMsg);

    void onGetTipsContentSuccess(CommonResponse<AnnouncementData> commonResponse);

    void onGetTipsContentFailed(String errorMsg);
}
