// Stand-in for LRecyclerView's OnRefreshListener (com.github.jdsjlzx), which no registry serves: LRecyclerView calls
// it when it asks for the first page again (pull-down or refresh()).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
