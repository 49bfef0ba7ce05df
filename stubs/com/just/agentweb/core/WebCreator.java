// Stand-in for AgentWeb's WebCreator (com.just.agentweb), which no registry serves: holds an AgentWeb's WebView.
package com.just.agentweb.core;

import android.webkit.WebView;

public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
