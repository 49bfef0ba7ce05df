// Stand-in for LRecyclerView's OnLoadMoreListener (com.github.jdsjlzx), which no registry serves: LRecyclerView calls
// it when it asks for the next page (the list reached its end).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
