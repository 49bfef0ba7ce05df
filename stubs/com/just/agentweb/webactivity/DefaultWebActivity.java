// Stand-in for AgentWeb's DefaultWebActivity (com.just.agentweb.webactivity), which no registry serves:
// an activity that shows one web page. onCreate reads the intent (parseBundle), sets the content view,
// styles the bars, lets the subclass find its views, puts an AgentWeb into getWebviewParentLayout()
// with the subclass's settings, clients and JavaScript objects, syncs the cookies for the url, loads
// goToUrl() (or the goToHtmlContent() page when isFirstLoadUrl() is false), then calls initObject,
// initData and setListener. Back goes back in the page history first.
package com.just.agentweb.webactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.IAgentWebSettings;
import com.just.agentweb.core.JsInterfaceHolder;

public abstract class DefaultWebActivity extends AppCompatActivity {

    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseBundle(getIntent().getExtras());
        setContentView(getContentViewID());
        initImmersionBar();
        initView();
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getWebviewParentLayout(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(getWebViewClient())
                .setWebChromeClient(getWebChromeClient())
                .createAgentWeb()
                .ready();
        String url = goToUrl();
        if (isFirstLoadUrl()) {
            if (!TextUtils.isEmpty(url)) {
                syncCookie(url);
            }
            mAgentWeb = preAgentWeb.go(url);
        } else {
            mAgentWeb = preAgentWeb.go();
            mAgentWeb.getWebCreator().getWebView()
                    .loadDataWithBaseURL(url, goToHtmlContent(), "text/html", "utf-8", null);
        }
        addJavaObject(mAgentWeb.getJsInterfaceHolder());
        initObject();
        initData();
        setListener();
    }

    public AgentWeb getAgentWeb() {
        return mAgentWeb;
    }

    public void loadUrl(String url) {
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mAgentWeb != null && mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }

    /** Reads what to show from the starting intent's extras. */
    public void parseBundle(Bundle bundle) {
    }

    /** True to load goToUrl(); false to show goToHtmlContent(). */
    protected boolean isFirstLoadUrl() {
        return true;
    }

    public String getSyncCookieUrlDomain() {
        return null;
    }

    /** Puts the page's cookies for url before it loads. */
    public void syncCookie(String url) {
    }

    public IAgentWebSettings getSettings() {
        return null;
    }

    public void initImmersionBar() {
    }

    /** Adds the page's JavaScript objects. */
    public void addJavaObject(JsInterfaceHolder jsInterfaceHolder) {
    }

    /** Colour of the load progress line (this stand-in draws none). */
    public int getIndicatorColor() {
        return 0;
    }

    /** Height of the load progress line (this stand-in draws none). */
    public int getIndicatorHeight() {
        return 0;
    }

    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient();
    }

    public WebViewClient getWebViewClient() {
        return new WebViewClient();
    }

    public abstract int getContentViewID();

    /** Layout shown when the page fails (this stand-in shows the WebView's own error). */
    public int errorLayoutId() {
        return 0;
    }

    public int errorReloadId() {
        return 0;
    }

    public abstract ViewGroup getWebviewParentLayout();

    public abstract String goToUrl();

    public String goToHtmlContent() {
        return null;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initObject() {
    }

    public void setListener() {
    }
}
