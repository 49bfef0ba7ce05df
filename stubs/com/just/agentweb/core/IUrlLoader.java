// Stand-in for AgentWeb's IUrlLoader (com.just.agentweb), which no registry serves: loads or reloads an
// AgentWeb's page.
package com.just.agentweb.core;

import android.webkit.WebView;

public class IUrlLoader {
    private final WebView webView;

    IUrlLoader(WebView webView) {
        this.webView = webView;
    }

    /**
     * Loads on the calling thread, unlike AgentWeb, which posts the load to the main thread.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void reload() {
        webView.reload();
    }
}
