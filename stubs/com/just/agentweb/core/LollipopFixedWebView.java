// Stand-in for AgentWeb's LollipopFixedWebView (com.just.agentweb), which no registry serves: the WebView AgentWeb
// hosts.
package com.just.agentweb.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        // The context is passed on unchanged, unlike AgentWeb, which swaps in a configuration
        // context on Android 5.0 and 5.1.
        super(context);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
