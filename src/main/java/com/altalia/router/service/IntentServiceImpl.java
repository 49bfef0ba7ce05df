/*
 * An ARouter service that gives other modules navigation calls. It hands each call to IntentUtils,
 * or builds an Intent for the city chooser.
 */
package com.altalia.router.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.telnono.lib.RConfig;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.altalia.utils.IntentUtils;
import com.altalia.vehicle.activity.ChooseCityActivity;
import com.telnono.lib.router.service.IntentService;

@Route(path = RConfig.APP_SERVICE_INTENT)
public class IntentServiceImpl implements IntentService {
    @Override
    public void startViewerPage(String[] imagesUrl, int index, View transitView) {
        // A fresh IntentUtils is created on every call, as in jumpMCommWeb, while
        // jumpByNavigationData goes through a static method instead.
        new IntentUtils().startViewerPage(imagesUrl,index,transitView);
    }

    @Override
    public void jumpMCommWeb(String authUrl) {
        new IntentUtils().jumpMCommWeb(authUrl);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public Intent getCityListIntent(Activity activity) {
        // Only builds the Intent for ChooseCityActivity; the caller must start it.
        return new Intent(activity, ChooseCityActivity.class);
    }

    @Override
    public void jumpByNavigationData(String url) {
        IntentUtils.jumpByNavigationData(  url);
    }
}
