/*
 * Drives the app's link and push routing under Robolectric against the StubServer that the runner
 * starts. Each test builds an activity, sets off a navigation, and then takes the next started
 * intent from that activity's shadow to check where it points. The opened helper resolves a link
 * through the manifest's intent filters. The shows helper lays a screen out and searches its views
 * for text, polling until the server's answer has been bound. The push test follows the relay
 * screen to the main screen and on to the post, then hands the same main screen a new intent.
 */
package com.altalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altalia.home.camp.CampDetailsActivity;
import com.altalia.home.qa.QaDetailsActivity;
import com.altalia.home.rv.camper.RvDynamicsDetailsActivity;
import com.altalia.home.rv.camper.SubjectDetailActivity;
import com.altalia.other.app.pushhelper.mfr.MfrMessageActivity;
import com.altalia.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** wfc:// links and push messages open their screens. */
@RunWith(StandInServerRunner.class)
public class LinksAndPushTest {

    @Test
    public void subjectAndCampLinksOpenTheirScreens() throws Exception {
        // Lets queued work and server answers land before the splash screen is built.
        Screens.settle();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        IntentUtils.jumpByNavigationData("wfc://wanfangche/camp?uuid=a3f1c9e0-0001-4c1e-9a11-000000000001");
        assertEquals(CampDetailsActivity.class.getName(), opened(current).name);

        IntentUtils.jumpByNavigationData("wfc://wanfangche/subject?id=1");
        // peekNextStartedActivity leaves the intent queued, so opened can still take it next. The
        // same intent then builds the subject screen, so that screen receives the link's id=1.
        Intent link = shadowOf(current).peekNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), opened(current).name);
        SubjectDetailActivity subject = Robolectric.buildActivity(SubjectDetailActivity.class, link).setup().get();
        // shows polls until the subject title, fetched from the server, appears in a shown text
        // view.
        assertTrue(shows(subject, "入冬房车保养专题"));
    }

    @Test
    public void aPushMessageOpensItsPostAndOneWhileTheAppIsOpenReachesTheMainScreen() throws Exception {
        // The custom field is JSON inside a JSON string, hence the double escaping; unescaped it
        // reads {"actionType":"2","actionParam":"1"}.
        String body = "{\"body\":{\"custom\":\"{\\\"actionType\\\":\\\"2\\\",\\\"actionParam\\\":\\\"1\\\"}\"}}";
        Screens.settle();
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class).putExtra("body", body);
        // The relay screen gets the push's body extra the way a click delivers it, and it starts
        // the main screen, not the post.
        Activity relay = Robolectric.buildActivity(MfrMessageActivity.class, click).setup().get();
        Intent launch = shadowOf(relay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // The main screen is built from the relayed intent itself, so the push extras it carries
        // choose the next screen: action type 2 with param 1 leads to the post details.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        Intent post = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RvDynamicsDetailsActivity.class.getName(), post.getComponent().getClassName());
        RvDynamicsDetailsActivity details = Robolectric.buildActivity(RvDynamicsDetailsActivity.class, post).setup().get();
        assertTrue("its author", shows(details, "房车老王"));

        // a later launch goes to the open main screen, which is single in its task
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(main.get().getComponentName(), 0);
        // newIntent only reaches the same MainActivity instance when the manifest declares it
        // single task, so the launch mode is checked first.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // The copy keeps the launch intent's extras and changes only the action type, to 3, so the
        // same param 1 now opens question details as qa_id.
        main.newIntent(new Intent(launch).putExtra(MainActivity.PUSH_ACTION_TYPE_EXTRA, "3"));
        Intent question = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(QaDetailsActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("1", question.getStringExtra("qa_id"));
    }

    /** The activity the system resolves the next started link to, by the manifest's intent filters. */
    private static ActivityInfo opened(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so a second call sees a later
        // start or null.
        Intent link = shadowOf(from).getNextStartedActivity();
        // MATCH_DEFAULT_ONLY matches only filters in the DEFAULT category, as the system does for
        // implicit starts.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
    }

    /**
     * Returns false if the text never showed within the roughly five seconds that Screens.waitFor
     * allows.
     */
    private static boolean shows(Activity activity, String text) throws InterruptedException {
        // A one-element array lets the lambda record its last result, since a captured local must
        // be effectively final.
        boolean[] found = {false};
        Screens.waitFor(() -> {
            // Laying out again each round lets lists bind rows that came with the latest answers.
            Screens.layOut(activity);
            return found[0] = contains(activity.getWindow().getDecorView(), text);
        });
        return found[0];
    }

    /**
     * Depth-first search for a shown TextView whose text contains the wanted text.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // The loop condition also tests for ViewGroup, so a plain View ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (contains(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
