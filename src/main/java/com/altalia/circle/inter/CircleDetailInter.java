/*
 * Callbacks for loading one circle's detail, in addition to the join callbacks inherited from
 * JoinCircleInter.
 */
package com.altalia.circle.inter;

import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.JoinCircleInter;
import com.altalia.response.bean.CircleDetail;

public interface CircleDetailInter extends JoinCircleInter {
  void onGetCircleDetailResult(CommonResponse<CircleDetail> circleDetailCommonResponse);

  void onGetCircleDetailFailed(String text);
}
