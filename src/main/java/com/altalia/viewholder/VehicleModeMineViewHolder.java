/*
 * Extends the vehicle mode row with a swipe-to-delete menu for the user's own modes. After the
 * parent binds the row, updateData stores the VehicleModeData as a tag on two views and attaches
 * fresh debouncing click handlers to both. A tap on the row opens VehicleModeDetailActivity from
 * the current activity, passing the mode's id. A tap on the delete action reports the item and its
 * position to the listener and then closes the swipe menu.
 */
package com.altalia.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleModeData;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.utils.FontsUtils;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;
import com.altalia.vehicle.viewholder.VehicleModeViewHolder;

public class VehicleModeMineViewHolder extends VehicleModeViewHolder {

    @BindView(R.id.SwipeMenuLayout)
    SwipeMenuLayout mSwipeMenuLayout;
    @BindView(R.id.vehicle_mode_rootView)
    View            mVehicleModeRootView;
    @BindView(R.id.mine_vehicle_mode_delete_textView)
    TextView        mMineModeDeleteTextView;

    /**
     * Declared as a raw OnItemClickListener, so the item it receives is not type-checked; it may
     * be null, which turns the delete tap into a no-op.
     */
    private OnItemClickListener listener;


    public VehicleModeMineViewHolder(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void updateData(final VehicleModeData vehicleModeData, final int position) {
        // The parent binds its own views first; the code below only adds tags and handlers.
        super.updateData(vehicleModeData, position);

        mVehicleModeRootView.setTag(vehicleModeData);
        // Each bind replaces the previous handler, so a recycled row never keeps a handler from an
        // older item.
        mVehicleModeRootView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The data is read from the tag at click time, so the tap uses the item of the
                // most recent bind.
                VehicleModeData svehicleModeData = (VehicleModeData) v.getTag();
                if (svehicleModeData == null) {
                    return;
                }
                // The detail screen is started from the activity reported as current by
                // CustomerActivityManager, not from the row's own context.
                Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, VehicleModeDetailActivity.class);
                // The detail screen receives the mode id under the key "mode_id".
                intent.putExtra("mode_id", svehicleModeData.getId());
                activity.startActivity(intent);
            }
        });

        FontsUtils.getInstance().setMediumTypeface(mMineModeDeleteTextView);
        mMineModeDeleteTextView.setTag(vehicleModeData);
        // Delete goes through the listener rather than removing anything here, so the caller owns
        // the actual removal.
        mMineModeDeleteTextView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener == null){
                    return;
                }
                VehicleModeData vehicleModeData = (VehicleModeData) v.getTag();
                // position is the value captured when this bind ran, not one looked up at click
                // time.
                listener.onItemClick(v, vehicleModeData, position);
                // The menu closes after the listener has been notified, so the listener runs while
                // the menu is still open.
                mSwipeMenuLayout.smoothClose();
            }
        });
    }
}
