/*
 * Fetches recommended circles and topics for the publish screen with one asynchronous request and
 * hands the result to the attached view. The Retrofit callback passes the body to a success
 * handler, which forwards it only when the view is attached and the body reports success. Null
 * bodies, unsuccessful responses and network errors go to the failure handler instead. That
 * handler drops the result if the view is gone.
 */
package com.altalia.circle.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.circle.inter.PublishDynamicsNewInter;
import com.altalia.request.retrofit.DynamicsDaoInter;
import com.altalia.response.circle.PublishDynamicRecommendData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishDynamicsNewPresenter extends MVPBasePresenter<PublishDynamicsNewInter> {

	private Call<CommonResponse<PublishDynamicRecommendData>> publishDynamicRecommendDataCall;

	@Override
	public void cancelCall(Call call) {
		// Cancels just the call passed in; the stored recommendation call is not touched here.
		super.cancelCall(call);
	}

	public void getRecommendCircleAndTopic() {
		DynamicsDaoInter dynamicsDaoInter = getRetrofit().create(DynamicsDaoInter.class);
		publishDynamicRecommendDataCall = dynamicsDaoInter.getPublishDynamicRecommendData();
		publishDynamicRecommendDataCall.enqueue(new Callback<CommonResponse<PublishDynamicRecommendData>>() {
			@Override
			public void onResponse(Call<CommonResponse<PublishDynamicRecommendData>> call, Response<CommonResponse<PublishDynamicRecommendData>> response) {
				if (response != null) {
					// A non-2xx status yields a null body, which the success handler reports as a
					// failure with a null message.
					onGetRecommendCircleAndTopicSuccess(response.body());
				} else {
					onGetRecommendCircleAndTopicFailed(null);
				}
			}

			@Override
			public void onFailure(Call<CommonResponse<PublishDynamicRecommendData>> call, Throwable t) {
				// Only this path gives the view a non-null message, namely the exception's text.
				onGetRecommendCircleAndTopicFailed(t.getMessage());
			}
		});
	}

	private void onGetRecommendCircleAndTopicSuccess(CommonResponse<PublishDynamicRecommendData> response) {
		PublishDynamicsNewInter viewInterface = getViewInterface();
		if(viewInterface != null && response != null) {
			if (response.isSuccess()) {
				viewInterface.onGetRecommendCircleAndTopicSuccess(response);
			} else {
				onGetRecommendCircleAndTopicFailed(null);
			}
		} else {
			onGetRecommendCircleAndTopicFailed(null);
		}
	}

	private void onGetRecommendCircleAndTopicFailed(String message) {
		PublishDynamicsNewInter viewInterface = getViewInterface();
		if(viewInterface == null) return;
		viewInterface.onGetRecommendCircleAndTopicFailed(message);
	}
}
