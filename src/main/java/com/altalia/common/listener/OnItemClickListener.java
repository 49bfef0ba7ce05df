/*
 * Callback for a tapped list item, with its view, item and position.
 */
package com.altalia.common.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T t, int pos);
}
