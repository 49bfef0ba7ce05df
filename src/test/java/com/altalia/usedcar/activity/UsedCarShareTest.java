/*
 * Opens the used-car detail screen for the entry whose mode_id extra is "2" and waits until its
 * info list has rows. It then checks the comment box's hint, taps the share icon and checks that a
 * showing dialog holds the share list.
 */
package com.altalia.usedcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A used car a person sells (no shop): its share sheet opens, from the seller and share links its page holds. */
@RunWith(StandInServerRunner.class)
public class UsedCarShareTest {

    @Test
    public void aPersonsCarOpensTheShareSheet() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UsedCarModeDetailActivity.class).putExtra("mode_id", "2");
        UsedCarModeDetailActivity page = Robolectric.buildActivity(UsedCarModeDetailActivity.class, start).setup().get();
        RecyclerView rows = page.findViewById(R.id.info_recyclerView);
        // The list fills after setup returns, so the test waits for an adapter with at least one
        // row before checking the page.
        Screens.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals(page.getString(R.string.comment_hint_str), String.valueOf(((EditText) page.findViewById(R.id.comment_input_edit)).getHint()));  // the comment box, as its no-comments row opens it

        Screens.pastTheTapGuard();
        // Called after pastTheTapGuard, like every click in these tests that is meant to take
        // effect.
        page.findViewById(R.id.share_image).performClick();

        // getLatestDialog gives the most recently shown dialog, so the null and isShowing checks
        // together confirm that the tap opened one.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.findViewById(R.id.share_dialog_recyclerView));
    }
}
