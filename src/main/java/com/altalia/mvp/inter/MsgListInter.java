/*
 * Callbacks for loading the message list as MsgListData, or an error message when loading fails.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.MsgListData;

public interface MsgListInter extends MVPBaseInter {
    void onGetMsgListResult(CommonResponse<MsgListData> response);

    void onGetMsgListError(String detailMsg);
}
