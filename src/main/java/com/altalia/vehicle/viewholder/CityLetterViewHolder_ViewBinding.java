/*
 * Looks up the letter text view of a city letter row by id and stores it in the holder, then
 * clears that field on unbind.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class CityLetterViewHolder_ViewBinding implements Unbinder {
  private CityLetterViewHolder target;

  public CityLetterViewHolder_ViewBinding(CityLetterViewHolder target, View source) {
    this.target = target;

    target.letterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", TextView.class);
  }

  @Override
  public void unbind() {
    CityLetterViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterView = null;
  }
}
