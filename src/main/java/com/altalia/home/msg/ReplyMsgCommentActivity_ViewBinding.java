/*
 * Binds ReplyMsgCommentActivity's text field, bottom layout, emoji icon and emoji panel with
 * ButterKnife's helpers, and sends clicks on the emoji icon and the title back arrow to the
 * activity's onClick. unbind clears those fields and detaches both listeners, and may run only
 * once.
 */
package com.altalia.home.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.emoji.ui.EmojiView;
import com.altalia.main.R;

public final class ReplyMsgCommentActivity_ViewBinding implements Unbinder {
  private ReplyMsgCommentActivity target;

  /**
   * Both click views are kept here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View emojiImageClickView;

  private View leftImageClickView;

  public ReplyMsgCommentActivity_ViewBinding(ReplyMsgCommentActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReplyMsgCommentActivity_ViewBinding(final ReplyMsgCommentActivity target,
      View source) {
    this.target = target;

    target.mContentEditText = Utils.findRequiredViewAsType(source, R.id.reply_msg_comment_content_editText, "field 'mContentEditText'", EditText.class);
    target.mBottomLayout = Utils.findRequiredView(source, R.id.reply_msg_comment_bottom_layout, "field 'mBottomLayout'");
    View view;
    // Found once and used twice: cast to ImageView for the field, and used as is for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.reply_msg_comment_emoji_imageView, "field 'mEmojiImageView' and method 'onClick'");
    target.mEmojiImageView = Utils.castView(view, R.id.reply_msg_comment_emoji_imageView, "field 'mEmojiImageView'", ImageView.class);
    emojiImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmojiView = Utils.findRequiredViewAsType(source, R.id.reply_msg_comment_emoji_view, "field 'mEmojiView'", EmojiView.class);
    // The back arrow has no activity field and is bound only so its clicks reach onClick.
    view = Utils.findRequiredView(source, R.id.title_layout_left_imageView, "method 'onClick'");
    leftImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplyMsgCommentActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEditText = null;
    target.mBottomLayout = null;
    target.mEmojiImageView = null;
    target.mEmojiView = null;

    emojiImageClickView.setOnClickListener(null);
    emojiImageClickView = null;
    leftImageClickView.setOnClickListener(null);
    leftImageClickView = null;
  }
}
