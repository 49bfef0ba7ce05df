/*
 * Drives the used-car main screen by turning view requests into model or manager calls and
 * reporting each outcome back to the view with a RequestResultType code. A pull load uses the
 * home-data endpoint and a further load uses the vehicle-list endpoint. Both run on the IO
 * scheduler and deliver on the main thread, and an empty or missing list is reported as a data
 * error rather than success. Both loads and the banner request are registered with
 * addSubscription, and the navigation methods start screens from the presenter's context.
 */
package com.altalia.other.business.usedCar.usedcarMain.presenter;

import android.content.Intent;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.business.usedCar.usedcarMain.UsedcarMainContract;
import com.altalia.other.business.usedCar.usedcarMain.model.UsedcarMainModel;
import com.altalia.other.business.usedCar.usedcarMain.view.UsedcarMainActivity;
import com.altalia.other.business.usedCar.usedcarSearch.UsedCarSearchActivity;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.manager.BannerManager;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.type.RequestResultType;
import com.altalia.other.utils.IntentUtil;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.response.usedcar.UsedCarHomeData;
import com.altalia.response.usedcar.UsedCarVehicleData;
import com.altalia.response.usedcar.UsedCarVehicleListData;
import com.altalia.usedcar.activity.PublishUsedCarKnowActivity;
import com.altalia.usedcar.activity.UsedCarModeDetailActivity;
import com.altalia.usedcar.activity.UsedCarMyActivity;
import com.altalia.user.LoginActivity;
import com.altalia.vehicle.activity.VehicleBrandFiltrateActivity;

import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UsedcarMainPresenter extends BasePresenter<UsedcarMainActivity, UsedcarMainModel, UsedcarMainContract.IPresenter> {
    /**
     * Holds the latest home-data request so that a new pull can cancel one still in flight; page
     * requests are not stored here.
     */
    private Subscription mSubscribe;

    @Override
    public UsedcarMainContract.IPresenter getContract() {
        return new UsedcarMainContract.IPresenter() {
            @Override
            public void requestListData( final boolean isPullData, Map<String, Object> map, int listLoadType, int track_from) {
                // A pull fetches home data and reads its list from getSecond; otherwise the
                // vehicle-list endpoint is used with the same map.
                if (isPullData){
                    //需要拉取首页数据
                    if(mSubscribe!= null && !mSubscribe.isUnsubscribed()){
                        mSubscribe.unsubscribe();
                    }
                    // subscribeOn puts the network call on the IO scheduler wherever it sits in
                    // the chain, while observeOn sends callbacks to the main thread where the view
                    // can be updated.
                    mSubscribe = mModle.getContract().getUsedCarHomeData(map)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<UsedCarHomeData>>() {

                                @Override
                                public void onException(String errorMsg) {
                                    super.onException(errorMsg);
                                    // Exceptions reach the view as EXCEPTION_TYPE with no list,
                                    // and isPullData is passed back so the view knows which kind
                                    // of load failed.
                                    mView.getContract().setListDataResult(RequestResultType.EXCEPTION_TYPE, isPullData,null);
                                }

                                @Override
                                public void onSuccess(BaseResultDataInfo<UsedCarHomeData> response) {
                                    super.onSuccess(response);
                                    // Success needs a non-null response, data and second section
                                    // and a non-empty list; e.g. a list with zero items is
                                    // reported as DATA_ERROR_TYPE.
                                    if (response != null && response.data!= null && response.data.getSecond() != null
                                            && !response.data.getSecond().getList().isEmpty()){
                                        mView.getContract().setListDataResult(RequestResultType.SUCCESS_TYPE, isPullData, response.data.getSecond().getList());
                                    }else{
                                        mView.getContract().setListDataResult(RequestResultType.DATA_ERROR_TYPE, isPullData,null);
                                    }
                                }

                                @Override
                                public void onDataError(BaseResultDataInfo<UsedCarHomeData> response, String message) {
                                    super.onDataError(response, message);
                                    // Server error responses map to DATA_ERROR_TYPE, the same code
                                    // as an empty list.
                                    mView.getContract().setListDataResult(RequestResultType.DATA_ERROR_TYPE, isPullData,null);
                                }
                            });
                    addSubscription(mSubscribe);

                }else{
                    // Page requests are only registered through addSubscription, so a newer page
                    // request does not cancel an older one.
                    addSubscription(mModle.getContract().getVehicleListData(map)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<UsedCarVehicleListData>>() {

                                @Override
                                public void onException(String errorMsg) {
                                    super.onException(errorMsg);
                                    mView.getContract().setListDataResult(RequestResultType.EXCEPTION_TYPE, isPullData,null);
                                }

                                @Override
                                public void onSuccess(BaseResultDataInfo<UsedCarVehicleListData> response) {
                                    super.onSuccess(response);
                                    // Applies the same acceptance rule as the pull path, but reads
                                    // the list directly from data.
                                    if (response != null && response.data!= null && response.data.getList() != null
                                            && !response.data.getList().isEmpty()){
                                        mView.getContract().setListDataResult(RequestResultType.SUCCESS_TYPE, isPullData, response.data.getList());
                                    }else{
                                        mView.getContract().setListDataResult(RequestResultType.DATA_ERROR_TYPE, isPullData, null);
                                    }
                                }

                                @Override
                                public void onDataError(BaseResultDataInfo<UsedCarVehicleListData> response, String message) {
                                    super.onDataError(response, message);
                                    mView.getContract().setListDataResult(RequestResultType.DATA_ERROR_TYPE, isPullData,null);
                                }
                            }));
                }
            }

            @Override
            public void requestBannerData() {
                // Banner images come from BannerManager using code 11 as given; on success its
                // empty flag and list go to the view unchanged.
                addSubscription(BannerManager.getInstance().getImages(11, new BannerManager.BannerCallBack() {

                    @Override
                    public void onSuccess(boolean isEmptyList, List<PkgAdvObjData> data) {
                        mView.getContract().bannerDataResult(RequestResultType.SUCCESS_TYPE, isEmptyList, data);
                    }

                    @Override
                    public void onError(String message) {
                        // A failure is reported as an empty banner with no data.
                        mView.getContract().bannerDataResult(RequestResultType.DATA_ERROR_TYPE, true, null);
                    }
                }));
            }

            @Override
            public void gotoSellcar() {
                // A guest is sent to the login screen and nothing else happens; reaching the sell
                // flow takes another call after login.
                if (!UserHelper.getInstance().isUserLogin()) {
                    IntentUtil.redirect(getContext(), LoginActivity.class, false, null);
                    return;
                }

                UserDbData userDbData = UserHelper.getInstance().getUserDbData();
                Boolean isKnow = userDbData.getSell_know();
                Intent intent;
                // A null sell_know counts as not seen, so the notice screen opens after the flag
                // is set on the user record; once the flag is true, the brand filter opens
                // directly with from_where set to used_car.
                if (isKnow == null || !isKnow) {
                    userDbData.setSell_know(true);
                    intent = new Intent(getContext(), PublishUsedCarKnowActivity.class);
                    intent.putExtra("from_where", "app_home_activity");
                } else {
                    intent = new Intent(getContext(), VehicleBrandFiltrateActivity.class);
                    intent.putExtra("from_where", "used_car");
                }

                startActivity(intent);
            }

            @Override
            public void gotoMyPost() {
                UsedCarMyActivity.start(getContext(), false);
            }

            @Override
            public void gotoSearch() {
                UsedCarSearchActivity.start(getContext(), false);
            }

            @Override
            public void onItemClick(UsedCarVehicleData item) {
                // A null item is ignored; otherwise the item's id goes to the detail screen as
                // mode_id.
                if (item != null) {
                    Intent intent = new Intent(getContext(), UsedCarModeDetailActivity.class);
                    intent.putExtra("mode_id", item.getId());
                    startActivity(intent);
                }
            }
        };
    }

    @Override
    public UsedcarMainModel getModelInstance() {
        // Each call creates a new model bound to this presenter.
        return new UsedcarMainModel(this);
    }
}
