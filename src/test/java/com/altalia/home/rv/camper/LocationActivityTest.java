/*
 * Opens LocationActivity under FangApp, taps the first row of its place list and checks that a
 * LocationEBData with no address arrives over the default EventBus and that the picker is
 * finishing. The test subscribes itself to EventBus and registers CustomerActivityManager as
 * lifecycle callbacks before the activity is built. Both are undone after the test, so later tests
 * in the same process get neither this test's events nor its callbacks.
 */
package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.eb.bean.LocationEBData;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The place picker of a new post answers through a LocationEBData and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class LocationActivityTest {
    /**
     * Set only by onLocation, so it stays null unless an event of this type is posted while the
     * test is registered.
     */
    private LocationEBData received;

    @Subscribe
    public void onLocation(LocationEBData data) {
        received = data;
    }

    @After
    public void unregister() {
        // Removes both registrations the test made; otherwise the shared EventBus and the
        // application would keep holding this instance.
        EventBus.getDefault().unregister(this);
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(CustomerActivityManager.getInstance());
    }

    @Test
    public void theNoPlaceRowSendsAnEmptyPlaceAndLeaves() {
        EventBus.getDefault().register(this);
        // As MyApplication does, so the rows find the screen they are on.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(CustomerActivityManager.getInstance());
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertEquals(picker.getString(R.string.search_place_hint_str), String.valueOf(((EditText) picker.findViewById(R.id.location_search_editText)).getHint()));  // its search box says what it finds
        RecyclerView list = picker.findViewById(R.id.common_recyclerView);
        // A RecyclerView binds holders only once it is measured and laid out. At an exact 1080 by
        // 1920 size row 0 gets a holder, so findViewHolderForAdapterPosition(0) below is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The first idle runs the work queued on the main looper before the tap. The second lets
        // whatever the click queues run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(received);
        // The first row is the no-place choice, so the event carries a null address instead of a
        // chosen place.
        assertNull(received.address);
        assertTrue(picker.isFinishing());
    }
}
