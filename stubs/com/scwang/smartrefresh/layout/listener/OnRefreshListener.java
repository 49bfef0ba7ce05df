// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh), which no registry
// serves: called when a SmartRefreshLayout starts refreshing.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
