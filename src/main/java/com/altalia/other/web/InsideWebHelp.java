/*
 * Hosts a WebView, run through the AgentWeb library, inside a caller's ViewGroup and decides where
 * each navigation goes. initWeb must run first: it builds the map of short-to-long wfc link
 * aliases and the PreAgentWeb builder result, and every load method starts a page from that
 * result. Content that is not a URL is passed to the page's JavaScript setData function as JSON.
 * Both WebViewClient URL callbacks go through handOverrideUrlLoading, which takes over payment,
 * app-scheme, phone and off-host links and leaves the rest to the WebView. A long press on an
 * image passes the image URL to an optional callback.
 */
package com.altalia.other.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.response.bean.HomeInfoDetailData;
import com.altalia.utils.JavaScriptBridge;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.DefaultWebClient;
import com.just.agentweb.core.JsAccessEntrace;
import com.telnono.lib.BaseHttpConfig;

import java.util.HashMap;
import java.util.Map;

public class InsideWebHelp {

    private static final String TAG = "InsideWebHelp";


    /**
     * Set by initWeb and null before it; each load calls go() on it to start a page and get the
     * live AgentWeb.
     */
    private AgentWeb.PreAgentWeb ready;

    /**
     * Replaced on every load, so JavaScript calls always target the most recent page.
     */
    private AgentWeb mAgentWeb;


    /**
     * Holds the last argument given to a loadUrl overload, even when nothing was loaded; in
     * non-URL mode it holds content text rather than an address.
     */
    private String loadUrl;

    /**
     * Looked up by exact string, so a short link with a query or a trailing slash does not match
     * and is used as it is.
     */
    private HashMap<String, String> mSchemeMap;

    private Gson mGson = new Gson();


    /**
     * Comes from the PreloadWebView singleton and is assigned inside the builder chain, so the
     * listener and layout code below act on the same instance that AgentWeb wraps.
     */
    private WebView mWebView;

    private boolean isUrl;


    public InsideWebHelp() {

    }


    /**
     * Call once, before any load method; until it runs, ready is null and the loadUrl overloads do
     * nothing.
     */
    public void initWeb(Activity activity, ViewGroup parentView, OnLongCallBack callBack) {



        // currentThreadTimeMillis counts this thread's running time, not wall-clock time, so the
        // logged cost leaves out time spent waiting.
        long startTime = SystemClock.currentThreadTimeMillis();
        mSchemeMap = new HashMap<>();
        mSchemeMap.put("wfc://home", "wfc://wanfangche/home");
        mSchemeMap.put("wfc://faq-create", "wfc://wanfangche/faq/create");
        mSchemeMap.put("wfc://camp-create", "wfc://wanfangche/camp/create");
        mSchemeMap.put("wfc://article-create", "wfc://wanfangche/article/create");
        mSchemeMap.put("wfc://post-create", "wfc://wanfangche/post/create");
        mSchemeMap.put("wfc://my-settings-profile", "wfc://wanfangche/my/profile");
        mSchemeMap.put("wfc://my-settings", "wfc://wanfangche/my/setting");



        ready = AgentWeb.with(activity)//传入Activity
                .setAgentWebParent(parentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .closeIndicator()//不使用指示器
                .setWebView(mWebView = PreloadWebView.getInstance().getWebView(activity))
                .setAgentWebWebSettings(new FangWebSettings())//设置 WebSetting。
                .setWebViewClient(getWebViewClient(activity))//WebViewClient ， 与 WebView 使用一致
                .setWebChromeClient(getWebChromeClient(activity))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)//打开其他页面时直接打开
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//STRICT_CHECK 检测网页,遇到危险网站,AgentWeb 会拦截,显示错误页面.
                .addJavascriptInterface("wfc", new JavaScriptBridge())
                .createAgentWeb()//创建 AgentWeb。
                .ready();

      // Returns true for image hits, which consumes the press even when there is no callback or
      // the URL is empty; other hit types return false so the WebView's default long-press
      // handling still runs.
      mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String picUrl = hitTestResult.getExtra();

                    if (callBack != null && !TextUtils.isEmpty(picUrl)){
                        callBack.onPictureCallBack(picUrl);
                    }

                    return true;
                }
                return false;
            }
        });

        mWebView.setLayerType(View.LAYER_TYPE_NONE, null);

        // Replaces the MATCH_PARENT height given to setAgentWebParent with WRAP_CONTENT, so the
        // WebView is sized by its content.
        ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        FLogUtils.e(TAG, "--消耗的时间---" + (SystemClock.currentThreadTimeMillis() - startTime));

    }

    public interface OnLongCallBack {
        void onPictureCallBack(String url);
    }

    /**
     * Treats the argument as an address.
     */
    public void loadUrl(String url) {
        loadUrl(url, true);
    }

    /**
     * With isUrl false, for example loadUrl("<p>hi</p>", false), the WebView starts without an
     * address and setData receives {"content":"<p>hi</p>"}. An empty argument or a null ready
     * loads nothing.
     */
    public void loadUrl(String url, boolean isUrl) {

        FLogUtils.e(TAG, "loadUrl===isUrl===" + isUrl);

        FLogUtils.e(TAG, "loadUrl===url===" + url);


        this.loadUrl = url;
        if (!TextUtils.isEmpty(url) && ready != null) {
            if (isUrl) {
                mAgentWeb = ready.go(url);
            } else {
                mAgentWeb = ready.go();
                // 非链接时把内容交给页面的 setData 渲染
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("content",loadUrl);
                FLogUtils.e(TAG, "setData===" + jsonObject.toString());
                mAgentWeb.getJsAccessEntrace().quickCallJs("setData", jsonObject.toString());
            }
        }

    }
    /**
     * Passes the whole bean to setData as Gson JSON. Unlike the loadUrl overloads, it does not
     * check ready.
     */
    public void loadHomeInfoUrl(HomeInfoDetailData homeInfoDetailData) {

        if (homeInfoDetailData != null ) {

            mAgentWeb = ready.go();

            FLogUtils.e(TAG, "setData===" + mGson.toJson(homeInfoDetailData));
            mAgentWeb.getJsAccessEntrace().quickCallJs("setData", mGson.toJson(homeInfoDetailData));

        } else {
            FLogUtils.e(TAG, "homeInfoDetailData==null..." +
                    "=");
        }

    }


    /**
     * Same as the two-argument form, except that setData also receives a title property next to
     * content.
     */
    public void loadUrl(String url, String title, boolean isUrl) {

        FLogUtils.e(TAG, "loadUrl===isUrl===" + isUrl);

        FLogUtils.e(TAG, "loadUrl===url===" + url);


        this.loadUrl = url;
        if (!TextUtils.isEmpty(url) && ready != null) {
            if (isUrl) {
                mAgentWeb = ready.go(url);
            } else {
                mAgentWeb = ready.go();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("content",loadUrl);
                jsonObject.addProperty("title",title);
                FLogUtils.e(TAG, "setData===" + jsonObject.toString());
                mAgentWeb.getJsAccessEntrace().quickCallJs("setData", jsonObject.toString());
            }
        }

    }



    /**
     * Only logs page console output, then returns the default result.
     */
    public WebChromeClient getWebChromeClient(Activity activity) {
        return new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                FLogUtils.e("onConsoleMessage", "onConsoleMessage:" + consoleMessage.message());

                return super.onConsoleMessage(consoleMessage);
            }
        };
    }

    /**
     * Both override methods go to the same handler, so the string callback and the
     * WebResourceRequest callback route URLs the same way; returning true stops the WebView from
     * loading the URL itself.
     */
    public WebViewClient getWebViewClient(Activity activity) {
        return new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {




                FLogUtils.e(TAG, "shouldOverrideUrlLoading==222==url====" + request.getUrl());
                if (handOverrideUrlLoading(view, request.getUrl().toString(), activity)) {
                    return true;
                }


                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                FLogUtils.e(TAG, "onPageFinished===url====" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                FLogUtils.e(TAG, "shouldOverrideUrlLoading==111==url====" + url);
                if (handOverrideUrlLoading(view, url, activity)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);

            }
        };
    }


    /**
     * Checks run in a fixed order: Alipay, then weixin/tenpay payment, then alias lookup, home
     * links, wfc, tel and off-host http. Returning false leaves the load to the WebView.
     */
    private boolean handOverrideUrlLoading(WebView view, String url, Activity activity) {
        try {
            if (url.startsWith("https://mclient.alipay.com") || url.startsWith("alipays:")) {
                PayTask task = new PayTask(activity);
                // The Alipay PayTask decides whether it takes the URL. When payment reports a
                // return URL, that URL is loaded through runOnUiThread because WebView calls must
                // run on the UI thread.
                return task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        final String returnUrl = result.getReturnUrl();
                        if (!TextUtils.isEmpty(returnUrl)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(returnUrl);
                                }
                            });
                        }
                    }
                });

            } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("http://weixin/wap/pay")
                    || url.startsWith("https://wx.tenpay.com"))
            {

                try {
                    // Cancels the original request and loads the same URL again with a fixed
                    // Referer header.
                    if (url.startsWith("https://wx.tenpay.com")) {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put("Referer", "https://s.demo-site.example");
                        view.loadUrl(url, extraHeaders);
                    } else if (url.startsWith("weixin://wap/pay?")) {

                        // Sends the weixin scheme URL to any app that handles it; if none is
                        // installed, a toast is shown and the page does not change.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            FToastUtils.toast("未安装微信");
                        }
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                return true;
            } else {
                String newUrl = mSchemeMap.get(url);
                if (!TextUtils.isEmpty(newUrl)) {
                    url = newUrl;
                }
                // Both home links post to the same "toHome" event, with 0 here and 1 for rvhome,
                // then close this activity.
                if (url.equalsIgnoreCase("wfc://wanfangche/home")) {
                    LiveEventBus.get("toHome").post(0);
                    activity.finish();
                    return true;
                } else if (url.equalsIgnoreCase("wfc://rvhome")) {
                    LiveEventBus.get("toHome").post(1);
                    activity.finish();
                    return true;
                }     if (url.startsWith("wfc")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                } else if (url.startsWith("tel")) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                } else if (url.startsWith("http") && !Uri.parse(BaseHttpConfig.BASE_URL).getHost().equalsIgnoreCase(Uri.parse(url).getHost())) {
                    // 其他网站用浏览器打开，wfc 桥只留给 App 服务器的页面
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            FLogUtils.e(e, true);
            return true;
        }

        return false;
    }

    /**
     * Returns the last loadUrl argument, which may be page content rather than an address.
     */
    public String getLoadUrl() {
        return loadUrl;
    }

    private void replace(){
    }
}
