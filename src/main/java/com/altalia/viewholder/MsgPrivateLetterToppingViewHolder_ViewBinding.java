/*
 * Binds a MsgPrivateLetterToppingViewHolder. The privacy_settings_item_textView view becomes its
 * mTextView and sends clicks to its onClick through a DebouncingOnClickListener. unbind clears the
 * field, removes the listener and throws on a second call.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.altalia.main.R;

public class MsgPrivateLetterToppingViewHolder_ViewBinding implements Unbinder {
  private MsgPrivateLetterToppingViewHolder target;

  /**
   * The clicked view, kept only so unbind can remove its listener.
   */
  private View viewprivacy_settings_item_textView;

  @UiThread
  public MsgPrivateLetterToppingViewHolder_ViewBinding(final MsgPrivateLetterToppingViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.privacy_settings_item_textView, "field 'mTextView' and method 'onClick'");
    // castView fails if that id is not a TextView, so the layout must keep that type.
    target.mTextView = Utils.castView(view, R.id.privacy_settings_item_textView, "field 'mTextView'", TextView.class);
    viewprivacy_settings_item_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgPrivateLetterToppingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;

    viewprivacy_settings_item_textView.setOnClickListener(null);
    viewprivacy_settings_item_textView = null;
  }
}
