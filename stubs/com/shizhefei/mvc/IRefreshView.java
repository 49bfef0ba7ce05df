// Stand-in for MVCHelper's IRefreshView (com.shizhefei.mvc), which no registry serves: the refreshable
// view an MVCHelper drives: its content, the view that load states replace, and its refresh spinner.
package com.shizhefei.mvc;

import android.view.View;

public interface IRefreshView {
    View getContentView();

    View getSwitchView();

    void showRefreshing();

    void showRefreshComplete();

    void setOnRefreshListener(OnRefreshListener onRefreshListener);

    interface OnRefreshListener {
        void onRefresh();
    }
}
