/*
 * Connects an EmojiViewHolder to its row. The emojicon_icon view is both the holder's
 * mEmojiconTextView and the source of its clicks, which go to the holder's onClick. unbind clears
 * the field and the listener, and it throws if called twice.
 */
package com.altalia.viewholder;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;
import io.github.rockerhieu.emojicon.EmojiconTextView;

public class EmojiViewHolder_ViewBinding implements Unbinder {
  private EmojiViewHolder target;

  private View viewemojicon_icon;

  /**
   * Marked for the UI thread, as it looks up views and sets listeners.
   */
  @UiThread
  public EmojiViewHolder_ViewBinding(final EmojiViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.emojicon_icon, "field 'mEmojiconTextView' and method 'onClick'");
    // castView checks that the view found is an EmojiconTextView before it is stored.
    target.mEmojiconTextView = Utils.castView(view, R.id.emojicon_icon, "field 'mEmojiconTextView'", EmojiconTextView.class);
    viewemojicon_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmojiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmojiconTextView = null;

    viewemojicon_icon.setOnClickListener(null);
    viewemojicon_icon = null;
  }
}
