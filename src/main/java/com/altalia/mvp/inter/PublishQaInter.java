/*
 * Adds question publishing success and failure callbacks to UploadImageInter.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;

public interface PublishQaInter extends UploadImageInter {
    void onPublishQaResult(CommonResponse response);

    void onPublishQaError(String detailMsg);
}
