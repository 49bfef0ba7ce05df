/*
 * Loads one dynamics detail record by id and delivers it through GetDynamicsDetailCallBack. The
 * short overload forwards with isShowErrorToast set to true. The long overload creates the service
 * through the createService overload that also takes 5000L, runs the request on the io scheduler,
 * and observes on the main thread. There the observer maps each outcome to onSuccess or onError.
 * SimpleGetDynamicsDetailCallBack provides empty defaults.
 */
package com.altalia.other.manager;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.CommonApiService;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.utils.FLogUtils;
import com.altalia.response.bean.DynamicsDetailsData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 根据id获取动态详情业务逻辑
 */
public class GetDynamicsDetailManager {
    private static final String TAG = "GetDynamicsDetailManager";


    private GetDynamicsDetailManager() {

    }

    public static GetDynamicsDetailManager getInstance() {
        return GetDynamicsDetailManager.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final GetDynamicsDetailManager sInstance = new GetDynamicsDetailManager();
    }

    /**
     * Default entry point with error toasts enabled.
     */
    public Subscription getDynamicsDetail(String id, GetDynamicsDetailCallBack bannerCallBack) {
        return getDynamicsDetail(id, true, bannerCallBack);
    }

    /**
     * The id arrives as useid and is sent unchanged to getDynamicsDetailDataFromId; the caller
     * owns the returned Subscription.
     */
    public Subscription getDynamicsDetail(String useid, boolean isShowErrorToast, GetDynamicsDetailCallBack bannerCallBack) {

        // Unlike BannerManager, the service here is built with the two-argument createService,
        // passing 5000L with the interface class.
        return ApiServiceFactory.createService(CommonApiService.class,5000L)
                .getDynamicsDetailDataFromId(useid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<DynamicsDetailsData>>(isShowErrorToast) {

                    @Override
                    public void onSuccess(BaseResultDataInfo<DynamicsDetailsData> baseResultInfo) {
                        super.onSuccess(baseResultInfo);
                        // Both a null result and null data produce "data is null"; any non-null
                        // DynamicsDetailsData counts as success regardless of its fields.
                        if (baseResultInfo != null) {
                            if (baseResultInfo.data != null) {
                                if (bannerCallBack != null) {
                                    // The whole record is logged through its string form before
                                    // delivery, and only when a callback is present.
                                    FLogUtils.e(TAG, "DialogueId====" + baseResultInfo.data);
                                    bannerCallBack.onSuccess(baseResultInfo.data);
                                }

                            } else if (bannerCallBack != null) {
                                bannerCallBack.onError("data is null");
                            }
                        } else if (bannerCallBack != null) {
                            bannerCallBack.onError("data is null");
                        }

                    }

                    // Data errors and exceptions both become onError with the observer's message.
                    @Override
                    public void onDataError(BaseResultDataInfo<DynamicsDetailsData> resultInfo, String errorMsg) {
                        super.onDataError(resultInfo, errorMsg);
                        if (bannerCallBack != null) {
                            bannerCallBack.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onException(String errorMsg) {
                        super.onException(errorMsg);
                        if (bannerCallBack != null) {
                            bannerCallBack.onError(errorMsg);
                        }
                    }

                });

    }


    public interface GetDynamicsDetailCallBack {


        void onSuccess(DynamicsDetailsData dynamicsDetailsData);

        /**
         * 发生错误返回错误信息
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);

    }

    /**
     * No-op adapter for callers that need only one of the two callbacks.
     */
    public static class SimpleGetDynamicsDetailCallBack implements GetDynamicsDetailCallBack {

        @Override
        public void onSuccess(DynamicsDetailsData dynamicsDetailsData) {

        }

        @Override
        public void onError(String errorMsg) {

        }

    }


}
