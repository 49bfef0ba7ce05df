/*
 * Callbacks for reading privacy settings as PrivacySettingsData and for updating one of them, each
 * with an error message on failure.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.PrivacySettingsData;

public interface PrivacySettingsInter extends MVPBaseInter {
    /**
     * Success carries item_id so the implementer knows which setting changed.
     */
    void onUpdatePrivacySettingsResult(CommonResponse commonResponse, int item_id);

    void onUpdatePrivacySettingsError(String detailMsg);

    void onGetPrivacySettingsResult(CommonResponse<PrivacySettingsData> response);

    void onGetPrivacySettingsError(String detailMsg);
}
