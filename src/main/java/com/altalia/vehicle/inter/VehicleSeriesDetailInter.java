/*
 * Declares three success/failure callback pairs: VehicleSeriesDetailData, a CommentResultData
 * result, and a String-wrapped thumbs-up result that echoes a String id.
 */
package com.altalia.vehicle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.bean.CommentResultData;
import com.altalia.response.vehicle.VehicleSeriesDetailData;

/**
 * @describe 车型系列点进详情页中整理的回调
 */

public interface VehicleSeriesDetailInter extends MVPBaseInter {

    void onGetSeriesDetailDataSuccess(CommonResponse<VehicleSeriesDetailData> commonResponse);

    void onGetSeriesDetailDataFailed(String error);

    void onCommentVehicleSeriesSuccess(CommonResponse<CommentResultData> response);

    void onCommentVehicleSeriesFailed(String error);

    /**
     * Has the same signature as the comment thumbs-up pair in VehicleModeDetailInter, and the id
     * is passed back with both outcomes.
     */
    void onThumbsCommentSuccess(CommonResponse<String> commonResponse, String id);

    void onThumbsCommentFailed(String error, String id);
}
