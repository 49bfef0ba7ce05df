package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.AuthorData;

/**
 * 关注用户接口
 */

public interface FollowUserInter extends MVPBaseInter {
    //关注结果
    void onFollowResult(CommonResponse<String> response,AuthorData data);
    //关注出错
    void onFollowError(String error,AuthorData data);
}
