// Stand-in for AgentWeb's AgentWeb (com.just.agentweb), which no registry serves: puts a WebView (given or new)
// into a parent view with the given settings, clients and JavaScript interfaces, and loads a url into
// it; it can go back, reload and call the page's JavaScript.
package com.just.agentweb.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AgentWeb {

    private static CommonAction commonAction;
    private static WebExceptionCallBack exceptionCallBack;

    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final JsAccessEntrace jsAccessEntrace;
    private final IUrlLoader urlLoader;
    private final WebCreator webCreator;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.jsInterfaceHolder = new JsInterfaceHolder(webView);
        this.jsAccessEntrace = new JsAccessEntrace(webView);
        this.urlLoader = new IUrlLoader(webView);
        this.webCreator = new WebCreator(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** Shows the toasts AgentWeb asks for (this stand-in asks for none). */
    public static void setCommonAction(CommonAction action) {
        commonAction = action;
    }

    /** Receives the exceptions AgentWeb meets (this stand-in catches none). */
    public static void setExceptionCallBack(WebExceptionCallBack callBack) {
        exceptionCallBack = callBack;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.destroy();
    }

    public interface CommonAction {
        void showToast(String message);
    }

    public interface WebExceptionCallBack {
        void onException(Throwable throwable);
    }

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebView webView;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No progress indicator is drawn (this stand-in draws none). */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        @SuppressLint("JavascriptInterface")
        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new LollipopFixedWebView(activity);
            if (settings != null) {
                settings.toSetting(view);
            }
            if (webViewClient != null) {
                view.setWebViewClient(webViewClient);
            }
            if (webChromeClient != null) {
                view.setWebChromeClient(webChromeClient);
            }
            for (Map.Entry<String, Object> entry : javascriptInterfaces.entrySet()) {
                view.addJavascriptInterface(entry.getValue(), entry.getKey());
            }
            if (parent != null) {
                ViewParent oldParent = view.getParent();
                if (oldParent instanceof ViewGroup) {
                    ((ViewGroup) oldParent).removeView(view);
                }
                if (layoutParams != null) {
                    parent.addView(view, layoutParams);
                } else {
                    parent.addView(view);
                }
            }
            return new PreAgentWeb(new AgentWeb(view));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Returns at once because createAgentWeb has already applied every setting, unlike
         * AgentWeb, where ready does that set-up.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go() {
            return agentWeb;
        }

        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }
}
