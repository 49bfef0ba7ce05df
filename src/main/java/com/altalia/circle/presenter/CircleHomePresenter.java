/*
 * Loads the circle home page through two independent asynchronous requests: one for the home
 * summary and one for a page of circle cards. Each outcome goes to the attached view. Both
 * requests follow the same path. A Retrofit callback hands the body to a private success handler,
 * which forwards it only when the body exists and reports success; otherwise it falls back to the
 * matching failure handler. Both pending calls are kept in fields so cancelCall can cancel them
 * together with the call it is given.
 */
package com.altalia.circle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.circle.inter.CircleHomeInter;
import com.altalia.request.retrofit.CircleDaoInter;
import com.altalia.response.circle.CircleCardData;
import com.altalia.response.circle.CircleHomeData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CircleHomePresenter extends MVPBasePresenter<CircleHomeInter> {

	private Call<CommonResponse<CircleHomeData>> circleHomeDataCall;
	private Call<CommonListResponse<CircleCardData>> circleCardListDataCall;

	@Override
	public void cancelCall(Call call) {
		// The given call is cancelled first, then both stored requests, so a single cancelCall
		// from the view stops everything this presenter started.
		super.cancelCall(call);
		super.cancelCall(circleHomeDataCall);
		super.cancelCall(circleCardListDataCall);
	}

	public void getCircleHomeData() {
		CircleDaoInter circleDaoInter = getRetrofit().create(CircleDaoInter.class);
		// This overwrites any earlier call reference, so only the most recent home-data request is
		// reachable from cancelCall.
		circleHomeDataCall = circleDaoInter.getCircleHomeData();
		circleHomeDataCall.enqueue(new Callback<CommonResponse<CircleHomeData>>() {
			@Override
			public void onResponse(Call<CommonResponse<CircleHomeData>> call, Response<CommonResponse<CircleHomeData>> response) {
				if (response != null) {
					// Retrofit's body() is null for a non-2xx status, and the success handler
					// turns that into a failure with no message.
					onGetCircleHomeDataSuccess(response.body());
				} else {
					onGetCircleHomeDataFailed(null);
				}
			}

			@Override
			public void onFailure(Call<CommonResponse<CircleHomeData>> call, Throwable t) {
				// Network or conversion errors reach the view with the exception's message; every
				// other failure path passes null.
				onGetCircleHomeDataFailed(t.getMessage());
			}
		});
	}

	private void onGetCircleHomeDataSuccess(CommonResponse<CircleHomeData> response) {
		CircleHomeInter viewInterface = getViewInterface();
		// A detached view and a null body both route to the failure handler, which returns
		// silently when the view is gone, so nothing is delivered after detach.
		if(viewInterface != null && response != null) {
			if (response.isSuccess()) {
				viewInterface.onGetCircleHomeDataSuccess(response);
			} else {
				onGetCircleHomeDataFailed(null);
			}
		} else {
			onGetCircleHomeDataFailed(null);
		}
	}

	private void onGetCircleHomeDataFailed(String message) {
		CircleHomeInter viewInterface = getViewInterface();
		if(viewInterface == null) return;
		viewInterface.onGetCircleHomeDataFailed(message);
	}

	/**
	 * Page number and type are sent as decimal strings, so page 2 and type 1 become "2" and "1";
	 * the recommend id is passed as given.
	 */
	public void getCircleCardListData(int mCurrentPageNum, String mRecommendId, int type) {
		HashMap<String, String> map = new HashMap<>();
		StringUtils.buildMapKeyValue(map, "page", String.valueOf(mCurrentPageNum));
		StringUtils.buildMapKeyValue(map, "recommend_id", mRecommendId);
		StringUtils.buildMapKeyValue(map, "type", String.valueOf(type));

		CircleDaoInter circleDaoInter = getRetrofit().create(CircleDaoInter.class);
		// As with the home request, only the latest card-list call is kept for cancelCall, so
		// paging again replaces the reference.
		circleCardListDataCall = circleDaoInter.getCircleCardListData(map);
		circleCardListDataCall.enqueue(new Callback<CommonListResponse<CircleCardData>>() {
			@Override
			public void onResponse(Call<CommonListResponse<CircleCardData>> call, Response<CommonListResponse<CircleCardData>> response) {
				if(response != null) {
					onGetCircleCardListDataSuccess(response.body());
				} else {
					onGetCircleCardListDataFailed(null);
				}
			}

			@Override
			public void onFailure(Call<CommonListResponse<CircleCardData>> call, Throwable t) {
				onGetCircleCardListDataFailed(t.getMessage());
			}
		});
	}

	private void onGetCircleCardListDataSuccess(CommonListResponse<CircleCardData> response) {
		CircleHomeInter viewInterface = getViewInterface();
		if(viewInterface != null && response != null) {
			if (response.isSuccess()) {
				viewInterface.onGetCircleCardListDataSuccess(response);
			} else {
				onGetCircleCardListDataFailed(null);
			}
		} else {
			onGetCircleCardListDataFailed(null);
		}
	}

	private void onGetCircleCardListDataFailed(String message) {
		CircleHomeInter viewInterface = getViewInterface();
		if(viewInterface == null) return;
		viewInterface.onGetCircleCardListDataFailed(message);
	}
}
