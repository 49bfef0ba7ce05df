/*
 * Presenter-to-view contract of the vehicle series picker: one callback gets the series list
 * envelope, the other gets a message when loading fails.
 */
package com.altalia.article.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.vehicle.VehicleSeriesData;

/**
 * View callbacks of the vehicle series picker.
 */
public interface ChooseVehicleSeriesInter extends MVPBaseInter {
    void onGetVehicleSeriesDataSuccess(CommonListResponse<VehicleSeriesData> dataList);
    void onGetVehicleSeriesDataFailed(String message);
}
