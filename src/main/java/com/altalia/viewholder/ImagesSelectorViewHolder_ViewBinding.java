/*
 * Wires an ImagesSelectorViewHolder to its item layout: the constructor finds the image and
 * checkbox views, stores them in the holder's fields, routes checkbox clicks to the holder's
 * onClick and resolves a tint color. unbind later drops those view references and the listener.
 */
package com.altalia.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class ImagesSelectorViewHolder_ViewBinding implements Unbinder {
  private ImagesSelectorViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the checkbox after the holder's own field is
   * cleared.
   */
  private View checkBoxView;

  public ImagesSelectorViewHolder_ViewBinding(final ImagesSelectorViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.images_selector_item_imageView, "field 'mImageView'", ImageView.class);
    View view;
    // Looked up as a plain View first because it serves both the mCheckBox field and the onClick
    // handler.
    view = Utils.findRequiredView(source, R.id.images_selector_item_checkBox, "field 'mCheckBox' and method 'onClick'");
    target.mCheckBox = Utils.castView(view, R.id.images_selector_item_checkBox, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    Context context = source.getContext();
    target.mColorTint = ContextCompat.getColor(context, R.color.color_black_50_transparent);
  }

  @Override
  public void unbind() {
    ImagesSelectorViewHolder target = this.target;
    // A second unbind call fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCheckBox = null;

    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
