package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.response.bean.LabelsBean;
import com.altalia.response.bean.LabelsListData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The label picker of a new question returns the labels ticked, keeping those it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class LabelsActivityTest {

    @Test
    public void confirmingReturnsTheTickedLabels() {
        LabelsBean given = new LabelsBean();
        given.setTitle("winter");
        given.setRealLabel(true);
        ArrayList<LabelsBean> labels = new ArrayList<>();
        labels.add(given);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LabelsActivity.class)
                .putParcelableArrayListExtra("labels_list", labels);
        LabelsActivity picker = Robolectric.buildActivity(LabelsActivity.class, start).setup().get();
        CommonResponse<LabelsListData> offered = new Gson().fromJson(
                "{\"code\":200,\"data\":{\"list\":[{\"title\":\"winter\"},{\"title\":\"solar\"}]}}",
                new TypeToken<CommonResponse<LabelsListData>>() { }.getType());
        picker.onGetLabelsResult(offered);

        shadowOf(Looper.getMainLooper()).idle();
        ((LinearLayout) picker.findViewById(R.id.labels_content_layout)).getChildAt(1).performClick();
        picker.findViewById(R.id.labels_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<LabelsBean> result = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("labels_list");
        assertEquals(2, result.size());
        assertEquals("solar", result.get(1).getTitle());
    }
}
