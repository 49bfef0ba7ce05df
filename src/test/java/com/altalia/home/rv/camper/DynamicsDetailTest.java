package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.db.helper.UserHelper;
import com.altalia.db.bean.UserDbData;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.FangApp;
import com.altalia.user.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 8: a post's page, liked, and the list of the users who liked it. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DynamicsDetailTest {

    @Test
    public void aPostIsLikedAndItsLikersListed() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        Intent feedRow = new Intent(RuntimeEnvironment.getApplication(), RvDynamicsDetailsActivity.class).putExtra("dynamics_id", "1");
        RvDynamicsDetailsActivity post = Robolectric.buildActivity(RvDynamicsDetailsActivity.class, feedRow).setup().get();
        RecyclerView rows = post.findViewById(R.id.common_recyclerView);
        // This comment text only appears once the post's rows are bound, so the waits and checks
        // below run on a loaded page.
        Screens.waitFor(() -> Screens.texts(rows).contains("太美了，这是哪个营地？"));
        assertTrue(Screens.texts(rows).contains("四川·新都桥"));
        // Before the like, the post's like count shows 1.
        assertTrue(Screens.texts(rows).contains("1"));

        Screens.pastTheTapGuard();
        post.findViewById(R.id.dynamics_details_thumb_up_imageView).performClick();
        // Waits for the count to go from 1 to 2.
        Screens.waitFor(() -> Screens.texts(rows).contains("2"));
        assertTrue(Screens.texts(rows).contains("2"));
        // The server's creditlist for the post must now name the logged-in user.
        assertTrue(StandIn.get("post/info?id=1", null).getAsJsonObject("data").get("creditlist").toString().contains("营地探长"));

        // opened again, the post shows its likers' avatars; a tap on them lists the likers
        RvDynamicsDetailsActivity again = Robolectric.buildActivity(RvDynamicsDetailsActivity.class, feedRow).setup().get();
        // A fresh page is opened so the likers strip is built from the server's updated list.
        Screens.waitFor(() -> Screens.texts(again.findViewById(R.id.common_recyclerView)).contains("2"));
        Screens.pastTheTapGuard();
        again.findViewById(R.id.dynamics_details_title_item_praise_layout).performClick();
        // The likers page is reached through StandIn.follow from the reopened post's tap.
        ThumbsUpUserListActivity likers = StandIn.follow(again, ThumbsUpUserListActivity.class);
        RecyclerView users = likers.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> Screens.texts(users).contains("营地探长"));
        assertTrue(Screens.texts(users).contains("营地探长"));
    }

    @Test
    public void aCommentByAUserWithNoSexSetShowsTheirName() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        UserDbData me = UserHelper.getInstance().getUserDbData();
        // An empty sex is saved through updateUserInfo before the page opens, so the comment row
        // is built from that stored user.
        me.setSex("");
        UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), me);
        Intent feedRow = new Intent(RuntimeEnvironment.getApplication(), RvDynamicsDetailsActivity.class).putExtra("dynamics_id", "1");
        RvDynamicsDetailsActivity post = Robolectric.buildActivity(RvDynamicsDetailsActivity.class, feedRow).setup().get();
        RecyclerView rows = post.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> Screens.texts(rows).contains("太美了，这是哪个营地？"));
        Screens.pastTheTapGuard();
        post.findViewById(R.id.dynamics_details_edit_comment_textView).performClick();
        ((EditText) post.findViewById(R.id.dynamics_details_edit_comment_editText)).setText("冬天去冷不冷？");
        Screens.pastTheTapGuard();
        post.findViewById(R.id.dynamics_details_new_send_comment_textView).performClick();
        // Polls commentRow, which returns null until the new comment is laid out.
        Screens.waitFor(() -> commentRow(post, "冬天去冷不冷？") != null);
        // The comment row must include the user's name even with no sex set.
        assertTrue(Screens.texts(commentRow(post, "冬天去冷不冷？")).contains("营地探长"));
    }

    /** The row of the post's list that shows these words, once laid out; null while none does. */
    private static View commentRow(RvDynamicsDetailsActivity post, String words) {
        // Lays the page out on each call so the list's children reflect the latest data before
        // they are searched.
        Screens.layOut(post);
        RecyclerView rows = post.findViewById(R.id.common_recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.texts(rows.getChildAt(i)).contains(words)) return rows.getChildAt(i);
        }
        return null;
    }

    /** Reposts as the logged-in user through the stand-in, then opens the repost's page once it shows this text. */
    private static RvDynamicsDetailsActivity repostPage(String forwardId, String type, String shown) throws Exception {
        // After forwarding, the posts table is scanned for a post whose forward_id matches; the
        // last match wins, and with none repostId stays null and the extra is null.
        StandIn.post("post/forward", "forward_id=" + forwardId + "&type=" + type, UserHelper.getInstance().getUserToken());
        String repostId = null;
        for (JsonElement post : JsonParser.parseString(StandIn.table("posts")).getAsJsonArray()) {
            JsonElement forwarded = post.getAsJsonObject().get("forward_id");
            if (forwarded != null && forwarded.getAsString().equals(forwardId)) repostId = post.getAsJsonObject().get("id").getAsString();
        }
        Intent feedRow = new Intent(RuntimeEnvironment.getApplication(), RvDynamicsDetailsActivity.class).putExtra("dynamics_id", repostId);
        RvDynamicsDetailsActivity repost = Robolectric.buildActivity(RvDynamicsDetailsActivity.class, feedRow).setup().get();
        RecyclerView rows = repost.findViewById(R.id.common_recyclerView);
        // Compared on the joined string, so the shown text may be part of a longer line.
        Screens.waitFor(() -> Screens.texts(rows).toString().contains(shown));
        Screens.pastTheTapGuard();
        return repost;
    }

    @Test
    public void aRepostsPageOpensTheTextOnlyPostItShares() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        // Type "7" reposts post 2, the text-only post.
        RvDynamicsDetailsActivity repost = repostPage("2", "7", "侧风有点吓人");
        // a tap on the shared post's card opens that post
        repost.findViewById(R.id.common_repost_feed_layout).performClick();
        Intent opened = shadowOf(repost).getNextStartedActivity();
        // A null intent yields a null class name, so a missing start fails this assertion and not
        // with a NullPointerException.
        assertEquals(RvDynamicsDetailsActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("dynamics_id"));
    }

    @Test
    public void aContentRepostOfAnArticleOpensTheArticle() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        // type 3 is a content repost, as the news page sends it; this one shares an article
        RvDynamicsDetailsActivity repost = repostPage("1", "3", "房车冬季防冻全攻略");
        repost.findViewById(R.id.common_repost_cms_layout).performClick();
        Intent opened = shadowOf(repost).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("dynamics_id"));
    }
}
