/*
 * Callbacks a view implements to get the circle list grouped by type and the results of a circle
 * search. A failure method receives a message that may be null.
 */
package com.altalia.circle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.response.circle.CircleData;
import com.altalia.response.circle.CircleTypeData;

public interface AllCircleInter extends MVPBaseInter {
  void onGetCircleListDataSuccess(CommonListResponse<CircleTypeData> response);

  void onGetCircleListDataFailed(String message);

  void onSearchCircleSuccess(CommonListResponse<CircleData> response);

  void onSearchCircleFailed(String message);
}
