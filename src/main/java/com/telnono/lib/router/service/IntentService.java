/*
 * Router-provided navigation service that opens pages from navigation data, from web URLs or in an
 * image viewer, and builds the city list Intent.
 */
package com.telnono.lib.router.service;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 跳转服务
 */
public interface IntentService extends IProvider {

    /**
     * 根据数据跳转页面
     */
    void jumpByNavigationData(String data);

    void jumpMCommWeb(String url);

    void startViewerPage(String[] url, int pos, View view);

    /**
     * Returns the Intent rather than starting it, so the caller decides how to launch it.
     */
    Intent getCityListIntent(Activity activity);
}
