/*
 * Fills the icon and name fields of a SchemeItemViewHolder from its item view and clears them on
 * unbind.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class SchemeItemViewHolder_ViewBinding implements Unbinder {
  private SchemeItemViewHolder target;

  public SchemeItemViewHolder_ViewBinding(SchemeItemViewHolder target, View source) {
    this.target = target;

    target.mItemImageView = Utils.findRequiredViewAsType(source, R.id.scheme_item_imageView, "field 'mItemImageView'", ImageView.class);
    target.mSchemeNameTextView = Utils.findRequiredViewAsType(source, R.id.scheme_name_textView, "field 'mSchemeNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SchemeItemViewHolder target = this.target;
    // A second unbind throws, since the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemImageView = null;
    target.mSchemeNameTextView = null;
  }
}
