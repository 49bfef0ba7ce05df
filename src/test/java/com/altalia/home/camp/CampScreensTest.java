package com.altalia.home.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altalia.adapter.GridImageAdapter;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnono.lib.BaseHttpConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The forms a camp's page opens: a report of wrong details and pictures to add, sent to the server stand-in. */
@RunWith(StandInServerRunner.class)
public class CampScreensTest {

    @Before
    public void logIn() throws Exception {
        Screens.logIn("13800000001", "camper2024");
    }

    @Test
    public void aReportOfWrongDetailsIsSentAndClosesTheForm() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampErrorCorrectionActivity.class).putExtra("camp_id", "1");
        CampErrorCorrectionActivity report = Robolectric.buildActivity(CampErrorCorrectionActivity.class, start).setup().get();
        assertEquals(report.getString(R.string.camp_error_correction_empty_str), String.valueOf(((EditText) report.findViewById(R.id.camp_comment_content_editText)).getHint()));  // its box says what to write
        Screens.pastTheTapGuard();
        ((EditText) report.findViewById(R.id.camp_comment_content_editText)).setText("The phone number has changed");
        report.findViewById(R.id.common_title_right_textView).performClick();
        Screens.waitFor(report::isFinishing);

        assertTrue(report.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
    }

    @Test
    public void anUploadedPictureIsPostedToTheCamp() throws Exception {
        File picture = File.createTempFile("camp", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampUploadImgActivity.class).putExtra("camp_id", "1");
        CampUploadImgActivity upload = Robolectric.buildActivity(CampUploadImgActivity.class, start).setup().get();
        assertEquals(upload.getString(R.string.camp_upload_img_content_hint_str), String.valueOf(((EditText) upload.findViewById(R.id.camp_comment_content_editText)).getHint()));  // its box says what to write
        Screens.layOut(upload);
        RecyclerView gridView = upload.findViewById(R.id.camp_comment_img_recyclerView);
        GridImageAdapter grid = (GridImageAdapter) gridView.getAdapter();
        Screens.pastTheTapGuard();
        gridView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upload_img_take_pic_textView).performClick();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());

        upload.onImageSelected(chosen);  // as the picker answers its listener
        Screens.waitFor(() -> grid.getItemCount() == 2 && grid.getData().get(0).uploadStatus == 1);
        Screens.pastTheTapGuard();
        upload.findViewById(R.id.common_title_right_textView).performClick();
        Screens.waitFor(upload::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertEquals(4, get("camp/imgList?id=1").getAsJsonArray("list").size());
    }

    /** What the stand-in answers to a GET, as the app would read its data. */
    private static JsonObject get(String path) throws Exception {
        URL url = new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "") + "/community/public/" + path);
        return JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }
}
