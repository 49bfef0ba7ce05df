// Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb), which no registry serves: adds Java objects
// to an AgentWeb's page as JavaScript interfaces.
package com.just.agentweb.core;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint("JavascriptInterface")
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
        return this;
    }
}
