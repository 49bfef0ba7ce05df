package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.FansFollowsData;

/**
 * 粉丝/关注列表接口
 */

public interface FansFollowsInter extends FollowUserInter{
    //粉丝/关注列表成功
    void onGetFansFollowsResult(CommonResponse<FansFollowsData> response);
    //粉丝/关注列表失败
    void onGetFansFollowsError(String error);
}
