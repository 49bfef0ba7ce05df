/*
 * Loads one home info detail record by id and delivers it through GetHomeInfoDetailCallBack. The
 * getDialogueIdData overloads here request getArticleDataFromId. The short one forwards with
 * isShowErrorToast true, and the long one creates the service with the 5000L createService
 * overload, runs the call on the io scheduler and observes on the main thread. The observer maps
 * results to onSuccess with HomeInfoDetailData or to onError. SimpleGetDialogueIdCallBack here
 * implements GetHomeInfoDetailCallBack with empty bodies.
 */
package com.altalia.other.manager;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.CommonApiService;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.utils.FLogUtils;
import com.altalia.response.bean.HomeInfoDetailData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 根据id获取文章详情逻辑
 */
public class GetHomeInfoDetailManager {
    private static final String TAG = "GetArticleInfoManager";


    private GetHomeInfoDetailManager() {

    }

    public static GetHomeInfoDetailManager getInstance() {
        return GetHomeInfoDetailManager.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final GetHomeInfoDetailManager sInstance = new GetHomeInfoDetailManager();
    }

    /**
     * Default entry point with error toasts enabled; the id is passed through unchanged.
     */
    public Subscription getDialogueIdData(String id, GetHomeInfoDetailManager.GetHomeInfoDetailCallBack bannerCallBack) {
        return getDialogueIdData(id, true, bannerCallBack);
    }

    /**
     * isShowErrorToast goes to the observer and the request uses getArticleDataFromId; the caller
     * keeps the Subscription to cancel delivery.
     */
    public Subscription getDialogueIdData(String useid, boolean isShowErrorToast, GetHomeInfoDetailManager.GetHomeInfoDetailCallBack bannerCallBack) {

        return ApiServiceFactory.createService(CommonApiService.class,5000L)
                .getArticleDataFromId(useid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<HomeInfoDetailData>>(isShowErrorToast) {

                    @Override
                    public void onSuccess(BaseResultDataInfo<HomeInfoDetailData> baseResultInfo) {
                        super.onSuccess(baseResultInfo);
                        // Null result and null data share the message "data is null"; any non-null
                        // HomeInfoDetailData is passed on as a success.
                        if (baseResultInfo != null) {
                            if (baseResultInfo.data != null) {
                                if (bannerCallBack != null) {
                                    // The record is logged through its string form only when a
                                    // callback will receive it.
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

                    // Data errors and exceptions both reach the caller as onError with the
                    // observer's message.
                    @Override
                    public void onDataError(BaseResultDataInfo<HomeInfoDetailData> resultInfo, String errorMsg) {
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


    public interface GetHomeInfoDetailCallBack {


        void onSuccess(HomeInfoDetailData homeInfoDetailData);

        /**
         * 发生错误返回错误信息
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);

    }

    /**
     * Empty implementation of GetHomeInfoDetailCallBack despite its name; subclass it to override
     * only one callback.
     */
    public static class SimpleGetDialogueIdCallBack implements GetHomeInfoDetailCallBack {

        @Override
        public void onSuccess(HomeInfoDetailData homeInfoDetailData) {

        }

        @Override
        public void onError(String errorMsg) {

        }

    }


}
