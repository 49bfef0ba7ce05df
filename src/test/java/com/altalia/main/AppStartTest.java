/*
 * Drives the app's launch path under Robolectric, from a first run's SplashActivity through its
 * consent dialog to MainActivity, and then a later start that shows the start ad. Each screen is
 * built from the exact intent the previous one started, read off its shadow. Every main screen
 * opened through open is kept in mains, and the @After method closes them. The later-start test
 * relies on the ad cache that the first start's AdvertisementService run wrote. The helpers at the
 * end walk view trees for shown texts and populated lists, and read ad counts from StandIn's "ads"
 * table.
 */
package com.altalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.home.mine.MineFragment;
import com.altalia.home.rv.camper.RvCamperFragment;
import com.altalia.main.service.AdvertisementService;
import com.altalia.other.web.FangWebView;
import com.altalia.user.StandIn;
import com.altalia.response.bean.PkgAdvObjData;
import com.altalia.utils.DataCacheUtils;
import com.altalia.vehicle.activity.VehicleTypeHomeFragment;
import com.dradetia.car.ui.fragment.CampMainFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telnono.lib.BaseHttpConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a phone runs it, in Robolectric: MyApplication from the manifest, then the launcher
 * SplashActivity, the consent dialog of a first run, and MainActivity with its four tabs, against the
 * server stand-in on a free loopback port; a later start shows the stand-in's start ad. The README's start
 * command runs this class; it prints what the main screen shows.
 */
@RunWith(StandInServerRunner.class)
public class AppStartTest {
    /** The main screens a test opened; closing them unregisters what they registered, as a phone's close does. */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /**
     * JUnit runs this after every test, passed or failed. Each main screen goes through pause,
     * stop and destroy in the order a real close takes.
     */
    @After
    public void closeTheMainScreens() {
        for (ActivityController<MainActivity> main : mains) {
            main.pause().stop().destroy();
        }
    }

    /**
     * setup runs create, start, resume and makes the window visible. Recording the controller lets
     * closeTheMainScreens tear the screen down after the test, and the live activity is returned
     * for assertions.
     */
    private MainActivity open(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        mains.add(main);
        return main.get();
    }

    /** A first run: the splash screen asks for consent a second after it opens. */
    private static ActivityController<SplashActivity> firstRun() {
        // setup alone does not run posts that are delayed by a second. Advancing the main looper's
        // clock runs them, so the consent prompt exists before callers look it up.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    private static DialogFragment consent(SplashActivity splash) {
        // The dialog is looked up by its fragment tag on each call. The result is null when the
        // splash shows no consent, which the first assertion turns into a failure.
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppStartAgreementDialog");
    }

    @Test
    public void firstRunAgreesAndOpensTheMainScreenWithItsFourTabs() throws Exception {
        SplashActivity splash = firstRun().get();
        assertNotNull("a first run asks for consent", consent(splash));
        // The title and confirm button are read from the dialog's own window, not from the
        // splash's content view, because the dialog is a separate window.
        assertEquals("隐私政策更新提示", ((TextView) consent(splash).getDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("同意并继续", ((TextView) consent(splash).getDialog().findViewById(R.id.tv_confirm)).getText().toString());
        // the consent names the app as its launcher label does
        String name = splash.getApplicationInfo().loadLabel(splash.getPackageManager()).toString();
        assertEquals("示例出行", name);
        // The content text view's id comes from the com.telnono.lib module's R, not the app's,
        // because the dialog's layout lives in that module.
        String consentText = ((TextView) consent(splash).getDialog().findViewById(com.telnono.lib.R.id.tv_content)).getText().toString();
        assertTrue(consentText.startsWith("感谢您信任并使用" + name + "的产品和服务！"));
        assertTrue(consentText.contains("《" + name + "用户服务协议》"));
        // performClick only queues the splash's reaction. Idling the looper runs it, so
        // MainActivity's start is recorded before it is read below.
        consent(splash).getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the intent it returns, so each started intent can be
        // taken only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = open(next);
        // feed is cleared and refilled inside the check, so a check that runs again never doubles
        // texts from an earlier try.
        List<String> feed = new ArrayList<>();
        Screens.waitFor(() -> {
            Screens.layOut(main);
            feed.clear();
            // shownList returns null while no list has rows yet. texts then adds nothing, because
            // instanceof fails on null, and the check stays false.
            texts(shownList(main.findViewById(R.id.first_tab_container)), feed);
            return !feed.isEmpty();
        });
        List<String> tabs = new ArrayList<>();
        List<Class<?>> shown = new ArrayList<>();
        // For each bottom tab, the label is kept and every visible fragment in first_tab_container
        // is added to shown. With one visible fragment per tab, shown ends with exactly four
        // classes in tab order.
        for (int id : new int[]{R.id.main_home_rv_camper_radioButton, R.id.main_limo_news_radioButton,
                R.id.main_home_camp_radioButton, R.id.main_home_mine_radioButton}) {
            tabs.add(((RadioButton) main.findViewById(id)).getText().toString());
            // Each tap is preceded by moving the clock past the screens' tap guard, so
            // back-to-back taps are not dropped.
            Screens.pastTheTapGuard();
            main.findViewById(id).performClick();
            Screens.settle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getId() == R.id.first_tab_container) {
                    shown.add(f.getClass());
                }
            }
        }
        // the plus button's menu: its two buttons carry their words
        Screens.pastTheTapGuard();
        main.findViewById(R.id.main_home_plus_imageButton).performClick();
        Screens.settle();
        assertEquals(List.of("写文章", "提问"), Screens.texts(main.findViewById(R.id.menu_path_main_layout)));
        System.out.println("Main screen tabs: " + tabs);
        // Math.min keeps subList in range when the feed has fewer than six texts.
        System.out.println("Home feed, first items: " + feed.subList(0, Math.min(6, feed.size())));

        assertFalse("the home feed shows what the server stand-in holds", feed.isEmpty());
        // The list comparison fails if a tab shows the wrong fragment, shows two fragments, or
        // shows none.
        assertEquals("home feed, vehicles, camps (the /car/fragmentCamp route), mine", List.of(RvCamperFragment.class,
                VehicleTypeHomeFragment.class, CampMainFragment.class, MineFragment.class), shown);
    }

    @Test
    public void decliningConsentLeavesTheApp() {
        SplashActivity splash = firstRun().get();
        // Cancel is tapped instead of confirm. The idle then runs the splash's reaction to it.
        consent(splash).getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        // null means no screen was started, so declining only finishes the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingOpensTheMainScreenOnlyOnce() {
        SplashActivity splash = firstRun().get();
        consent(splash).getDialog().findViewById(R.id.tv_confirm).performClick();
        // Two seconds covers both the confirm and any delayed start the splash posts on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second intent here would mean both the confirm and the delay started MainActivity.
        assertNull("no second main screen after the splash's delay", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aLaterStartShowsTheStartAdWhoseShowAndTapAreCountedAndWhoseTapOpensItsPage() throws Exception {
        // the phone's clock shows today, as the ads' windows do
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        // The application object is the one whose shadow records every started service and
        // activity.
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity first = firstRun().get();
        consent(first).getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the first start fetches the start ads for the next one
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(AdvertisementService.class.getName(), fetch.getComponent().getClassName());
        Robolectric.buildIntentService(AdvertisementService.class, fetch).create().handleIntent();
        // The later start reads this cache. Waiting until it exists keeps that start from seeing
        // no ads.
        Screens.waitFor(() -> DataCacheUtils.loadListCache(app, "advertisement_data") != null);
        // Leftover started activities from the first run are dropped, so the next intent read from
        // the shadow is the later splash's.
        shadowOf(app).clearNextStartedActivities();

        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent adScreen = shadowOf(later).getNextStartedActivity();
        assertEquals(AdvertisementActivity.class.getName(), adScreen.getComponent().getClassName());
        PkgAdvObjData ad = (PkgAdvObjData) adScreen.getSerializableExtra("advertisement_data");
        String host = BaseHttpConfig.BASE_URL.replaceAll("/$", "");
        assertEquals(host + "/static/ad-start.png", ad.getImage());

        // Clearing first makes the first service recorded after setup the show report the ad
        // screen sends when it opens.
        shadowOf(app).clearStartedServices();
        AdvertisementActivity shown = Robolectric.buildActivity(AdvertisementActivity.class, adScreen).setup().get();
        Intent viewReport = shadowOf(app).getNextStartedService();
        // The tap on the ad image queues a second report, the tap count, behind the show report.
        shown.findViewById(R.id.advertisement_imageView).performClick();
        // the stand-in counts the shown ad and its tap
        for (Intent report : new Intent[]{viewReport, shadowOf(app).getNextStartedService()}) {
            Robolectric.buildIntentService(AdvertisementService.class, report).create().handleIntent();
        }
        // The wait is on the tap count, which is sent second. The show count is then asserted
        // alongside it.
        Screens.waitFor(() -> counted(ad.getId(), "click_num") == 1);
        assertEquals(1, counted(ad.getId(), "show_num"));
        assertEquals(1, counted(ad.getId(), "click_num"));
        // The tapped ad screen moves on to MainActivity. Opening that intent makes MainActivity
        // start FangWebView with the ad's page in LOAD_URL.
        Intent toMain = shadowOf(shown).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = open(toMain);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(FangWebView.class.getName(), page.getComponent().getClassName());
        assertEquals(host + "/static/ad1.html", page.getStringExtra(FangWebView.LOAD_URL));
    }

    /** A count the stand-in keeps of an ad (its "show_num" or "click_num"). */
    private static long counted(String adId, String count) {
        try {
            // StandIn.table returns the table as a JSON array text, which is scanned for the
            // record whose "id" matches.
            for (JsonElement ad : JsonParser.parseString(StandIn.table("ads")).getAsJsonArray()) {
                if (adId.equals(ad.getAsJsonObject().get("id").getAsString())) {
                    // A record without the field counts as 0. No matching record returns -1, so a
                    // missing ad can never equal an expected count.
                    return ad.getAsJsonObject().has(count) ? ad.getAsJsonObject().get(count).getAsLong() : 0;
                }
            }
            return -1;
        } catch (Exception e) {
            // Any read or parse failure is rethrown unchecked, so counted can be called inside the
            // waitFor lambda.
            throw new IllegalStateException(e);
        }
    }

    /** The list the shown tab lays out with rows, if any. */
    private static RecyclerView shownList(View view) {
        // The search is depth-first and returns the first RecyclerView that is shown and already
        // has child rows. A hidden or still-empty list is passed over for one found later in the
        // tree.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        // Only shown, non-empty TextViews are collected, in depth-first view order. Buttons are
        // TextViews, so their labels are collected too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
