/*
 * Queries a Google web API, using the Retrofit instance from getGoogleRetrofit, for two things: a
 * search on free text and the detail record of one place id. Each public method builds a parameter
 * map that holds the key and its own value, stores its call in a field and enqueues it. The
 * callbacks route to a success or a failure helper, and these forward to the GoogleSearchInter
 * view. cancelRequest cancels both stored calls. A new request of either kind replaces the stored
 * call of that kind.
 */
package com.altalia.mvp.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.GooglePoiDetailResponse;
import com.altalia.base.response.GoogleSearchResponse;
import com.altalia.mvp.inter.GoogleSearchInter;
import com.altalia.request.retrofit.GoogleSearchDaoInter;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GoogleSearchPresenter extends MVPBasePresenter<GoogleSearchInter> {

    /**
     * Search and detail calls are kept in separate fields, so starting one kind of request never
     * replaces the handle of the other.
     */
    private Call<GoogleSearchResponse> googleSearchCall;
    private Call<GooglePoiDetailResponse> googlePoiDetailCall;

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        cancelCall(googleSearchCall);
        cancelCall(googlePoiDetailCall);
    }

    /**
     * googles 搜寻
     */
    public void startGoogleSearch(String content) {
        // The map carries the key and the caller's text under input, and is passed whole to
        // startGoogleSearch.
        Retrofit retrofit = getGoogleRetrofit();
        GoogleSearchDaoInter googleSearchDaoInter = retrofit.create(GoogleSearchDaoInter.class);
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "key",
                "YOUR_GOOGLE_MAPS_API_KEY");
        StringUtils.buildMapKeyValue(params, "input", content);
        googleSearchCall = googleSearchDaoInter.startGoogleSearch(params);
        googleSearchCall.enqueue(new Callback<GoogleSearchResponse>() {
            @Override
            public void onResponse(Call<GoogleSearchResponse> call,
                                   Response<GoogleSearchResponse> response) {
                if (response != null) {
                    onSearchResultSuccess(response.body());
                } else {
                    onSearchResultFailed(null);
                }
            }

            @Override
            public void onFailure(Call<GoogleSearchResponse> call, Throwable t) {
                // t.getMessage() can be null, so the view must accept a null message here as well
                // as in the other failure paths.
                onSearchResultFailed(t.getMessage());
            }
        });
    }

    private void onSearchResultSuccess(GoogleSearchResponse body) {
        GoogleSearchInter viewInterface = getViewInterface();

        // Both a missing view and a null body go to onSearchResultFailed. With no view that helper
        // just returns, so only a null body reaches the view, as a failure with a null message.
        if (viewInterface == null || body == null) {
            onSearchResultFailed(null);
        } else {
            viewInterface.onSearchResultSuccess(body);
        }
    }

    private void onSearchResultFailed(String msg) {
        GoogleSearchInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onSearchResultFailed(msg);
    }

    /**
     * 获取一个googlePoi的详细信息
     *
     * @param place_id place的id号
     */
    public void getGooglePoiDetail(String place_id) {
        // Follows the same pattern as startGoogleSearch, but the map carries the place id under
        // placeid and the response type is GooglePoiDetailResponse.
        Retrofit mRetrofit = getGoogleRetrofit();
        HashMap<String, String> params = new HashMap<>();
        StringUtils.buildMapKeyValue(params, "placeid", place_id);
        StringUtils
                .buildMapKeyValue(params, "key", "YOUR_GOOGLE_MAPS_API_KEY");
        GoogleSearchDaoInter googlePoiDetailDaoInter = mRetrofit
                .create(GoogleSearchDaoInter.class);
        googlePoiDetailCall = googlePoiDetailDaoInter.getGooglePoiDetail(params);
        googlePoiDetailCall.enqueue(new Callback<GooglePoiDetailResponse>() {
            @Override
            public void onResponse(Call<GooglePoiDetailResponse> call,
                                   Response<GooglePoiDetailResponse> response) {
                if (response != null) {
                    onGetGooglePoiDetailSuccess(response.body());
                } else {
                    onGetGooglePoiDetailFailed(null);
                }
            }

            @Override
            public void onFailure(Call<GooglePoiDetailResponse> call, Throwable t) {
                // As in the search, the failure text is the Throwable's message, which may be
                // null.
                onGetGooglePoiDetailFailed(t.getMessage());
            }
        });
    }

    private void onGetGooglePoiDetailSuccess(GooglePoiDetailResponse body) {
        GoogleSearchInter viewInterface = getViewInterface();

        // Uses the same null handling as onSearchResultSuccess: a null body becomes a failure with
        // a null message, and a missing view ends silently.
        if (viewInterface == null || body == null) {
            onGetGooglePoiDetailFailed(null);
        } else {
            viewInterface.onGetGooglePoiDetailSuccess(body);
        }
    }

    /**
     * This is the one place where detail failures reach the view; it returns without effect when
     * getViewInterface yields null.
     */
    private void onGetGooglePoiDetailFailed(String msg) {
        GoogleSearchInter viewInterface = getViewInterface();
        if (viewInterface == null) {
            return;
        }
        viewInterface.onGetGooglePoiDetailFailed(msg);
    }
}
