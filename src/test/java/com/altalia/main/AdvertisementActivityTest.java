/*
 * Builds AdvertisementActivity with an empty PkgAdvObjData and the two scheme extras, advances the
 * main looper by four seconds, then checks the next activity started on the application. The
 * MainActivity intent must carry the scheme extras unchanged and no advertisement_data, so the
 * main screen acts on the link instead of the ad.
 */
package com.altalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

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

/** The start ad left alone goes on to the main screen after its countdown with the link that opened the app (a tap is AppStartTest's). */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class AdvertisementActivityTest {

    @Test
    public void afterTheCountdownTheMainScreenOpensWithTheLinkThatOpenedTheAppNotTheAd() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity.class)
                .putExtra("advertisement_data", new PkgAdvObjData())
                .putExtra(MainActivity.SCHEME_ACTION_TYPE_EXTRA, "2").putExtra(MainActivity.SCHEME_ACTION_PARAM_EXTRA, "1");
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, start).setup().get();
        // Not finishing right after setup shows the ad waits for its countdown rather than leaving
        // at once.
        assertFalse(ad.isFinishing());
        // Four seconds of looper time run the countdown's delayed messages to their end without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("advertisement_data"));
        assertEquals("2", next.getStringExtra(MainActivity.SCHEME_ACTION_TYPE_EXTRA));
        assertEquals("1", next.getStringExtra(MainActivity.SCHEME_ACTION_PARAM_EXTRA));
    }
}
