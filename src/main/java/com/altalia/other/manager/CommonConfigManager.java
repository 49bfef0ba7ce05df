/*
 * Loads app-wide configuration once and caches it. getConfig returns at once when CommonSingle
 * already holds a config; otherwise it sends an OkGo GET to the getappconf endpoint. On a reply
 * with data, it stores each URL in SpUtils preferences and then publishes the DataBean into
 * CommonSingle.configBean, the value later calls check to skip the request. mRetrying is shared
 * between the error callback and the recursive getConfig call to bound re-requests.
 */
package com.altalia.other.manager;

import android.app.Application;

import com.altalia.eb.bean.ConfigBean;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.SpUtils;
import com.altalia.utils.Urls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telnono.lib.http.JsonCallBack;

import rx.Subscription;

/**
 * 通用配置地址接口
 */
public class CommonConfigManager {
    private static final String TAG = "CommonConfigManager";

    private Application mAppContext = FangApp.getApp();

    private Subscription mUserSubscription;

    /**
     * True only while the one extra request after a failure is in flight; a reply or a second
     * failure resets it to false.
     */
    private boolean mRetrying;


    private CommonConfigManager() {

    }

    public static CommonConfigManager getInstance() {
        return CommonConfigManager.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final CommonConfigManager sInstance = new CommonConfigManager();
    }

    /**
     * No return value: results arrive later, so callers read CommonSingle.configBean or SpUtils
     * after the callback. Two calls before the first reply both send a request, because the cache
     * is set only in onNext.
     */
    public void getConfig() {

        ConfigBean.DataBean bean = CommonSingle.getInstance().configBean;
        if (bean != null) {
            return;
        }

        OkGo.<ConfigBean>get(Urls.BASE_V2_HOST + "/common/getappconf")
                .execute(new JsonCallBack<ConfigBean>() {
                    @Override
                    protected void onNext(ConfigBean httpData) {
                        // Reset on any reply so that a later, separate failure gets its own extra
                        // attempt again.
                        mRetrying = false;
                        ConfigBean.DataBean dataBean = httpData.getData();
                        // A reply without data leaves configBean null, so the next getConfig call
                        // requests the config again.
                        if (dataBean == null) {
                            return;
                        }
                        FLogUtils.e("TAG", "dataBean====" + dataBean.toString());
                        // All preference writes happen before configBean is assigned, so once
                        // configBean is non-null the URLs are already stored in SpUtils.
                        SpUtils.setRobotCheck(dataBean.getAfsUrl());
                        SpUtils.setUrlErshouche(dataBean.getSecondHomeUrl());
                        SpUtils.setUrlZhufangche(dataBean.getRentalUrl());
                        SpUtils.setUrlAgreement(dataBean.getAgreementUrl());//用户协议
                        SpUtils.setUrlPrivacy(dataBean.getPrivacyUrl());//隐私协议
                        SpUtils.setUrlStandard(dataBean.getStandardUrl());//标准
                        SpUtils.setSigninUrl(dataBean.getSignInUrl());//签到地址
                        SpUtils.setUrlIntegralStoreurl(dataBean.getIntegralStoreUrl());//积分商城
                        SpUtils.setUrlIntegraLurl(dataBean.getIntegralUrl());//积分说明
                        SpUtils.setUrlRvauthUrl(dataBean.getRvAuthUrl());//车主认证
                        //赋值
                        CommonSingle.getInstance().configBean=dataBean;



                    }



                    @Override
                    public void onError(Response<ConfigBean> response) {
                        super.onError(response);
                        // On error the request is retried once; after that configBean stays null,
                        // so the next getConfig call requests again.
                        if (!mRetrying) {
                            // The re-request goes out only because configBean is still null here;
                            // getConfig would otherwise return early.
                            mRetrying = true;
                            getConfig();
                        } else {
                            mRetrying = false;
                        }
                    }
                });


    }


}
