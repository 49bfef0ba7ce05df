/*
 * Callbacks for loading the question list as QaListData, or a message when loading fails.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.QaListData;

public interface QaInter extends MVPBaseInter {
    void onGetQaListResult(CommonResponse<QaListData> response);

    void onGetQaListError(String detailMsg);
}
