/*
 * Attaches the three text views of a brand detail row to the holder's fields and detaches them on
 * unbind. Lookups are by id and fail if the row lacks one.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class BrandDetailInfoViewHolder_ViewBinding implements Unbinder {
  private BrandDetailInfoViewHolder target;

  public BrandDetailInfoViewHolder_ViewBinding(BrandDetailInfoViewHolder target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandDetailInfoViewHolder target = this.target;
    // Only the first unbind has a target; any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.addressView = null;
    target.phoneView = null;
  }
}
