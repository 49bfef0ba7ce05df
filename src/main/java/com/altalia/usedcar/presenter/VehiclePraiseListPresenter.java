/*
 * Fetches one page of praise entries for an id through the second Retrofit instance and passes the
 * result to the list view. getVehiclePraiseList builds the paging map from the request bean,
 * enqueues the call and stores it for cancelRequest. Replies are checked for an attached view
 * first, then for a null body, then for the success flag.
 */
package com.altalia.usedcar.presenter;

import com.altalia.base.mvp.MVPBasePresenter;
import com.altalia.base.response.CommonResponse;
import com.altalia.mvp.inter.VehiclePraiseListInter;
import com.altalia.request.bean.PagerRequestBean;
import com.altalia.request.retrofit.VehiclePraiseDaoInter;
import com.altalia.response.bean.VehiclePraiseListData;
import com.altalia.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehiclePraiseListPresenter extends MVPBasePresenter<VehiclePraiseListInter> {
	private Call<CommonResponse<VehiclePraiseListData>>mVehiclePraiseListCall;

	@Override
	public void cancelRequest() {
		super.cancelRequest();
		cancelCall(mVehiclePraiseListCall);
	}

	public  void getVehiclePraiseList(PagerRequestBean pagerRequestBean){
		// The service comes from getV2Retrofit, not from getRetrofit as in the used-car
		// presenters.
		VehiclePraiseDaoInter vehiclePraiseDaoInter=getV2Retrofit().create(VehiclePraiseDaoInter.class);
		HashMap<String,String> params=new HashMap<>();
		StringUtils.buildMapKeyValue(params,"rv_id",pagerRequestBean.getId());
		// Page and size are turned into strings because the map holds only String values; rv_id
		// takes the bean's id as it is.
		StringUtils.buildMapKeyValue(params,"page",String.valueOf(pagerRequestBean.getPage()));
		StringUtils.buildMapKeyValue(params,"size",String.valueOf(pagerRequestBean.getSize()));
		mVehiclePraiseListCall=vehiclePraiseDaoInter.getVehiclePraiseList(params);
		mVehiclePraiseListCall.enqueue(new Callback<CommonResponse<VehiclePraiseListData>>() {
			@Override
			public void onResponse(Call<CommonResponse<VehiclePraiseListData>> call, Response<CommonResponse<VehiclePraiseListData>> response) {
				if(null!=response){
					onGetVehiclePraiseListResult(response.body());
				}else{
					onGetVehiclePraiseListError(null);
				}
			}

			@Override
			public void onFailure(Call<CommonResponse<VehiclePraiseListData>> call, Throwable t) {
				// The throwable is dropped, so a transport error reaches the view as a null
				// message, unlike the used-car presenters, which pass its message.
				onGetVehiclePraiseListError(null);
			}
		});
	}

	private void  onGetVehiclePraiseListResult(CommonResponse<VehiclePraiseListData> commonResponse){
		VehiclePraiseListInter inter=getViewInterface();
		if(null==inter){
			return;
		}
		if(null==commonResponse){
			inter.onGetVehiclePraiseListError(null);
			return;
		}
		if(commonResponse.isSuccess()){
			inter.onGetVehiclePraiseListResult(commonResponse);
		}else{
			// Here a non-success body does pass the server's message to the view, so the error
			// callback can receive text or null.
			inter.onGetVehiclePraiseListError(commonResponse.getMsg());
		}
	}

	private  void  onGetVehiclePraiseListError(String errorMsg){
		VehiclePraiseListInter inter=getViewInterface();
		if(null==inter){
			return;
		}
		inter.onGetVehiclePraiseListError(errorMsg);
	}
}
