/*
 * Extends the parent message binding with one extra listener: debounced clicks on the avatar image
 * go to the left holder's onClick. The parent constructor binds the shared views first. unbind
 * releases this class's listener, then hands off to the parent's unbind.
 */
package com.altalia.viewholder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PrivateLetterLeftMsgViewHolder_ViewBinding extends PrivateLetterMsgViewHolder_ViewBinding {
  /**
   * This class's own reference to the holder, typed as the subclass and separate from the parent
   * binding's target.
   */
  private PrivateLetterLeftMsgViewHolder target;

  private View mAvatarView;

  public PrivateLetterLeftMsgViewHolder_ViewBinding(final PrivateLetterLeftMsgViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pl_msg_user_avatar_imageView, "method 'onClick'");
    mAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateLetterLeftMsgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    mAvatarView.setOnClickListener(null);
    mAvatarView = null;

    // Parent cleanup runs last, after this level's listener has been removed.
    super.unbind();
  }
}
