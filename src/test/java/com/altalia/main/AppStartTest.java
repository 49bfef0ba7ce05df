package com.altalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradetia.car.ui.fragment.CampMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start as a phone runs it, in Robolectric: MyApplication from the manifest, then the launcher
 * SplashActivity, the consent dialog of a first run, and MainActivity with its four tabs, against the
 * server stand-in on a free loopback port. The README's start command runs this class; it prints what the
 * main screen shows.
 */
@RunWith(StandInServerRunner.class)
public class AppStartTest {

    @Test
    public void firstRunAgreesAndOpensTheMainScreenWithTheServersFeed() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DialogFragment consent = (DialogFragment) splash.get().getSupportFragmentManager()
                .findFragmentByTag("AppStartAgreementDialog");
        assertNotNull("a first run asks for consent", consent);
        consent.getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity activity = main.get();
        List<String> feed = waitForFeed(activity);

        List<String> tabs = new ArrayList<>();
        for (int id : new int[]{R.id.main_home_rv_camper_radioButton, R.id.main_limo_news_radioButton,
                R.id.main_home_camp_radioButton, R.id.main_home_mine_radioButton}) {
            tabs.add(((RadioButton) activity.findViewById(id)).getText().toString());
        }
        System.out.println("Main screen tabs: " + tabs);
        System.out.println("Home feed, first items: " + feed.subList(0, Math.min(6, feed.size())));

        assertEquals(4, tabs.size());
        assertFalse("the home feed shows what the server stand-in holds", feed.isEmpty());
        boolean campTab = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            campTab |= f instanceof CampMainFragment;
        }
        activity.findViewById(R.id.main_home_camp_radioButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            campTab |= f instanceof CampMainFragment;
        }
        assertTrue("the camp tab comes from the /car/fragmentCamp route", campTab);
    }

    @Test
    public void decliningConsentLeavesTheApp() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment consent = (DialogFragment) splash.get().getSupportFragmentManager()
                .findFragmentByTag("AppStartAgreementDialog");
        consent.getDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.get().isFinishing());
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    /** Lets the feed's requests reach the stand-in and come back, then reads the texts of the feed's rows. */
    private static List<String> waitForFeed(MainActivity activity) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && texts.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.findViewById(R.id.first_tab_container);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView list = firstList(root);
            if (list != null) {
                collectTexts(list, texts);
            }
        }
        return texts;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
