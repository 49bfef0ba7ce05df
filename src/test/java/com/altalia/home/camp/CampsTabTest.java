/*
 * Walks the camps tab of MainActivity, then a camp's details, pictures, comment form and
 * collection, logged in before the test. Activities started by a click are read back with
 * getNextStartedActivity or started(), then rebuilt by Robolectric from that intent. Results go
 * back with receiveResult. The position the app reports is changed through LocationUtils' static
 * lat and lng. Lists are read with texts(), which lays a RecyclerView out tall enough to bind its
 * rows and collects visible text depth-first. get() reads the server's data directly to confirm
 * what the screens sent.
 */
package com.altalia.home.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.home.mine.MyCampActivity;
import com.altalia.main.MainActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.vehicle.activity.ChooseCityActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnono.lib.BaseHttpConfig;
import com.telnono.lib.util.LocationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 21: the camps tab and a camp's pages, against the server stand-in, as seed user 1. Alone in
 * its class: the router keeps the application of the JVM's first test, and the tab opens a camp
 * through it.
 */
@RunWith(StandInServerRunner.class)
public class CampsTabTest {

    @Before
    public void logIn() throws Exception {
        Screens.logIn("13800000001", "camper2024");
    }

    @Test
    public void theCampsTabListsNearbyCampsAndACampIsOpenedCommentedAndCollected() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        // The tab is reached through the main screen's radio button, as a user would.
        main.findViewById(R.id.main_home_camp_radioButton).performClick();
        Screens.settle();
        RecyclerView camps = main.findViewById(R.id.rvCampList);
        // Waits for exactly three camps before laying the list out and reading it.
        Screens.waitFor(() -> camps.getAdapter() != null && camps.getAdapter().getItemCount() == 3);
        Screens.layOut(main);
        List<String> tab = texts(camps);
        assertEquals("怀柔水长城房车营地", tab.get(0));  // the nearest of the stand-in's camps to Beijing first
        assertTrue(tab.toString(), tab.contains("72km") && tab.contains("免费"));
        assertTrue(tab.toString(), tab.contains("停车点 | 1") && tab.contains("营地 | 2"));  // each camp's type and scale
        TextView weather = main.findViewById(R.id.tvWeather);
        assertEquals("-2°C 晴", weather.getText().toString());  // the stand-in's weather of Beijing, where the app is

        // the city: the tab opens the city list with its city, and shows the one picked there
        Screens.pastTheTapGuard();
        main.findViewById(R.id.llArea).performClick();
        // The city list is started for a result, with the current city in the "city" extra.
        Intent cityList = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("北京市", cityList.getStringExtra("city"));
        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, cityList).setup().get();
        Screens.layOut(cities);
        RecyclerView cityRows = cities.findViewById(R.id.recycler_view);
        Screens.pastTheTapGuard();
        // Row 3 is whichever city the list holds there. The label is checked against the result
        // intent's "city", so only the weather text ties the pick to one city.
        cityRows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.city_layout).performClick();
        // Results between separately built activities are carried back by hand.
        shadowOf(main).receiveResult(cityList, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        Screens.settle();
        assertEquals(shadowOf(cities).getResultIntent().getStringExtra("city"), ((TextView) main.findViewById(R.id.tvArea)).getText().toString());
        Screens.waitFor(() -> "6°C 阴".equals(weather.getText().toString()));
        assertEquals("6°C 阴", weather.getText().toString());  // Chengdu's

        // a tap on a camp opens its page through /app/campDetail; the app is in Hangzhou now, as its requests tell
        LocationUtils.lat = "30.27";
        LocationUtils.lng = "120.15";
        Screens.settle();
        Screens.layOut(main);
        Screens.pastTheTapGuard();
        camps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();
        // started() skips activities the app started earlier and returns the camp page's intent.
        Intent detail = started(CampDetailsActivity.class);
        // The camp is passed as its uuid under "mCampUuid"; this first row is the camp whose
        // replies are read as id 2 below.
        assertEquals("a3f1c9e0-0002-4c1e-9a11-000000000002", detail.getStringExtra("mCampUuid"));
        CampDetailsActivity page = Robolectric.buildActivity(CampDetailsActivity.class, detail).setup().get();
        RecyclerView rows = page.findViewById(R.id.camp_details_recyclerView);
        TextView name = page.findViewById(R.id.camp_details_title_textView);
        Screens.waitFor(() -> name.getText().length() > 0);
        Screens.layOut(page);
        assertEquals("怀柔水长城房车营地", name.getText().toString());
        assertTrue(texts(rows).contains("长城脚下的营地，带餐厅"));  // the intro
        // how far it and its neighbours are from where the app is
        assertTrue(texts(rows).contains(getString(R.string.from_you_str, 1176)));
        assertTrue(texts(rows).contains(getString(R.string.away_from_this_place_str, 131, "千岛湖湖畔停车点")));

        // its pictures
        Screens.pastTheTapGuard();
        page.findViewById(R.id.camp_details_title_imageView).performClick();
        // The pictures screen is built from the intent that the title image's click started.
        CampImagesActivity pictures = Robolectric.buildActivity(CampImagesActivity.class, started(CampImagesActivity.class)).setup().get();
        TextView uploader = pictures.findViewById(R.id.camp_images_user_info_textView);
        Screens.waitFor(() -> uploader.getText().length() > 0);
        assertEquals("房车老王 上传于 2026-04-01 10:00:00", uploader.getText().toString());
        assertTrue(pictures.findViewById(R.id.images_viewer_signal_imageView).isShown());

        // a comment with a score, which the camp's comments then list
        Screens.pastTheTapGuard();
        page.findViewById(R.id.camp_details_reply_comment_textView).performClick();
        // The comment form is started for a result; its RESULT_OK is handed back to the page,
        // which then reloads its comments.
        Intent write = shadowOf(page).getNextStartedActivityForResult().intent;
        CampPublishCommentActivity comment = Robolectric.buildActivity(CampPublishCommentActivity.class, write).setup().get();
        assertEquals(comment.getString(R.string.camp_comment_content_hint_str), String.valueOf(((EditText) comment.findViewById(R.id.camp_comment_content_editText)).getHint()));  // its box says what to write
        ((RatingBar) comment.findViewById(R.id.camp_comment_score_ratingBar)).setRating(4);
        ((EditText) comment.findViewById(R.id.camp_comment_content_editText)).setText("夜里很安静，星空好");
        Screens.pastTheTapGuard();
        comment.findViewById(R.id.common_title_right_textView).performClick();
        Screens.waitFor(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
        // back on the camp's page, which reloads and lists it among its comments
        shadowOf(page).receiveResult(write, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        Screens.waitFor(() -> texts(rows).contains("夜里很安静，星空好"));
        assertTrue(texts(rows).contains("夜里很安静，星空好"));
        // The newest reply for camp 2 is expected first in replyList, with score 4.0 from the
        // rating of 4 set on the form.
        JsonObject held = get("camp/replyList?id=2").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("夜里很安静，星空好", held.get("content").getAsString());
        assertEquals(4.0, held.get("score").getAsDouble(), 0);

        // collected, it is among my camps
        Screens.pastTheTapGuard();
        page.findViewById(R.id.camp_details_collection_textView).performClick();
        // The collect control's label turns to collected_str once the collection goes through.
        Screens.waitFor(() -> getString(R.string.collected_str).equals(((TextView) page.findViewById(R.id.camp_details_collection_textView)).getText().toString()));
        // MyCampActivity is built afresh, so its list is loaded anew and must include the camp
        // just collected.
        MyCampActivity mine = Robolectric.buildActivity(MyCampActivity.class).setup().get();
        Screens.settle();
        Screens.layOut(mine);
        RecyclerView collected = mine.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> collected.getAdapter() != null && collected.getAdapter().getItemCount() > 0);
        assertTrue(texts(collected).contains("怀柔水长城房车营地"));
    }

    /** The last activity of that class the app started, the ones started before it passed over. */
    private static Intent started(Class<?> screen) {
        Intent next;
        do {
            // Drains the application's queue of started activities and discards those of other
            // classes; passed-over intents are gone for later calls.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
        // null when the queue runs out before a match, and the caller's next read on it then
        // throws.
        return next;
    }

    private static String getString(int id, Object... args) {
        // Formats the resource with the given arguments through the application context.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    /** What the stand-in answers to a GET, as the app would read its data. */
    private static JsonObject get(String path) throws Exception {
        // Same request as in the other camp tests: one trailing slash dropped from BASE_URL, and
        // the "data" object of the answer returned.
        URL url = new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "") + "/community/public/" + path);
        return JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The texts a list's rows show once it is laid out tall enough to bind them all. */
    private static List<String> texts(RecyclerView list) {
        // An exact 1080 × 20000 px measure and layout makes the RecyclerView bind every row that
        // fits in that height, not just those on a screen; rows beyond 20000 px are not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only visible, non-empty TextViews count, EditText included. Visibility is read on the
        // view itself, so a text under a GONE parent still counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Children are visited depth-first in order, so texts come out in hierarchy order; that is
        // why tab.get(0) is the first row's first text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
