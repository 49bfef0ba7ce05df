/*
 * Launches a WeChat mini program from a deep link and then closes. The screen has no layout of its
 * own. On initData the intent's data URI gives the query parameters username, app_path and
 * miniprogramType, and the path is URL-decoded. launchMiniProgram then checks through the WeChat
 * open SDK that WeChat is installed and new enough, shows a toast if not, and otherwise sends a
 * launch request.
 */
package com.altalia.home.rv.scheme;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.altalia.base.ui.BaseActivity;
import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MiniProgramActivity extends BaseActivity {

    // 支持拉起小程序所需的最低微信 SDK 版本
    public static final int LAUNCH_MINIPROGRAM_SUPPORTED_SDK_667 = 620823808;


    @Override
    public int getLayoutContentId() {
        return 0;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // dispatchUri always returns true, so the activity finishes whenever an intent exists,
        // including when the launch was refused with a toast.
        if (intent != null && dispatchUri(intent)) {
            finish();
        }
    }

    public boolean dispatchUri(Intent intent) {
        // Any missing parameter comes back null and is passed on unchanged.
        String url = intent.getData().getQueryParameter("app_path");
        String username = intent.getData().getQueryParameter("username");
        String miniProgramType = intent.getData().getQueryParameter("miniprogramType");
        if (!TextUtils.isEmpty(url)) {
            try {
                // getQueryParameter has already decoded the value once, so this second decode
                // handles a path encoded twice; for example %252F arrives here as %2F and becomes
                // /. If decoding throws, url keeps the once-decoded value.
                url = URLDecoder.decode(url, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        launchMiniProgram(this,username,url,miniProgramType);
        return true;
    }

    public void launchMiniProgram(Context context,String userName, String miniProgramPath, String miniProgramType) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!wxapi.isWXAppInstalled()) {
            FToastUtils.toastCenter(R.string.no_wechat_warning_str);
            return;
        }
        int wxSdkVersion = wxapi.getWXAppSupportAPI();
        if (wxSdkVersion < LAUNCH_MINIPROGRAM_SUPPORTED_SDK_667) {
            FToastUtils.toastCenter("请您升级到最新的微信版本，当前版本不支持打开小程序");
            return;
        }

        WXLaunchMiniProgram.Req wxminiProgramRequest = new WXLaunchMiniProgram.Req();
        wxminiProgramRequest.userName = userName;  //小程序原始id
        wxminiProgramRequest.path = miniProgramPath;                    //拉起小程序页面的路径
        wxminiProgramRequest.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 始终打开正式版
        wxapi.sendReq(wxminiProgramRequest);
    }

    @Override
    public void initView() {

    }
}
