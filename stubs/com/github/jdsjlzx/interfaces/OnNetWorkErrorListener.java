// Stand-in for LRecyclerView's OnNetWorkErrorListener (com.github.jdsjlzx), which no registry serves: LRecyclerView calls
// it when it asks again after the network-error footer is tapped.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
