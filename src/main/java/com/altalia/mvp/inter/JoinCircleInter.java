/*
 * Callbacks for joining a circle; success hands back the LeaveCircleRequestBean used, failure
 * gives only a message.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.request.bean.LeaveCircleRequestBean;

public interface JoinCircleInter extends MVPBaseInter {
    void onJoinCircleResult(CommonResponse commonResponse, LeaveCircleRequestBean requestBean);

    void onJoinCircleFailed(String errorMsg);
}
