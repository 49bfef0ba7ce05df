/*
 * Callbacks for loading the circle home data and the circle card list. Success methods get the
 * whole response, and failure methods get a message that may be null.
 */
package com.altalia.circle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.circle.CircleCardData;
import com.altalia.response.circle.CircleHomeData;

public interface CircleHomeInter extends MVPBaseInter {
  void onGetCircleHomeDataSuccess(CommonResponse<CircleHomeData> response);

  void onGetCircleHomeDataFailed(String message);

  void onGetCircleCardListDataSuccess(CommonListResponse<CircleCardData> response);

  void onGetCircleCardListDataFailed(String message);
}
