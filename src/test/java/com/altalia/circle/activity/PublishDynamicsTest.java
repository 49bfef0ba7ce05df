package com.altalia.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.circle.service.PublishDynamicsService;
import com.altalia.home.rv.camper.PublishDynamicsActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.user.StandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Publishing in a circle: the form's topic hint read and dismissed, two pictures picked, a topic chosen, the text typed (an empty one refused first) and the post stored in that circle; a post that could not be sent, offline or on a failed network, published by tapping publish again. */
@RunWith(StandInServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PublishDynamicsTest {

    @Test
    public void aPostWithTwoPicturesAndATopicIsPublishedInTheCircle() throws Exception {
        // The session is set before any activity is built, so the circle page and the publish
        // request carry this user's login.
        Screens.logIn("13800000001", "camper2024");
        CircleDetailActivity circle = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id_extra", "1")).setup().get();
        Screens.waitFor(() -> circle.findViewById(R.id.circle_detail_publish_circle_imageView).isShown());
        Screens.pastTheTapGuard();
        circle.findViewById(R.id.circle_detail_publish_circle_imageView).performClick();
        Screens.settle();
        // the picker answers with the two pictures chosen in it
        ShadowActivity.IntentForResult picker = shadowOf(circle).getNextStartedActivityForResult();
        // Checks that the intent started for a result is also the next entry in the plain
        // started-activities queue.
        assertEquals(picker.intent, shadowOf(circle).getNextStartedActivity());
        ArrayList<String> pictures = new ArrayList<>();
        // b runs 1 then 2, giving two temp files with different bytes (1,1,1 and 2,2,2) and so two
        // distinct picks.
        for (byte b = 1; b <= 2; b++) {
            File picture = File.createTempFile("picked", ".jpg");
            Files.write(picture.toPath(), new byte[]{b, b, b});
            pictures.add(picture.getPath());
        }
        // Hands the circle page the picker's answer: RESULT_OK, "type" false and "selectItems"
        // with the two file paths.
        shadowOf(circle).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("type", false).putExtra("selectItems", pictures));
        // StandIn.follow builds the publish form from the intent the circle page started on
        // receiving that result.
        PublishDynamicsNewActivity form = StandIn.follow(circle, PublishDynamicsNewActivity.class);
        Screens.layOut(form);
        // Two pictures give three items, because the grid's adapter holds one cell beyond the
        // picked pictures.
        assertEquals(3, ((RecyclerView) form.findViewById(R.id.publish_dynamics_images_recyclerView)).getAdapter().getItemCount());
        // The circle field comes prefilled with the name of circle "1", the id passed to the
        // circle page.
        assertEquals("川西自驾", ((TextView) form.findViewById(R.id.publish_dynamics_new_circle_selected_result_textView)).getText().toString());

        // above the buttons one line, beside 确定, says what it confirms: the topic button below adds a #话题#
        ViewGroup hint = form.findViewById(R.id.topic_hint_layout);
        // Screens.texts returns the hint layout's texts in order: the hint string, then the
        // confirm label.
        assertEquals(Arrays.asList(form.getString(R.string.publish_topic_hint_str), "确定"), Screens.texts(hint));
        TextView words = (TextView) hint.getChildAt(0);
        TextView ok = form.findViewById(R.id.topic_hint_ok_textView);
        // both fit on one line at their size, each Chinese character being about one em wide
        assertEquals(1, words.getLineCount());
        // Estimates each label's width as character count times text size in pixels, plus padding.
        // For example, at 14sp and xxhdpi's density of 3 one character takes 42 px, so 20
        // characters need 840 px of the 1080 px that a 360dp-wide screen gives.
        assertTrue(words.getText().length() * words.getTextSize() + words.getPaddingLeft() + words.getPaddingRight()
                + ok.getText().length() * ok.getTextSize() + ok.getPaddingLeft() + ok.getPaddingRight() <= hint.getWidth());
        // The confirm label must have been laid out with a width, sit right of the hint text and
        // end inside the hint layout.
        assertTrue(ok.getWidth() > 0 && ok.getLeft() >= words.getRight() && ok.getRight() <= hint.getWidth());
        Screens.pastTheTapGuard();
        ok.performClick();
        assertFalse(hint.isShown());

        // Publishing with the text still empty must raise the please-input toast and keep the form
        // open.
        form.findViewById(R.id.title_publish_textView).performClick();
        Screens.settle();
        assertEquals(form.getString(R.string.please_input_content_str), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        Screens.pastTheTapGuard();
        form.findViewById(R.id.publish_dynamics_new_topic_selected_textView).performClick();
        Screens.settle();
        // The topic screen is started for a result; the test builds that screen itself from the
        // started intent.
        ShadowActivity.IntentForResult topics = shadowOf(form).getNextStartedActivityForResult();
        AllTopicActivity pick = Robolectric.buildActivity(AllTopicActivity.class, topics.intent).setup().get();
        RecyclerView topicRows = pick.findViewById(R.id.topic_recyclerView);
        Screens.waitFor(() -> topicRows.getAdapter() != null && topicRows.getAdapter().getItemCount() > 0);
        Screens.layOut(pick);
        Screens.pastTheTapGuard();
        topicRows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        // The chosen row's result code and intent are read from the topic screen's shadow and
        // passed to the form by hand.
        shadowOf(form).receiveResult(topics.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The chosen topic is read back from the form rather than fixed here, since it is whatever
        // the first row held.
        String topic = ((TextView) form.findViewById(R.id.publish_dynamics_new_topic_selected_result_textView)).getText().toString();

        assertEquals(form.getString(R.string.publish_dynamics_hint_str), ((EditText) form.findViewById(R.id.publish_dynamics_editText)).getHint().toString());
        ((EditText) form.findViewById(R.id.publish_dynamics_editText)).setText("Snow at the pass today");
        Screens.pastTheTapGuard();
        form.findViewById(R.id.title_publish_textView).performClick();
        // A valid publish closes the form and starts PublishDynamicsService. The test builds that
        // service from the started intent and runs onStartCommand with flags 0 and start id 1.
        assertTrue(form.isFinishing());
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PublishDynamicsService.class, publish).create().startCommand(0, 1);
        Screens.waitFor(() -> posts().contains("Snow at the pass today"));

        // Searches the posts array for the entry with this content; if several match, the last one
        // is kept.
        JsonObject post = null;
        for (com.google.gson.JsonElement p : JsonParser.parseString(posts()).getAsJsonArray()) {
            if ("Snow at the pass today".equals(p.getAsJsonObject().get("content").getAsString())) post = p.getAsJsonObject();
        }
        assertEquals("1", post.get("circle_id").getAsString());
        assertEquals(topic, post.get("topic_name").getAsString());
        assertEquals(2, post.getAsJsonArray("img").size());
        // Drains tasks still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPostThatCouldNotBeSentIsPublishedByTappingPublishAgain() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        PublishDynamicsActivity form = Robolectric.buildActivity(PublishDynamicsActivity.class).setup().get();
        Screens.settle();
        TextView publish = form.findViewById(R.id.common_title_right_textView);
        ((EditText) form.findViewById(R.id.publish_dynamics_content_editText)).setText("Frost on the awning this morning");
        Screens.layOut(form);
        // The current active network info is kept so it can be put back after the offline tap.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the phone look offline to code that asks
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.pastTheTapGuard();
        Screens.tap(publish);
        shadowOf(Looper.getMainLooper()).idle();
        // offline, the button stays to be tapped once the phone is back online
        assertTrue(publish.isEnabled());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        Screens.pastTheTapGuard();
        // From here, every URL connection that consults the default selector goes through NoRoute,
        // which records the URI and sends the request to a closed local port.
        ProxySelector direct = ProxySelector.getDefault();
        NoRoute down = new NoRoute();
        ProxySelector.setDefault(down);
        try {
            Screens.tap(publish);
            // the request that could not be sent hands the button back
            Screens.waitFor(() -> !down.asked.isEmpty() && publish.isEnabled());
        } finally {
            // Restored even when waitFor fails; otherwise later tests in the same JVM would find
            // their requests failing too.
            ProxySelector.setDefault(direct);
        }
        // The failed attempt reached the network layer, the form stayed open and nothing was
        // stored.
        assertFalse(down.asked.isEmpty());
        assertFalse(form.isFinishing());
        assertFalse(posts().contains("Frost on the awning this morning"));

        Screens.pastTheTapGuard();
        // With the network info and proxy selector both restored, the same button publishes and
        // the post appears in the table.
        Screens.tap(publish);
        Screens.waitFor(() -> posts().contains("Frost on the awning this morning"));
        assertTrue(posts().contains("Frost on the awning this morning"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends every request to a proxy nobody listens on, as if the network were down; keeps where they were for. */
    private static final class NoRoute extends ProxySelector {
        /**
         * Synchronized because select runs on the threads that open connections while the test
         * thread reads isEmpty.
         */
        final List<URI> asked = Collections.synchronizedList(new ArrayList<>());

        @Override
        public List<Proxy> select(URI uri) {
            asked.add(uri);
            // Every URI gets the same single HTTP proxy on the loopback address.
            return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
        }

        /**
         * Left empty: the failure is not recorded, and the caller still sees its own connect
         * error.
         */
        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    }

    /**
     * Wraps StandIn.table's checked exception in an AssertionError, so it can be called inside the
     * lambdas given to Screens.waitFor.
     */
    private static String posts() {
        try {
            return StandIn.table("posts");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
