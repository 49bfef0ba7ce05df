/*
 * Declares the callbacks for a subject detail screen: the header data, a paged list of
 * DynamicsNewData items, following, and thumbs-up. Each request has a success method and a failure
 * method. List callbacks carry isFromRefresh, and follow and thumbs-up callbacks hand back the
 * item they concern.
 */
package com.altalia.mvp.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.common.bean.ThumbsUpData;
import com.altalia.recycler.bean.CommonInfoData;
import com.altalia.response.bean.DynamicsNewData;
import com.altalia.response.bean.SubjectDetailData;

public interface SubjectDetailInter extends MVPBaseInter {

    void onGetSubjectDetailDataSuccess(CommonResponse<SubjectDetailData> response);

    void onGetSubjectDetailDataFailed(String msg);

    void onGetSubjectDetailListDataSuccess(CommonListResponse<DynamicsNewData> response, boolean isFromRefresh);

    void onGetSubjectDetailListDataFailed(String msg, boolean isFromRefresh);

    void onFollowSuccess(CommonResponse<String> response, CommonInfoData commonInfoData);

    void onFollowError(String msg, CommonInfoData commonInfoData);

    void onThumbsUpResult(CommonResponse<String> response, ThumbsUpData thumbsUpData);

    void onThumbsUpError(String msg, ThumbsUpData thumbsUpData);
}
