/*
 * Backs a location picker with three asynchronous lookups: a filtered nearby camp list from the
 * app server, a place search against a Google endpoint, and a camp search by name. Each lookup
 * builds a string map of query parameters, enqueues a Retrofit call, and routes the result through
 * a private success handler. That handler forwards the result only when the view is attached and
 * the body is present; otherwise a failure handler runs, which does nothing once the view is
 * detached. The two server lookups also require the body to report success, while the place search
 * needs only a non-null body.
 */
package com.altalia.circle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.GoogleSearchResponse;
import com.altalia.circle.inter.PublishLocationCampInter;
import com.altalia.request.bean.CampListRequestBean;
import com.altalia.request.retrofit.CamperDaoInter;
import com.altalia.request.retrofit.GoogleSearchDaoInter;
import com.altalia.request.retrofit.PublishDynamicsDaoInter;
import com.altalia.response.bean.CampNearbyData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishLocationCampPresenter extends MVPBasePresenter<PublishLocationCampInter> {
	private Call<CommonListResponse<CampNearbyData>> mCampListCall;
	private Call<GoogleSearchResponse> googleSearchCall;

	@Override
	public void cancelCall(Call call) {
		super.cancelCall(call);
		// Cancels the stored camp list and place search calls along with the given one.
		super.cancelCall(mCampListCall);
		super.cancelCall(googleSearchCall);
	}

	/**
	 * Every filter comes from the request bean. Type and distance pass through String.valueOf, so
	 * distance 50 becomes "50", while longitude, latitude, sort and search text are sent as the
	 * bean holds them.
	 */
	public void getCampList(CampListRequestBean mCampListRequestBean) {
		CamperDaoInter mPublishLocationCampDaoInter = getRetrofit().create(CamperDaoInter.class);
		HashMap<String, String> map = new HashMap<>();
		StringUtils.buildMapKeyValue(map, "type",  String.valueOf(mCampListRequestBean.getType()));
		StringUtils.buildMapKeyValue(map, "lng",  mCampListRequestBean.getLng());
		StringUtils.buildMapKeyValue(map, "lat",  mCampListRequestBean.getLat());
		StringUtils.buildMapKeyValue(map, "sort",  mCampListRequestBean.getSort());
		StringUtils.buildMapKeyValue(map, "distance",  String.valueOf(mCampListRequestBean.getDistance()));
		StringUtils.buildMapKeyValue(map, "search",  mCampListRequestBean.getSearch());

		// Kept in a field so cancelCall can stop it; a later getCampList replaces the reference.
		mCampListCall = mPublishLocationCampDaoInter.campList(map);
		mCampListCall.enqueue(new Callback<CommonListResponse<CampNearbyData>>() {
			@Override
			public void onResponse(Call<CommonListResponse<CampNearbyData>> call, Response<CommonListResponse<CampNearbyData>> response) {
				if(response != null) {
					onGetCampListSuccess(response.body());
				} else {
					onGetCampListFailed(null);
				}
			}

			@Override
			public void onFailure(Call<CommonListResponse<CampNearbyData>> call, Throwable t) {
				// Network errors reach the view with a null message, so the view cannot tell them
				// apart from an unsuccessful or empty response.
				onGetCampListFailed(null);
			}
		});
	}

	private void onGetCampListSuccess(CommonListResponse<CampNearbyData> commonListResponse) {
		PublishLocationCampInter viewInterface = getViewInterface();
		if(viewInterface != null && commonListResponse != null) {
			if (commonListResponse.isSuccess()) {
				viewInterface.onGetCampListSuccess(commonListResponse);
			} else {
				onGetCampListFailed(null);
			}
		} else {
			onGetCampListFailed(null);
		}
	}

	private void onGetCampListFailed(String msg) {
		PublishLocationCampInter viewInterface = getViewInterface();
		if(viewInterface == null) return;
		viewInterface.onGetCampListFailed(msg);
	}

	public void startGoogleSearch(String input) {
		HashMap<String, String> map = new HashMap<>();
		StringUtils.buildMapKeyValue(map, "key",  "YOUR_GOOGLE_API_KEY");
		StringUtils.buildMapKeyValue(map, "input",  input);
		// Built from the separate Google Retrofit instance rather than the app-server one used by
		// the other two lookups.
		GoogleSearchDaoInter googleSearchDaoInter = getGoogleRetrofit().create(GoogleSearchDaoInter.class);
		googleSearchCall = googleSearchDaoInter.startGoogleSearch(map);
		googleSearchCall.enqueue(new Callback<GoogleSearchResponse>() {
			@Override
			public void onResponse(Call<GoogleSearchResponse> call, Response<GoogleSearchResponse> response) {
				if(response != null) {
					onSearchResultSuccess(response.body());
				} else {
					onSearchResultFailed(null);
				}
			}

			@Override
			public void onFailure(Call<GoogleSearchResponse> call, Throwable t) {
				// The exception text is passed on here, whereas the camp list and camp search
				// failures always pass null.
				onSearchResultFailed(t.getMessage());
			}
		});
	}

	private void onSearchResultSuccess(GoogleSearchResponse response) {
		PublishLocationCampInter viewInterface = getViewInterface();
		// There is no isSuccess check on this response type, so any non-null parsed body is handed
		// to the view as a success.
		if(viewInterface != null && response != null) {
			viewInterface.onSearchGooglePoiSuccess(response);
		} else {
			onSearchResultFailed(null);
		}
	}

	private void onSearchResultFailed(String  errorStr) {
		PublishLocationCampInter viewInterface = getViewInterface();
		if(viewInterface == null) return;
		viewInterface.onSearchGooglePoiFailed(errorStr);
	}

	public void searchCamp(String mKeyWords) {
		PublishDynamicsDaoInter daoInter = getRetrofit().create(PublishDynamicsDaoInter.class);
		HashMap<String, String> map = new HashMap<>();
		// The type filter is always sent as "-1" for name searches, produced by
		// String.valueOf(-1).
		StringUtils.buildMapKeyValue(map, "type",  String.valueOf(-1));
		StringUtils.buildMapKeyValue(map, "name",  mKeyWords);
		// This call is held only in a local variable, so cancelCall does not reach it.
		Call<CommonListResponse<CampNearbyData>> call = daoInter.searchCamps(map);
		call.enqueue(new Callback<CommonListResponse<CampNearbyData>>() {
			@Override
			public void onResponse(Call<CommonListResponse<CampNearbyData>> call, Response<CommonListResponse<CampNearbyData>> response) {
				if(response != null) {
					onSearchCampListResult(response.body());
				} else {
					onSearchCampListError(null);
				}
			}

			@Override
			public void onFailure(Call<CommonListResponse<CampNearbyData>> call, Throwable t) {
				// Failures pass null, the same as an unsuccessful or missing response.
				onSearchCampListError(null);
			}
		});
	}

	private void onSearchCampListResult(CommonListResponse<CampNearbyData> commonListResponse) {
		PublishLocationCampInter viewInterface = getViewInterface();
		// A detached view or a null body falls through to onSearchCampListError, which then
		// returns silently if no view is attached.
		if(viewInterface != null && commonListResponse != null) {
			if (commonListResponse.isSuccess()) {
				viewInterface.onSearchCampListResult(commonListResponse);
			} else {
				onSearchCampListError(null);
			}
		} else {
			onSearchCampListError(null);
		}
	}

	private void onSearchCampListError(String msg) {
		PublishLocationCampInter viewInterface = getViewInterface();
		if(viewInterface == null) return;
		viewInterface.onSearchCampListError(msg);
	}
}
