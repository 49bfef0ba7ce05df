/*
 * Drives the main screen's mine tab under Robolectric, first logged out and then logged in, and
 * checks which screen each button starts. The test sets main before anything else; tap, text and
 * layOutTheTab all read views from it. tap(int) looks up the id in main and hands the view to
 * tap(View), which reads the activity's started intents and then the application's. screen turns
 * the returned intent into a class name for comparison. layOutTheTab gives the MineFragment's own
 * view a size, so the function list has children to tap.
 */
package com.altalia.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.home.msg.MsgActivity;
import com.altalia.home.rv.camper.UserInfoDetailsActivity;
import com.altalia.main.MainActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.StandardInitUtils;
import com.altalia.other.web.FangWebView;
import com.altalia.usedcar.activity.UsedCarMyActivity;
import com.altalia.user.LoginActivity;
import com.altalia.vehicle.activity.VehicleMySelfActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 23: the mine tab of the main screen, logged out and then logged in; each of its buttons opens its screen. */
@RunWith(StandInServerRunner.class)
public class MineFragmentTest {
    /**
     * Set by the test before tap, text or layOutTheTab are used, and kept for the whole test.
     */
    private MainActivity main;

    /** Taps a view of the mine tab and reads the screen it started (the app's own or one it hands to the system). */
    private Intent tap(int id) throws Exception {
        return tap(main.findViewById(id));
    }

    private Intent tap(View view) throws Exception {
        // Every click here goes through pastTheTapGuard first, the same order the other tests in
        // this package keep before a tap.
        Screens.pastTheTapGuard();
        view.performClick();
        // The started intents are read only after Screens.settle, so work the click leaves queued
        // still has its chance to start a screen.
        Screens.settle();
        // Both queues are popped on every call, so a start left over from one tap never answers
        // the next; the activity's own start wins, and with neither there, null comes back.
        Intent next = shadowOf(main).getNextStartedActivity();
        Intent viaApp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null ? next : viaApp;
    }

    private static String screen(Intent intent) {
        // A null intent maps to null, so assertEquals against a class name fails with a message
        // rather than an exception; a non-null intent must name an explicit component.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachButtonOfTheMineTabOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This runs before MainActivity is built, so its setup already sees the recorded consent.
        StandardInitUtils.getInstance().clickAgreeInit(app);  // consent was given on an earlier start
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        // Switching to the mine tab by its radio button and then laying main out gives the tab's
        // views real sizes, which isShown and clicks depend on.
        main.findViewById(R.id.main_home_mine_radioButton).performClick();
        Screens.settle();
        Screens.layOut(main);

        // Logged out, the login text is the tab's entry point and starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), screen(tap(R.id.mine_login_textView)));

        // Posting UserLoginChangedEBData after the login is what the tab reacts to, so the login
        // is followed by the same event the login page would send.
        Screens.logIn("13800000002", "roadtrip88");
        EventBus.getDefault().post(new UserLoginChangedEBData());  // as the login page announces a login
        // The wait ends only once the follows label shows the logged-in count, the sign that the
        // tab has reloaded the user.
        Screens.waitFor(() -> "2 关注".equals(text(R.id.mine_login_follow_textView)));
        Screens.layOut(main);
        // The logged-out title layout must be hidden; isShown is reliable only after the layOut
        // call above.
        assertFalse(main.findViewById(R.id.un_login_title_main_layout).isShown());
        assertEquals(UserHelper.getInstance().getUserDbData().getNickName(), text(R.id.mine_login_nickName_textView));
        assertEquals("1 粉丝", text(R.id.mine_login_fans_textView));

        // The follow and fans labels both open MyFollowFansActivity and differ only in
        // fans_or_follows: false for follows, true for fans. Each read uses the opposite default,
        // so a missing extra fails.
        assertEquals(PersonalInfoActivity.class.getName(), screen(tap(R.id.mine_login_personal_edit_imageView)));
        Intent follows = tap(R.id.mine_login_follow_textView);
        assertEquals(MyFollowFansActivity.class.getName(), screen(follows));
        // The follow count travels as the string "2" in fans_follows_num, not as an int.
        assertFalse(follows.getBooleanExtra("fans_or_follows", true));
        assertEquals("2", follows.getStringExtra("fans_follows_num"));
        assertTrue(tap(R.id.mine_login_fans_textView).getBooleanExtra("fans_or_follows", false));
        assertEquals(MsgActivity.class.getName(), screen(tap(R.id.msg_num_imageView)));
        // The user row opens UserInfoDetailsActivity and passes the id as the string extra userId.
        Intent page = tap(R.id.ll_go_user);
        assertEquals(UserInfoDetailsActivity.class.getName(), screen(page));
        assertEquals("2", page.getStringExtra("userId"));
        // The market, task and family energy buttons all open FangWebView; only the target class
        // is compared, not the page it loads.
        assertEquals(FangWebView.class.getName(), screen(tap(R.id.llMarket)));
        assertEquals(FangWebView.class.getName(), screen(tap(R.id.llTask)));
        assertEquals(FangWebView.class.getName(), screen(tap(R.id.family_energy_coming_online_soon_imageView)));
        // The certification button starts nothing worth checking, so its returned intent is
        // ignored and the toast text is asserted instead.
        tap(R.id.mine_certified_rv_button);
        assertEquals("认证服务尚未开放", ShadowToast.getTextOfLatestToast());

        RecyclerView functions = main.findViewById(R.id.mine_function_recyclerView);
        // opens lists the function list's entries in row order; row i must start opens[i].
        Class<?>[] opens = {MyDynamicsActivity.class, MyArticleActivity.class, MyQaActivity.class, MyCampActivity.class,
                VehicleMySelfActivity.class, UsedCarMyActivity.class, SettingsActivity.class};
        // The tab is laid out before getChildCount, since the list creates rows only for the
        // height it is given.
        layOutTheTab();
        assertEquals(opens.length, functions.getChildCount());
        // Row 4's text is checked as well, so a reordered list fails here before the tap loop.
        assertEquals(List.of(main.getString(R.string.vehicle_myself_str)), Screens.texts(functions.getChildAt(4)));
        // Each row is tapped in turn; tap empties both started-activity queues each time, so every
        // row is matched against its own start.
        for (int i = 0; i < opens.length; i++) {
            assertEquals(opens[i].getName(), screen(tap(functions.getChildAt(i))));
        }
    }

    /** Lays the tab's own view out at a phone's size (the main screen's shell leaves its tab container no height yet). */
    private void layOutTheTab() {
        // Keeps the view of the MineFragment found among main's fragments, the last one if there
        // were several.
        View tab = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                tab = f.getView();
            }
        }
        // EXACTLY specs force 1080 by 1920 pixels whatever the parent would allow, and layout
        // places the view at the origin, so the RecyclerView binds rows for that height.
        tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 1080, 1920);
    }

    private String text(int id) {
        // Null when the id is not in main's hierarchy, so a waitFor condition comparing the text
        // stays false instead of throwing; a found view must be a TextView.
        View view = main.findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
