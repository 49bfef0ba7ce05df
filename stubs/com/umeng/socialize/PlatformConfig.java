// Stand-in for Umeng share's PlatformConfig: keeps the WeChat app id the app sets
// (the secret is only for the share service, which is not here).
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static String getWeixinAppId() {
        return weixinAppId;
    }
}
