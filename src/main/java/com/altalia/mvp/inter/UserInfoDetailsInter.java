/*
 * Extends FollowUserInter, DelDataInter and UserInfoInter, adding callbacks for a user detail
 * screen. These cover fetching a dialogue id, the user's detail info, two DynamicsListData lists
 * (dynamics and circle) and a thumbs-up. Each list callback carries a refresh flag, and the
 * thumbs-up callbacks return the DynamicsData they concern.
 */
package com.altalia.mvp.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.DynamicsData;
import com.altalia.response.bean.DynamicsListData;
import com.altalia.response.bean.UserDetailInfoData;

public interface UserInfoDetailsInter extends FollowUserInter, DelDataInter, UserInfoInter {

    void onGetDialogueIdResult(CommonResponse<String> response);

    void onGetDialogueIdError(String msg);

    void onGetUserDetailInfoDataSuccess(CommonResponse<UserDetailInfoData> response);

    void onGetUserDetailInfoDataFailed(String msg);

    void onGetDynamicsListResult(CommonResponse<DynamicsListData> response, boolean isRefreshType);

    void onGetDynamicsListError(String msg, boolean isRefreshType);

    void onGetUserCircleDataSuccess(CommonResponse<DynamicsListData> body, boolean isFromRefresh);

    void onGetUserCircleDataFailed(String msg, boolean isFromRefresh);

    void onThumbsUpResult(CommonResponse<String> response, DynamicsData dynamicsData);

    void onThumbsUpError(String msg, DynamicsData dynamicsData);
}
