// Stand-in for the Alipay SDK's PayTask. There is no Alipay here, so a payment never happens: an
// order is answered as not paid, and an Alipay payment URL is taken over (the web view does not
// load it) and answered as not paid, with no page to return to. Only a test may make it answer
// paid, by calling answerPaidForTest(true); a paid H5 payment returns to the URL's return_url.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Result code of a payment that was made. */
    private static final String RESULT_PAID = "9000";
    /** Result code of a payment that was not made. */
    private static final String RESULT_NOT_PAID = "4000";

    private static volatile boolean paid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: from now on payments answer paid (true) or not paid (false, the default). */
    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Pays an order; blocks, so it is called off the main thread. resultStatus 9000 is paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading is ignored, and result stays empty even when answering paid, whereas the
        // Alipay SDK returns the signed payment response in it.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? RESULT_PAID : RESULT_NOT_PAID);
        result.put("result", "");
        result.put("memo", paid ? "" : "Alipay not available");
        return result;
    }

    /** Takes over an Alipay payment URL and reports its result to the callback on the main thread. */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, final H5PayCallback callback) {
        if (url == null || !(url.startsWith("https://mclient.alipay.com") || url.startsWith("alipays:"))) {
            return false;
        }
        String returnUrl = paid ? Uri.parse(url).getQueryParameter("return_url") : null;
        final H5PayResultModel result = paid
                ? new H5PayResultModel(RESULT_PAID, returnUrl == null ? "" : returnUrl)
                : new H5PayResultModel(RESULT_NOT_PAID, "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(result);
            }
        });
        return true;
    }
}
