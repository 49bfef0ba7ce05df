/*
 * Fetches one praise entry's details by id through the second Retrofit instance and passes them to
 * the detail view. The call is kept for cancelRequest. Each outcome goes to the view's result or
 * error callback, but only while a view is attached.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.VehiclePraiseInter;
import com.altalia.request.retrofit.VehiclePraiseDaoInter;
import com.altalia.response.bean.VehiclePraiseDetailData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehiclePraisePresenter extends MVPBasePresenter<VehiclePraiseInter> {
	/**
	 * Only the latest detail call is held; a request for a new id replaces it.
	 */
	private Call<CommonResponse<VehiclePraiseDetailData>>mVehiclePraiseDetailCall;

	@Override
	public void cancelRequest() {
		super.cancelRequest();
		cancelCall(mVehiclePraiseDetailCall);
	}

	public void getVehiclePraiseDetail(String id){
		VehiclePraiseDaoInter vehiclePraiseDaoInter=getV2Retrofit().create(VehiclePraiseDaoInter.class);
		mVehiclePraiseDetailCall=vehiclePraiseDaoInter.getVehiclePraiseDetail(id);
		mVehiclePraiseDetailCall.enqueue(new Callback<CommonResponse<VehiclePraiseDetailData>>() {
			@Override
			public void onResponse(Call<CommonResponse<VehiclePraiseDetailData>> call, Response<CommonResponse<VehiclePraiseDetailData>> response) {
				if(null!=response){
					onGetVehiclePraiseDetailResult(response.body());
				}else{
					onGetVehiclePraiseDetailError(null);
				}
			}

			@Override
			public void onFailure(Call<CommonResponse<VehiclePraiseDetailData>> call, Throwable t) {
				// Transport failures report a null message; the throwable is not used.
				onGetVehiclePraiseDetailError(null);
			}
		});
	}

	private void  onGetVehiclePraiseDetailResult(CommonResponse<VehiclePraiseDetailData> commonResponse){
		VehiclePraiseInter inter=getViewInterface();
		// With no view attached, the reply is dropped before the body is even checked.
		if(null==inter){
			return;
		}
		if(null==commonResponse){
			inter.onGetVehiclePraiseDetailError(null);
			return;
		}
		if(commonResponse.isSuccess()){
			inter.onGetVehiclePraiseDetailResult(commonResponse);
		}else{
			// The error text comes from the body's getMsg, so the server's own message for a
			// rejected request is passed on.
			inter.onGetVehiclePraiseDetailError(commonResponse.getMsg());
		}
	}

	private  void  onGetVehiclePraiseDetailError(String errorMsg){
		VehiclePraiseInter inter=getViewInterface();
		if(null==inter){
			return;
		}
		inter.onGetVehiclePraiseDetailError(errorMsg);
	}
}
