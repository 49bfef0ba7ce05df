package com.altalia.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.altalia.other.app.FangApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates through the real LayoutInflater of an activity in the app's theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // only the app's own layouts, not those the libraries bring along
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue;
            }
            count++;
            FrameLayout parent = new FrameLayout(activity);
            try {
                inflater.inflate(field.getInt(null), parent, false);
            } catch (Throwable t) {
                if (t.getMessage() != null && t.getMessage().contains("<merge />")) {
                    inflater.inflate(field.getInt(null), parent, true);
                    continue;
                }
                Throwable cause = t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (count == 0) {
            fail("no layouts found under src/main/res/layout");
        }
        if (!failures.isEmpty()) {
            fail(failures.size() + " of " + count + " layouts do not inflate; first: " + failures.get(0)
                    + "\n" + String.join("\n", failures));
        }
    }
}
