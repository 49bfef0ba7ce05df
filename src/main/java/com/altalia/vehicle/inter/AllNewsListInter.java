/*
 * Declares a success and a failure callback for a result carrying DealerHotNewsListData, on top of
 * the MVPBaseInter contract.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.vehicle.DealerHotNewsListData;

/**
 * @describe 全部文章回调
 */

public interface AllNewsListInter extends MVPBaseInter {

    void onGetNewsListDataSuccess(CommonResponse<DealerHotNewsListData> commonResponse);

    /**
     * Failure receives only an error string, with no response object.
     */
    void onGetNewsListDataFailed(String error);
}
