/*
 * Shows a verification page inside a cancelable MaterialDialog. The dialog uses a custom layout
 * with its wrapping views made transparent, and a WebView in it loads the given URL with
 * JavaScript enabled and a JavaScriptBridge exposed as "wfc". The page reports back through the
 * bridge: slide data closes the dialog and is passed to the SlideBackListener, while a close
 * request only closes it. In every case the caller's dismiss listener fires.
 */
package com.altalia.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.MaterialDialog;
import com.altalia.main.R;
import com.altalia.usedcar.SimpleJavaScriptCallBack;
import com.telnono.lib.box.SlideBackListener;

public class DialogUtil {

    public static void showCheck(Activity activity, String url, SlideBackListener slideBackListener, DialogInterface.OnDismissListener onDismissListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.app_dialog_robot_check, false)
                .autoDismiss(true)
                .cancelable(true)
                .show();

        // The custom view's five nearest ancestors are each made transparent so only the layout's
        // own drawing shows. This assumes the dialog wraps the custom view in at least five
        // ViewGroup ancestors.
        View customView = dialog.getCustomView();
        ((ViewGroup) customView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        ((ViewGroup) customView.getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
        ((ViewGroup) customView.getParent().getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
        ((ViewGroup) customView.getParent().getParent().getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
        ((ViewGroup) customView.getParent().getParent().getParent().getParent().getParent()).setBackgroundColor(Color.TRANSPARENT);
        WebView webView = customView.findViewById(R.id.webView);
        JavaScriptBridge javaScriptBridge = new JavaScriptBridge();
        javaScriptBridge.setJavaScriptCallBack(new SimpleJavaScriptCallBack() {
            @Override
            public void getSlideData(String json) {
                // Dismissing first means the caller's OnDismissListener has run by the time the
                // slide data reaches slideBackListener.
                dialog.dismiss();
                slideBackListener.onBack(json);
            }

            @Override
            public void closePopupView() {
                dialog.dismiss();
            }
        });

        // Set after show(), yet it still covers dismissals caused later by the bridge callbacks or
        // by the user cancelling.
        dialog.setOnDismissListener(onDismissListener);
        initWebViewSettings(webView, javaScriptBridge);
        // resumeTimers acts on every WebView in the process, restarting JavaScript timers that a
        // pauseTimers call elsewhere may have stopped.
        webView.resumeTimers();
        webView.loadUrl(url);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private static void initWebViewSettings(WebView webView, JavaScriptBridge javaScriptBridge) {

        WebSettings settings = webView.getSettings();

        String localVersionName = DeviceUtils.getVersionName(webView.getContext());
        String userAgent = settings.getUserAgentString();
        // The app version is appended to the existing agent, e.g. "<default agent> Altalia/2.3.1",
        // so every request from this WebView carries it.
        String newUserAgent = userAgent + " Altalia" + "/" + localVersionName;
        settings.setUserAgentString(newUserAgent);

        // 支持JS
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // 设置是否允许WebView使用File协议
        settings.setAllowFileAccess(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 开启触屏事件
        webView.getSettings().setLightTouchEnabled(true);
        // 交互
        webView.addJavascriptInterface(javaScriptBridge, "wfc");
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());

    }
}
