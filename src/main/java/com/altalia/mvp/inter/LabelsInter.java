/*
 * Callbacks for loading labels: a CommonResponse of LabelsListData on success, a message string on
 * failure.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.LabelsListData;

public interface LabelsInter extends MVPBaseInter {
    void onGetLabelsResult(CommonResponse<LabelsListData> response);

    void onGetLabelsError(String detailMsg);
}
