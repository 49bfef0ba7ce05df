/*
 * Callbacks a view implements for five topic requests: the topic list, topic creation, topic
 * types, topic search and a paged "my topic" list. Each success method gets the whole response,
 * and each failure method gets text that may be null.
 */
package com.altalia.circle.inter;

import com.altalia.base.mvp.MVPBaseInter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.response.circle.TopicData;
import com.altalia.response.circle.TopicTypeData;

public interface AllTopicInter extends MVPBaseInter {
  void onGetTopicListDataSuccess(CommonListResponse<TopicData> response);

  void onGetTopicListDataFailed(String message);

  /**
   * userInputTitle is the title passed to the create request, handed back so the view can use it
   * with the response.
   */
  void onCreateTopicSuccess(CommonResponse<String> response, String userInputTitle);

  void onCreateTopicFailed(String message);

  void onGetTopicTypeDataSuccess(CommonResponse<TopicTypeData> response);

  void onGetTopicTypeDataFailed(String message);

  void onSearchTopicSuccess(CommonListResponse<TopicData> response);

  void onSearchTopicFailed(String message);

  /**
   * isRefresh comes back unchanged from the request, so the view can match the outcome to its
   * request.
   */
  void onGetMyTopicDataListSuccess(CommonListResponse<TopicData> response, boolean isRefresh);

  void onGetMyTopicDataListFailed(String text, boolean isRefresh);
}
