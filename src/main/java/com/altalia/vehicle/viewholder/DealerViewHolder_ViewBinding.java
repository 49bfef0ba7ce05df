/*
 * Attaches the seven views of a dealer row to the holder's fields by id and reads the price
 * template from the row's resources; unbind clears the view fields again. The phone layout and
 * phone status marker are looked up as plain View, matching their field types, while the rest are
 * cast to TextView.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class DealerViewHolder_ViewBinding implements Unbinder {
  private DealerViewHolder target;

  public DealerViewHolder_ViewBinding(DealerViewHolder target, View source) {
    this.target = target;

    target.mDealerNameTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_dealer_name_textView, "field 'mDealerNameTextView'", TextView.class);
    target.mDealerPriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_dealer_price_textView, "field 'mDealerPriceTextView'", TextView.class);
    target.mDealerAddressTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_dealer_address_textView, "field 'mDealerAddressTextView'", TextView.class);
    // Plain lookup: a view of any type with this id satisfies it.
    target.mDealerPhoneLayout = Utils.findRequiredView(source, R.id.vehicle_mode_dealer_phone_layout, "field 'mDealerPhoneLayout'");
    target.mDealerPhoneTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_dealer_phone_textView, "field 'mDealerPhoneTextView'", TextView.class);
    target.mDealerPhoneStatusImageView = Utils.findRequiredView(source, R.id.vehicle_mode_dealer_phone_status_imageView, "field 'mDealerPhoneStatusImageView'");
    target.mDealerAskPriceTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_mode_dealer_ask_price_textView, "field 'mDealerAskPriceTextView'", TextView.class);
    // The template is read once through the row view's context and kept on the holder for all
    // later binds.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mPriceStr = res.getString(R.string.vehicle_price_fixed_str);
  }

  @Override
  public void unbind() {
    DealerViewHolder target = this.target;
    // A second unbind throws because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDealerNameTextView = null;
    target.mDealerPriceTextView = null;
    target.mDealerAddressTextView = null;
    target.mDealerPhoneLayout = null;
    target.mDealerPhoneTextView = null;
    target.mDealerPhoneStatusImageView = null;
    target.mDealerAskPriceTextView = null;
  }
}
