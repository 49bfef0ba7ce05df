/*
 * Wires a SearchVehicleDealerViewHolder to its row view. It resolves the three views into the
 * holder's fields and sends taps on the dealer layout through a DebouncingOnClickListener to
 * onViewClick(). unbind() reverses this by nulling the fields and detaching the listener, and it
 * may run only once.
 */
package com.altalia.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altalia.main.R;

public final class SearchVehicleDealerViewHolder_ViewBinding implements Unbinder {
    private SearchVehicleDealerViewHolder target;
    /**
     * Kept so unbind() can still remove the click listener after the holder's own field has been
     * cleared.
     */
    private View mVehicleDealerLayoutView;

    public SearchVehicleDealerViewHolder_ViewBinding(final SearchVehicleDealerViewHolder target, View source) {
        this.target = target;

        // One lookup serves both the field and the click handler, so an error for a missing view
        // names both uses.
        View view =  Utils.findRequiredView(source, R.id.vehicle_dealer_layout, "field 'vehicleDealerLayout' and method 'onViewClick'");
        target.vehicleDealerLayout = Utils.castView(view, R.id.vehicle_dealer_layout, "field 'vehicleDealerLayout'", LinearLayout.class);
        mVehicleDealerLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.vehicleDealerName = Utils.findRequiredViewAsType(source, R.id.vehicle_dealer_name, "field 'vehicleDealerName'", TextView.class);
        target.dealerAddress = Utils.findRequiredViewAsType(source, R.id.dealer_address, "field 'dealerAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchVehicleDealerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the cleanup makes any later unbind() call hit the exception above.
        this.target = null;

        target.vehicleDealerLayout = null;
        target.vehicleDealerName = null;
        target.dealerAddress = null;

        mVehicleDealerLayoutView.setOnClickListener(null);
        mVehicleDealerLayoutView = null;
    }
}
