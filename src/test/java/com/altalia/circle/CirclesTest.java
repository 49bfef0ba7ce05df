/*
 * Drives the circle screens in Robolectric, one activity leading to the next. A test either builds
 * an activity itself with an intent extra such as circle_id_extra or from_where, or takes the one
 * a click started through StandIn.follow. Each step waits for loaded text before asserting. It
 * then checks both what the screen shows and what the server holds. The server side is read
 * through members(), which always lists circle 2, so join and leave are checked beyond their
 * labels. row() turns a matched text into the RecyclerView row to click. The logged-in user lives
 * in the UserHelper singleton, which the visitor test clears first.
 */
package com.altalia.circle;

import static com.altalia.main.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.altalia.circle.activity.AllCircleActivity;
import com.altalia.circle.activity.CircleAboutActivity;
import com.altalia.circle.activity.CircleDetailActivity;
import com.altalia.circle.activity.CircleMembersActivity;
import com.altalia.circle.activity.CircleSearchActivity;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.FangApp;
import com.altalia.other.business.circle.searchCircle.view.SearchCircleActivity;
import com.altalia.user.LoginActivity;
import com.altalia.user.StandIn;
import com.altalia.vehicle.activity.VehicleBrandDetailActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 17: circles listed by type, searched, opened, their about page and members, joined and left. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CirclesTest {

    @Test
    public void aRiderFindsACircleByTypeAndSearchJoinsItSeesItsMembersAndLeaves() throws Exception {
        // Logging in first fills UserHelper, whose token is read on the next line for the member
        // checks against the server.
        Screens.logIn("13800000002", "roadtrip88");
        String token = UserHelper.getInstance().getUserToken();

        // all circles, by type: it opens on the hot tab; the brand tab lists the brand circle
        CircleSearchActivity all = Robolectric.buildActivity(CircleSearchActivity.class).setup().get();
        // The circles arrive after setup returns, so each assertion on a screen follows a wait for
        // one of its texts.
        Screens.waitFor(() -> texts(all).contains("营地打卡"));
        assertTrue(texts(all).contains("1位圈友"));
        ViewPager types = all.findViewById(R.id.circle_search_viewPager);
        // The title check pins index 3 to the brand tab before setCurrentItem uses it, so a
        // reordered tab list fails here instead of timing out in the wait.
        assertEquals("品牌车友", types.getAdapter().getPageTitle(3));
        types.setCurrentItem(3);
        Screens.waitFor(() -> texts(all).contains("览众车友会"));
        assertTrue(texts(all).contains("览众车友会"));

        // search
        Screens.pastTheTapGuard();
        // The search box does not filter in place; its click starts SearchCircleActivity, which
        // StandIn.follow returns.
        all.findViewById(R.id.circle_search_editText).performClick();
        SearchCircleActivity search = StandIn.follow(all, SearchCircleActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("打卡");
        Screens.waitFor(() -> texts(search).contains("营地打卡"));
        // A circle whose name lacks the typed term must drop out, which shows the list is filtered
        // and not merely loaded.
        assertFalse(texts(search).contains("川西自驾"));
        // row() climbs from the matched text to its RecyclerView row, so the click lands on the
        // row view itself.
        row(search, "营地打卡").performClick();

        // the circle's page: join
        CircleDetailActivity detail = StandIn.follow(search, CircleDetailActivity.class);
        TextView join = detail.findViewById(R.id.circle_detail_join_status_textView);
        Screens.waitFor(() -> "立即加入".contentEquals(join.getText()));
        // The title ties this page to the circle tapped in the search results.
        assertEquals("营地打卡", ((TextView) detail.findViewById(R.id.circle_detail_circle_name_textView)).getText().toString());
        join.performClick();
        Screens.waitFor(() -> "已加入".contentEquals(join.getText()));
        assertEquals("已加入", join.getText().toString());
        // members() reads circle 2 only, so this check holds only if the circle reached by search
        // has id 2, the same id the visitor test opens.
        assertTrue(members(token).contains("自驾小林"));

        // about and members
        Screens.pastTheTapGuard();
        detail.findViewById(R.id.common_title_right_textView).performClick();
        CircleAboutActivity about = StandIn.follow(detail, CircleAboutActivity.class);
        // Two members: the single member the visitor test finds before any join, plus the rider
        // who just joined.
        Screens.waitFor(() -> texts(about).contains("圈子成员(2)"));
        // The leave control is held from the about screen and clicked later, after the members
        // list has been opened on top of it.
        TextView leave = about.findViewById(R.id.about_circle_leave_textView);
        assertEquals("退出圈子", leave.getText().toString());
        about.findViewById(R.id.about_circle_view_all_members_textView).performClick();
        CircleMembersActivity list = StandIn.follow(about, CircleMembersActivity.class);
        Screens.waitFor(() -> texts(list).contains("自驾小林"));
        assertTrue(texts(list).contains("营地探长"));

        // leave
        Screens.pastTheTapGuard();
        leave.performClick();
        // On the about screen the label returns to "加入圈子", a wording distinct from the detail
        // page's "立即加入".
        Screens.waitFor(() -> "加入圈子".contentEquals(leave.getText()));
        assertEquals("加入圈子", leave.getText().toString());
        assertFalse(members(token).contains("自驾小林"));
    }

    @Test
    public void aVisitorWhoJoinsIsSentToLogInAndNothingIsJoined() throws Exception {
        // Clearing the stored user makes the page act for a visitor with no token.
        UserHelper.getInstance().clearCurrentUserInfo((FangApp) RuntimeEnvironment.getApplication());
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                new android.content.Intent().putExtra("circle_id_extra", "2")).setup().get();
        TextView join = detail.findViewById(R.id.circle_detail_join_status_textView);
        Screens.waitFor(() -> "立即加入".contentEquals(join.getText()));
        Screens.pastTheTapGuard();
        join.performClick();
        // The click's consequences must run before the next started activity is read.
        Screens.settle();

        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("立即加入", join.getText().toString());
        // members(null) asks without a token; the list still holds only its one original member,
        // so the tap joined nothing.
        assertEquals(List.of("营地探长"), members(null));
    }

    @Test
    public void aBrandsCirclePageLinksToTheBrand() throws Exception {
        // Circle "3" is the brand circle, the same id the choose test gets back for it.
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                new android.content.Intent().putExtra("circle_id_extra", "3")).setup().get();
        View brand = detail.findViewById(R.id.circle_detail_circle_goto_brand_details_textView);
        Screens.waitFor(brand::isShown);
        Screens.pastTheTapGuard();
        brand.performClick();

        android.content.Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VehicleBrandDetailActivity.class.getName(), next.getComponent().getClassName());
        // The brand id reaches VehicleBrandDetailActivity as a string extra, not an int.
        assertEquals("1", next.getStringExtra("brand_id"));
    }

    @Test
    public void theCircleListShowsTheRecommendedTypeFirstAndATappedTypesCirclesWithPostsAndMembers() throws Exception {
        // from_where "circle_home" makes a tap browse; the choose test below passes
        // "circle_choose" so that a tap returns a result instead.
        AllCircleActivity list = Robolectric.buildActivity(AllCircleActivity.class,
                new android.content.Intent().putExtra("from_where", "circle_home")).setup().get();
        Screens.waitFor(() -> texts(list).contains("营地打卡"));
        assertTrue(texts(list).containsAll(List.of("川西自驾", "1篇动态 · 2位圈友", list.getString(R.string.recommend_str))));

        Screens.pastTheTapGuard();
        // Tapping a type replaces the circles shown: the hot type's circle being gone after the
        // wait shows replacement, not appending.
        row(list, "品牌车友").performClick();
        Screens.waitFor(() -> texts(list).contains("览众车友会"));
        assertTrue(texts(list).contains("0篇动态 · 2位圈友"));
        assertFalse(texts(list).contains("营地打卡"));
    }

    @Test
    public void aCircleChosenFromTheListsSearchIsHandedBack() throws Exception {
        AllCircleActivity list = Robolectric.buildActivity(AllCircleActivity.class,
                new android.content.Intent().putExtra("from_where", "circle_choose")).setup().get();
        Screens.waitFor(() -> texts(list).contains("营地打卡"));
        ((EditText) list.findViewById(R.id.title_search_editText)).setText("车友");
        Screens.waitFor(() -> list.findViewById(R.id.search_circle_recyclerView).isShown() && texts(list).contains("览众车友会"));
        Screens.pastTheTapGuard();
        row(list, "览众车友会").performClick();

        // Choosing finishes with RESULT_OK and a serialized CircleData under "circle_data", id "3"
        // for the brand circle.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("3", ((com.altalia.response.circle.CircleData) shadowOf(list).getResultIntent()
                .getSerializableExtra("circle_data")).getId());
    }

    /** The nicknames of circle 2's members, as the stand-in holds them. */
    private static List<String> members(String token) throws Exception {
        List<String> names = new ArrayList<>();
        // The answer nests the members under data.list and each name under user.nickname; if a key
        // is missing, Gson returns null and the chained call throws.
        for (JsonElement m : StandIn.get("circle/circle/users?circle_id=2", token).getAsJsonObject("data").getAsJsonArray("list")) {
            names.add(m.getAsJsonObject().getAsJsonObject("user").get("nickname").getAsString());
        }
        return names;
    }


    /** The list row that shows this text. */
    private static View row(Activity screen, String text) {
        View found = null;
        ArrayList<View> all = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the given text, ignoring case,
        // so a longer text that includes it also matches.
        screen.getWindow().getDecorView().findViewsWithText(all, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first match is used, and with no match get(0) throws. The loop walks up to the
        // root and overwrites found each time a parent is a RecyclerView, so with nested lists the
        // outermost list's row wins. Example: a TextView inside a LinearLayout inside a
        // RecyclerView yields the LinearLayout.
        for (View v = all.get(0); v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                found = v;
            }
        }
        // null when the text does not sit inside any RecyclerView.
        return found;
    }
}
