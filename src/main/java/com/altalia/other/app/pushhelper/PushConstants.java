/*
 * Holds push configuration: the Umeng app key and message secret read from the app's manifest
 * meta-data, vendor ids and keys as literal strings, and a channel name read by Walle. Every field
 * is computed when the class is first loaded, so FangApp.getApp() must already return the
 * Application at that point. When Walle finds no channel, or an empty one, the channel falls back
 * to "xiaomi".
 */
package com.altalia.other.app.pushhelper;

import android.text.TextUtils;

import com.altalia.other.app.FangApp;
import com.altalia.utils.DeviceUtils;
import com.meituan.android.walle.WalleChannelReader;

public class PushConstants {

    // U-push的app key & secret
    public final static String APP_KEY = DeviceUtils.getMetaDataByKey(FangApp.getApp(),
            "UMENG_APPKEY");


    public final static String MESSAGE_SECRET = DeviceUtils.getMetaDataByKey(FangApp.getApp(),
            "UMENG_MESSAGE_SECRET");

    // 小米的 id & key
    public final static String MI_ID = "YOUR_MI_APP_ID";
    public final static String MI_KEY = "YOUR_MI_APP_KEY";
    // Oppo的 appkey & appsecret
    public final static String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public final static String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

    // 魅族的 appid & appkey
    public final static String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public final static String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";

    public final static String APP_MASTER_SECRET = "YOUR_UMENG_MASTER_SECRET";

    //打包的时候这里设置为默认的渠道
    public static  final String CHANNEL= TextUtils.isEmpty(WalleChannelReader.getChannel
            (FangApp.getApp())) ?"xiaomi": WalleChannelReader.getChannel(FangApp.getApp());
}
