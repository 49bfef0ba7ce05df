package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CircleSearchTypeListData;

/**
 * 圈子所有类型列表接口
 */

public interface CircleSearchTypeInter extends MVPBaseInter {
    //拉取所有圈子成员类型列表成功
    void onGetCircleTypeListResult(CommonResponse<CircleSearchTypeListData> response);
    //拉取所有圈子成员类型列表失败
    void onGetCircleTypeListFailed(String error);
}
