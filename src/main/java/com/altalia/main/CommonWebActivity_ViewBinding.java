package com.altalia.main;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the WebView and the title back button for CommonWebActivity.
 */
public final class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    private View titleLeftImageView;

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity target) {
        // With no root given, views are looked up from the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
        this.target = target;

        target.mCommonH5ContentWebView = Utils.findRequiredViewAsType(source, R.id.common_web_webView, "field 'mCommonH5ContentWebView'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
        titleLeftImageView = view;
        // The back button is debounced here and again by ClickGuard in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonWebActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonH5ContentWebView = null;

        // Removing the listener drops the reference from the button to the activity.
        titleLeftImageView.setOnClickListener(null);
        titleLeftImageView = null;
    }
}
