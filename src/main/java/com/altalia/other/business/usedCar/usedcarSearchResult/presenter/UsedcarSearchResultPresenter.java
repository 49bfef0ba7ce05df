/*
 * Runs the search request for the used-car result screen and reports the outcome to the activity.
 * requestListData cancels any earlier request, subscribes to the model's Observable on an IO
 * thread, and turns success, exception and server-side error into one of three result codes
 * delivered on the main thread. The current request is kept in mSubscribe and is also handed to
 * the base presenter's subscription list. onItemClick opens the model detail screen for the tapped
 * vehicle.
 */
package com.altalia.other.business.usedCar.usedcarSearchResult.presenter;

import android.content.Intent;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.business.usedCar.usedcarSearchResult.UsedcarSearchResultContract;
import com.altalia.other.business.usedCar.usedcarSearchResult.model.UsedcarSearchResultModel;
import com.altalia.other.business.usedCar.usedcarSearchResult.view.UsedcarSearchResultActivity;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.type.RequestResultType;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.usedcar.UsedCarVehicleListData;
import com.altalia.usedcar.activity.UsedCarModeDetailActivity;

import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UsedcarSearchResultPresenter extends BasePresenter<UsedcarSearchResultActivity, UsedcarSearchResultModel
        , UsedcarSearchResultContract.IPresenter> {
    private Subscription mSubscribe;

    @Override
    public UsedcarSearchResultModel getModelInstance() {
        return new UsedcarSearchResultModel(this);
    }

    @Override
    public UsedcarSearchResultContract.IPresenter getContract() {
        return new UsedcarSearchResultContract.IPresenter() {
            @Override
            public void requestListData(final boolean isPull, Map<String, Object> map, final int page,
                                        int limit) {
                // Cancelling the previous request first means a slow earlier page cannot deliver
                // its results after a newer filter or page was asked for.
                if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                    mSubscribe.unsubscribe();
                }
                // Network work runs on the IO scheduler, while the callbacks come back on the main
                // thread because they touch the view.
                mSubscribe = mModle.getContract().getUsedCarListData(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<UsedCarVehicleListData>>() {

                            @Override
                            public void onException(String msg) {
                                super.onException(msg);
                                // Failures pass null data; the view uses only the code and isPull
                                // in this case.
                                mView.getContract().setListDataResult(RequestResultType.EXCEPTION_TYPE, isPull, null);
                            }

                            @Override
                            public void onSuccess(BaseResultDataInfo<UsedCarVehicleListData> data) {
                                super.onSuccess(data);
                                // An empty list counts as a data error rather than success: a
                                // response whose list has size 0 yields DATA_ERROR_TYPE.
                                if (data != null && data.data != null &&
                                        data.data.getList() != null &&
                                        !data.data.getList().isEmpty()) {
                                    mView.getContract().setListDataResult(RequestResultType.SUCCESS_TYPE, isPull, data.data.getList());
                                } else {
                                    mView.getContract().setListDataResult(RequestResultType.DATA_ERROR_TYPE, isPull, null);
                                }
                            }

                            @Override
                            public void onDataError(BaseResultDataInfo<UsedCarVehicleListData> data, String message) {
                                super.onDataError(data, message);
                                mView.getContract().setListDataResult(RequestResultType.DATA_ERROR_TYPE, isPull, null);
                            }
                        });
                addSubscription(mSubscribe);
            }

            @Override
            public void onItemClick(UsedCarVehicleData data) {
                if (data != null) {
                    Intent intent = new Intent(getContext(), UsedCarModeDetailActivity.class);
                    // The detail screen receives the vehicle's id under the mode_id extra; a null
                    // item opens nothing.
                    intent.putExtra("mode_id", data.getId());
                    startActivity(intent);
                }
            }
        };
    }

}
