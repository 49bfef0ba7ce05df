/*
 * Looks up the remind TextView by id in source and stores it in remindText. unbind clears that
 * field and the stored target, and throws IllegalStateException if it is called a second time.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class DynamicsRemindViewHolder_ViewBinding implements Unbinder {
  private DynamicsRemindViewHolder target;

  public DynamicsRemindViewHolder_ViewBinding(DynamicsRemindViewHolder target, View source) {
    this.target = target;

    // Throws at bind time when the layout lacks this id or the view is not a TextView.
    target.remindText = Utils.findRequiredViewAsType(source, R.id.remind_text_view, "field 'remindText'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicsRemindViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindText = null;
  }
}
