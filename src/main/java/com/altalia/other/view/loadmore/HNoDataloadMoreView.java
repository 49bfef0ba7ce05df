/*
 * Supplies a load-more footer built from the h_nodata_load_more layout; the base LoadMoreView
 * switches among the loading, failed and finished children, which it finds by the shared library's
 * ids.
 */
package com.altalia.other.view.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.altalia.main.R;

public final class HNoDataloadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.h_nodata_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return com.telnono.lib.R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return com.telnono.lib.R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return com.telnono.lib.R.id.load_more_load_end_view;
    }
}
