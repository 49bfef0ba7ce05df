/*
 * Drives a logged-in rider through the vehicle dealer screens against the server
 * StandInServerRunner starts. It uses VehiclesTest's helpers to tap, to open screens with the
 * answers held until their first layout, and to read the visible texts. The first test walks a
 * model's praise, then a price consult whose stored row is read back from the server's table, then
 * the dealer list, the dealer's home, news and sold list, and finally keeping and letting go of a
 * model and a dealer. The other two tests time taps against answers that come late or cross each
 * other. Each test logs in with a different seeded phone.
 */
package com.altalia.vehicle;

import static com.altalia.vehicle.VehiclesTest.clickable;
import static com.altalia.vehicle.VehiclesTest.layOut;
import static com.altalia.vehicle.VehiclesTest.open;
import static com.altalia.vehicle.VehiclesTest.row;
import static com.altalia.vehicle.VehiclesTest.scrollTo;
import static com.altalia.vehicle.VehiclesTest.scrolled;
import static com.altalia.vehicle.VehiclesTest.tap;
import static com.altalia.vehicle.VehiclesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.user.StandIn;
import com.altalia.vehicle.activity.VehicleConsultPriceActivity;
import com.altalia.vehicle.activity.VehicleDealerHomeActivity;
import com.altalia.vehicle.activity.VehicleDealerListActivity;
import com.altalia.vehicle.activity.VehicleHotNewsActivity;
import com.altalia.vehicle.activity.VehicleModeDetailActivity;
import com.altalia.vehicle.activity.VehicleMySelfActivity;
import com.altalia.vehicle.activity.VehiclePraiseListActivity;
import com.altalia.vehicle.activity.VehicleSoldListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 19: a model's dealers, a price consult, a dealer's news and sold list, the owners' praise, collecting, my vehicles. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VehicleDealersTest {

    /**
     * Logs in and opens model 1 by intent. From there it follows the praise list, a price consult,
     * dealer 1's list entry, home, news and sold list, then keeps the model and lets it go again
     * from my vehicles.
     */
    @Test
    public void aRiderAsksDealersForAPriceAndKeepsTheModel() throws Exception {
        // Logging in comes first, since the consult form later fills its phone box from the
        // logged-in rider.
        Screens.logIn("13800000002", "roadtrip88");
        VehicleModeDetailActivity model = open(VehicleModeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleModeDetailActivity.class).putExtra("mode_id", "1"));
        RecyclerView sections = model.findViewById(R.id.recycler_view);
        // layOut always returns true; it comes first in each condition so the screen is laid out
        // again before its texts are read.
        Screens.waitFor(() -> layOut(model) && texts(model.getWindow().getDecorView()).contains("2027款 C7 标准版"));

        // the owners' praise
        VehiclePraiseListActivity praise = open(VehiclePraiseListActivity.class, tap(model, model.findViewById(R.id.ll_praise)));
        // The praise text comes from an answer, so it is waited for; the model name and author
        // shown with it are then checked at once.
        Screens.waitFor(() -> layOut(praise) && texts(praise.getWindow().getDecorView()).contains("空间大，床舒服"));
        assertTrue(texts(praise.getWindow().getDecorView()).containsAll(List.of("2027款 C7 标准版", "房车老王")));

        // a price consult from the model's bottom bar: the form knows the rider's phone and the model's dealer
        VehicleConsultPriceActivity consult = open(VehicleConsultPriceActivity.class, tap(model, model.findViewById(R.id.tv_callphone_seller)));
        // Hints come from the layout, so they are checked before waiting for any answer.
        assertEquals(consult.getString(R.string.write_your_name), String.valueOf(((EditText) consult.findViewById(R.id.name_edit)).getHint()));  // its boxes say what to type
        assertEquals(consult.getString(R.string.input_phone_hint_str), String.valueOf(((EditText) consult.findViewById(R.id.phone_edit)).getHint()));
        // The dealer's name is filled in from an answer, hence the wait before asserting on it.
        Screens.waitFor(() -> layOut(consult) && texts(consult.getWindow().getDecorView()).contains("北京旅居房车馆"));
        assertTrue(texts(consult.getWindow().getDecorView()).contains("北京旅居房车馆"));
        assertEquals("13800000002", ((EditText) consult.findViewById(R.id.phone_edit)).getText().toString());
        ((EditText) consult.findViewById(R.id.name_edit)).setText("Wang");
        // Submitting shows a dialog only once the server has answered, so the test waits for the
        // latest dialog to exist.
        tap(consult, consult.findViewById(R.id.get_dealer_price_layout));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(consult.getString(R.string.submitted_successfully_str)));
        String consults = StandIn.table("consults");
        // The stored row must hold model 1 as rv_id, dealer 1, the prefilled phone and the typed
        // name, adjacent and in this key order, because the match is a single substring.
        assertTrue(consults, consults.contains("\"rv_id\":\"1\",\"agency_id\":\"1\",\"contact_tel\":\"13800000002\",\"contact_person\":\"Wang\""));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // The dialog's OK button also finishes the consult screen.
        assertTrue(consult.isFinishing());

        // all the model's dealers (the model page links them from three dealers on; the seed has two)
        VehicleDealerListActivity dealers = open(VehicleDealerListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleDealerListActivity.class).putExtra("id", "1"));
        // The dealer's address is checked only after its name has shown, since both come from the
        // same list answer.
        Screens.waitFor(() -> layOut(dealers) && texts(dealers.getWindow().getDecorView()).contains("北京旅居房车馆"));
        assertTrue(texts(dealers.getWindow().getDecorView()).contains("北京市顺义区房车小镇 8 号"));

        // the model's dealer: its models and news, kept; its sold list
        VehicleDealerHomeActivity dealer = open(VehicleDealerHomeActivity.class,
                tap(model, clickable(scrollTo(model.getWindow().getDecorView(), sections, "北京旅居房车馆"), "北京旅居房车馆")));
        RecyclerView dealerRows = dealer.findViewById(R.id.recycler_view);
        // Waits for the sold entry in the dealer's rows, then scrolls through them so rows below
        // the first screenful count as well.
        Screens.waitFor(() -> layOut(dealer) && texts(dealerRows).contains(dealer.getString(R.string.sold_vehicle_str)));
        assertTrue(scrolled(dealer.getWindow().getDecorView(), dealerRows).containsAll(
                List.of("2026款 B530 舒适版", "2027 款览众 C7 上市，售价 45.8 万起")));
        // Keeping the dealer must switch the label to collected_str once the tap has settled; this
        // dealer shows up later in my vehicles' second tab.
        tap(dealer, dealer.findViewById(R.id.dealer_collect_textView));
        assertEquals(dealer.getString(R.string.collected_str), ((TextView) dealer.findViewById(R.id.dealer_collect_textView)).getText().toString());
        VehicleHotNewsActivity news = open(VehicleHotNewsActivity.class, tap(dealer, dealer.findViewById(R.id.dealer_hot_news_textView)));
        Screens.waitFor(() -> layOut(news) && texts(news.getWindow().getDecorView()).contains("2027 款览众 C7 上市，售价 45.8 万起"));
        assertTrue(texts(news.getWindow().getDecorView()).contains("2027 款览众 C7 上市，售价 45.8 万起"));
        VehicleSoldListActivity sold = open(VehicleSoldListActivity.class, tap(dealer, dealer.findViewById(R.id.dealer_sale_textView)));
        RecyclerView soldRows = sold.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> layOut(sold) && texts(soldRows).contains("2027款 C7 标准版"));
        assertTrue(scrolled(sold.getWindow().getDecorView(), soldRows).containsAll(
                List.of("2027款 C7 标准版", "2027款 C7 锂电版", "2026款 B530 舒适版")));

        // the model kept; my vehicles list it beside the dealer kept; let go there, the stand-in no longer holds it
        tap(model, model.findViewById(R.id.iv_zan));
        // Keeping from the model page turns its label to 已收藏 as soon as the tap settles.
        assertEquals("已收藏", ((TextView) model.findViewById(R.id.tv_zan_des)).getText().toString());
        VehicleMySelfActivity mine = open(VehicleMySelfActivity.class, new Intent(RuntimeEnvironment.getApplication(), VehicleMySelfActivity.class));
        Screens.waitFor(() -> layOut(mine) && texts(mine.getWindow().getDecorView()).contains("2027款 C7 标准版"));
        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        // The TabLayout's first child holds the tab views; index 1 lists the kept dealer, and
        // index 0 goes back to the kept models.
        tap(mine, ((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        Screens.waitFor(() -> layOut(mine) && texts(mine.getWindow().getDecorView()).contains("北京旅居房车馆"));
        assertTrue(texts(mine.getWindow().getDecorView()).contains("北京旅居房车馆"));
        tap(mine, ((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        assertTrue(layOut(mine) && texts(mine.getWindow().getDecorView()).contains("2027款 C7 标准版"));
        // Letting go removes the row as soon as the tap settles, so its absence is asserted
        // without waiting.
        tap(mine, mine.findViewById(R.id.mine_vehicle_mode_delete_textView));
        assertFalse(layOut(mine) && texts(mine.getWindow().getDecorView()).contains("2027款 C7 标准版"));
        // A copy of the first model's intent reopens model 1, whose label must read 收藏 again
        // because the server no longer holds it as kept.
        VehicleModeDetailActivity again = open(VehicleModeDetailActivity.class, new Intent(model.getIntent()));
        Screens.waitFor(() -> layOut(again) && texts(again.getWindow().getDecorView()).contains("2027款 C7 标准版"));
        assertTrue(texts(again.getWindow().getDecorView()).contains("2027款 C7 标准版"));
        assertEquals("收藏", ((TextView) again.findViewById(R.id.tv_zan_des)).getText().toString());
    }

    /**
     * Opens dealer 1 fully once and destroys it. It then builds the screen again with answers held
     * and taps keep before the dealer has come. Once the answers are released and the dealer
     * shows, the label must read collection_str.
     */
    @Test
    public void aRiderTapsKeepBeforeTheDealerHasLoaded() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDealerHomeActivity.class).putExtra("vehicle_dealer_id", "1");
        Robolectric.buildActivity(VehicleDealerHomeActivity.class, intent).setup().pause().stop().destroy();  // seen once, and left
        VehicleDealerHomeActivity dealer;
        try (AutoCloseable slow = VehiclesTest.holdAnswers()) {  // back again, on a slow network: keep is tapped before the dealer comes
            dealer = Robolectric.buildActivity(VehicleDealerHomeActivity.class, intent).setup().get();
            // performClick is called directly: inside the hold, no answer has reached the screen
            // yet.
            dealer.findViewById(R.id.dealer_collect_textView).performClick();
        }
        // The hold has been released by here, so the dealer's answer and the keep's answer can
        // arrive and settle.
        Screens.waitFor(() -> layOut(dealer) && texts(dealer.getWindow().getDecorView()).contains("北京旅居房车馆"));
        assertEquals(dealer.getString(R.string.collection_str), ((TextView) dealer.findViewById(R.id.dealer_collect_textView)).getText().toString());
    }

    @Test
    public void aRiderLetsTwoKeptModelsGoOneQuicklyAfterTheOther() throws Exception {
        // Keeps models 1 and 2, tapping each only after its label reads 收藏, so the tap lands on a
        // model that has loaded.
        Screens.logIn("13800000004", "dealer4u");
        for (String id : List.of("1", "2")) {
            VehicleModeDetailActivity model = open(VehicleModeDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VehicleModeDetailActivity.class).putExtra("mode_id", id));
            Screens.waitFor(() -> layOut(model) && ((TextView) model.findViewById(R.id.tv_zan_des)).getText().toString().equals("收藏"));
            tap(model, model.findViewById(R.id.iv_zan));
        }
        VehicleMySelfActivity mine = open(VehicleMySelfActivity.class, new Intent(RuntimeEnvironment.getApplication(), VehicleMySelfActivity.class));
        RecyclerView kept = mine.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> layOut(mine) && texts(kept).containsAll(List.of("2027款 C7 标准版", "2027款 C7 锂电版")));
        // Both delete views are taken before any click, so the second click still reaches the
        // second row's view however the list redraws after the first removal.
        View first = row(kept, "2027款 C7 标准版").findViewById(R.id.mine_vehicle_mode_delete_textView);
        View second = row(kept, "2027款 C7 锂电版").findViewById(R.id.mine_vehicle_mode_delete_textView);
        // One guard wait covers both clicks; performClick is used instead of tap so nothing
        // settles between them.
        Screens.pastTheTapGuard();
        first.performClick();
        Thread.sleep(500);  // the first answer comes in meanwhile; the screen takes it after the second tap
        second.performClick();
        // settle lets both answers be handled; layOut always returns true, so left is always read.
        Screens.settle();
        List<String> left = layOut(mine) ? texts(kept) : null;
        assertFalse(left.toString(), left.contains("2027款 C7 标准版") || left.contains("2027款 C7 锂电版"));
    }
}
