/*
 * Butter Knife binding for the right-hand holder. The parent binding fills the shared fields, and
 * then this one looks up the image layout. unbind clears that field before delegating to the
 * parent.
 */
package com.altalia.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.altalia.main.R;

public class PrivateLetterRightMsgViewHolder_ViewBinding extends PrivateLetterMsgViewHolder_ViewBinding {
  private PrivateLetterRightMsgViewHolder target;

  public PrivateLetterRightMsgViewHolder_ViewBinding(PrivateLetterRightMsgViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.mImageMainLayout = Utils.findRequiredView(source, R.id.pl_msg_image_main_layout, "field 'mImageMainLayout'");
  }

  @Override
  public void unbind() {
    PrivateLetterRightMsgViewHolder target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageMainLayout = null;

    super.unbind();
  }
}
