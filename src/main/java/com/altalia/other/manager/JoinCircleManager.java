/*
 * Joins a circle and reports progress through JoinCircleCallBack. joinCircle calls onBefore first
 * and rejects a missing circle or blank id. Otherwise it posts a JSON body holding circle_id
 * through ApiService.joinCircle on the io scheduler, and on the main thread shows a centered
 * welcome toast before onSuccess. The latest request's Subscription is kept in mUserSubscription
 * so onDestory can cancel it. On success, the callback gets back the same CircleData object the
 * caller passed in.
 */
package com.altalia.other.manager;

import android.app.Application;
import android.text.TextUtils;

import com.altalia.other.app.FangApp;
import com.altalia.other.bean.base.BaseResultInfo;
import com.altalia.other.network.ApiService;
import com.altalia.other.network.ApiServiceFactory;
import com.altalia.other.network.HttpObserver;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.CircleData;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 加入圈子业务逻辑
 */
public class JoinCircleManager {
    private static final String TAG = "JoinCircleManager";

    private Application mAppContext = FangApp.getApp();

    private Subscription mUserSubscription;




    private JoinCircleManager() {

    }

    public static JoinCircleManager getInstance() {
        return JoinCircleManager.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final JoinCircleManager sInstance = new JoinCircleManager();
    }
    /**
     * onBefore runs before validation, so a caller that starts a progress view there gets onError
     * even for rejected input and must close it in that path too.
     */
    public void joinCircle(CircleData circleData, JoinCircleCallBack joinCircleCallBack) {

        if(joinCircleCallBack!=null){
            joinCircleCallBack.onBefore();
        }
        // TextUtils.isEmpty treats a null id and an empty id alike, so neither sends a request.
        if(circleData==null || TextUtils.isEmpty(circleData.getId())){
            if (joinCircleCallBack != null) {
                joinCircleCallBack.onError("circleId is null");
            }
            return;
        }


        Map<String, Object> map = new HashMap<>();
        // Concatenating with an empty string yields a String, so an id of 42 is serialized as
        // {"circle_id":"42"} in the JSON body.
        map.put("circle_id",""+circleData.getId());
        final RequestBody requestBody = RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=utf-8"));
        // The singleton holds one field, so a second joinCircle replaces the reference and
        // onDestory then cancels only that latest request.
        mUserSubscription =
                ApiServiceFactory.createService(ApiService.class)
                        .joinCircle(requestBody)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new HttpObserver.SimpleHttpObserver<BaseResultInfo>(true) {

                            @Override
                            public void onSuccess(BaseResultInfo baseResultInfo) {
                                super.onSuccess(baseResultInfo);
                                // Any non-null BaseResultInfo counts as joined; its contents are
                                // not inspected here.
                                if (baseResultInfo != null) {
                                    // With title "Camping" the toast reads 欢迎您加入"Camping"; a null
                                    // or empty title shows just 欢迎您加入.
                                    if(!TextUtils.isEmpty(circleData.getTitle())){
                                        FToastUtils.toastCenter("欢迎您加入\""+circleData.getTitle()+"\"");
                                    }else {
                                        FToastUtils.toastCenter("欢迎您加入");
                                    }

                                    if (joinCircleCallBack != null) {
                                        joinCircleCallBack.onSuccess(circleData);
                                    }

                                } else {
                                    // A null result shows the failure toast and reports "data is
                                    // null" to the caller.
                                    FToastUtils.toastCenter("加入失败");
                                    if (joinCircleCallBack != null) {
                                        joinCircleCallBack.onError("data is null");
                                    }
                                }

                            }

                            // Data errors and exceptions reach the caller as onError; this class
                            // shows no toast of its own on these paths.
                            @Override
                            public void onDataError(BaseResultInfo resultInfo, String errorMsg) {
                                super.onDataError(resultInfo, errorMsg);
                                if (joinCircleCallBack != null) {
                                    joinCircleCallBack.onError(errorMsg);
                                }
                            }

                            @Override
                            public void onException(String errorMsg) {
                                super.onException(errorMsg);
                                if (joinCircleCallBack != null) {
                                    joinCircleCallBack.onError(errorMsg);
                                }
                            }



                        });


    }
    /**
     * Can be called before any join: the null check skips it, and the isUnsubscribed check avoids
     * a second unsubscribe.
     */
    public void onDestory() {
        if (mUserSubscription != null && !mUserSubscription.isUnsubscribed()) {
            mUserSubscription.unsubscribe();
        }
    }


    /**
     * Call order per join is onBefore, then either onSuccess or onError.
     */
    public interface JoinCircleCallBack {
        void onBefore();

        /**
         * 成功返回
         *
         * @param data 圈子信息
         */
        void onSuccess(CircleData data);

        /**
         * 发生错误返回错误信息
         *
         * @param errorMsg 错误信息
         */
        void onError(String errorMsg);


    }


}
