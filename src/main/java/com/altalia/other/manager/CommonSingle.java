/*
 * Process-wide holder for the loaded configuration DataBean; CommonConfigManager writes configBean
 * after a successful load and reads it to skip requesting again, with null meaning not loaded yet.
 */
package com.altalia.other.manager;

import android.app.Application;

import com.altalia.eb.bean.ConfigBean;
import com.altalia.other.app.FangApp;

import rx.Subscription;

/**
 * 通用单例
 */
public class CommonSingle {
    private static final String TAG = "CommonConfigManager";

    private Application mAppContext = FangApp.getApp();

    private Subscription mUserSubscription;

    public ConfigBean.DataBean configBean;


    private CommonSingle() {

    }

    public static CommonSingle getInstance() {
        return CommonSingle.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final CommonSingle sInstance = new CommonSingle();
    }

}
