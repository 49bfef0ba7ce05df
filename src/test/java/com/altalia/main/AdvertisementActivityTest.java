package com.altalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.altalia.other.app.FangApp;
import com.altalia.response.bean.PkgAdvObjData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The start ad the splash screen opens goes on to the main screen, with the ad only when tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class AdvertisementActivityTest {

    private AdvertisementActivity launch() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity.class)
                .putExtra("advertisement_data", new PkgAdvObjData());
        return Robolectric.buildActivity(AdvertisementActivity.class, start).setup().get();
    }

    @Test
    public void tappingTheAdHandsItToTheMainScreen() {
        AdvertisementActivity ad = launch();
        shadowOf(Looper.getMainLooper()).idle();
        ad.findViewById(R.id.advertisement_imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("advertisement_data"));
        assertTrue(ad.isFinishing());
    }

    @Test
    public void afterTheCountdownTheMainScreenOpensWithoutTheAd() {
        AdvertisementActivity ad = launch();
        assertFalse(ad.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("advertisement_data"));
    }
}
