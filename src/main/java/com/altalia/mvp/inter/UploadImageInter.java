/*
 * Reports an image upload's UploadImgData list or its error message, each echoing the fileType of
 * the request.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.bean.UploadImgData;

public interface UploadImageInter extends MVPBaseInter {

    void onUploadImageResult(CommonListResponse<UploadImgData> response, String fileType);

    void onUploadImageError(String msg, String fileType);
}
