package com.altalia.home.rv.camper;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.user.StandIn;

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
        Screens.waitFor(() -> Screens.texts(rows).contains("太美了，这是哪个营地？"));
        assertTrue(Screens.texts(rows).contains("四川·新都桥"));
        assertTrue(Screens.texts(rows).contains("1"));

        Screens.pastTheTapGuard();
        post.findViewById(R.id.dynamics_details_thumb_up_imageView).performClick();
        Screens.waitFor(() -> Screens.texts(rows).contains("2"));
        assertTrue(Screens.texts(rows).contains("2"));
        assertTrue(StandIn.get("post/info?id=1", null).getAsJsonObject("data").get("creditlist").toString().contains("营地探长"));

        // opened again, the post shows its likers' avatars; a tap on them lists the likers
        RvDynamicsDetailsActivity again = Robolectric.buildActivity(RvDynamicsDetailsActivity.class, feedRow).setup().get();
        Screens.waitFor(() -> Screens.texts(again.findViewById(R.id.common_recyclerView)).contains("2"));
        Screens.pastTheTapGuard();
        again.findViewById(R.id.dynamics_details_title_item_praise_layout).performClick();
        ThumbsUpUserListActivity likers = StandIn.follow(again, ThumbsUpUserListActivity.class);
        RecyclerView users = likers.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> Screens.texts(users).contains("营地探长"));
        assertTrue(Screens.texts(users).contains("营地探长"));
    }
}
