/*
 * Fills the row layout, name and type fields of a SearchAssociateViewHolder from its item view,
 * and sets all three back to null on unbind.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class SearchAssociateViewHolder_ViewBinding implements Unbinder {
  private SearchAssociateViewHolder target;

  public SearchAssociateViewHolder_ViewBinding(SearchAssociateViewHolder target, View source) {
    this.target = target;

    target.searchAssociateLayout = Utils.findRequiredViewAsType(source, R.id.search_associate_layout, "field 'searchAssociateLayout'", RelativeLayout.class);
    target.searchItemName = Utils.findRequiredViewAsType(source, R.id.search_item_name, "field 'searchItemName'", TextView.class);
    // Each lookup is required, so binding fails if the layout lacks any of the three views or one
    // has another type.
    target.searchItemType = Utils.findRequiredViewAsType(source, R.id.search_item_type, "field 'searchItemType'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAssociateViewHolder target = this.target;
    // Calling unbind again throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchAssociateLayout = null;
    target.searchItemName = null;
    target.searchItemType = null;
  }
}
