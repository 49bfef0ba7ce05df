/*
 * Checks the update flow end to end against the StubServer. The installed version name is lowered
 * and the splash's consent accepted, and the main screen started next is expected to offer the
 * update dialog. Confirming that dialog downloads the APK through the downloader's service, bound
 * inside the test process. The test then polls for the install intent and compares the saved file
 * with the bytes the server serves.
 */
package com.altalia.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.altalia.other.utils.fileDownManager.notification.DownUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.telnono.lib.BaseHttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** The update check: an app older than the stand-in's version offers the update, downloads it and opens its installer. */
@RunWith(StandInServerRunner.class)
public class UpdateCheckTest {

    @Test
    public void anOlderAppOffersTheNewVersionAndDownloadsItFromTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A version name below the server's makes the update check find a newer version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.5";
        // the downloader's service, bound as Android binds it
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second of looper time lets the splash show its consent dialog before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppStartAgreementDialog"))
                .getDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The main screen is built from the intent the splash started after consent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        DialogFragment[] update = new DialogFragment[1];
        // The dialog is looked up by tag each round, and the array keeps the last lookup for the
        // assert.
        Screens.waitFor(() -> (update[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdateVersionDialog")) != null);
        assertNotNull("the stand-in's newer version is offered", update[0]);
        Screens.pastTheTapGuard();
        // Clearing earlier starts means the first intent the loop finds is one caused by the
        // confirm tap.
        shadowOf(app).clearNextStartedActivities();
        update[0].getDialog().findViewById(R.id.tv_confirm).performClick();

        String apk = BaseHttpConfig.BASE_URL.replaceAll("/$", "") + "/static/app-release.apk";
        // DownUtils derives the local path from the URL, so the same URL locates the file the
        // downloader wrote.
        File file = new File(DownUtils.getDownFilePath(apk));
        Intent install = null;
        // the downloader hands its progress to the main thread in steps of a few milliseconds
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            // Each round advances looper time by 100 ms so delayed progress posts run; 100 rounds
            // cap the wait at about five seconds of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            install = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream served = new URL(apk).openStream()) {
            // Comparing the saved file with a fresh download of the served file shows that the
            // whole APK arrived unchanged.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }
}
