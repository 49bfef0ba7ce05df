/*
 * Requests the sales contact data for one brand and passes it to a ConsultateCallBack. getSalelist
 * builds the CommonApiService call, runs it on the io scheduler and observes on the main thread.
 * The anonymous observer then turns the result into onSuccess with the ContactPersonData or
 * onError with a message. The class keeps no state, and the caller owns the returned Subscription.
 */
package com.altalia.other.manager;

import android.content.Context;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.CommonApiService;
import com.altalia.other.network.HttpObserver;
import com.altalia.response.vehicle.ContactPersonData;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 销售咨询
 */
public class ConsultateManager {
    private static final String TAG = "ConsultateManager";


    private ConsultateManager() {

    }

    public static ConsultateManager getInstance() {
        return ConsultateManager.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final ConsultateManager sInstance = new ConsultateManager();
    }

    /**
     * The context is used only by the observer constructor with two flags; it is the one manager
     * here that uses that three-argument form.
     */
    public Subscription getSalelist(Context context, int brand_id, ConsultateManager.ConsultateCallBack bannerCallBack) {

        return ApiServiceFactory.createService(CommonApiService.class)
                .getSalelist(brand_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<ContactPersonData>>(true, context, false) {

                    @Override
                    public void onSuccess(BaseResultDataInfo<ContactPersonData> baseResultInfo) {
                        super.onSuccess(baseResultInfo);
                        // Only non-null result and data are checked, so the contents of
                        // ContactPersonData, such as an empty contact list, are passed to the
                        // caller unchanged.
                        if (baseResultInfo != null&&baseResultInfo.data!=null) {
                            if (bannerCallBack != null) {
                                bannerCallBack.onSuccess(baseResultInfo.data);
                            }

                        } else if (bannerCallBack != null) {
                            bannerCallBack.onError("data is null");
                        }

                    }

                    // Data errors and exceptions from HttpObserver both reach the caller as
                    // onError with the observer's message.
                    @Override
                    public void onDataError(BaseResultDataInfo<ContactPersonData> resultInfo, String errorMsg) {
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


    /**
     * Receives one outcome per response, either the contact data or an error message.
     */
    public interface ConsultateCallBack {


        void onSuccess(ContactPersonData data);

        /**
         * 发生错误返回错误信息
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);

    }


}
