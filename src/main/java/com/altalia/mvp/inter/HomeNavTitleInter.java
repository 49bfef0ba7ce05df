/*
 * Success and failure callbacks for fetching navigation titles, delivered as a CommonListResponse
 * of HomeNavTitleData.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.bean.HomeNavTitleData;

public interface HomeNavTitleInter extends MVPBaseInter {
    void onGetHomeNavTitleResult(CommonListResponse<HomeNavTitleData> response);

    void onGetHomeNavTitleError(String detailMsg);
}
