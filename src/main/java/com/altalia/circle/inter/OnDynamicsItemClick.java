/*
 * An item click listener that adds delete and upload actions, each given the item and its
 * position.
 */
package com.altalia.circle.inter;

import com.altalia.common.listener.OnItemClickListener;

@SuppressWarnings("ALL")
public interface OnDynamicsItemClick<T> extends OnItemClickListener {
  void onDynamicsDeleteClick(T item, int itemPosition);

  void onDynamicsUploadClick(T item, int itemPosition);
}
