/*
 * Drives the question flow from start to finish under StandInServerRunner. One account writes a
 * question, picks a label through LabelsActivity and publishes it. The question tab's first row is
 * then opened, and a second account replies from the details page. A second test clears the active
 * network before the first publish and restores it before the second. State passes between the
 * steps through the StandIn "qa" and "comments" tables and through the intents each screen starts,
 * so the steps must run in the order written.
 */
package com.altalia.home.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.home.rv.camper.LabelsActivity;
import com.altalia.home.rv.camper.PublishQaActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.user.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** Questions: one asked with a label is listed first on the question tab, opens its page from its row and is answered there. */
@RunWith(StandInServerRunner.class)
public class QaTest {

    @Test
    public void aQuestionAskedWithALabelIsListedOpenedAndAnsweredByAnotherUser() throws Exception {
        // The asker's session is set before PublishQaActivity is built; the test switches accounts
        // only at the reply step.
        Screens.logIn("13800000002", "roadtrip88");
        PublishQaActivity ask = Robolectric.buildActivity(PublishQaActivity.class).setup().get();
        Screens.layOut(ask);
        // Screens.pastTheTapGuard precedes every click in these tests; keep that pairing when
        // adding a tap.
        Screens.pastTheTapGuard();
        TextView publish = ask.findViewById(R.id.common_title_right_textView);
        // Checked before any text is typed, so it sees the empty form with publish disabled.
        assertFalse("no title yet", publish.isEnabled());
        // Both fields must show their hint strings while they are still empty.
        assertEquals(ask.getString(R.string.publish_qa_title_hint_str), ((EditText) ask.findViewById(R.id.publish_qa_title_editText)).getHint().toString());
        assertEquals(ask.getString(R.string.publish_qa_content_hint_str), ((EditText) ask.findViewById(R.id.publish_qa_content_editText)).getHint().toString());
        ((EditText) ask.findViewById(R.id.publish_qa_title_editText)).setText("Where to empty grey water near Chengdu?");
        ((EditText) ask.findViewById(R.id.publish_qa_content_editText)).setText("Heading west next week");

        // the "add labels" entry opens the label picker, whose pick comes back as a label of the question
        ArrayList<View> addLabels = new ArrayList<>();
        // The entry is found by its visible "add labels" text inside the layout rather than by an
        // id; get(0) throws if that text no longer matches.
        ask.findViewById(R.id.publish_qa_add_labels_layout).findViewsWithText(addLabels, ask.getString(R.string.add_labels_str), View.FIND_VIEWS_WITH_TEXT);
        addLabels.get(0).performClick();
        // The picker is started for a result, and the recorded IntentForResult supplies both the
        // intent that builds LabelsActivity and the request that the result is later matched
        // against.
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        LabelsActivity labels = Robolectric.buildActivity(LabelsActivity.class, pick.intent).setup().get();
        ViewGroup offered = labels.findViewById(R.id.labels_content_layout);
        // Labels load asynchronously, so the test waits for at least one chip before it taps the
        // first.
        Screens.waitFor(() -> offered.getChildCount() > 0);
        Screens.pastTheTapGuard();
        offered.getChildAt(0).performClick();
        labels.findViewById(R.id.labels_confirm_button).performClick();
        // Robolectric does not carry the picker's result back by itself; receiveResult hands ask
        // the result code and intent that LabelsActivity set on confirm.
        shadowOf(ask).receiveResult(pick.intent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        Screens.pastTheTapGuard();
        publish.performClick();
        // Publishing finishes the activity with RESULT_OK, and the wait covers the asynchronous
        // upload.
        Screens.waitFor(ask::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
        // The label is read back from the picked chip rather than hard-coded, so the stored row
        // must hold exactly that one tag, e.g. "tags":["X"] for a chip reading X.
        String label = ((TextView) offered.getChildAt(0)).getText().toString();
        assertTrue(StandIn.table("qa").contains("\"tags\":[\"" + label + "\"]"));

        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QaFragment tab = new QaFragment();
        // commitNow attaches QaFragment synchronously, so getView is non-null on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rows = tab.getView().findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> rows.getAdapter() != null);
        // Layout creates the row views; without it getChildAt(0) returns null.
        Screens.layOut(home);
        View first = rows.getChildAt(0);
        assertEquals("Where to empty grey water near Chengdu?", ((TextView) first.findViewById(R.id.qa_item_question_content_textView)).getText().toString());
        Screens.pastTheTapGuard();
        first.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The first row is the new question, and the row's click carries its id as a string in
        // QA_ID_EXTRA; "3" follows from the rows already in the "qa" table.
        assertEquals("3", open.getStringExtra(QaDetailsActivity.QA_ID_EXTRA));

        // The answer comes from a second account, which logs in before the details page is built.
        Screens.logIn("13800000001", "camper2024");
        QaDetailsActivity page = Robolectric.buildActivity(QaDetailsActivity.class, open).setup().get();
        Screens.waitFor(() -> ((RecyclerView) page.findViewById(R.id.common_recyclerView)).getAdapter() != null);
        Screens.pastTheTapGuard();
        page.findViewById(R.id.qa_details_bottom_reply_qa_textView).performClick();
        ReplyQaActivity reply = StandIn.follow(page, ReplyQaActivity.class);
        assertEquals(reply.getString(R.string.reply_qa_hint_str), ((EditText) reply.findViewById(R.id.reply_qa_content_editText)).getHint().toString());
        ((EditText) reply.findViewById(R.id.reply_qa_content_editText)).setText("The Xindu camp has a dump station");
        reply.findViewById(R.id.common_title_right_textView).performClick();
        // The reply is posted asynchronously, so the condition polls the comments table and wraps
        // its checked exception in an AssertionError to fit the lambda.
        Screens.waitFor(() -> {
            try {
                return StandIn.table("comments").contains("The Xindu camp has a dump station");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // A fresh page is built from the same intent, so the question and its answers are loaded
        // again from the server.
        QaDetailsActivity again = Robolectric.buildActivity(QaDetailsActivity.class, open).setup().get();
        RecyclerView answers = again.findViewById(R.id.common_recyclerView);
        Screens.waitFor(() -> answers.getAdapter() != null);
        Screens.layOut(again);
        // The new reply is the third item, at index 2, so it is the last item listed; adding rows
        // above the answers shifts both numbers.
        assertEquals(3, answers.getAdapter().getItemCount());
        assertEquals("The Xindu camp has a dump station",
                ((TextView) answers.getChildAt(2).findViewById(R.id.qa_detail_reply_item_content_textView)).getText().toString());
    }

    @Test
    public void aQuestionTriedOfflineIsPublishedOnceTheNetworkIsBack() throws Exception {
        Screens.logIn("13800000002", "roadtrip88");
        PublishQaActivity ask = Robolectric.buildActivity(PublishQaActivity.class).setup().get();
        Screens.layOut(ask);
        ((EditText) ask.findViewById(R.id.publish_qa_title_editText)).setText("Is the Litang road open in winter?");
        TextView publish = ask.findViewById(R.id.common_title_right_textView);
        // The current NetworkInfo is kept so that the same object can be restored; setting null
        // leaves the device with no active network.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Screens.pastTheTapGuard();
        publish.performClick();
        Screens.settle();
        // An offline attempt must leave the activity open with publish enabled again, so the later
        // tap can go through.
        assertTrue("publish can be tapped again", publish.isEnabled());

        shadowOf(network).setActiveNetworkInfo(online);
        Screens.pastTheTapGuard();
        publish.performClick();
        Screens.waitFor(ask::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
        // Once the network is back, the same form publishes, finishes with RESULT_OK and stores
        // the title in the "qa" table.
        assertTrue(StandIn.table("qa").contains("Is the Litang road open in winter?"));
    }
}
