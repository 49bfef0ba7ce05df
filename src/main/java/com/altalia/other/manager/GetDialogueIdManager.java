/*
 * Requests a dialogue id for a user id string and delivers it through GetDialogueIdCallBack. The
 * two-argument overload forwards with isShowErrorToast set to true. The three-argument overload
 * builds the CommonApiService call, runs it on the io scheduler, observes on the main thread, and
 * routes each outcome to onSuccess or onError. SimpleGetDialogueIdCallBack supplies empty defaults
 * so callers override only the method they need.
 */
package com.altalia.other.manager;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.CommonApiService;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.utils.FLogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取会话id业务逻辑
 */
public class GetDialogueIdManager {
    private static final String TAG = "GetDialogueIdManager";


    private GetDialogueIdManager() {

    }

    public static GetDialogueIdManager getInstance() {
        return GetDialogueIdManager.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final GetDialogueIdManager sInstance = new GetDialogueIdManager();
    }

    /**
     * Default entry point; error toasts are on, so callers pass false to the other overload only
     * to suppress them.
     */
    public Subscription getDialogueIdData(String useid, GetDialogueIdManager.GetDialogueIdCallBack bannerCallBack) {
        return getDialogueIdData(useid, true, bannerCallBack);
    }

    /**
     * isShowErrorToast is passed straight to the observer; the returned Subscription lets the
     * caller stop delivery.
     */
    public Subscription getDialogueIdData(String useid, boolean isShowErrorToast, GetDialogueIdManager.GetDialogueIdCallBack bannerCallBack) {

        return ApiServiceFactory.createService(CommonApiService.class)
                .getDialogueIdData(useid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<String>>(isShowErrorToast) {

                    @Override
                    public void onSuccess(BaseResultDataInfo<String> baseResultInfo) {
                        super.onSuccess(baseResultInfo);
                        // A null result and null data both end in the same "data is null" message,
                        // so the caller cannot tell them apart. Only null is rejected, so an empty
                        // id string still reaches onSuccess.
                        if (baseResultInfo != null) {
                            if (baseResultInfo.data != null) {
                                if (bannerCallBack != null) {
                                    // The id is logged only when a callback exists to receive it.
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

                    // Data errors and exceptions both reach the caller as onError with the message
                    // HttpObserver supplies.
                    @Override
                    public void onDataError(BaseResultDataInfo<String> resultInfo, String errorMsg) {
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


    public interface GetDialogueIdCallBack {


        void onSuccess(String dialogueId);

        /**
         * 发生错误返回错误信息
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);

    }

    /**
     * No-op adapter: subclass it and override just onSuccess or onError.
     */
    public static class SimpleGetDialogueIdCallBack implements GetDialogueIdManager.GetDialogueIdCallBack {

        @Override
        public void onSuccess(String dialogueId) {

        }

        @Override
        public void onError(String errorMsg) {

        }

    }


}
