/*
 * Binds CampDetailsChargeViewHolder's title and price views by id, and clears them on unbind.
 * Unbinding twice throws an IllegalStateException.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class CampDetailsChargeViewHolder_ViewBinding implements Unbinder {
  private CampDetailsChargeViewHolder target;

  public CampDetailsChargeViewHolder_ViewBinding(CampDetailsChargeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_title_textView, "field 'mTitleTextView'", TextView.class);
    target.mRechargeTextView = Utils.findRequiredViewAsType(source, R.id.camp_details_recharge_textView, "field 'mRechargeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CampDetailsChargeViewHolder target = this.target;
    // target is nulled below, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mRechargeTextView = null;
  }
}
