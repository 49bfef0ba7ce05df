/*
 * Fetches the ad list for one banner slot and hands it to a caller callback. getImages builds a
 * CommonApiService through ApiServiceFactory, runs getBannerAd on the RxJava io scheduler and
 * delivers results on the Android main thread. There the anonymous observer turns each outcome
 * into a BannerCallBack onSuccess or onError call. The class keeps no request state, and the
 * returned Subscription belongs to the caller.
 */
package com.altalia.other.manager;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.CommonApiService;
import com.altalia.other.network.HttpObserver;
import com.altalia.response.bean.AdData;
import com.altalia.response.bean.PkgAdvObjData;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 广告位业务逻辑
 */
public class BannerManager {
    private static final String TAG = "BannerManager";


    private BannerManager() {

    }

    /**
     * The nested holder class is loaded only on the first call, so the single instance is created
     * lazily under the JVM's class initialization rules.
     */
    public static BannerManager getInstance() {
        return BannerManager.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final BannerManager sInstance = new BannerManager();
    }

    /**
     * Returns the live Subscription so the caller can unsubscribe, for example when its screen
     * goes away, and stop further callbacks; bannerCallBack may be null because every path checks
     * it.
     */
    public Subscription getImages(int section_id, BannerCallBack bannerCallBack) {

        return ApiServiceFactory.createService(CommonApiService.class)
                .getBannerAd(section_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<AdData>>(false) {

                    @Override
                    public void onSuccess(BaseResultDataInfo<AdData> baseResultInfo) {
                        super.onSuccess(baseResultInfo);
                        // Success needs a non-null result, data and ad list; a null at any of the
                        // three levels becomes onError("data is null").
                        if (baseResultInfo != null&&baseResultInfo.data!=null&&baseResultInfo.data.getAdvObjects()!=null) {
                            if (bannerCallBack != null) {
                                // isEmpty comes from the list size: zero ads gives onSuccess(true,
                                // emptyList) and three ads give onSuccess(false, list of three),
                                // so an empty slot is still a success, not an error.
                                bannerCallBack.onSuccess(baseResultInfo.data.getAdvObjects().size()==0, baseResultInfo.data.getAdvObjects());
                            }

                        } else if (bannerCallBack != null) {
                            bannerCallBack.onError("data is null");
                        }

                    }

                    // Failures that HttpObserver reports, as a data error or an exception, both
                    // reach the caller only as onError with the observer's message.
                    @Override
                    public void onDataError(BaseResultDataInfo<AdData> resultInfo, String errorMsg) {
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


    public interface BannerCallBack {


        void onSuccess(boolean isEmpty, List<PkgAdvObjData> pkgAdvObjData);

        /**
         * 发生错误返回错误信息
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);

    }


}
