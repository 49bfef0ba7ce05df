package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CircleListData;

/**
 * 圈子搜索结果接口（可加入）
 */

public interface CircleSearchInter extends JoinCircleInter {
    //拉取圈子搜索结果列表成功
    void onGetCircleListResult(CommonResponse<CircleListData> response);
    //拉取圈子搜索结果列表失败
    void onGetCircleListFailed(String error);
}
