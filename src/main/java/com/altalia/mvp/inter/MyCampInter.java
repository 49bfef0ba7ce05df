/*
 * Callbacks for a camp list delivered as a CommonListResponse and for collecting a camp;
 * collection success carries collect_id to identify the item.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.MyCampData;

public interface MyCampInter  extends MVPBaseInter{
    void onGetCampListResult(CommonListResponse<MyCampData> response);

    void onGetCampListError(String errorMsg);

    void onCollectionResult(CommonResponse response, String collect_id);

    void onCollectionError(String errorMsg);
}
