/*
 * Callbacks for reading push settings as PushStatusData and for updating them; an update success
 * receives only an untyped CommonResponse.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.PushStatusData;

public interface PushStatusInter extends MVPBaseInter {
    void onUpdatePushStatusResult(CommonResponse commonResponse);

    void onUpdatePushStatusError(String detailMsg);

    void onGetPushStatusResult(CommonResponse<PushStatusData> response);

    void onGetPushStatusError(String detailMsg);
}
