/*
 * Robolectric test of reposting an article through the share sheet. It logs in, opens an article,
 * and picks the repost item from the latest dialog. It then types into the repost editor and
 * answers the contact picker and the topic screen through answer, which replays each screen
 * started for a result and feeds its result back. It checks the text, the clickable mention and
 * the stored post. answer drains both start queues, so the later getNextStartedActivity call sees
 * only the user page the mention opens.
 */
package com.altalia.ait.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.article.activity.ArticleDetailActivity;
import com.altalia.home.rv.camper.UserInfoDetailsActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.user.StandIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Reposting an article from its share sheet, with a contact mentioned through "@" and a new topic added through "#". */
@RunWith(StandInServerRunner.class)
public class RepostTest {

    @Test
    public void anArticleIsRepostedWithAMentionedContactAndANewTopic() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("dynamics_id", "1")).setup().get();
        // The share button is tapped only once the article's list has items.
        Screens.waitFor(() -> ((RecyclerView) article.findViewById(R.id.common_recyclerView)).getAdapter().getItemCount() > 0);
        Screens.pastTheTapGuard();
        article.findViewById(R.id.dynamics_details_share_imageView).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetView = sheet.getWindow().getDecorView();
        // The sheet's decor view is measured at exactly 1080 wide and at most 1920 tall, then laid
        // out at its measured height. This gives the sheet's views sizes before they are searched
        // and tapped.
        sheetView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheetView.layout(0, 0, 1080, sheetView.getMeasuredHeight());
        ArrayList<View> repostItem = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the label. The first match is
        // taken, and the click goes to its parent.
        sheetView.findViewsWithText(repostItem, "转到房车圈", View.FIND_VIEWS_WITH_TEXT);
        Screens.pastTheTapGuard();
        ((View) repostItem.get(0).getParent()).performClick();
        RepostActivity repost = StandIn.follow(article, RepostActivity.class);
        assertEquals("房车冬季防冻全攻略", ((TextView) repost.findViewById(com.telnono.lib.R.id.content_text)).getText().toString());

        EditText text = repost.findViewById(R.id.repost_edit);
        assertEquals(repost.getString(R.string.repost_hint_str), text.getHint().toString());
        text.requestFocus();
        text.getText().append("Worth reading ");
        // Typing "@" starts the contact screen for a result. answer picks that start up from the
        // shadow's queue.
        text.getText().append("@");
        answer(repost, contacts -> {
            assertEquals(contacts.getString(R.string.search_user_nick_name_hint_str), String.valueOf(((EditText) contacts.findViewById(R.id.search_edit)).getHint()));
            ((RecyclerView) contacts.findViewById(R.id.common_recyclerView)).getChildAt(0).performClick();
        });
        // The caret is put at the end of the text, after the inserted mention, before "#" is
        // typed.
        text.setSelection(text.length());
        text.getText().append("#");
        answer(repost, topic -> {
            assertEquals(topic.getString(R.string.add_topic_hint_str), ((EditText) topic.findViewById(R.id.topic_edit)).getHint().toString());
            ((EditText) topic.findViewById(R.id.topic_edit)).setText("Winter camping");
            topic.findViewById(R.id.topic_text).performClick();
        });
        assertEquals("Worth reading @营地探长 #Winter camping#", text.getText().toString());
        // a tap on the mention opens the page of the user it names
        Editable shown = text.getText();
        // The offset lands inside the mention, past the "@" and its first character, so a
        // zero-length getSpans query finds the span covering it. With "Worth reading " being 14
        // characters, "@" sits at 14 and at is 16.
        int at = shown.toString().indexOf("@营地探长") + 2;
        ClickableSpan mention = shown.getSpans(at, at, ClickableSpan.class)[0];
        // as a tap on a link does: the touch selects the mention, the lift clicks it
        text.setSelection(shown.getSpanStart(mention), shown.getSpanEnd(mention));
        mention.onClick(text);
        Intent userPage = shadowOf(repost).getNextStartedActivity();
        assertEquals(UserInfoDetailsActivity.class.getName(), userPage.getComponent().getClassName());
        assertEquals("营地探长", userPage.getStringExtra(UserInfoDetailsActivity.USER_NICK_NAME));

        repost.findViewById(R.id.common_title_right_textView).performClick();
        Screens.waitFor(repost::isFinishing);
        JsonObject forward = null;
        // The loop keeps the last stored post that has a forward_id, which is taken to be the
        // repost just sent.
        for (JsonElement post : JsonParser.parseString(StandIn.table("posts")).getAsJsonArray()) {
            if (post.getAsJsonObject().has("forward_id")) forward = post.getAsJsonObject();
        }
        assertEquals("1", forward.get("forward_id").getAsString());
        assertEquals("6", forward.get("type").getAsString());
        assertEquals("Worth reading @营地探长 #Winter camping#", forward.get("content").getAsString());
        assertTrue(forward.toString(), forward.toString().contains("\"mention_uids\":\"3\""));
        // Runs what the main looper still has queued, so nothing pending carries into another
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the last keystroke started for a result, drives it, and hands its result back. */
    private static void answer(Activity from, java.util.function.Consumer<Activity> drive) throws Exception {
        Screens.settle();
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // A start for result is also recorded in the plain started-activity queue. It is popped
        // here so that a later getNextStartedActivity returns the next screen, not this one.
        shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, started.intent).setup().get();
        Screens.settle();
        Screens.layOut(opened);
        Screens.pastTheTapGuard();
        drive.accept(opened);
        // Delivers the opened screen's result code and intent to from, as onActivityResult would
        // receive them.
        shadowOf(from).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        Screens.pastTheTapGuard();
    }
}
