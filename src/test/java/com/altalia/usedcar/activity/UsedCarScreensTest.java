package com.altalia.usedcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.response.usedcar.PayInfoData;
import com.altalia.response.usedcar.UsedCarCityContentData;
import com.altalia.response.usedcar.UsedCarCityData;
import com.altalia.response.vehicle.CityData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The city picker and the payment the used-car pages open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class UsedCarScreensTest {

    @Test
    public void thePublishPageGetsTheCityNameAndId() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UsedCarSelectCityActivity.class)
                .putExtra("from_where", "publish_used_car_choose_city");
        UsedCarSelectCityActivity picker = Robolectric.buildActivity(UsedCarSelectCityActivity.class, start).setup().get();
        CommonResponse<UsedCarCityData> cities = new Gson().fromJson(
                "{\"code\":200,\"data\":{\"province\":[\"Hebei\"],\"city\":[{\"city\":\"Baoding\",\"cityid\":\"12\",\"letter\":\"B\"}]}}",
                new TypeToken<CommonResponse<UsedCarCityData>>() { }.getType());
        picker.onGetCityDataSuccess(cities);

        UsedCarCityContentData city = new UsedCarCityContentData();
        city.viewType = UsedCarCityContentData.USED_CAR_LOCATION_CITY_TYPE;
        city.cityData = cities.getData().getCity().get(0);
        picker.onItemClick(null, city, 1);

        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Baoding", shadow.getResultIntent().getStringExtra("city"));
        assertEquals("12", shadow.getResultIntent().getStringExtra("cityid"));
    }

    @Test
    public void anUnpaidOrderLeavesThePaymentOpen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UsedCarPayActivity.class).putExtra("id", "5");
        UsedCarPayActivity pay = Robolectric.buildActivity(UsedCarPayActivity.class, start).setup().get();
        CommonResponse<PayInfoData> order = new Gson().fromJson(
                "{\"code\":200,\"data\":{\"orderInfo\":\"out_trade_no=1&status=unpaid\"}}",
                new TypeToken<CommonResponse<PayInfoData>>() { }.getType());

        pay.onGetPayInfoDataSuccess(order, UsedCarPayActivity.PAY_WAY_ALIPAY);
        for (int i = 0; i < 50 && !pay.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }

        assertFalse(pay.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void aPickedLevelOpensThePublishPageForThatBrand() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UsedCarSelectLevelActivity.class)
                .putExtra("brand_id", "3").putExtra("series_id", "8");
        UsedCarSelectLevelActivity picker = Robolectric.buildActivity(UsedCarSelectLevelActivity.class, start).setup().get();
        com.altalia.response.vehicle.VehicleLevelData level = new Gson().fromJson(
                "{\"title\":\"C\",\"value\":{\"level\":3}}", com.altalia.response.vehicle.VehicleLevelData.class);

        picker.onLevelClick(level);

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PublishUsedCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("brand_id"));
        assertEquals("3", next.getStringExtra("vehicle_level"));
    }

    @Test
    public void theChosenPicturesGoBackToThePublishPage() {
        java.util.ArrayList<String> images = new java.util.ArrayList<>();
        images.add("http://img.example/1.jpg");
        images.add("http://img.example/2.jpg");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UsedCarChooseImageActivity.class).putExtra("image", images);
        UsedCarChooseImageActivity chooser = Robolectric.buildActivity(UsedCarChooseImageActivity.class, start).setup().get();

        shadowOf(Looper.getMainLooper()).idle();
        chooser.findViewById(R.id.used_car_choose_image_confirm_textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(images, shadowOf(chooser).getResultIntent().getStringArrayListExtra("image"));
    }
}
