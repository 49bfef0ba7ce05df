package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;

/**
 * 发布露营地评论接口
 */

public interface CampPublishInter extends UploadImageInter {
    //发布露营地评论成功
    void onCampPublishResult(CommonResponse response);
    //发布露营地评论失败
    void onCampPublishError(String error);
}
