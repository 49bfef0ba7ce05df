package com.altalia.vehicle.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.base.response.CommonListResponse;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.response.vehicle.VehicleBrandItemData;
import com.altalia.response.vehicle.VehicleBrandItemValue;
import com.altalia.response.vehicle.VehicleFiltrateNumberResultData;
import com.altalia.response.vehicle.VehicleTypeHomeContentData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

/** The brand filter of the vehicle pages hands the ticked brands back in the filter map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class VehicleBrandFiltrateActivityTest {

    @Test
    public void aTickedBrandGoesBackInTheFilterConditions() {
        VehicleBrandFiltrateActivity filter = Robolectric.buildActivity(VehicleBrandFiltrateActivity.class).setup().get();
        CommonResponse<VehicleBrandItemData> brands = new Gson().fromJson(
                "{\"code\":200,\"data\":{\"letters\":[\"D\"],\"list\":[[{\"id\":\"3\",\"name\":\"Dethleffs\",\"letter\":\"D\"}]]}}",
                new TypeToken<CommonResponse<VehicleBrandItemData>>() { }.getType());
        filter.onGetVehicleHomeDataSuccess(brands);

        RecyclerView list = filter.findViewById(R.id.brand_recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder brandRow = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(brandRow, 1);
        brandRow.itemView.performClick();
        CommonListResponse<VehicleFiltrateNumberResultData> count = new Gson().fromJson("{\"code\":200,\"data\":[{\"count\":\"4\"}]}",
                new TypeToken<CommonListResponse<VehicleFiltrateNumberResultData>>() { }.getType());
        filter.onGetFiltrateSuccess(count);
        // Called straight, without idling the looper: laying out the letter rows needs the font
        // assets, which Robolectric cannot read yet.
        filter.onViewClick(filter.findViewById(R.id.vehicle_brand_filtrate_number_view));

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        HashMap<String, Object> params = (HashMap<String, Object>) shadowOf(filter).getResultIntent()
                .getSerializableExtra("vehicle_filtrate_condition_params");
        List<VehicleBrandItemValue> chosen = (List<VehicleBrandItemValue>) params.get("vehicle_config_brand");
        assertEquals("3", chosen.get(0).getId());
    }
}
