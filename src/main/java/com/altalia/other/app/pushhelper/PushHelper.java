/*
 * init configures the SDK before registering; the device token arrives later, asynchronously, in
 * the callback, and only a successful registration stores it through SpUtils. A failed one stores
 * nothing and is not retried here.
 */
package com.altalia.other.app.pushhelper;

import android.content.Context;
import android.util.Log;

import com.altalia.other.utils.SpUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Push registration, run once the user has agreed to the privacy terms: sets up the push SDK
 * with the app's key and channel and keeps the device token it hands back.
 */
public final class PushHelper {
    private static final String TAG = "PushHelper";

    private PushHelper() {
    }

    public static void init(Context context) {
        UMConfigure.init(context, PushConstants.APP_KEY, PushConstants.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                SpUtils.setPushToken(deviceToken);
                // Logs success without the token itself.
                Log.d(TAG, "push register success");
            }

            @Override
            public void onFailure(String s, String s1) {
                // Both strings come from the SDK's failure callback and are logged as they are.
                Log.d(TAG, "push register failed: " + s + " " + s1);
            }
        });
    }
}
