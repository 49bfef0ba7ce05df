package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;

/**
 * 露营地分享接口
 */

public interface CampShareInter extends MVPBaseInter {

    //分享露营地结果
    void onCampShareResult(CommonResponse response);
    //分享露营地出错
    void onCampShareError(String error);
}
