/*
 * Shows one letter header in the vehicle brand list. Each bind writes the data's title into the
 * bound text view and applies the medium typeface.
 */
package com.altalia.vehicle.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.altalia.base.viewholder.BaseViewHolder;
import com.altalia.main.R;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.altalia.utils.FontsUtils;

public class VehicleBrandLetterViewHolder extends BaseViewHolder<VehicleTypeHomeContentData> {
    @BindView(R.id.vehicle_brand_letter)
    TextView vehicleBrandLetter;
    @BindDimen(R.dimen.text_size1)
    float text_size1;
    @BindDimen(R.dimen.text_size3)
    float text_size3;

    public VehicleBrandLetterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(VehicleTypeHomeContentData vehicleTypeHomeContentData, int position) {
        super.updateData(vehicleTypeHomeContentData, position);

        // The title is shown exactly as the data holds it, with no formatting.
        String vehicleBrandHeadLetter = vehicleTypeHomeContentData.title;
        vehicleBrandLetter.setText(vehicleBrandHeadLetter);
        // The typeface is applied on every bind rather than once in the constructor.
        FontsUtils.getInstance().setMediumTypeface(vehicleBrandLetter);
    }

}
