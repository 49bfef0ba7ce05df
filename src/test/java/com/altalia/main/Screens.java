package com.altalia.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;
import com.telnono.lib.BaseHttpConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests share: a seed user's login, waiting for the stand-in's answers, a phone-sized layout. */
public final class Screens {
    private Screens() {
    }

    /** Logs a seed user in against the stand-in and stores the login as the app does after its login screen. */
    public static void logIn(String tel, String password) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "") + "/Account/Login").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = login.getOutputStream()) {
            out.write(("tel=" + tel + "&passwd=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, login.getResponseCode());
        UserHelper users = UserHelper.getInstance();
        users.updateUserInfo((FangApp) RuntimeEnvironment.getApplication(), users.decodeJwt(login.getHeaderField("Authorization")));
    }

    /** Idles the main looper in short steps until the condition holds or about five seconds have passed. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets the requests a screen sent come back, without a condition to wait for. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screens drop a tap within about a second of the last; Robolectric's clock starts near zero. */
    public static void pastTheTapGuard() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1100);
    }

    /** Measures and lays the window out at a phone's size, so lists bind their rows. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
