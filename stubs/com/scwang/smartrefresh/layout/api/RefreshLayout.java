// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh), which no registry serves:
// the layout a refresh listener is handed.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshState getState();
}
