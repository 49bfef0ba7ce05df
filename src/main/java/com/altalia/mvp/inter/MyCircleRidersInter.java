/*
 * Callbacks for loading a list of circles as CircleListData, or a message when loading fails.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CircleListData;

public interface MyCircleRidersInter extends MVPBaseInter {
    void onGetCircleListResult(CommonResponse<CircleListData> response);

    void onGetCircleListFailed(String detailMsg);
}
