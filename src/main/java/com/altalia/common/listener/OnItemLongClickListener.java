/*
 * Callback for a long-pressed list item, with its view and position.
 */
package com.altalia.common.listener;

import android.view.View;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(View view, T t, int pos);
}
