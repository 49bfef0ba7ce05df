package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AtlasListData;

/**
 * 服务器数据接口
 */

public interface CampAtlasInter extends MVPBaseInter {
    //获取露营地沿途风景或露营地绿化图片集
    void onGetCampAtlasResult(CommonResponse<AtlasListData> response);

    //获取露营地沿途风景或露营地绿化图片集数据出错
    void onGetCampAtlasError(String error);

}
