/*
 * Whenever it receives a broadcast, creates a WeChat API object without an app id and then
 * registers the app's id with WeChat.
 */
package com.altalia.main.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class AppRegister
        extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);

        // 将该app注册到微信
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }
}
