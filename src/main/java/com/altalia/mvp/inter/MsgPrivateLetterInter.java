/*
 * Callbacks for a list of private-letter conversations: loading it, pinning and unpinning one,
 * deleting one and reading one.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.PrivateLetterData;
import com.altalia.response.bean.PrivateLetterListData;

public interface MsgPrivateLetterInter extends MVPBaseInter {

    void onGetMsgPrivateLetterResult(CommonResponse<PrivateLetterListData> commonResponse);

    void onGetMsgPrivateLetterError(String detailMsg);

    /**
     * Pin, unpin and delete successes carry from_id so the implementer can find the affected
     * conversation; their failures carry only a message.
     */
    void onToppingResult(CommonResponse commonResponse, String from_id);

    void onToppingError(String detailMsg);

    void onCancelTopResult(CommonResponse commonResponse, String from_id);

    void onCancelTopError(String detailMsg);

    void onDelMsgPrivateLetterResult(CommonResponse commonResponse, String from_id);

    void onDelMsgPrivateLetterError(String detailMsg);

    void onReadMsgPrivateLetterResult(CommonResponse<PrivateLetterData> commonResponse);

    void onReadMsgPrivateLetterError(String detailMsg);
}
