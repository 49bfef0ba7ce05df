package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.UpdateData;

/**
 * 检测更新接口
 */

public interface CheckUpdateInter extends MVPBaseInter {
    //更新查询成功
    void onCheckUpdateResult(CommonResponse<UpdateData> response);
    //更新查询失败
    void onCheckUpdateError(String error);
}
