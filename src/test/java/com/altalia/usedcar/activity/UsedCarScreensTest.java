/*
 * Exercises the used-car screens against the server that StandIn reads and writes. The flow covers
 * listing, sorting and filtering, search by name, a car's page, its seller's shop, collecting,
 * reporting, a paid refresh, the collection tab, and the pickers the publish page opens.
 * Activities are built with Robolectric; where one screen opens the next, the next is taken with
 * StandIn.follow. Server state is read back with held for the user's collection and with table for
 * stored reports and orders. The texts helper lays a list out 20000 pixels tall so every row is
 * bound before findViewHolderForAdapterPosition is called, since that call returns null for
 * unbound rows.
 */
package com.altalia.usedcar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.utils.SpUtils;
import com.altalia.other.business.usedCar.usedcarMain.view.UsedcarMainActivity;
import com.altalia.other.business.usedCar.usedcarSearch.UsedCarSearchActivity;
import com.altalia.other.business.usedCar.usedcarSearchResult.view.UsedcarSearchResultActivity;
import com.altalia.usedcar.fragment.UsedCarMyCollectFragment;
import com.altalia.user.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 20, used cars, against the server stand-in, and the publish pages' pickers. */
@RunWith(StandInServerRunner.class)
public class UsedCarScreensTest {

    /**
     * One long flow for one logged-in user. A car found by name is collected, reported and then
     * deleted from the collection, and the user's own listed car gets a refresh order that stays
     * unpaid.
     */
    @Test
    public void aCarFoundByNameIsCollectedAndReportedAndASellersPaidRefreshStaysUnpaid() throws Exception {
        StandIn.readCodes();
        Screens.logIn("13800000003", "campfire1");
        // the used-car list, as the home feed's "more used cars" opens it
        UsedcarMainActivity home = Robolectric.buildActivity(UsedcarMainActivity.class).setup().get();
        assertEquals(home.getString(R.string.used_car_search_hint_str), String.valueOf(((EditText) home.findViewById(R.id.et_search)).getHint()));  // its search box says what it finds
        RecyclerView cars = home.findViewById(R.id.rv_order_list);
        // The wait is for the list's first answer of exactly two cars, which the sort below
        // reorders and the level filter cuts to one.
        Screens.waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 2);
        assertTrue(texts(cars).contains("2023款 宇通 B530 自用"));
        // its sort panel's dearest-first choice lists the dearer car first
        Screens.pastTheTapGuard();
        home.findViewById(R.id.tv_choose_level).performClick();
        Screens.pastTheTapGuard();
        home.findViewById(R.id.tv_sort_high_price).performClick();
        // The wait ends once the dearer car is the first title. The assertion then checks the
        // whole order, so any extra row would fail it.
        Screens.waitFor(() -> titles(cars).indexOf("2024款 览众 C7 准新车") == 0);
        assertEquals(List.of("2024款 览众 C7 准新车", "2023款 宇通 B530 自用"), titles(cars));
        // a level chosen in its picker lists only that level's cars
        Screens.pastTheTapGuard();
        home.findViewById(R.id.tv_choose_price).performClick();
        Screens.pastTheTapGuard();
        home.findViewById(R.id.tv_self_propelled_B).performClick();
        // Only the count is awaited; the texts then show which of the two cars was kept.
        Screens.waitFor(() -> cars.getAdapter().getItemCount() == 1);
        assertTrue(texts(cars).contains("2023款 宇通 B530 自用") && !texts(cars).contains("2024款 览众 C7 准新车"));

        // search by name: a suggestion, then its results, then the car's page
        Screens.pastTheTapGuard();
        home.findViewById(R.id.et_search).performClick();
        UsedCarSearchActivity search = StandIn.follow(home, UsedCarSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("C7");
        RecyclerView words = search.findViewById(R.id.rv_recyclerView);
        Screens.waitFor(() -> texts(words).contains("2024款 览众 C7 准新车"));
        // The suggestion at position 0 is tapped; the texts call in the wait above has already
        // bound it.
        words.findViewHolderForAdapterPosition(0).itemView.performClick();
        UsedcarSearchResultActivity found = StandIn.follow(search, UsedcarSearchResultActivity.class);
        RecyclerView results = found.findViewById(R.id.rv_order_list);
        Screens.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        assertTrue(texts(results).contains("2024款 览众 C7 准新车"));
        // The row's detail line joins city, year, mileage and level with slashes.
        assertTrue(texts(results).toString(), texts(results).contains("北京/2024年/1.2万公里/自行式C型"));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        UsedCarModeDetailActivity car = StandIn.follow(found, UsedCarModeDetailActivity.class);
        TextView title = car.findViewById(R.id.used_car_title_textView);
        Screens.waitFor(() -> title.getText().length() > 0);
        assertEquals("2024款 览众 C7 准新车", title.getText().toString());
        assertEquals("36.8万", ((TextView) car.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView rows = car.findViewById(R.id.info_recyclerView);
        // Called only to lay out the info rows, so that the row holders used below are bound.
        texts(rows);

        // the seller's shop lists the car
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_headicon).performClick();
        UsedCarShopDetailActivity shop = StandIn.follow(car, UsedCarShopDetailActivity.class);
        RecyclerView shopCars = shop.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> shopCars.getAdapter() != null && texts(shopCars).contains("2024款 览众 C7 准新车"));

        // collected
        car.findViewById(R.id.iv_store).performClick();
        String token = UserHelper.getInstance().getUserToken();
        // The user's collection is polled on the server rather than on screen, so the check is
        // against what the server stored.
        Screens.waitFor(() -> held("community/public/fc/rvSecondcollect/list", token).contains("2024款 览众 C7 准新车"));
        assertTrue(held("community/public/fc/rvSecondcollect/list", token).contains("2024款 览众 C7 准新车"));

        // reported, with a code sent to the reporter's phone
        Screens.pastTheTapGuard();
        // The report link sits in the last info row, whose index is the item count minus one; that
        // row is scrolled to and laid out before its holder is read.
        int safety = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(safety);
        texts(rows);
        rows.findViewHolderForAdapterPosition(safety).itemView.findViewById(R.id.report_text).performClick();
        UsedCarReportActivity report = StandIn.follow(car, UsedCarReportActivity.class);
        assertEquals(report.getString(R.string.used_car_report_info_hint_str), String.valueOf(((EditText) report.findViewById(R.id.report_info_edit)).getHint()));  // each box says what to type
        assertEquals(report.getString(R.string.input_phone_hint_str), String.valueOf(((EditText) report.findViewById(R.id.phone_code_login_phone_editText)).getHint()));
        assertEquals(report.getString(R.string.input_code_hint_str), String.valueOf(((EditText) report.findViewById(R.id.phone_code_login_code_editText)).getHint()));
        report.findViewById(R.id.price_inconformity).performClick();
        ((EditText) report.findViewById(R.id.phone_code_login_phone_editText)).setText("13800000003");
        report.findViewById(R.id.phone_code_login_code_button).performClick();
        // Waits until the server holds a code for this phone number; that code is typed into the
        // box on the next line.
        Screens.waitFor(() -> StandIn.code("13800000003") != null);
        ((EditText) report.findViewById(R.id.phone_code_login_code_editText)).setText(StandIn.code("13800000003"));
        Screens.pastTheTapGuard();
        report.findViewById(R.id.commit_text).performClick();
        // The report page finishes once its commit is done. The stored row is then read as JSON
        // text, so each checked fragment must match its key order exactly.
        Screens.waitFor(report::isFinishing);
        assertTrue(table("reports").contains("\"kind\":\"usedcar\",\"target_id\":\"1\",\"title\":\"2024款 览众 C7 准新车\""));
        assertTrue(table("reports").contains("\"title\":\"2024款 览众 C7 准新车\",\"type\":\"2\""));  // the reason picked, the third one

        // my cars, as the mine tab opens them: a paid refresh of the seller's car stays unpaid
        UsedCarMyActivity mine = Robolectric.buildActivity(UsedCarMyActivity.class).setup().get();
        assertEquals("已发布", ((TextView) mine.findViewById(R.id.publish_textView)).getText().toString());
        RecyclerView published = mine.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> published.getAdapter() != null && texts(published).contains("2023款 宇通 B530 自用"));
        Screens.pastTheTapGuard();
        // The refresh button on row 0 opens a confirm dialog, and its OK starts the payment page
        // for a result with the car's id, "2", as an extra.
        published.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refresh_rank_view).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.ok_view).performClick();
        Intent payment = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals("2", payment.getStringExtra("id"));
        // Robolectric only records the payment intent, so the payment page is built from it by
        // hand.
        UsedCarPayActivity checkout = Robolectric.buildActivity(UsedCarPayActivity.class, payment).setup().get();
        TextView amount = checkout.findViewById(R.id.used_car_pay_price_textView);
        Screens.waitFor(() -> amount.getText().length() > 0);
        // indexOfSubList finds the amount and the unit as two adjacent texts, so "9.9" must be
        // directly followed by "元".
        assertTrue(Collections.indexOfSubList(Screens.texts(checkout), List.of("9.9", "元")) >= 0);  // the refresh's fee in 元
        Screens.pastTheTapGuard();
        checkout.findViewById(R.id.used_car_pay_button).performClick();
        // The wait ends when an order for car 2 exists; settle then lets the page react before the
        // order's status and the page's state are checked.
        Screens.waitFor(() -> table("orders").contains("\"target_id\":\"2\""));
        Screens.settle();
        assertTrue(table("orders").contains("\"kind\":\"rank\",\"target_id\":\"2\",\"user_id\":\"3\",\"pay_type\":\"alipay\",\"status\":\"unpaid\""));
        assertFalse(checkout.isFinishing());

        // and the collected car among them
        Screens.pastTheTapGuard();
        mine.findViewById(R.id.collect_layout).performClick();
        Screens.settle();
        // The collection tab's list is looked up only after the tap and a settle, so that its
        // fragment's view can be found.
        RecyclerView collected = collectedList(mine);
        Screens.waitFor(() -> collected.getAdapter() != null && texts(collected).contains("2024款 览众 C7 准新车"));
        assertTrue(texts(collected).contains("2024款 览众 C7 准新车"));
        // its delete button takes it out of the collection and off the list
        Screens.pastTheTapGuard();
        collected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_view).performClick();
        // The delete is checked twice: the list must empty, and the server's collection must no
        // longer name the car.
        Screens.waitFor(() -> collected.getAdapter().getItemCount() == 0);
        assertEquals(0, collected.getAdapter().getItemCount());
        assertFalse(held("community/public/fc/rvSecondcollect/list", token).contains("2024款 览众 C7 准新车"));
    }

    @Test
    public void aSearchBoxClearedBeforeItsSuggestionsComeShowsTheHistoryOnly() throws Exception {
        // One history word is saved before the screen is built, so the search page has history to
        // show.
        SpUtils.setUsedCarSearchDataList("宇通");
        UsedCarSearchActivity search = Robolectric.buildActivity(UsedCarSearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        // The box is cleared right after typing and before settle runs, so a suggestion answer for
        // "C7" arrives when the box is already empty and must not replace the history.
        box.setText("C7");
        box.setText("");
        Screens.settle();
        List<String> shown = Screens.texts(search);
        assertTrue(shown.toString(), shown.contains("宇通"));
        assertFalse(shown.toString(), shown.contains("2024款 览众 C7 准新车"));
    }

    @Test
    public void twoCarsTakenOutOfTheCollectionAtOnceBothLeaveTheList() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        String token = UserHelper.getInstance().getUserToken();
        // Both cars are collected with StandIn.post before the page opens, so the list starts with
        // two rows.
        StandIn.post("community/public/fc/rvSecondcollect/add", "id=1", token);
        StandIn.post("community/public/fc/rvSecondcollect/add", "id=2", token);
        UsedCarMyActivity mine = Robolectric.buildActivity(UsedCarMyActivity.class).setup().get();
        Screens.pastTheTapGuard();
        mine.findViewById(R.id.collect_layout).performClick();
        Screens.settle();
        RecyclerView collected = collectedList(mine);
        Screens.waitFor(() -> collected.getAdapter() != null && collected.getAdapter().getItemCount() == 2);
        // Binds both rows so the holders at positions 0 and 1 exist for the two taps.
        texts(collected);
        Screens.pastTheTapGuard();
        // the second tap comes before the first one's answer is shown
        collected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_view).performClick();
        // Polls up to 100 times at 50 ms, about five seconds, and stops once the server holds only
        // one of the two cars, that is, once the first delete has reached it.
        for (int i = 0; i < 100 && held("community/public/fc/rvSecondcollect/list", token).contains("2024款 览众 C7 准新车")
                && held("community/public/fc/rvSecondcollect/list", token).contains("2023款 宇通 B530 自用"); i++) {
            Thread.sleep(50);
        }
        // Robolectric runs the test on the main looper thread, so these sleeps let the server
        // answer while the screen cannot yet show that answer. Row 1 is therefore still the second
        // car when it is tapped.
        Thread.sleep(300);
        collected.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_view).performClick();
        Screens.waitFor(() -> collected.getAdapter().getItemCount() == 0);
        assertEquals(0, collected.getAdapter().getItemCount());
        String left = held("community/public/fc/rvSecondcollect/list", token);
        assertFalse(left, left.contains("2024款 览众 C7 准新车") || left.contains("2023款 宇通 B530 自用"));
    }

    @Test
    public void aResortedCarWithoutAShopOpensItsOwnPage() throws Exception {
        UsedCarHomeActivity list = Robolectric.buildActivity(UsedCarHomeActivity.class).setup().get();
        RecyclerView cars = list.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> texts(cars).contains("2023款 宇通 B530 自用") && texts(cars).contains("2024款 览众 C7 准新车"));
        // dearest first, then cheapest first: the shop's car and the person's car swap rows
        for (int sort : new int[]{R.id.sort_high_price_view, R.id.sort_floor_price_view}) {
            Screens.pastTheTapGuard();
            list.findViewById(R.id.choose_price).performClick();
            // The sort choice is tapped right after the panel opens, with no settle between; the
            // list is then settled and laid out again.
            list.findViewById(sort).performClick();
            Screens.settle();
            texts(cars);
        }
        // The person's car is found by its text rather than by position. If several rows match,
        // the last one wins; if none matches, personsCar stays null.
        View personsCar = null;
        for (int i = 0; i < cars.getChildCount(); i++) {
            View row = cars.getChildAt(i);
            if (Screens.texts(row).contains("2023款 宇通 B530 自用")) {
                personsCar = row.findViewById(R.id.vehicle_layout);
            }
        }
        // Activities started so far are cleared, so the next one read is the one this tap starts.
        shadowOf(list).clearNextStartedActivities();
        personsCar.performClick();
        // The car's page is opened with the car's own id as mode_id, here "2".
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("mode_id"));
    }

    @Test
    public void thePublishPageGetsTheCityNameAndId() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UsedCarSelectCityActivity.class)
                .putExtra("from_where", "publish_used_car_choose_city");
        // Built with from_where set to the publish page's value, so the picker is checked for the
        // result it returns to that page.
        UsedCarSelectCityActivity picker = Robolectric.buildActivity(UsedCarSelectCityActivity.class, start).setup().get();
        RecyclerView cities = picker.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 0);
        texts(cities);
        int row = 0;
        // Walks the rows until one shows the wanted city, stopping at the last row if none does.
        // cityOf reads null for unbound rows, which is why texts binds them first.
        while (row < cities.getAdapter().getItemCount() - 1 && !"北京".equals(cityOf(cities, row))) {
            row++;
        }
        Screens.pastTheTapGuard();
        cities.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.city_layout).performClick();

        // The picker returns both the city's name and its id as strings.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("北京", shadowOf(picker).getResultIntent().getStringExtra("city"));
        assertEquals("1", shadowOf(picker).getResultIntent().getStringExtra("cityid"));
    }

    @Test
    public void aPickedLevelOpensThePublishPageForThatBrandAndSeries() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UsedCarSelectLevelActivity.class)
                .putExtra("brand_id", "3").putExtra("series_id", "8");
        UsedCarSelectLevelActivity picker = Robolectric.buildActivity(UsedCarSelectLevelActivity.class, start).setup().get();
        RecyclerView levels = picker.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 3);
        // The three level names must appear in exactly this order, read from the laid-out rows.
        assertEquals(List.of("自行式B型", "自行式C型", "拖挂式A型"), texts(levels));  // the levels of vehicle_mode_type_array the stand-in holds
        Screens.pastTheTapGuard();
        // The third level, at position 2, is picked; the intent carries that level's id, "5", not
        // its position.
        levels.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PublishUsedCarActivity.class.getName(), next.getComponent().getClassName());
        // Brand and series are passed through unchanged from the picker's own intent.
        assertEquals("3", next.getStringExtra("brand_id"));
        assertEquals("8", next.getStringExtra("series_id"));
        assertEquals("5", next.getStringExtra("vehicle_level"));
    }

    @Test
    public void theChosenPicturesGoBackToThePublishPage() throws Exception {
        ArrayList<String> images = new ArrayList<>();
        images.add("http://img.example/1.jpg");
        images.add("http://img.example/2.jpg");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UsedCarChooseImageActivity.class).putExtra("image", images);
        UsedCarChooseImageActivity chooser = Robolectric.buildActivity(UsedCarChooseImageActivity.class, start).setup().get();

        Screens.pastTheTapGuard();
        // Confirms without changing the selection.
        chooser.findViewById(R.id.used_car_choose_image_confirm_textView).performClick();
        Screens.settle();

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The same two URLs must come back in the same order under the same extra name.
        assertEquals(images, shadowOf(chooser).getResultIntent().getStringArrayListExtra("image"));
    }

    /**
     * Returns null when the row is not bound or its city view is not a TextView; the caller's loop
     * treats that as no match.
     */
    private static String cityOf(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        View name = row == null ? null : row.itemView.findViewById(R.id.city_view);
        return name instanceof TextView ? ((TextView) name).getText().toString() : null;
    }

    /** The list of the collection tab that my used cars page shows. */
    private static RecyclerView collectedList(UsedCarMyActivity mine) {
        // Keeps the view of the last UsedCarMyCollectFragment among the page's fragments. If there
        // is none, the lookup below throws a NullPointerException.
        View collectTab = null;
        for (Fragment tab : mine.getSupportFragmentManager().getFragments()) {
            collectTab = tab instanceof UsedCarMyCollectFragment ? tab.getView() : collectTab;
        }
        return collectTab.findViewById(R.id.common_recyclerView);
    }

    /**
     * Wraps any exception from StandIn.table in an AssertionError. A failed read then fails the
     * test, and callers, including lambdas given to Screens.waitFor, need no try or catch.
     */
    private static String table(String name) {
        try {
            return StandIn.table(name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What the stand-in answers the logged-in user, as text. */
    private static String held(String path, String token) {
        // Uses the same wrapping as table. The answer is compared as text with contains, so a
        // title anywhere in it counts as held.
        try {
            return StandIn.get(path, token).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The titles of a list's rows, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        // Lays the list out first so every row is a child. Titles come in child order, and rows
        // without a name view are skipped.
        texts(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_usedcar_name);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /** The texts a list's rows show once it is laid out tall enough to bind them all. */
    private static List<String> texts(RecyclerView list) {
        // The exact specs of 1080 by 20000 make the list tall enough to bind every row at once;
        // collect then walks all the rows depth-first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only the TextView's own visibility is checked, so text under a hidden parent is still
        // collected; empty texts are skipped.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
