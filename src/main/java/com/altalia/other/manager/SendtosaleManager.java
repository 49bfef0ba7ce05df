/*
 * Singleton that posts an rv_id and sale_id pair as a JSON body to the sendtosale endpoint and
 * passes the outcome to a SendTosaleCallBack. The request runs on the io scheduler, and results
 * arrive on the main thread through a SimpleHttpObserver. That observer shows a progress dialog
 * and no error toasts, so the context passed in must be an Activity.
 */
package com.altalia.other.manager;

import android.content.Context;

import com.altalia.other.bean.base.BaseResultDataInfo;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.CommonApiService;
import com.altalia.other.network.HttpObserver;
import com.altalia.response.vehicle.SendtosaleData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**销售联系方式*/
public class SendtosaleManager {
    private static final String TAG = "SendtosaleManager";

    private SendtosaleManager() {
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation happen once, even across threads.
     */
    private static class SingletonHolder {
        private static final SendtosaleManager sInstance = new SendtosaleManager();
    }

    public static SendtosaleManager getInstance() {
        return SendtosaleManager.SingletonHolder.sInstance;
    }

    /**询问底价*/
    public Subscription getSalelist(Context context, int rv_id, int sale_id, final SendTosaleCallBack bannerCallBack) {

        Map<String, String> map = new HashMap<>();
        // Ids are written as strings, so rv_id 7 and sale_id 3 serialise to
        // {"rv_id":"7","sale_id":"3"}, with the key order left to HashMap.
        map.put("rv_id", "" + rv_id);
        map.put("sale_id", "" + sale_id);
        Gson gson = new Gson();
        String json = gson.toJson(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // subscribeOn moves the network work to io wherever it sits in the chain. The returned
        // Subscription lets the caller cancel delivery.
        return ApiServiceFactory.createService(CommonApiService.class).sendTosale(body)

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultDataInfo<SendtosaleData>>(true, context, false) {
                    @Override
                    public void onSuccess(BaseResultDataInfo<SendtosaleData> resultInfo) {
                        super.onSuccess(resultInfo);
                        // A success code with a null body or null data still ends in onError with
                        // "data is null".
                        if (null != resultInfo && null != resultInfo.data) {
                            if (null != bannerCallBack) {
                                bannerCallBack.onSuccess(resultInfo.data);
                            } else if (null != bannerCallBack) {
                                bannerCallBack.onError("data is null");
                            }
                        } else {
                            if (null != bannerCallBack) {
                                bannerCallBack.onError("data is null");
                            }
                        }

                    }

                    // Reached for non-success codes, auth failures and null responses; errorMsg
                    // comes from HttpObserver and may be null.
                    @Override
                    public void onDataError(BaseResultDataInfo<SendtosaleData> resultInfo, String errorMsg) {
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
     * Its methods are called on the main thread; onError gets the message chosen by HttpObserver,
     * or the text "data is null".
     */
    public interface SendTosaleCallBack {
        void onSuccess(SendtosaleData data);
        void onError(String msg);


    }


}
