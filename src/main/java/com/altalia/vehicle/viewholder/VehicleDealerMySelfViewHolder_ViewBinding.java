/*
 * Looks up the five views of a VehicleDealerMySelfViewHolder in its item view and stores them on
 * the holder; unbind clears all five once.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altalia.main.R;
import com.altalia.ui.utils.SwipeMenuLayout;

public class VehicleDealerMySelfViewHolder_ViewBinding implements Unbinder {
  private VehicleDealerMySelfViewHolder target;

  public VehicleDealerMySelfViewHolder_ViewBinding(VehicleDealerMySelfViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or for the typed lookups a view of another class,
    // makes binding fail with a message naming the field.
    target.dealerMenuLayout =
        Utils.findRequiredViewAsType(source, R.id.dealer_menu_layout, "field 'dealerMenuLayout'",
            SwipeMenuLayout.class);
    // The row container is taken as a plain View because the holder only sets its tag and click
    // listener.
    target.mMineDealerView =
        Utils.findRequiredView(source, R.id.mine_dealer_layout, "field 'mMineDealerView'");
    target.mMineDealerNameTextView =
        Utils.findRequiredViewAsType(source, R.id.mine_dealer_name_textView,
            "field 'mMineDealerNameTextView'", TextView.class);
    target.mMineDealerAddressTextView =
        Utils.findRequiredViewAsType(source, R.id.mine_dealer_address_textView,
            "field 'mMineDealerAddressTextView'", TextView.class);
    target.mMineDealerDeleteTextView =
        Utils.findRequiredViewAsType(source, R.id.mine_dealer_delete_textView,
            "field 'mMineDealerDeleteTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleDealerMySelfViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dealerMenuLayout = null;
    target.mMineDealerView = null;
    target.mMineDealerNameTextView = null;
    target.mMineDealerAddressTextView = null;
    target.mMineDealerDeleteTextView = null;
  }
}
