// Stand-in for tkrefreshlayout's RefreshListenerAdapter (com.lcodecore), which no registry serves: the
// listener a TwinklingRefreshLayout calls when a refresh or a load-more starts.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /**
     * The library's adapter also has pulling, finish and cancel callbacks.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
