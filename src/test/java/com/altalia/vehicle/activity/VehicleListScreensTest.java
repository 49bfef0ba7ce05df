package com.altalia.vehicle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.base.adapter.BaseRecyclerAdapter;
import com.altalia.main.R;
import com.altalia.main.StandInServerRunner;
import com.altalia.response.vehicle.VehicleDealerInfoData;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The dealer pages of a vehicle: a dealer's hot news, the dealers of a model and a brand's introduction, from the server stand-in. */
@RunWith(StandInServerRunner.class)
public class VehicleListScreensTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static BaseRecyclerAdapter<?, ?> rows(android.app.Activity screen) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter();
        return adapter == null ? null : (BaseRecyclerAdapter<?, ?>) ((LRecyclerViewAdapter) adapter).getInnerAdapter();
    }

    @Test
    public void hotNewsListsTheDealersArticles() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VehicleHotNewsActivity.class).putExtra("vehicle_dealer_id", "1");
        VehicleHotNewsActivity news = Robolectric.buildActivity(VehicleHotNewsActivity.class, start).setup().get();
        waitFor(() -> rows(news) != null);

        assertEquals(1, rows(news).getItemCount());
    }

    @Test
    public void dealerListShowsTheDealersSellingTheModel() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VehicleDealerListActivity.class).putExtra("id", "1");
        VehicleDealerListActivity dealers = Robolectric.buildActivity(VehicleDealerListActivity.class, start).setup().get();
        waitFor(() -> rows(dealers) != null);

        assertTrue(rows(dealers).getItemCount() > 0);
        assertEquals("1", ((VehicleDealerInfoData) rows(dealers).getItem(0)).getId());
    }

    @Test
    public void brandInfoShowsTheBrandsName() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VehicleBrandInfoInfoDetailActivity.class).putExtra("brand_id", "1");
        VehicleBrandInfoInfoDetailActivity brand = Robolectric.buildActivity(VehicleBrandInfoInfoDetailActivity.class, start).setup().get();
        TextView name = brand.findViewById(R.id.vehicle_brand_info_name_textView);
        waitFor(() -> name.getText().length() > 0);

        assertEquals("\u89c8\u4f17", name.getText().toString());
        assertEquals("\u56fd\u4ea7\u623f\u8f66\u54c1\u724c", ((TextView) brand.findViewById(R.id.vehicle_brand_info_introduce_textView)).getText().toString());
    }
}
