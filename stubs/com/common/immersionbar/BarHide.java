// Stand-in for com.common.immersionbar.BarHide, ImmersionBar's API under this package name (no registry
// serves it there): which system bars to hide; handed on to the served com.gyf.immersionbar.BarHide.
package com.common.immersionbar;

public enum BarHide {
    /**
     * Only FLAG_HIDE_BAR is defined, while ImmersionBar's BarHide also has FLAG_HIDE_STATUS_BAR,
     * FLAG_HIDE_NAVIGATION_BAR and FLAG_SHOW_BAR.
     */
    FLAG_HIDE_BAR;

    com.gyf.immersionbar.BarHide served() {
        return com.gyf.immersionbar.BarHide.valueOf(name());
    }
}
