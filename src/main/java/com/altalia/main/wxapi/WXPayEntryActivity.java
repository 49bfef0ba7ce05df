/*
 * Receives the payment result that WeChat returns to the app, posts its error code on the default
 * EventBus as a PayResultEBData event, and closes itself.
 */
package com.altalia.main.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.altalia.eb.bean.PayResultEBData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调 Activity
 */
public final class WXPayEntryActivity
        extends Activity
        implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // handleIntent hands the launching intent to this activity's onReq or onResp; any
        // exception it throws is printed and the activity stays open.
        this.mIWXAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        try {
            this.mIWXAPI.handleIntent(this.getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IWXAPI mIWXAPI;

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only responses of type 5 are posted and end the activity; other types leave it open.
        if (baseResp.getType() == 5) {
            PayResultEBData data = new PayResultEBData();
            data.setPay_status(baseResp.errCode);
            EventBus.getDefault().post(data);
            this.finish();
        }
    }
}
