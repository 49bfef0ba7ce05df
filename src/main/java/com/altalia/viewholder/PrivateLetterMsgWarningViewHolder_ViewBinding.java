/*
 * Finds the warning row's TextView by id and stores it in the holder; unbind clears it again.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PrivateLetterMsgWarningViewHolder_ViewBinding implements Unbinder {
  private PrivateLetterMsgWarningViewHolder target;

  public PrivateLetterMsgWarningViewHolder_ViewBinding(PrivateLetterMsgWarningViewHolder target,
      View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.pl_msg_warning_item_textView, "field 'mTextView'", TextView.class);
  }

  /**
   * Nulls target before the field, so a second unbind throws IllegalStateException instead of
   * running twice.
   */
  @Override
  public void unbind() {
    PrivateLetterMsgWarningViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
