// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh), which no registry serves:
// the header view a SmartRefreshLayout shows above its content while pulled or refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /**
     * Only getView is declared; the library's header also gets pull and finish callbacks.
     */
    View getView();
}
