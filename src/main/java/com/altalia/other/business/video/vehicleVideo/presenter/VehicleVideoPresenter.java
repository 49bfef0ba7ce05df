/*
 * Loads one page of the vehicle video list in the background and reports the outcome to the list
 * screen. The activity calls getVideoLists through this presenter's contract. The request
 * Observable comes from the model's contract and is subscribed on an io thread, with results
 * delivered on the main thread. Each outcome (exception, empty reply, data error or success)
 * becomes a RequestResultType code that is passed to the view contract together with the unchanged
 * isPull flag.
 */
package com.altalia.other.business.video.vehicleVideo.presenter;

import com.altalia.other.bean.base.BaseResultDataList;
import com.altalia.other.business.video.vehicleVideo.VehicleVideoContract;
import com.altalia.other.business.video.vehicleVideo.model.VehicleVideoModel;
import com.altalia.other.business.video.vehicleVideo.view.VehicleVideoActivity;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.type.RequestResultType;
import com.altalia.response.bean.DynamicsNewData;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehicleVideoPresenter extends BasePresenter<VehicleVideoActivity, VehicleVideoModel, VehicleVideoContract.IPresenter> {
    @Override
    public VehicleVideoModel getModelInstance() {
        return new VehicleVideoModel(this);
    }

    @Override
    public VehicleVideoContract.IPresenter getContract() {
        // A new stateless contract object is created on every call, so nothing is shared between
        // requests except the presenter's mModle, mView and subscriptions.
        return new VehicleVideoContract.IPresenter() {
            @Override
            public void getVideoLists(final boolean isPull, int page, int pageSize, String rv_id) {
                // page and pageSize are turned into strings by concatenation, so page 2 and
                // pageSize 20 are sent as "2" and "20". The subscription is handed to the base
                // presenter through addSubscription. isPull is final so the anonymous observer can
                // capture it.
                addSubscription(mModle.getContract().getVideoLists(page + "", pageSize + "", rv_id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataList<DynamicsNewData>>() {
                            @Override
                            public void onException(String e) {
                                super.onException(e);
                                // On an exception the view always gets a null list, so it must not
                                // assume a list is present for non-success codes.
                                mView.getContract().videoListDataResult(RequestResultType.EXCEPTION_TYPE, isPull, null);
                            }

                            @Override
                            public void onSuccess(BaseResultDataList<DynamicsNewData> result) {
                                super.onSuccess(result);
                                // A successful reply with no body or no data is reported with the
                                // same DATA_ERROR_TYPE code as onDataError. On success,
                                // result.data.list is passed as it is and may itself be null.
                                if (result == null || result.data == null) {
                                    mView.getContract().videoListDataResult(RequestResultType.DATA_ERROR_TYPE, isPull, null);
                                } else {
                                    mView.getContract().videoListDataResult(RequestResultType.SUCCESS_TYPE, isPull, result.data.list);
                                }
                            }

                            @Override
                            public void onDataError(BaseResultDataList<DynamicsNewData> baseResultDataSingle, String msg) {
                                super.onDataError(baseResultDataSingle, msg);
                                mView.getContract().videoListDataResult(RequestResultType.DATA_ERROR_TYPE, isPull, null);
                            }
                        }));
            }
        };
    }
}
