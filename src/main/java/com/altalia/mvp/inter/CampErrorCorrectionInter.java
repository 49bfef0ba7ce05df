package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;

/**
 * 服务器数据接口
 */

public interface CampErrorCorrectionInter extends UploadImageInter {
    //提交露营地纠错成功
    void submitErrorCorrectionResult(CommonResponse response);

    //提交露营地纠错出错
    void submitErrorCorrectionError(String error);
}
