/*
 * Runs five topic requests for an AllTopicInter view: the topic list, topic types, topic search,
 * topic creation and a paged "my topic" list. Every request follows one pattern. It builds a
 * TopicDaoInter from getRetrofit(), stores the Call in its own field so cancelRequest can cancel
 * it, enqueues it, and passes the body to a private success handler. A success handler forwards
 * the body only when a view is present, the body is non-null and isSuccess() holds. Otherwise the
 * matching failure handler runs, and it returns quietly when there is no view. Creation and the
 * paged list also carry caller values, the title and the refresh flag, through to the view.
 */
package com.altalia.circle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.circle.inter.AllTopicInter;
import com.altalia.request.bean.CreateTopicRequestBean;
import com.altalia.request.retrofit.TopicDaoInter;
import com.altalia.response.circle.TopicData;
import com.altalia.response.circle.TopicTypeData;
import com.altalia.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTopicPresenter extends MVPBasePresenter<AllTopicInter> {

  /**
   * Each of these fields holds only the latest Call of its kind. A repeated request overwrites the
   * field, so cancelRequest cancels only the newest one.
   */
  private Call<CommonListResponse<TopicData>> topicListDataCall;
  private Call<CommonResponse<TopicTypeData>> topicTypeDataCall;
  private Call<CommonListResponse<TopicData>> searchTopicCall;
  private Call<CommonResponse<String>> createTopicCall;
  private Call<CommonListResponse<TopicData>> myTopicDataCall;

  /**
   * Cancels the base class requests, then each of the five calls this presenter may have enqueued.
   */
  @Override public void cancelRequest() {
    super.cancelRequest();
    cancelCall(topicListDataCall);
    cancelCall(topicTypeDataCall);
    cancelCall(searchTopicCall);
    cancelCall(createTopicCall);
    cancelCall(myTopicDataCall);
  }

  public void getTopicListData() {
    TopicDaoInter topicDaoInter = getRetrofit().create(TopicDaoInter.class);
    topicListDataCall = topicDaoInter.getTopicListData();
    topicListDataCall.enqueue(new Callback<CommonListResponse<TopicData>>() {
      @Override public void onResponse(Call<CommonListResponse<TopicData>> call,
          Response<CommonListResponse<TopicData>> response) {

        // A null body still reaches onGetTopicListDataSuccess, which reports it as a failure with
        // a null message.
        if (response != null) {
          onGetTopicListDataSuccess(response.body());
        } else {
          onGetTopicListDataFailed(null);
        }
      }

      @Override public void onFailure(Call<CommonListResponse<TopicData>> call, Throwable t) {
        onGetTopicListDataFailed(t.getMessage());
      }
    });
  }

  /**
   * Forwards the whole response only when there is a view, the body is non-null and isSuccess() is
   * true. Every other case becomes a failure with no text.
   */
  private void onGetTopicListDataSuccess(CommonListResponse<TopicData> response) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface != null && response != null) {
      if (response.isSuccess()) {
        viewInterface.onGetTopicListDataSuccess(response);
      } else {
        onGetTopicListDataFailed(null);
      }
    } else {
      onGetTopicListDataFailed(null);
    }
  }

  private void onGetTopicListDataFailed(String message) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onGetTopicListDataFailed(message);
  }

  /**
   * topicTitle is final so the anonymous callback can capture it and pass it back to the view on
   * success.
   */
  public void createTopic(final String topicTitle) {
    TopicDaoInter topicDaoInter = getRetrofit().create(TopicDaoInter.class);
    CreateTopicRequestBean createTopicRequestBean = new CreateTopicRequestBean();
    createTopicRequestBean.setTitle(topicTitle);
    // The request bean is serialized with Gson and sent as a UTF-8 JSON body built from the bean's
    // fields.
    String jsonText = new Gson().toJson(createTopicRequestBean);
    RequestBody json =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonText);
    createTopicCall = topicDaoInter.createTopic(json);
    createTopicCall.enqueue(new Callback<CommonResponse<String>>() {
      @Override
      public void onResponse(Call<CommonResponse<String>> call,
          Response<CommonResponse<String>> response) {
        if (response != null) {
          // The captured title travels with the body so onCreateTopicSuccess can forward both
          // together.
          onCreateTopicSuccess(response.body(), topicTitle);
        } else {
          onCreateTopicFailed(null);
        }
      }

      @Override public void onFailure(Call<CommonResponse<String>> call, Throwable t) {
        onCreateTopicFailed(t.getMessage());
      }
    });
  }

  private void onCreateTopicSuccess(CommonResponse<String> response, String userInputTitle) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface != null && response != null) {
      if (response.isSuccess()) {
        viewInterface.onCreateTopicSuccess(response, userInputTitle);
      } else {
        // Only topic creation tells failure codes apart. A response with code 60005 sends getMsg()
        // to onCreateTopicFailed, while any other code, say 1, sends null and leaves the view to
        // choose its own text.
        int code = response.getCode();
        // 60005: the server's message is shown to the user
        if (code == 60005) {
          onCreateTopicFailed(response.getMsg());
        } else {
          onCreateTopicFailed(null);
        }
      }
    } else {
      // This branch also runs when there is no view, and the failure handler then returns without
      // doing anything.
      onCreateTopicFailed(null);
    }
  }

  private void onCreateTopicFailed(String message) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onCreateTopicFailed(message);
  }

  /**
   * Loads the topic type data, whose response wraps a single TopicTypeData rather than a list.
   */
  public void getTopicTypeData() {
    TopicDaoInter topicDaoInter = getRetrofit().create(TopicDaoInter.class);
    topicTypeDataCall = topicDaoInter.getTopicTypeData();
    topicTypeDataCall.enqueue(new Callback<CommonResponse<TopicTypeData>>() {
      @Override
      public void onResponse(Call<CommonResponse<TopicTypeData>> call,
          Response<CommonResponse<TopicTypeData>> response) {
        if (response != null) {
          onGetTopicTypeDataSuccess(response.body());
        } else {
          onGetTopicTypeDataFailed(null);
        }
      }

      @Override public void onFailure(Call<CommonResponse<TopicTypeData>> call, Throwable t) {
        onGetTopicTypeDataFailed(t.getMessage());
      }
    });
  }

  private void onGetTopicTypeDataSuccess(CommonResponse<TopicTypeData> response) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface != null && response != null) {
      if (response.isSuccess()) {
        viewInterface.onGetTopicTypeDataSuccess(response);
      } else {
        onGetTopicTypeDataFailed(null);
      }
    } else {
      onGetTopicTypeDataFailed(null);
    }
  }

  private void onGetTopicTypeDataFailed(String message) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onGetTopicTypeDataFailed(message);
  }

  /**
   * searchText goes straight to startSearchTopic. The outcome passes the same null and isSuccess()
   * checks as the list load.
   */
  public void onSearchTopicData(String searchText) {
    TopicDaoInter topicDaoInter = getRetrofit().create(TopicDaoInter.class);
    searchTopicCall = topicDaoInter.startSearchTopic(searchText);
    searchTopicCall.enqueue(new Callback<CommonListResponse<TopicData>>() {
      @Override
      public void onResponse(Call<CommonListResponse<TopicData>> call,
          Response<CommonListResponse<TopicData>> response) {
        if (response != null) {
          onSearchTopicSuccess(response.body());
        } else {
          onSearchTopicFailed(null);
        }
      }

      @Override public void onFailure(Call<CommonListResponse<TopicData>> call, Throwable t) {
        onSearchTopicFailed(t.getMessage());
      }
    });
  }

  private void onSearchTopicSuccess(CommonListResponse<TopicData> response) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface != null && response != null) {
      if (response.isSuccess()) {
        viewInterface.onSearchTopicSuccess(response);
      } else {
        onSearchTopicFailed(null);
      }
    } else {
      onSearchTopicFailed(null);
    }
  }

  private void onSearchTopicFailed(String message) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onSearchTopicFailed(message);
  }

  /**
   * The body map gets page exactly as the caller passes it and size fixed at 10 through
   * StringUtils.buildMapKeyObjValue, so page 2 sends {page=2, size=10}. isRefresh is final so the
   * callback can capture it.
   */
  public void getMyTopicDataList(int page, final boolean isRefresh) {
    TopicDaoInter topicDaoInter = getRetrofit().create(TopicDaoInter.class);
    HashMap<String, Object> bodyMap = new HashMap<>();
    StringUtils.buildMapKeyObjValue(bodyMap, "page", page);
    StringUtils.buildMapKeyObjValue(bodyMap, "size", 10);
    myTopicDataCall = topicDaoInter.getMyTopicData(bodyMap);
    myTopicDataCall.enqueue(new Callback<CommonListResponse<TopicData>>() {
      @Override
      public void onResponse(Call<CommonListResponse<TopicData>> call,
          Response<CommonListResponse<TopicData>> response) {
        // isRefresh is passed along on every path, success or failure, so the view can tell which
        // request the outcome belongs to.
        if (response != null) {
          onGetMyTopicDataListSuccess(response.body(), isRefresh);
        } else {
          onGetMyTopicDataListFailed(null, isRefresh);
        }
      }

      @Override public void onFailure(Call<CommonListResponse<TopicData>> call, Throwable t) {
        // A transport failure hands the view the throwable's message together with the same
        // isRefresh flag.
        onGetMyTopicDataListFailed(t.getMessage(), isRefresh);
      }
    });
  }

  private void onGetMyTopicDataListSuccess(CommonListResponse<TopicData> response,
      boolean isRefresh) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface != null && response != null) {
      if (response.isSuccess()) {
        viewInterface.onGetMyTopicDataListSuccess(response, isRefresh);
      } else {
        onGetMyTopicDataListFailed(null, isRefresh);
      }
    } else {
      onGetMyTopicDataListFailed(null, isRefresh);
    }
  }

  /**
   * text is either a throwable message or null. With no view, the result is dropped.
   */
  private void onGetMyTopicDataListFailed(String text, boolean isRefresh) {
    AllTopicInter viewInterface = getViewInterface();
    if (viewInterface == null) return;
    viewInterface.onGetMyTopicDataListFailed(text, isRefresh);
  }
}
