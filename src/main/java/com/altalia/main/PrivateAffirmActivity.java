/*
 * Shows a consent text whose two marked ranges open the agreement and privacy pages in an embedded
 * WebView, and moves on to MainActivity when the confirm view is tapped. The isShowWeb flag
 * records which of two states is on screen: false shows the text, crop view and confirm view,
 * while true shows the title bar and WebView. Either clickable span switches to the web state, but
 * only from the text state. onBackPressed, reached by the back key or the title bar's left image,
 * switches back. The WebView is configured in initData and torn down in onDestroy before the base
 * class runs.
 */
package com.altalia.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.ui.BaseActivity;
import com.altalia.other.utils.SpUtils;
import com.altalia.ui.utils.CTextView;
import com.altalia.utils.ViewUtils;

import java.util.UUID;

public class PrivateAffirmActivity extends BaseActivity {
    @BindString(R.string.private_affirm_str)
    String affirmStr;
    @BindView(R.id.know_view)
    TextView knowView;
    @BindView(R.id.title_main_layout)
    View titleMainLayout;
    @BindColor(R.color.theme_dark_blue_color)
    int colorBlue;
    @BindView(R.id.title_layout_title_textView)
    CTextView titleText;
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * False while the consent text is shown and true while a page is open in the WebView; only the
     * two spans and onBackPressed flip it.
     */
    private boolean isShowWeb;
    @BindView(R.id.affirm_text)
    TextView affirmText;
    @BindView(R.id.affirm_crop_view)
    View mAffirmCropView;
    @Override
    public int getLayoutContentId() {
        return R.layout.activity_private_affirm;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        setWebViewSettings(mWebView);
        // The loaded page's title becomes the title bar text, which is visible only in the web
        // state.
        WebChromeClient webChromeClient = new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleText.setText(title);
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void initView() {
        // The title bar stays hidden until a span opens a page.
        ViewUtils.setViewVisibility(titleMainLayout, View.GONE);
        // Span offsets count back from the end of the string, so they fit only a resource whose
        // link words sit at fixed distances from its end. The string must have at least 30
        // characters, since a negative start makes setSpan throw. For a 100-character string the
        // agreement range covers characters 70 through 83 and the privacy range 85 through 90.
        int length = affirmStr.length();
        int agreementStart = length - 30;
        int agreementEnd = length - 16;
        int privateStart = length - 15;
        int privateEnd = length - 9;
        SpannableString spannableString = new SpannableString(affirmStr);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mContext, R.style.affirm_title_style);
        // The first 6 characters get the title style, whatever the string's length.
        spannableString.setSpan(textAppearanceSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(mContext, R.style.affirm_click_style);
        spannableString.setSpan(textAppearanceSpan1, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each linked range carries both a text appearance and a ClickableSpan; the click span's
        // updateDrawState then sets the color and removes the underline.
        spannableString.setSpan(agreementClick, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        TextAppearanceSpan textAppearanceSpan2 = new TextAppearanceSpan(mContext, R.style.affirm_click_style);
        spannableString.setSpan(textAppearanceSpan2, privateStart, privateEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privateClick, privateStart, privateEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        affirmText.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        affirmText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The parameter shadows the field of the same name; a null view is left untouched.
     */
    private void setWebViewSettings(WebView mWebView) {
        if (mWebView != null) {
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
    }

    /**
     * Both ids share this handler. The left image goes through onBackPressed, so it has an effect
     * only in the web state.
     */
    @OnClick({R.id.title_layout_left_imageView, R.id.know_view})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.know_view:
                goMainActivity();
                break;
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run at construction, so both spans exist before initView attaches them;
     * colorBlue is read later, at draw time.
     */
    private ClickableSpan agreementClick = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            // Acts only from the text state: it loads the agreement URL from SpUtils and swaps
            // visibility to the web state.
            if (!isShowWeb) {
                mWebView.loadUrl(SpUtils.getUrlAgreement());
                ViewUtils.setViewVisibility(titleMainLayout, View.VISIBLE);
                ViewUtils.setViewVisibility(mWebView, View.VISIBLE);
                ViewUtils.setViewVisibility(affirmText, View.GONE);
                ViewUtils.setViewVisibility(knowView,View.GONE);
                ViewUtils.setViewVisibility(mAffirmCropView,View.GONE);
                isShowWeb = !isShowWeb;
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(colorBlue);
            ds.setUnderlineText(false);
        }
    };

    /**
     * Same as agreementClick, except that it loads the privacy URL.
     */
    private ClickableSpan privateClick = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (!isShowWeb) {
                mWebView.loadUrl(SpUtils.getUrlPrivacy());
                ViewUtils.setViewVisibility(titleMainLayout, View.VISIBLE);
                ViewUtils.setViewVisibility(mWebView, View.VISIBLE);
                ViewUtils.setViewVisibility(affirmText, View.GONE);
                ViewUtils.setViewVisibility(mAffirmCropView,View.GONE);
                ViewUtils.setViewVisibility(knowView,View.GONE);
                isShowWeb = !isShowWeb;
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(colorBlue);
            ds.setUnderlineText(false);
        }
    };

    public void goMainActivity() {
        // A fresh random UUID is stored on each confirmation; SplashActivity tries the ad path
        // only when this value is not empty.
        SpUtils.setCommonParamUuid(UUID.randomUUID().toString());
        Intent intent = new Intent(this, MainActivity.class);
        if (intent.hasExtra("scheme_action_type")) {
            intent.putExtra("scheme_action_type", intent.getStringArrayExtra("scheme_action_type"));
            intent.putExtra("scheme_action_param", intent.getStringArrayExtra("scheme_action_param"));
        }

        if (intent.hasExtra("advertisement_data")) {
            intent.putExtra("advertisement_data", intent.getSerializableExtra("advertisement_data"));
        }
        startActivity(intent);
        // finish removes this screen, so pressing back in MainActivity does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing in the text state, since super.onBackPressed is never called; the user
        // leaves this screen through the confirm view.
        if (isShowWeb) {
            ViewUtils.setViewVisibility(titleMainLayout, View.GONE);
            ViewUtils.setViewVisibility(mWebView, View.GONE);
            ViewUtils.setViewVisibility(affirmText, View.VISIBLE);
            ViewUtils.setViewVisibility(mAffirmCropView,View.VISIBLE);
            ViewUtils.setViewVisibility(knowView,View.VISIBLE);
            isShowWeb = !isShowWeb;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the base class's onDestroy runs.
        destroyWebView();
        super.onDestroy();
    }

    private void destroyWebView() {
        if (mWebView != null) {
            // Detaching from the parent first means destroy is called on a view that is no longer
            // in the hierarchy.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            // Any Throwable from destroy is swallowed, so super.onDestroy still runs.
            try {
                mWebView.destroy();
            } catch (Throwable ignored) {
            }
        }
    }

}
