/*
 * Shows one dealer the user added, with its name and address, inside a swipe menu row. Tapping the
 * row opens VehicleDealerHomeActivity for that dealer's id. Tapping the delete entry reports the
 * item and its position to the OnItemClickListener given at construction, then closes the swipe
 * menu. The row handler reads its dealer from the view tag, and the delete handler reads its
 * position from a keyed tag; updateData resets both tags on every bind.
 */
package com.altalia.vehicle.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.common.listener.OnItemClickListener;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleDealerData;
import com.altalia.ui.utils.SwipeMenuLayout;
import com.altalia.utils.MyDebouncingOnClickListener;
import com.altalia.vehicle.activity.VehicleDealerHomeActivity;

/**
 * @desc 4S点自己添加商家的item
 */
public class VehicleDealerMySelfViewHolder extends BaseViewHolder<VehicleDealerData> {

    @BindView(R.id.mine_dealer_name_textView)
    TextView mMineDealerNameTextView;
    @BindView(R.id.mine_dealer_address_textView)
    TextView mMineDealerAddressTextView;

    @BindView(R.id.mine_dealer_layout)
    View mMineDealerView;
    @BindView(R.id.dealer_menu_layout)
    SwipeMenuLayout dealerMenuLayout;
    @BindView(R.id.mine_dealer_delete_textView)
    TextView mMineDealerDeleteTextView;

    // item的点击监听器
    private OnItemClickListener onItemClickListener;

    public VehicleDealerMySelfViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void updateData(VehicleDealerData vehicleDealerData, final int position) {
        super.updateData(vehicleDealerData, position);
        mMineDealerNameTextView.setText(vehicleDealerData.getName());
        mMineDealerAddressTextView.setText(vehicleDealerData.getAddress());
        mMineDealerView.setTag(vehicleDealerData);
        //跳转到商家主页
        mMineDealerView.setOnClickListener(new MyDebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The dealer comes from the tag rather than the parameter. The current activity
                // from CustomerActivityManager serves as both the Intent context and the launcher.
                VehicleDealerData data = (VehicleDealerData) view.getTag();
                final Activity activity = CustomerActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, VehicleDealerHomeActivity.class);
                intent.putExtra("vehicle_dealer_id",data.getId());
                activity.startActivity(intent);
            }
        });
        // The position goes under the recycler_view_position_tag key while the item uses the plain
        // tag, so the two values do not overwrite each other.
        mMineDealerDeleteTextView.setTag(R.id.recycler_view_position_tag, position);
        mMineDealerDeleteTextView.setTag(vehicleDealerData);
        mMineDealerDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap does nothing and the swipe menu stays open. Otherwise
                // the delete view itself is passed as the clicked view, and the menu closes after
                // the listener returns.
                if (onItemClickListener == null) {
                    return;
                }
                int pos = (int) mMineDealerDeleteTextView.getTag(R.id.recycler_view_position_tag);
                onItemClickListener.onItemClick(view, vehicleDealerData, pos);
                dealerMenuLayout.smoothClose();
            }
        });

    }
}
