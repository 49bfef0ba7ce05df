/*
 * Injects the views of ContactsViewHolder. The constructor finds the three views by id in the item
 * view, and ButterKnife fails if one is missing or of the wrong type. unbind nulls those fields
 * and drops the target.
 */
package com.altalia.ait.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class ContactsViewHolder_ViewBinding implements Unbinder {
  private ContactsViewHolder target;

  public ContactsViewHolder_ViewBinding(ContactsViewHolder target, View source) {
    this.target = target;

    target.checkImage = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_check_image, "field 'checkImage'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_logo, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.vehicle_brand_name, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsViewHolder target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkImage = null;
    target.imageView = null;
    target.textView = null;
  }
}
