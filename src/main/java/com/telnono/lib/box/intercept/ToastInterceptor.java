/*
 * OkHttp interceptor that peeks at each response body without consuming it: it buffers the body,
 * parses a UTF-8 copy as a JSON map, and if a top-level energy_toast object exists, hands its
 * title and subtitle to the ToastService obtained from ARouter. The response is returned
 * unchanged.
 */
package com.telnono.lib.box.intercept;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.telnono.lib.router.service.ToastService;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class ToastInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Charset charset = UTF8;
        Response response = chain.proceed(request);

        BufferedSource source = response.body().source();
        // Buffer the entire body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        // Reading a clone leaves the buffered bytes in place, so the caller can still read the
        // full body.
        String string = buffer.clone().readString(charset);
        Map map;
        try {
            map = new Gson().fromJson(string, Map.class);
        } catch (Exception e) {
            map = null;
        }
        if (map != null) {
            Map moduleMap = (Map) map.get("energy_toast");
            if (moduleMap != null) {
                ARouter.getInstance().navigation(ToastService.class)
                        .showEnergy((String) moduleMap.get("title"),(String) moduleMap.get("subtitle"));
            }
        }
        return response;
    }
}
