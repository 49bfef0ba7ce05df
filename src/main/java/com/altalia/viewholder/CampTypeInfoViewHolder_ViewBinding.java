/*
 * Wires the camp type cell to its holder. The icon and name views go to the holder's fields, and
 * taps on the cell layout go to the holder's onClick through a debouncing listener. unbind clears
 * both and works only once.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

/**
 * Binds the camp type cell's icon, name and its click.
 */
public final class CampTypeInfoViewHolder_ViewBinding implements Unbinder {
  private CampTypeInfoViewHolder target;

  /**
   * The cell layout, kept so unbind can remove its listener.
   */
  private View view;

  public CampTypeInfoViewHolder_ViewBinding(final CampTypeInfoViewHolder target, View source) {
    this.target = target;

    target.mTypeImageView = Utils.findRequiredViewAsType(source, R.id.camp_type_info_item_imageView, "field 'mTypeImageView'", ImageView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.camp_type_info_item_textView, "field 'mTypeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camp_type_info_item_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampTypeInfoViewHolder target = this.target;
    // A cleared binding has a null target, so unbinding again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeImageView = null;
    target.mTypeTextView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
