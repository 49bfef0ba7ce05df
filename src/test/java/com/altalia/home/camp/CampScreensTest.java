package com.altalia.home.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.adapter.GridImageAdapter;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.main.StandInServerRunner;
import com.altalia.other.app.FangApp;
import com.telnono.lib.BaseHttpConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The two forms a camp's page opens: pictures of the camp, and a report of wrong details; both sent to the server stand-in. */
@RunWith(StandInServerRunner.class)
public class CampScreensTest {

    /** Logs in against the stand-in and keeps the token the app sends with its requests. */
    @Before
    public void logIn() throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "") + "/Account/Login").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = login.getOutputStream()) {
            out.write("tel=13800000001&passwd=camper2024".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, login.getResponseCode());
        UserHelper users = UserHelper.getInstance();
        users.updateUserInfo((FangApp) RuntimeEnvironment.getApplication(), users.decodeJwt(login.getHeaderField("Authorization")));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screens drop a tap within half a second of the clock's start; Robolectric's clock starts near zero. */
    private static void pastTheTapGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void aReportOfWrongDetailsIsSentAndClosesTheForm() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampErrorCorrectionActivity.class).putExtra("camp_id", "1");
        CampErrorCorrectionActivity report = Robolectric.buildActivity(CampErrorCorrectionActivity.class, start).setup().get();
        pastTheTapGuard();
        ((EditText) report.findViewById(R.id.camp_comment_content_editText)).setText("The phone number has changed");
        report.findViewById(R.id.common_title_right_textView).performClick();
        waitFor(report::isFinishing);

        assertTrue(report.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
    }

    @Test
    public void anUploadedPictureIsPostedToTheCamp() throws Exception {
        File picture = File.createTempFile("camp", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampUploadImgActivity.class).putExtra("camp_id", "1");
        CampUploadImgActivity upload = Robolectric.buildActivity(CampUploadImgActivity.class, start).setup().get();
        RecyclerView gridView = upload.findViewById(R.id.camp_comment_img_recyclerView);
        GridImageAdapter grid = (GridImageAdapter) gridView.getAdapter();
        RecyclerView.ViewHolder takePic = grid.createViewHolder(gridView, grid.getItemViewType(0));
        grid.bindViewHolder(takePic, 0);
        pastTheTapGuard();
        takePic.itemView.findViewById(R.id.upload_img_take_pic_textView).performClick();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());

        upload.onImageSelected(chosen);  // as the picker answers its listener
        waitFor(() -> grid.getItemCount() == 2 && grid.getData().get(0).uploadStatus == 1);
        upload.findViewById(R.id.common_title_right_textView).performClick();
        waitFor(upload::isFinishing);

        assertTrue(upload.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
    }
}
