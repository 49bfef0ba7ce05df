/*
 * Handles taps on vendor-channel push notifications: after the base class handles the intent, the
 * "body" extra is parsed as JSON into MsgBean and its body.custom string is passed to
 * IntentUtils.jumpPushPage, then the activity closes itself.
 */
package com.altalia.other.app.pushhelper.mfr;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.altalia.utils.IntentUtils;
import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

/**
 * 接收厂商推送的点击事件
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG="MfrMessageActivity";

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle=intent.getExtras();
        if (bundle!=null) {
            Log.d(TAG,"bundle: "+bundle);
        }
        // 从消息体中取出自定义参数，控制App的跳转
        String body=intent.getStringExtra("body");
        Log.d(TAG,"body: "+body);
        // Gson returns null for a null body, so a missing extra skips the jump.
        MsgBean bean=new Gson().fromJson(body,MsgBean.class);
        if (bean!=null&&bean.body!=null) {
            new IntentUtils().jumpPushPage(this,bean.body.custom);
        }
        // Runs whether or not a jump happened; the zero transitions suppress the closing
        // animation.
        finish();
        overridePendingTransition(0,0);
    }
}
