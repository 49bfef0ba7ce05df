/*
 * Callbacks for loading the user's questions as QaSimpleListData, or a message when loading fails.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.QaSimpleListData;

public interface MyQaInter extends MVPBaseInter{
    void onGetMyQaResult(CommonResponse<QaSimpleListData> response);

    void onGetMyQaError(String detailMsg);
}
