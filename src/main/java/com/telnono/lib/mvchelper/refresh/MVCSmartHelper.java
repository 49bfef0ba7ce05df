/*
 * Adapts SmartRefreshLayout to MVCHelper's IRefreshView. The layout's first child is the content,
 * the layout itself is the switch view, and its pull gesture and spinner are tied to the helper's
 * refresh calls.
 */
package com.telnono.lib.mvchelper.refresh;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shizhefei.mvc.IRefreshView;
import com.shizhefei.mvc.MVCHelper;

/**
 * MVCHelper on a SmartRefreshLayout: pulling the layout refreshes, and the layout's spinner follows
 * the helper's refresh state.
 */
public class MVCSmartHelper<DATA> extends MVCHelper<DATA> {

    public MVCSmartHelper(SmartRefreshLayout refreshLayout) {
        super(new SmartRefreshView(refreshLayout));
    }

    public static class SmartRefreshView implements IRefreshView {
        private final SmartRefreshLayout refreshLayout;

        public SmartRefreshView(SmartRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
        }

        @Override
        public View getContentView() {
            // Assumes the list is the layout's first child; with the children in another order,
            // the helper gets the wrong content view.
            return refreshLayout.getChildAt(0);
        }

        @Override
        public View getSwitchView() {
            return refreshLayout;
        }

        @Override
        public void showRefreshing() {
            // autoRefresh plays the spinner from code, so a refresh the helper starts itself looks
            // the same as a pull.
            refreshLayout.autoRefresh();
        }

        @Override
        public void showRefreshComplete() {
            refreshLayout.finishRefresh();
        }

        @Override
        public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
            // Wraps the helper's listener and ignores the layout that is passed in.
            refreshLayout.setOnRefreshListener(layout -> onRefreshListener.onRefresh());
        }
    }
}
