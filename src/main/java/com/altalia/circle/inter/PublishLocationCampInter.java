/*
 * Callbacks for three location lookups: loading a camp list, searching Google POIs and searching
 * camps. Each lookup reports either a result or a failure with a text message.
 */
package com.altalia.circle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.GoogleSearchResponse;
import com.altalia.response.bean.CampNearbyData;

public interface PublishLocationCampInter extends MVPBaseInter {
  void onGetCampListSuccess(CommonListResponse<CampNearbyData> response);

  void onGetCampListFailed(String message);

  void onSearchGooglePoiSuccess(GoogleSearchResponse googleSearchResponse);

  void onSearchGooglePoiFailed(String message);

  void onSearchCampListResult(CommonListResponse<CampNearbyData> response);

  void onSearchCampListError(String text);
}
