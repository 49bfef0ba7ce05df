/*
 * Opens UserInfoDetailsActivity the way a row's avatar does, with an AuthorData under user_data,
 * and checks the page's tabs, its follow button and a repost row. The first test walks the
 * ViewPager's pages by index and taps follow twice. After each tap, followsLin checks that
 * StandIn's homepage data for user 2 agrees with the button. The second test posts user 3's repost
 * through StandIn before the page is built, so it is listed on load. It then taps the shared
 * post's text and checks which detail screen opens and with which post id.
 */
package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.response.bean.AuthorData;
import com.altalia.user.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 11: a user's page, opened from a row's avatar, lists their posts; the reader follows and unfollows them. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UserPageTest {

    /** A user's page as a row's avatar opens it. */
    private static UserInfoDetailsActivity userPage(String id, String nickname) {
        AuthorData rowAuthor = new AuthorData();
        rowAuthor.setId(id);
        rowAuthor.setNickname(nickname);
        Intent avatarTap = new Intent(RuntimeEnvironment.getApplication(), UserInfoDetailsActivity.class).putExtra("user_data", rowAuthor);
        return Robolectric.buildActivity(UserInfoDetailsActivity.class, avatarTap).setup().get();
    }

    private static boolean followsLin() throws Exception {
        // Reads user 2's homepage with the logged-in reader's token. The flag is found by
        // searching the data's JSON text, so it depends on that exact key and value spelling.
        return StandIn.get("user/homepagenew?id=2", UserHelper.getInstance().getUserToken()).getAsJsonObject("data")
                .toString().contains("\"isFollowed\":true");
    }

    @Test
    public void aUsersPageListsTheirPostsAndIsFollowedThenUnfollowed() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        UserInfoDetailsActivity page = userPage("2", "自驾小林");
        ViewPager tabs = page.findViewById(R.id.user_details_viewPager);
        Screens.waitFor(() -> Screens.shownRows(tabs).contains("第一次开 C 型车上高速，侧风有点吓人，大家有什么经验？"));
        assertTrue(Screens.shownRows(tabs).containsAll(java.util.Arrays.asList("川藏线 20 天图集", "第一次开 C 型车上高速，侧风有点吓人，大家有什么经验？")));
        // Page 1 must list the text post but not the album post shown under 全部.
        tabs.setCurrentItem(1, false);
        Screens.waitFor(() -> Screens.shownRows(tabs).contains("第一次开 C 型车上高速，侧风有点吓人，大家有什么经验？"));
        assertTrue(Screens.shownRows(tabs).toString(), Screens.shownRows(tabs).contains("第一次开 C 型车上高速，侧风有点吓人，大家有什么经验？")
                && !Screens.shownRows(tabs).contains("川藏线 20 天图集"));
        // the 文章 tab counts the rows its list shows: none, as her album is listed under 全部 alone
        tabs.setCurrentItem(2, false);
        Screens.settle();
        assertTrue(Screens.shownRows(tabs).toString(), Screens.shownRows(tabs).isEmpty());
        // str_joint_one_str is formatted with the tab name and its count, here 文章 and 0.
        assertTrue(Screens.texts(page).contains(page.getString(R.string.str_joint_one_str, "文章", "0")));

        TextView follow = page.findViewById(R.id.user_follow_button);
        assertEquals(page.getString(R.string.follow_str), follow.getText().toString());
        Screens.pastTheTapGuard();
        // Both taps use the same button, whose label goes from follow to followed and back. Each
        // check waits for the label before followsLin reads StandIn.
        follow.performClick();
        Screens.waitFor(() -> follow.getText().toString().equals(page.getString(R.string.followed_str)));
        assertEquals(page.getString(R.string.followed_str), follow.getText().toString());
        assertTrue(followsLin());

        Screens.pastTheTapGuard();
        follow.performClick();
        Screens.waitFor(() -> follow.getText().toString().equals(page.getString(R.string.follow_str)));
        assertEquals(page.getString(R.string.follow_str), follow.getText().toString());
        assertTrue(!followsLin());
    }

    @Test
    public void aRepostOnAUsersPageOpensTheTextOnlyPostItShares() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        // The repost is made as user 3 before the page is built, so it is in user 3's list when
        // the page first loads.
        StandIn.post("post/forward", "forward_id=2&type=7", UserHelper.getInstance().getUserToken());
        UserInfoDetailsActivity page = userPage("3", "营地探长");
        ViewPager tabs = page.findViewById(R.id.user_details_viewPager);
        Screens.waitFor(() -> Screens.shownRows(tabs).toString().contains("侧风有点吓人"));

        // a tap on the shared post's text in the repost's row opens that post
        ArrayList<View> shared = new ArrayList<>();
        tabs.findViewsWithText(shared, "侧风有点吓人", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText also returns other and off-screen views. Keeping only feed_content
        // views with a visible area makes the tap land on the shared post's body.
        shared.removeIf(view -> view.getId() != R.id.feed_content || !view.getGlobalVisibleRect(new Rect()));
        Screens.pastTheTapGuard();
        shared.get(0).performClick();
        // The started intent must name the detail screen and post 2, the post the repost shares.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(RvDynamicsDetailsActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("dynamics_id"));
    }
}
