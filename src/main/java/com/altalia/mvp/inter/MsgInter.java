/*
 * Callbacks for fetching message counts as MsgNumData, or an error message when the fetch fails.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.MsgNumData;

public interface MsgInter extends MVPBaseInter {
    void onGetMsgNumResult(CommonResponse<MsgNumData> response);

    void onGetMsgNumError(String detailMsg);
}
