/*
 * Attaches the single "more" text view of a list row to the holder by id and clears it on unbind.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class ListMoreViewHolder_ViewBinding implements Unbinder {
  private ListMoreViewHolder target;

  public ListMoreViewHolder_ViewBinding(ListMoreViewHolder target, View source) {
    this.target = target;

    target.listMoreTextView = Utils.findRequiredViewAsType(source, R.id.list_more_textView, "field 'listMoreTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListMoreViewHolder target = this.target;
    // Only one unbind is allowed; a repeat call finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMoreTextView = null;
  }
}
