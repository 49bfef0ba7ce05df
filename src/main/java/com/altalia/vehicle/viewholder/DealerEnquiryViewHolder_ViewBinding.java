/*
 * Attaches the dealer enquiry row's layout, check image and three text views to the holder's
 * fields by id, and loads the price template string from the row's resources. Unbind clears the
 * view fields and may run only once.
 */
package com.altalia.vehicle.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public class DealerEnquiryViewHolder_ViewBinding implements Unbinder {
  private DealerEnquiryViewHolder target;

  public DealerEnquiryViewHolder_ViewBinding(DealerEnquiryViewHolder target, View source) {
    this.target = target;

    target.dealerLayout = Utils.findRequiredViewAsType(source, R.id.dealer_layout, "field 'dealerLayout'", RelativeLayout.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.check_image, "field 'checkImage'", ImageView.class);
    target.dealerNameView = Utils.findRequiredViewAsType(source, R.id.dealer_name_view, "field 'dealerNameView'", TextView.class);
    target.dealerLocationView = Utils.findRequiredViewAsType(source, R.id.dealer_location_view, "field 'dealerLocationView'", TextView.class);
    target.dealerPriceView = Utils.findRequiredViewAsType(source, R.id.dealer_price_view, "field 'dealerPriceView'", TextView.class);
    // The price template is read once, here, through the row view's context, and stays on the
    // holder for every later bind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mPriceStr = res.getString(R.string.vehicle_price_fixed_str);
  }

  @Override
  public void unbind() {
    DealerEnquiryViewHolder target = this.target;
    // After the first unbind the target is null, so a repeat call throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealerLayout = null;
    target.checkImage = null;
    target.dealerNameView = null;
    target.dealerLocationView = null;
    target.dealerPriceView = null;
  }
}
