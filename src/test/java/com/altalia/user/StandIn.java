/*
 * Gives the account tests two views of the server the test runner started. readCodes copies
 * System.out into a shared buffer, and code picks the printed SMS codes out of it. post, get,
 * postLikes and passwordLogin send HTTP requests to BaseHttpConfig.BASE_URL and parse each body as
 * a JSON object. follow builds the screen a previous tap started, and table reads the server's
 * store by reflection under the lock its handlers take. readCodes must be called before a code is
 * sent, since only text printed after it is kept.
 */
package com.altalia.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnono.lib.BaseHttpConfig;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account tests' view of the stand-in: the SMS codes it prints, and what it answers over HTTP. */
public final class StandIn {
    /**
     * Shared by every test in the JVM and never cleared, so code() also sees codes printed by
     * earlier tests; it keeps the last match.
     */
    private static final StringBuffer printed = new StringBuffer();
    /**
     * Set once so that a second readCodes does not wrap System.out again, which would append every
     * byte twice.
     */
    private static boolean listening;

    private StandIn() {
    }

    /** Reads what the stand-in prints from now on (it prints each SMS code it sends). */
    public static synchronized void readCodes() {
        if (listening) {
            return;
        }
        listening = true;
        final PrintStream out = System.out;
        // Each byte goes on to the old stream and is kept as one char, so only single-byte (ASCII)
        // text reads back as printed; digits and the pattern's words are enough. The stream
        // flushes automatically.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                printed.append((char) b);
            }
        }, true));
    }

    /** The last code the stand-in sent to this phone. */
    public static String code(String tel) {
        // tel goes into the pattern unquoted, which matches literally for digits. For example, a
        // printed line "code for 13800000002 (x): 4821" yields 4821; the loop keeps the last
        // match, and null comes back when nothing matched.
        Matcher m = Pattern.compile("code for " + tel + " \\(\\w+\\): (\\w+)").matcher(printed);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Posts a form as the app would, with a login token or none; the answer's body. */
    public static JsonObject post(String path, String form, String token) throws Exception {
        HttpURLConnection c = open(path, token);
        // Turning output on makes the request a POST; form is written as given, so it must already
        // be URL-encoded.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return answer(c);
    }

    /** Gets as the app would, with a login token or none; the answer's body. */
    public static JsonObject get(String pathAndQuery, String token) throws Exception {
        return answer(open(pathAndQuery, token));
    }

    private static HttpURLConnection open(String path, String token) throws Exception {
        // One trailing slash is cut from the base, so a single slash joins it to path, as long as
        // path does not start with one. The token, when given, is sent as the bare Authorization
        // value.
        HttpURLConnection c = (HttpURLConnection) new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "") + "/" + path).openConnection();
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        return c;
    }

    private static JsonObject answer(HttpURLConnection c) throws Exception {
        // The \A delimiter makes next() return the whole body. getInputStream throws on an error
        // status, next() throws on an empty body, and a body that is not a JSON object fails in
        // getAsJsonObject.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(in.next()).getAsJsonObject();
        }
    }

    /** Opens the screen that the last tap on this one started, with the intent it started, after the tap guard. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // The ternary turns a tap that started nothing into an assertion failure naming the
        // expected screen, rather than a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        // Waits past the tap guard, so the next tap on the opened screen is taken.
        Screens.pastTheTapGuard();
        return opened;
    }

    /** What a table of the stand-in's store holds, as JSON text; only read, from the stand-in the runner started. */
    public static String table(String name) throws Exception {
        // The runner class is loaded through the system class loader, so the static server read is
        // the one the runner set. Reflection is used because the server's types are reached only
        // as Object here.
        Class<?> runner = ClassLoader.getSystemClassLoader().loadClass(StandInServerRunner.class.getName());
        Field field = runner.getDeclaredField("server");
        field.setAccessible(true);
        Object server = field.get(null);
        Object store = server.getClass().getMethod("store").invoke(server);
        // The result goes through String.valueOf, so a null table reads as "null" and does not
        // throw.
        synchronized (store) { // the stand-in's handlers change the store under this lock
            return String.valueOf(store.getClass().getMethod("table", String.class).invoke(store, name));
        }
    }

    /** How many likes the stand-in counts for this post. */
    public static long postLikes(String id) {
        try {
            // Checked failures become an AssertionError, so this can sit inside a lambda such as a
            // waitFor condition. The count is data.credit_num from post/info.
            return get("post/info?id=" + id, null).getAsJsonObject("data").get("credit_num").getAsLong();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The answer code of a password login: 1 when the stand-in takes this password for this phone. */
    public static int passwordLogin(String tel, String password) throws Exception {
        // The password is put into the form unencoded, as is the phone number.
        return post("Account/Login", "tel=" + tel + "&passwd=" + password, null).get("code").getAsInt();
    }
}
