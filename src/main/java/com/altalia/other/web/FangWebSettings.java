/*
 * toSetting applies every option to the given WebView and keeps its WebSettings, so getWebSettings
 * returns null until toSetting has run and afterwards refers to the last WebView configured.
 */
package com.altalia.other.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.core.IAgentWebSettings;

/**
 * The app's web view settings: JavaScript and DOM storage on, pages fit to the screen, mixed
 * content allowed, default cache.
 */
public class FangWebSettings implements IAgentWebSettings {
    private WebSettings mWebSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http resources.
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
