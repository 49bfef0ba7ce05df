/*
 * Callbacks for the request that fetches the recommended circles and topics offered when
 * publishing.
 */
package com.altalia.circle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.circle.PublishDynamicRecommendData;

public interface PublishDynamicsNewInter extends MVPBaseInter {
  void onGetRecommendCircleAndTopicSuccess(CommonResponse<PublishDynamicRecommendData> response);

  void onGetRecommendCircleAndTopicFailed(String message);
}
