/*
 * Declares result and failure callbacks for a topic detail screen: header data, a paged
 * DynamicsNewData list, following, and thumbs-up. The list callbacks pass back a flag string
 * together with isFromRefresh. The follow and thumbs-up callbacks return the CommonInfoData or
 * ThumbsUpData that the request concerned.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.TopicDetailData;

public interface TopicDetailInter extends MVPBaseInter {

    void onGetTopicDetailDataSuccess(CommonResponse<TopicDetailData> response);

    void onGetTopicDetailDataFailed(String msg);

    void onGetTopicDetailListDataSuccess(CommonListResponse<DynamicsNewData> response, String flag, boolean isFromRefresh);

    void onGetTopicDetailListDataFailed(String msg, String flag, boolean isFromRefresh);

    void onFollowSuccess(CommonResponse<String> response, CommonInfoData commonInfoData);

    void onFollowError(String msg, CommonInfoData commonInfoData);

    void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData thumbsUpData);

    void onThumbsUpError(String msg, ThumbsUpData thumbsUpData);
}
