/*
 * Receives WeChat responses and passes each one unchanged to the Umeng WXCallbackActivity
 * handling.
 */
package com.altalia.main.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public final class WXEntryActivity
        extends WXCallbackActivity {
    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
    }
}
