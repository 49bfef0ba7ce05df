package com.altalia.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.altalia.main.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IgnoreAnnotationExclusionStrategyTest {

    static class Message {
        String text = "hi";
        @IgnoreAnnotation
        String localPath = "/sdcard/a.jpg";
    }

    @Test
    public void gsonLeavesOutAnnotatedFields() {
        Gson gson = new GsonBuilder().setExclusionStrategies(new IgnoreAnnotationExclusionStrategy()).create();
        assertEquals("{\"text\":\"hi\"}", gson.toJson(new Message()));
    }

    @Test
    public void resourcesComeFromTheAppsResourceApk() {
        assertEquals("RV Camper", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
