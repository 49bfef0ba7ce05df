package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CircleMembersListData;

/**
 * 拉取圈子成员列表数据接口
 */

public interface CircleMembersInter extends MVPBaseInter {
    //拉取圈子成员列表成功
    void onGetCircleMembersResult(CommonResponse<CircleMembersListData> response);
    //拉取圈子成员列表失败
    void onGetCircleMembersFailed(String error);
}
