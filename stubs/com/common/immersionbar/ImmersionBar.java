// Stand-in for com.common.immersionbar.ImmersionBar, ImmersionBar's API under this package name (no
// registry serves it there; the served com.gyf.immersionbar 3.2.2 lacks isViewAlpha(boolean)): each
// call is handed on to the served com.gyf.immersionbar.ImmersionBar, which styles the status and
// navigation bars of the activity or fragment when init() is called.
package com.common.immersionbar;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    public static int getStatusBarHeight(Activity activity) {
        return com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(activity);
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(fragment);
    }

    public ImmersionBar statusBarColor(int statusBarColorRes) {
        bar.statusBarColor(statusBarColorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColorRes) {
        bar.navigationBarColor(navigationBarColorRes);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean isDarkIcon) {
        bar.navigationBarDarkIcon(isDarkIcon);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        bar.titleBar(viewId);
        return this;
    }

    public ImmersionBar titleBar(View view) {
        bar.titleBar(view);
        return this;
    }

    public ImmersionBar titleBar(View view, boolean statusBarColorTransformEnable) {
        bar.titleBar(view, statusBarColorTransformEnable);
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        bar.hideBar(barHide.served());
        return this;
    }

    /** The view's background turns to the given colour (resource) along with the status bar. */
    public ImmersionBar addViewSupportTransformColor(View view, int viewColorAfterTransformRes) {
        bar.addViewSupportTransformColor(view, viewColorAfterTransformRes);
        return this;
    }

    /** With true, the views given to addViewSupportTransformColor take their new colour fully. */
    public ImmersionBar isViewAlpha(boolean viewAlpha) {
        bar.viewAlpha(viewAlpha ? 1f : 0f);
        return this;
    }

    public void init() {
        bar.init();
    }
}
