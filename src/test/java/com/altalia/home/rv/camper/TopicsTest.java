/*
 * Builds topic, subject and all-topics screens from the intents that open them, then checks what
 * their lists show and what StandIn records after taps. The topic tests pass the keyword as
 * topic_keywords_extra and read the hot list and, after the second tab is selected, the newest
 * list. The subject test opens SubjectDetailActivity from a wfc link. The all-topics test types a
 * new title, taps the create row and reads the result the activity finishes with. The follow and
 * like test looks the post's row up again through row before every check, since rebinding can
 * replace that row's view.
 */
package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.circle.activity.AllTopicActivity;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.response.circle.TopicData;
import com.altalia.user.StandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 10: a topic's page, a subject's page from its link, all topics, and a topic created there. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TopicsTest {

    @Test
    public void aTopicsPageListsItsHotAndNewestPosts() throws Exception {
        Intent topicTag = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topic_keywords_extra", "房车过冬指南");
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, topicTag).setup().get();
        RecyclerView hot = topic.findViewById(R.id.hot_recycler_view);
        Screens.waitFor(() -> Screens.texts(hot).contains("今天到了新都桥，晚霞太美了 #房车过冬指南#"));
        assertEquals("#房车过冬指南", ((TextView) topic.findViewById(R.id.topic_title_textView)).getText().toString());
        assertTrue(Screens.texts(hot).contains("今天到了新都桥，晚霞太美了 #房车过冬指南#"));

        TabLayout tabs = topic.findViewById(R.id.tab_layout);
        // Index 1 is the newest tab; selecting it shows the second list, which the isShown check
        // below confirms.
        tabs.getTabAt(1).select();
        RecyclerView newest = topic.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> Screens.texts(newest).contains("今天到了新都桥，晚霞太美了 #房车过冬指南#"));
        assertTrue(newest.isShown());
        assertTrue(Screens.texts(newest).contains("今天到了新都桥，晚霞太美了 #房车过冬指南#"));
    }

    @Test
    public void aSubjectsLinkOpensItsPageWithItsArticles() throws Exception {
        // setClass makes the link's intent explicit, so the activity is built with the link as its
        // data and reads subject id 1 from it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wfc://wanfangche/subject?id=1"))
                .setClass(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class);
        SubjectDetailActivity subject = Robolectric.buildActivity(SubjectDetailActivity.class, link).setup().get();
        RecyclerView rows = subject.findViewById(R.id.recycler_view);
        Screens.waitFor(() -> Screens.texts(rows).contains("房车冬季防冻全攻略"));
        assertEquals("入冬房车保养专题", ((TextView) subject.findViewById(R.id.subject_title_textView)).getText().toString());
        assertTrue(Screens.texts(rows).contains("房车冬季防冻全攻略"));
        // Two of the adapter's items are not article rows, so an item count of 4 means two
        // articles.
        assertEquals(2, rows.getAdapter().getItemCount() - 2);
    }

    @Test
    public void allTopicsAreListedAndANewOneIsCreatedThere() throws Exception {
        // Creating a topic needs a logged-in user, and topic/myTopic is later read with this
        // user's token.
        Screens.logIn("13800000002", "roadtrip88");
        AllTopicActivity topics = Robolectric.buildActivity(AllTopicActivity.class).setup().get();
        RecyclerView rows = topics.findViewById(R.id.topic_recyclerView);
        Screens.waitFor(() -> Screens.texts(rows).contains("营地美食"));
        assertTrue(Screens.texts(rows).containsAll(java.util.Arrays.asList("房车过冬指南", "我的第一次露营", "营地美食")));

        ((EditText) topics.findViewById(R.id.title_search_editText)).setText("房车装备清单");
        TextView create = topics.findViewById(R.id.topic_create_textView);
        Screens.waitFor(() -> create.isShown());
        assertEquals("房车装备清单", create.getText().toString());
        Screens.pastTheTapGuard();
        create.performClick();
        // The create tap should finish the activity with RESULT_OK and the new TopicData under
        // topic_data, which are read from the shadow below.
        Screens.waitFor(topics::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(topics).getResultCode());
        TopicData chosen = (TopicData) shadowOf(topics).getResultIntent().getSerializableExtra("topic_data");
        assertEquals("房车装备清单", chosen.getTitle());
        // The new topic must also be stored under this user, not only handed back to the screen
        // that asked for it.
        assertTrue(StandIn.get("topic/myTopic", UserHelper.getInstance().getUserToken()).toString().contains("房车装备清单"));
    }

    @Test
    public void aHotPostsAuthorIsFollowedAndThePostLikedThenUnlikedFromItsRow() throws Exception {
        Screens.logIn("13800000003", "campfire1");
        Intent topicTag = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topic_keywords_extra", "房车过冬指南");
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, topicTag).setup().get();
        RecyclerView hot = topic.findViewById(R.id.hot_recycler_view);
        String post = "今天到了新都桥，晚霞太美了 #房车过冬指南#";
        // row returns null until the post's row is bound, so this wait covers the list loading.
        Screens.waitFor(() -> row(hot, post) != null);

        // the row's 关注 follows its author, and the row then offers it no more
        assertTrue(row(hot, post).findViewById(R.id.top_user_follow_view).isShown());
        Screens.pastTheTapGuard();
        row(hot, post).findViewById(R.id.top_user_follow_view).performClick();
        Screens.waitFor(() -> !row(hot, post).findViewById(R.id.top_user_follow_view).isShown());
        assertFalse(row(hot, post).findViewById(R.id.top_user_follow_view).isShown());
        // Reads user 1's homepage with the logged-in reader's token; isFollowed true there shows
        // the follow tap reached StandIn.
        assertTrue(StandIn.get("user/homepagenew?id=1", UserHelper.getInstance().getUserToken()).getAsJsonObject("data")
                .toString().contains("\"isFollowed\":true"));

        // its like counts 2, and a second tap takes the like back
        Screens.pastTheTapGuard();
        Screens.tap(row(hot, post).findViewById(R.id.bottom_thumbs_view));
        Screens.pastTheTapGuard();
        // The wait also needs the thumbs view enabled again, so the unlike tap is not made while
        // the view still refuses taps.
        Screens.waitFor(() -> StandIn.postLikes("1") == 2 && "2".equals(Screens.likesShown(row(hot, post))) && row(hot, post).findViewById(R.id.bottom_thumbs_view).isEnabled());
        // The post starts with one like and this reader adds one, so 1 + 1 = 2; the second tap
        // takes it back to 1.
        assertEquals(2, StandIn.postLikes("1"));
        assertEquals("2", Screens.likesShown(row(hot, post)));
        Screens.tap(row(hot, post).findViewById(R.id.bottom_thumbs_view));
        Screens.pastTheTapGuard();
        Screens.waitFor(() -> StandIn.postLikes("1") == 1 && "1".equals(Screens.likesShown(row(hot, post))));
        assertEquals(1, StandIn.postLikes("1"));
        assertEquals("1", Screens.likesShown(row(hot, post)));
    }

    /**
     * The row of a list that shows this text, as bound now. The list is laid out alone at a
     * phone's size: once the topic's square seed picture is cached, it fills the screen above it.
     */
    private static View row(RecyclerView list, String text) {
        // Lays the list out again on each call so its holders match the adapter's current data.
        // Positions that are not laid out give a null holder and are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && Screens.texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // No bound row shows the text yet; callers wait on this null.
        return null;
    }
}
