/*
 * Keeps a shared stack of at most two ready-made WebViews so that a page can open without waiting
 * for a WebView to be built. Each one is created on an application-context wrapper with JavaScript
 * on and a "wfc" JavaScript bridge, and starts loading the inline article template under the
 * assets "detail" base URL. preload adds one during main-thread idle time, and getWebView pops a
 * cached one or builds a new one and rebinds its context to the caller. The template page is what
 * InsideWebHelp later fills through setData.
 */
package com.altalia.other.web;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.WebView;

import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FLogUtils;
import com.altalia.utils.JavaScriptBridge;
import com.just.agentweb.core.LollipopFixedWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Stack;

public class PreloadWebView {

    private static final String TAG = "PreloadWebView";

    /**
     * Cap on cached WebViews; preload never pushes past it.
     */
    private static final int CACHED_WEBVIEW_MAX_NUM = 2;

    /**
     * Static and unsynchronized, so preload and getWebView are meant to run on the same looper
     * thread, where the idle handler also runs.
     */
    private static final Stack<LollipopFixedWebView> mCachedWebViewStack = new Stack<>();

    private PreloadWebView() {

    }

    public static PreloadWebView getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final PreloadWebView INSTANCE = new PreloadWebView();
    }

    /**
     * The idle handler returns false, so it runs once and adds at most one WebView per call; two
     * calls are needed to fill the cache. The calling thread must have a Looper.
     */
    public void preload() {
        FLogUtils.e("webview preload");
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (mCachedWebViewStack.size() < CACHED_WEBVIEW_MAX_NUM) {
                    mCachedWebViewStack.push(createWebView());
                }
                return false;
            }
        });
    }

    /**
     * The MutableContextWrapper lets the view be built before any Activity exists and be rebound
     * by getWebView later.
     */
    private LollipopFixedWebView createWebView() {
        MutableContextWrapper contextWrapper = new MutableContextWrapper(FangApp.getInstance());
        LollipopFixedWebView webView = new LollipopFixedWebView(contextWrapper);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptBridge(), "wfc");
        loadDataWithBaseURL(webView);

        return webView;
    }

    public static void loadBaseHtml(WebView webView) {
        if (webView == null) {
            return;
        }
        loadDataWithBaseURL(webView);
    }

    /**
     * The asset base URL makes the template's relative "./css" and "./js" paths resolve under
     * assets/detail; it is also passed as the history URL.
     */
    public static void loadDataWithBaseURL(WebView webView) {
        if (webView == null) {
            return;
        }
        String baseUrl = "file:///android_asset/detail/index.html";
        String html = getHtml();
        String mimeType = "text/html";
        String encoding = "utf-8";
        webView.loadDataWithBaseURL(baseUrl, html, mimeType, encoding, baseUrl);
    }

    /**
     * Always returns the inline copy and logs the whole HTML.
     */
    private static String getHtml() {
        String jsContent = getLocalHtml();
        FLogUtils.e(TAG, "jsContent======" + jsContent);
        return jsContent;
    }

    /**
     * Inline template page whose scripts and styles load relative to the base URL.
     */
    private static String getLocalHtml(){
        return "<!DOCTYPE html><html lang=\"zh-cn\" dir=\"ltr\"><head>  <meta charset=\"utf-8\">  <meta name=\"viewport\"    content=\"width=device-width, initial-scale=1, minimum-scale=1, maximum-scale=1, user-scalable=no\">  <title>示例资讯网</title>  <link rel=\"stylesheet\" href=\"./css/app.css\">  <link rel=\"stylesheet\" href=\"./css/article.css\">  <script src=\"./js/vue@2.js\"></script>  <script src=\"./js/wfc-ios-app.js\"></script>  <script src=\"./js/wfc-main.js\"></script></head><body>  <div class=\"app\" id=\"app\" v-if=\"article\" :class=\"{visibale: (typeof article ==='object' && article !== null)}\">    <div class=\"\" v-if=\"!article\">      <h1 class=\"bg-light\">&nbsp;</h1>      <div class=\"placeholder bg-light w-50\">&nbsp;</div>      <div class=\"placeholder bg-light w-80\">&nbsp;</div>      <div class=\"placeholder bg-light w-60\">&nbsp;</div>    </div>    <h1 v-if=\"article.title\">{{article.title}}</h1>    <a class=\"user-section \" v-if=\"article.user\" :href=\"`wfc://userhome?id=${article.user.id}`\">      <div class=\"avatar\">        <img :src=\"article.user.avatar\" alt=\"\">      </div>      <div>        <div class=\"user-name\">{{article.user.nickname || ''}}</div>        <div class=\"user-sub\">{{article.created_at || ''}}</div>      </div>    </a>    <article id=\"article\" v-html=\"article.content\"></article>    <section class=\"text-muted text-sm padder-v flex\">      <div class=\"flex-label\">阅读</div>      <div>{{article.read_num || 0}}</div>    </section>    <section class=\"tags text-muted text-sm flex\" v-if=\"article.tags && article.tags.length > 0\">      <div class=\"flex-label\">标签</div>      <div>        <a :href=\"`wfc://search?key=${t}`\" class=\"tag unstyled\" v-for=\"t in article.tags\">{{t}}</a>      </div>    </section>  </div></body><!-- <script src=\"./js/article.js\"></script> --><script src=\"./js/app.js\"></script><!-- <script>  setData(article)</script> --></html>";
    }



    /**
     * Reads assets/detail/index.html line by line; readLine drops the line breaks, so lines are
     * joined with none between them. Any failure returns the inline copy instead.
     */
    private static String getJsContent() {

        StringBuilder builder = new StringBuilder();
        InputStream inputStream = null;
        try {
            inputStream = FangApp.getApp().getAssets().open("detail/index.html");
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String bufferedRead = null;
            while ((bufferedRead = br.readLine()) != null) {
                builder.append(bufferedRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return getLocalHtml();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }


    /**
     * Cache hits are taken last-in first-out and already have the template loading or loaded; a
     * miss builds a fresh view. The cast holds because every view comes from createWebView, and
     * the wrapper keeps the given context for as long as the view exists.
     */
    public LollipopFixedWebView getWebView(Context context) {
        LollipopFixedWebView webView = null;
        if (mCachedWebViewStack != null && !mCachedWebViewStack.isEmpty()) {
            webView = mCachedWebViewStack.pop();
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            return webView;
        }
        webView = createWebView();
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        return webView;
    }
}
