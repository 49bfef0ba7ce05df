/*
 * Reports an upload token request's String response or its error message, each with the request's
 * fileType.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;

public interface VideoUploadInter extends MVPBaseInter {

    void onGetUploadTokenResult(CommonResponse<String> response, String fileType);

    void onGetUploadTokenError(String msg, String fileType);
}
