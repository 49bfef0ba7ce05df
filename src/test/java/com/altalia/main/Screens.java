/*
 * Static helpers the screen tests call between steps. logIn posts a seed user's credentials to the
 * StubServer and stores the returned token as the app's user. waitFor and settle sleep in real
 * time and then idle Robolectric's main looper, so background answers can post their callbacks and
 * have them run. layOut gives the window a phone's size, and the text collectors then read back
 * what the shown views hold. Nothing is kept between calls: each helper acts only on the main
 * looper and on the views it is given.
 */
package com.altalia.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;
import com.telnono.lib.BaseHttpConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests share: a seed user's login, waiting for the stand-in's answers, a phone-sized layout. */
public final class Screens {
    private Screens() {
    }

    /** Logs a seed user in against the stand-in and stores the login as the app does after its login screen. */
    public static void logIn(String tel, String password) throws Exception {
        // The trailing slash of BASE_URL is dropped before the path is joined, so a base with or
        // without one yields a single slash. StandInServerRunner sets BASE_URL per test.
        HttpURLConnection login = (HttpURLConnection) new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "") + "/Account/Login").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = login.getOutputStream()) {
            // Values go into the form unencoded, so tel and password must hold no & or = or other
            // characters that form encoding would escape.
            out.write(("tel=" + tel + "&passwd=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the answer; any status but 200 fails the
        // test here.
        assertEquals(200, login.getResponseCode());
        UserHelper users = UserHelper.getInstance();
        // The Authorization header goes to decodeJwt as it stands, and the decoded user is stored
        // through the app instance.
        users.updateUserInfo((FangApp) RuntimeEnvironment.getApplication(), users.decodeJwt(login.getHeaderField("Authorization")));
    }

    /** Idles the main looper in short steps until the condition holds or about five seconds have passed. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each sleep, so a condition already true costs nothing.
        // 100 rounds of 50 ms make the five seconds; on timeout the method just returns and leaves
        // the assert to the caller.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // The real sleep lets the server and worker threads answer; idling then runs the
            // callbacks they posted to the main looper.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the requests a screen sent come back, without a condition to wait for. */
    public static void settle() throws InterruptedException {
        // Ten rounds of 50 ms, about half a second, with no early exit.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screens drop a tap within about a second of the last; Robolectric's clock starts near zero. */
    public static void pastTheTapGuard() throws InterruptedException {
        // Both clocks move: idleFor advances Robolectric's uptime by a second, and the 1.1-second
        // sleep lets real time pass too, so the gap holds whichever clock the guard reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1100);
    }

    /** A finger's tap: a view that is not enabled takes it without a click. */
    public static void tap(View view) {
        // Both events share one down time, the up event comes 50 ms later, and both hit the point
        // (1,1) inside the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The like count a feed row shows in its bottom bar. */
    public static String likesShown(View row) {
        // The row must hold bottom_thumbs_number_view; otherwise the cast result is null and
        // reading its text throws.
        return ((TextView) row.findViewById(R.id.bottom_thumbs_number_view)).getText().toString();
    }

    /** Measures and lays the window out at a phone's size, so lists bind their rows. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a window of 1080 by 1920 pixels, whatever the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Idling after layout runs any work posted during measuring and layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the screen shows, as laid out at a phone's size. */
    public static List<String> texts(Activity screen) {
        layOut(screen);
        return texts(screen.getWindow().getDecorView());
    }

    /** The texts of the shown text views under a view (none for no view), in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A null view gives an empty list rather than an exception.
        if (view != null) {
            collect(view, out);
        }
        return out;
    }

    /** The texts of the rows of the lists on screen under a view (a pager's current page, not the pages beside it). */
    public static List<String> shownRows(View view) {
        List<String> texts = new ArrayList<>();
        // Each shown list adds its texts in turn, so the result follows the lists' outermost-first
        // order.
        for (RecyclerView list : shownLists(view)) {
            texts.addAll(texts(list));
        }
        return texts;
    }

    /** The lists on screen under a view (a pager's current page, not the pages beside it), outermost first. */
    public static List<RecyclerView> shownLists(View view) {
        List<RecyclerView> lists = new ArrayList<>();
        // getGlobalVisibleRect is false for a view lying wholly off-screen, which drops a pager's
        // side pages even though they are attached and shown. A list once found is not searched
        // further, so lists nested inside it are not returned.
        if (view instanceof RecyclerView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists.addAll(shownLists(((ViewGroup) view).getChildAt(i)));
            }
        }
        return lists;
    }

    /**
     * Pre-order walk in child index order, which gives the texts in layout order.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
