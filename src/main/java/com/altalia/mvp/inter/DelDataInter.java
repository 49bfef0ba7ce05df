package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;

/**
 * 删除数据接口
 */

public interface DelDataInter extends MVPBaseInter {
    //删除结果
    void onDelDataResult(CommonResponse response,String data);
    //删除出错
    void onDelDataError(String error);
}
