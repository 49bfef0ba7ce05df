/*
 * Adds profile-update success and failure callbacks to those inherited from UploadImageInter.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;

public interface PersonalInfoInter extends UploadImageInter {

    void onUpdatePersonInfoResult(CommonResponse commonResponse);

    void onUpdatePersonInfoError(String detailMsg);
}
