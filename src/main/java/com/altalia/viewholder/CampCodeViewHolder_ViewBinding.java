/*
 * Binds CampCodeViewHolder's code text and copy button by id and clears both fields on unbind.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CampCodeViewHolder_ViewBinding implements Unbinder {
  private CampCodeViewHolder target;

  public CampCodeViewHolder_ViewBinding(CampCodeViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the row layout.
    target.campCodeView = Utils.findRequiredViewAsType(source, R.id.camp_code_view, "field 'campCodeView'", TextView.class);
    target.copyView = Utils.findRequiredViewAsType(source, R.id.copy_view, "field 'copyView'", TextView.class);
  }

  @Override
  public void unbind() {
    CampCodeViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campCodeView = null;
    target.copyView = null;
  }
}
