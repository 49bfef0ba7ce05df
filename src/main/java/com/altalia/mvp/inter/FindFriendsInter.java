package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.FindFriendsData;

/**
 * 发现好友接口
 */

public interface FindFriendsInter extends MVPBaseInter {
    //拉取好友
    void onGetFriendsResult(CommonResponse<FindFriendsData> response);
    //拉取好友出错
    void onGetFriendsError(String error);
}
