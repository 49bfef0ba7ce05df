/*
 * Shows a web page in a WebView. initView reads the URL and an optional title from the launching
 * Intent, sets the title bar, configures the WebView and starts loading if the network is up. The
 * mUrlLoadStarted flag lets onResume retry a load that was skipped while offline, so loadUrl
 * succeeds at most once. Back, whether from the title bar arrow or the system, first steps back
 * through the page history. onDestroy detaches and destroys the WebView before the base class
 * finishes.
 */
package com.altalia.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.utils.ClickGuard;
import com.altalia.utils.NetWorkUtils;

/**
 * <h3>h5页面</h3>
 */

public final class CommonWebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are the Intent extra keys callers set. When the title is missing or empty, the app
     * name is shown instead.
     */
    public static final String EXTRA_URL = "h5_url";
    public static final String EXTRA_TITLE = "h5_title";

    @BindView(R.id.common_web_webView)
    WebView mCommonH5ContentWebView;

    private String webUrl;

    /**
     * Set only after loadUrl is actually called; it stays false while offline, so each onResume
     * tries again.
     */
    private boolean mUrlLoadStarted;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        webUrl = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);

        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title);

        WebSettings settings = mCommonH5ContentWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        loadUrlIfNetworkAvailable();

        configureWebView(mCommonH5ContentWebView);
        //禁止长点击事件
        mCommonH5ContentWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView never receives it.
                return true;
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mUrlLoadStarted) {
            loadUrlIfNetworkAvailable();
        }

    }

    private void loadUrlIfNetworkAvailable() {
        // When offline, the base class's failure view is shown and the flag stays false, which
        // leaves the retry to the next onResume.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            showLoadingFailedView(1);
            return;
        }
        mCommonH5ContentWebView.loadUrl(webUrl);
        mUrlLoadStarted = true;
    }

    @Override
    @OnClick(R.id.title_layout_left_imageView)
    public void onClick(View v) {
        // A tap that ClickGuard reports as too fast is ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // Back navigates within the page history first; the activity closes only when no history
        // is left.
        if (mCommonH5ContentWebView.canGoBack()) {
            mCommonH5ContentWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    private void releaseWebView() {
        if (mCommonH5ContentWebView != null) {
            // Removing the WebView from its parent first takes it out of the window's view tree.
            // It then stops loading and has JavaScript turned off before destroy runs.
            ViewParent parent = mCommonH5ContentWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mCommonH5ContentWebView);
            }

            mCommonH5ContentWebView.stopLoading();
            mCommonH5ContentWebView.getSettings().setJavaScriptEnabled(false);
            mCommonH5ContentWebView.clearHistory();
            mCommonH5ContentWebView.clearView();
            mCommonH5ContentWebView.removeAllViews();
            try {
                // Anything destroy throws is swallowed, so onDestroy always reaches
                // super.onDestroy.
                mCommonH5ContentWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * 设置User-Agent
     */
    private void setUserAgent(WebSettings settings) {
        String userAgent = "";
        // Replaces the whole default user agent with this one string, e.g.
        // "mobile_os_version:altalia_android9" on Android 9.
        userAgent += "mobile_os_version:altalia_android" + Build.VERSION.RELEASE;
        settings.setUserAgentString(userAgent);
    }

    /**
     * 配置WebView
     */
    private void configureWebView(WebView webView) {
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            setUserAgent(settings);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);

            // Every kind of file access, including cross-origin access from file URLs, is turned
            // off, while DOM storage, the database and the app cache are turned on with
            // app-private directories.
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);

            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setAppCacheMaxSize(8 * 1024 * 1024);// 8MB for cache

            settings.setDatabaseEnabled(true);
            // getDir creates the named directory in the app's private storage if it does not
            // exist, and returns the same directory on every call with that name.
            String dbPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
            settings.setDatabasePath(dbPath);
            webView.getSettings().setLightTouchEnabled(true);

            settings.setAppCacheEnabled(true);
            String cachePath = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
            settings.setAppCachePath(cachePath);

            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // A wide viewport combined with overview mode loads pages zoomed out, so their full
            // width fits the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setPluginState(WebSettings.PluginState.ON);

            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
    }

}
