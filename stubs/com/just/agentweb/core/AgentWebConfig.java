// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb), which no registry serves: puts cookies for a url
// into the WebView cookie store.
package com.just.agentweb.core;

import android.webkit.CookieManager;

public final class AgentWebConfig {
    /** Whether AgentWeb logs for debugging. */
    public static boolean DEBUG = false;

    private AgentWebConfig() {
    }

    public static void syncCookie(String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
