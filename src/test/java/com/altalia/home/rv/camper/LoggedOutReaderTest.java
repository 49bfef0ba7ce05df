/*
 * Without logging in, opens post 2's detail screen, taps its like and comment controls, then opens
 * user 2's page and taps follow. Each tap is expected to start LoginActivity. The post's
 * credit_num is read from StandIn before and after the taps to show that neither tap changed the
 * like count. nextScreen takes the next started intent off the activity's queue, so each check
 * sees only what the latest tap started.
 */
package com.altalia.home.rv.camper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.response.bean.AuthorData;
import com.altalia.user.LoginActivity;
import com.altalia.user.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rule the like, comment and follow jobs rest on: a reader who is not logged in reads, and is sent to log in to act. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LoggedOutReaderTest {

    /**
     * Returns the class name of the next activity started from this one, or null if none was
     * started. Reading it consumes that intent, so two checks in a row never see the same start.
     */
    private static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aReaderWhoIsNotLoggedInIsSentToLogInToLikeCommentOrFollow() throws Exception {
        Intent feedRow = new Intent(RuntimeEnvironment.getApplication(), RvDynamicsDetailsActivity.class).putExtra("dynamics_id", "2");
        RvDynamicsDetailsActivity post = Robolectric.buildActivity(RvDynamicsDetailsActivity.class, feedRow).setup().get();
        RecyclerView rows = post.findViewById(R.id.common_recyclerView);
        // Waiting for the post's body text makes sure the detail has loaded before the like count
        // is read and the controls are tapped.
        Screens.waitFor(() -> Screens.texts(rows).contains("降到 80 以下，双手握方向盘"));
        int likes = StandIn.get("post/info?id=2", null).getAsJsonObject("data").get("credit_num").getAsInt();

        Screens.pastTheTapGuard();
        post.findViewById(R.id.dynamics_details_thumb_up_imageView).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(post));
        Screens.pastTheTapGuard();
        post.findViewById(R.id.dynamics_details_new_send_comment_textView).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(post));
        // Lets any request the taps might have sent finish before credit_num is read again, so an
        // unwanted like would show as a changed count.
        Screens.settle();
        assertEquals(likes, StandIn.get("post/info?id=2", null).getAsJsonObject("data").get("credit_num").getAsInt());

        // The user page is opened the way an avatar tap opens it, with an AuthorData under
        // user_data; only the id is set.
        AuthorData author = new AuthorData();
        author.setId("2");
        Intent avatarTap = new Intent(RuntimeEnvironment.getApplication(), UserInfoDetailsActivity.class).putExtra("user_data", author);
        UserInfoDetailsActivity page = Robolectric.buildActivity(UserInfoDetailsActivity.class, avatarTap).setup().get();
        Screens.pastTheTapGuard();
        page.findViewById(R.id.user_follow_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(page));
    }
}
