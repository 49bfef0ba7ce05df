// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh), which no registry serves:
// the states of a SmartRefreshLayout's header.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing
}
