/*
 * Applies one shared pull-to-refresh header style to a TwinklingRefreshLayout: a ProgressLayout
 * header without an arrow, coloured colorYellow, with floating refresh on and overscroll refresh
 * display off.
 */
package com.altalia.ui.utils;

import android.content.Context;

import com.altalia.main.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public final class RefreshLayoutInitialize {

    public static void initDefaultRefreshLayoutHeaderStyle(Context context, TwinklingRefreshLayout refreshLayout) {
        ProgressLayout headerView = new ProgressLayout(context);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setOverScrollRefreshShow(false);
        // The header height, maximum header height and overscroll height are passed to the library
        // as raw numbers.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setOverScrollHeight(200);
        headerView.showArrow(false);
        headerView.setColorSchemeResources(R.color.colorYellow);
    }
}
