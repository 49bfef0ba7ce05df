/*
 * Adds device, app, location and login headers to each outgoing request, then passes it down the
 * OkHttp chain. Device values are read once, when the class loads, and reused. The token, location
 * and device id are read again on every request.
 */
package com.altalia.okhttp.base;

import android.net.Uri;
import android.text.TextUtils;

import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.SpUtils;
import com.altalia.utils.DeviceIdUtils;
import com.altalia.utils.DeviceUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.telnono.lib.util.LocationUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class BaseInterceptor implements Interceptor {

    private static final String ENCODING = "UTF-8";

    private static final String APP_VERSION = DeviceUtils.getVersionName(FangApp.getApp());
    private static final String SCREEN_SIZE = DeviceUtils.getScreenWidthAndHeight(FangApp.getApp(), true) + "*" + DeviceUtils.getScreenWidthAndHeight(FangApp.getApp(), false);
    private static final String LANGUAGE = DeviceUtils.getSystemLanguage();
    private static final String PLATFORM = "Android" + DeviceUtils.getOsVersion();
    private static final String AGENT = Uri.encode(DeviceUtils.getProduct());
    private static final String VENDOR = Uri.encode(DeviceUtils.getVendor());

    /**
     * For example, version 2.1 with an empty channel gives "version=2.1&channel=wfc:ceshi".
     */
    private static final String CHANNEL = "version=" + APP_VERSION + "&channel=" + "wfc:" + (TextUtils.isEmpty(WalleChannelReader.getChannel(FangApp.getApp())) ? "ceshi" : WalleChannelReader.getChannel(FangApp.getApp()));

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // With no stored user or an empty token, no Authorization header is sent.
        UserDbData user = UserHelper.getInstance().getUserDbData();
        String token = null;
        if(user != null){
            token = user.getToken();
        }

        Request.Builder builder = request.newBuilder();
        if(!TextUtils.isEmpty(token)){
            builder.addHeader("Authorization", token);
        }
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with two values. Passing the original method and body keeps the request's
        // verb and payload unchanged.
        request = builder.method(request.method(), request.body())
                .addHeader("version", APP_VERSION)
                .addHeader("screensize", SCREEN_SIZE)
                .addHeader("encoding", ENCODING)
                .addHeader("language", LANGUAGE)
                .addHeader("platform", PLATFORM)
                .addHeader("agent", AGENT)
                .addHeader("vendor", VENDOR)
                .addHeader("X-CustomHeader", CHANNEL)
                .addHeader("device-type", "1")
                .addHeader("user-lat", TextUtils.isEmpty(LocationUtils.lat)? "39.810831670629" : LocationUtils.lat)
                .addHeader("user-lng", TextUtils.isEmpty(LocationUtils.lng)? "116.21039202038" : LocationUtils.lng)
                .addHeader("device-id", SpUtils.isAgreeProtocol() && DeviceIdUtils.getDeviceId(FangApp.getApp()) != null ? DeviceIdUtils.getDeviceId(FangApp.getApp()) : "")
                .build();
        return chain.proceed(request);
    }
}
