/*
 * Binds PrivacySettingsViewHolder. It looks up the text and image views into the holder's fields.
 * It also attaches a debounced click listener to the item layout that calls the holder's onClick.
 * unbind nulls both fields and detaches that listener.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class PrivacySettingsViewHolder_ViewBinding implements Unbinder {
  private PrivacySettingsViewHolder target;

  /**
   * The layout view carrying the click listener, kept for unbind.
   */
  private View mLayout;

  public PrivacySettingsViewHolder_ViewBinding(final PrivacySettingsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.privacy_settings_item_textView, "field 'mTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.privacy_settings_item_imageView, "field 'mImageView'", ImageView.class);
    // The layout is bound for its click only; the holder has no field for it.
    view = Utils.findRequiredView(source, R.id.privacy_settings_item_layout, "method 'onClick'");
    mLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingsViewHolder target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mImageView = null;

    mLayout.setOnClickListener(null);
    mLayout = null;
  }
}
