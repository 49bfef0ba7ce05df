/*
 * Robolectric test of the article place picker. It sets the static coordinates in LocationUtils
 * before building the activity, and checks the hints of both text boxes. It then opens the
 * hand-entry box, types a place and confirms. Finally it reads the OK result intent for the
 * coordinates and the typed address.
 */
package com.altalia.article.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.telnono.lib.util.LocationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The article editor's place picker hands back the map centre with a place typed by hand. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class AddArticleLocationActivityTest {

    @Test
    public void aTypedPlaceGoesBackWithTheMapCentre() {
        // The coordinates are static strings and must be set before the activity is built, since
        // the picker reads them as it starts.
        LocationUtils.lat = "39.9";
        LocationUtils.lng = "116.4";
        AddArticleLocationActivity picker = Robolectric.buildActivity(AddArticleLocationActivity.class).setup().get();
        assertEquals(picker.getString(R.string.search_place_hint_str), String.valueOf(((EditText) picker.findViewById(R.id.search_edit)).getHint()));  // its boxes say what to type
        assertEquals(picker.getString(R.string.write_location_empty_str), String.valueOf(((EditText) picker.findViewById(R.id.show_location_edit)).getHint()));
        picker.findViewById(R.id.iv_location_write).performClick();
        // Idling the main looper runs the work the tap posted, so the entry box is ready before
        // text goes in.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) picker.findViewById(R.id.show_location_edit)).setText("Camp by the lake");
        picker.findViewById(R.id.write_location_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent back = shadowOf(picker).getResultIntent();
        // The coordinates come back as doubles, so they are compared within 1e-6 of the values set
        // as strings above.
        assertEquals(39.9, back.getDoubleExtra("user-lat", 0), 1e-6);
        assertEquals(116.4, back.getDoubleExtra("user-lng", 0), 1e-6);
        assertEquals("Camp by the lake", back.getStringExtra("address"));
    }
}
