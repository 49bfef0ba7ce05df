package com.altalia.home.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altalia.adapter.GridImageAdapter;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.user.StandIn;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnono.lib.BaseHttpConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The forms a camp's page opens (a report of wrong details, pictures to add) and the first page of adding a camp, sent to the server stand-in. */
@RunWith(StandInServerRunner.class)
public class CampScreensTest {

    /**
     * Runs before every test, so each one starts logged in as the same user.
     */
    @Before
    public void logIn() throws Exception {
        Screens.logIn("13800000001", "camper2024");
    }

    @Test
    public void aReportOfWrongDetailsIsSentAndClosesTheForm() throws Exception {
        // The "camp_id" extra names the camp the report is about; "1" is used throughout this
        // class.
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
        // Writes a real 8×8 RGB JPEG with the desktop ImageIO classes, not arbitrary bytes.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampUploadImgActivity.class).putExtra("camp_id", "1");
        CampUploadImgActivity upload = Robolectric.buildActivity(CampUploadImgActivity.class, start).setup().get();
        assertEquals(upload.getString(R.string.camp_upload_img_content_hint_str), String.valueOf(((EditText) upload.findViewById(R.id.camp_comment_content_editText)).getHint()));  // its box says what to write
        Screens.layOut(upload);
        RecyclerView gridView = upload.findViewById(R.id.camp_comment_img_recyclerView);
        GridImageAdapter grid = (GridImageAdapter) gridView.getAdapter();
        Screens.pastTheTapGuard();
        // Position 0 is the take-picture cell. Clicking it starts the picker, and the test then
        // answers the picker by calling onImageSelected itself.
        gridView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upload_img_take_pic_textView).performClick();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getAbsolutePath());

        upload.onImageSelected(chosen);  // as the picker answers its listener
        // Two items means the picture plus the take-picture cell. Status 1 on the first item marks
        // that picture as uploaded, and only then is the form submitted.
        Screens.waitFor(() -> grid.getItemCount() == 2 && grid.getData().get(0).uploadStatus == 1);
        Screens.pastTheTapGuard();
        upload.findViewById(R.id.common_title_right_textView).performClick();
        Screens.waitFor(upload::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertEquals(4, get("camp/imgList?id=1").getAsJsonArray("list").size());
    }

    @Test
    public void aSecondPickWhileTheFirstIsUploadingKeepsEveryPicture() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampUploadImgActivity.class).putExtra("camp_id", "1");
        CampUploadImgActivity upload = Robolectric.buildActivity(CampUploadImgActivity.class, start).setup().get();
        Screens.layOut(upload);
        RecyclerView gridView = upload.findViewById(R.id.camp_comment_img_recyclerView);
        GridImageAdapter grid = (GridImageAdapter) gridView.getAdapter();
        Screens.pastTheTapGuard();
        gridView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.upload_img_take_pic_textView).performClick();
        // picture() writes a fresh temp file on each call, so the three paths across both batches
        // are all different.
        ArrayList<String> first = new ArrayList<>();
        first.add(picture().getAbsolutePath());
        first.add(picture().getAbsolutePath());
        ArrayList<String> second = new ArrayList<>();
        second.add(picture().getAbsolutePath());

        upload.onImageSelected(first);  // as the picker answers its listener
        // This second batch arrives while the first two pictures may still be uploading; the page
        // must keep both batches.
        upload.onImageSelected(second);  // picked again before the first batch is up
        // Polls until three grid entries have status 1; a lost or duplicated picture would keep
        // this count from reaching exactly 3.
        Screens.waitFor(() -> grid.getData().stream().filter(p -> p.uploadStatus == 1).count() == 3);

        assertEquals(4, grid.getItemCount());  // the three pictures, all uploaded, and the take-picture cell
        assertEquals(3, grid.getData().stream().filter(p -> p.uploadStatus == 1).count());
    }

    @Test
    public void aCampIsSharedWithTheTypedWords() throws Exception {
        // The share screen takes its camp id and name from this data object, passed under the
        // "camp_share_data" extra.
        CampShareActivity.CampShareData camp = new CampShareActivity.CampShareData();
        camp.setCampId("1");
        camp.setName("千岛湖湖畔停车点");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampShareActivity.class).putExtra("camp_share_data", camp);
        CampShareActivity share = Robolectric.buildActivity(CampShareActivity.class, start).setup().get();
        ((EditText) share.findViewById(R.id.camp_share_editText)).setText("Quiet lakeside spot");
        Screens.pastTheTapGuard();
        share.findViewById(R.id.common_title_right_textView).performClick();
        Screens.waitFor(() -> table("posts").contains("Quiet lakeside spot"));

        // Matches the exact JSON fragment, so content and camp_id must be adjacent and in this
        // order in the stored post.
        assertTrue(table("posts").contains("\"content\":\"Quiet lakeside spot\",\"camp_id\":\"1\""));
    }

    @Test
    public void aTappedCommentOnTheCampsPageIsAnsweredAsAReplyToIt() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampDetailsActivity.class)
                .putExtra("camp_id", "1").putExtra("camp_uuid", "a3f1c9e0-0001-4c1e-9a11-000000000001");
        CampDetailsActivity page = Robolectric.buildActivity(CampDetailsActivity.class, start).setup().get();
        RecyclerView rows = page.findViewById(R.id.camp_details_recyclerView);
        ArrayList<View> found = new ArrayList<>();
        // Each pass scrolls one position further, lays the page out and searches the whole window
        // for the comment's text. The loop stops once the text is found or the items run out, and
        // waitFor repeats the scan until the rows have loaded.
        Screens.waitFor(() -> {  // scrolled down to the camp's comments
            for (int i = 0; found.isEmpty() && rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                Screens.layOut(page);
                page.getWindow().getDecorView().findViewsWithText(found, "冬天有点冷，热水需要预约", View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        });
        Screens.pastTheTapGuard();
        found.get(0).performClick();
        // Tapping the comment opens an input dialog; its send button is found by its label text.
        Dialog input = ShadowDialog.getLatestDialog();
        ArrayList<View> send = new ArrayList<>();
        input.getWindow().getDecorView().findViewsWithText(send, "发送", View.FIND_VIEWS_WITH_TEXT);
        ((EditText) ((ViewGroup) send.get(0).getParent()).getChildAt(0)).setText("Book the hot water a day ahead");
        send.get(0).performClick();
        Screens.waitFor(() -> table("comments").contains("Book the hot water a day ahead"));

        JsonObject reply = null;
        for (JsonElement c : JsonParser.parseString(table("comments")).getAsJsonArray()) {
            if (c.toString().contains("\"content\":\"Book the hot water a day ahead\"")) reply = c.getAsJsonObject();
        }
        assertEquals("7", reply.get("parent_id").getAsString());
    }

    @Test
    public void aFixThatComesBeforeTheGoogleMapLeavesTheAddCampPageOpen() throws Exception {
        CampAddFirstActivity add = Robolectric.buildActivity(CampAddFirstActivity.class).setup().get();  // outside China: Google's map, which comes later
        // A GPS fix at 30.66 N, 104.06 E, given to the page through its listener before any map
        // has been set.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.66);
        fix.setLongitude(104.06);
        add.onLocationChanged(fix);  // as the location service answers its listener
        Screens.settle();

        assertFalse(add.isFinishing());
    }

    @Test
    public void aFailedAMapAddressLookupShowsTheServersAddressInstead() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("cn");  // in China: AMap
        CampAddFirstActivity add = Robolectric.buildActivity(CampAddFirstActivity.class).setup().get();
        add.mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(30.66, 104.06)));  // panned to Chengdu
        Screens.settle();
        // Calls the AMap callback with a null result and a non-success code, as if the lookup had
        // failed.
        add.onRegeocodeSearched(null, 1802);  // as AMap's geocoder answers a lookup the network lost
        TextView place = add.findViewById(R.id.camp_add_first_location_sub_textView);
        // The address text is filled in only after a later answer, so the test waits for any text
        // at all.
        Screens.waitFor(() -> place.getText().length() > 0);

        // The expected text is three place names joined by single spaces.
        assertEquals("成都 四川 中国", place.getText().toString());
    }

    @Test
    @Config(shadows = CampScreensTest.OfflineGeocoder.class)
    public void aPanWhileTheGeocoderIsOfflineShowsTheServersAddressInstead() throws Exception {
        CampAddFirstActivity add = Robolectric.buildActivity(CampAddFirstActivity.class).setup().get();  // outside China: Google's map
        // Zoom 17, tilt 0 and bearing 0 around the same Chengdu point used above.
        CameraPosition chengdu = new CameraPosition(new com.google.android.gms.maps.model.LatLng(30.66, 104.06), 17f, 0, 0);
        // Sets the private aGoogleMap field by reflection to a GoogleMap over a dynamic proxy.
        // Every delegate call returns the Chengdu position, so a call expecting any other non-void
        // type would throw ClassCastException.
        ReflectionHelpers.setField(add, "aGoogleMap", new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> chengdu)));  // the map, come from Play services, panned to Chengdu
        // Ending the pan makes the page look up the camera's position, which the shadowed Geocoder
        // fails.
        add.onCameraIdle();  // as the map answers its listener when the pan ends
        TextView place = add.findViewById(R.id.camp_add_first_location_sub_textView);
        Screens.waitFor(() -> place.getText().length() > 0);

        assertEquals("成都 四川 中国", place.getText().toString());
    }

    /** The platform geocoder with no network: every lookup throws. */
    @Implements(Geocoder.class)
    public static class OfflineGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            throw new IOException("offline");
        }
    }

    @Test
    public void theCampsNavigateButtonOffersTheInstalledMapApp() throws Exception {
        // Registering one package with the shadow package manager makes it look installed to the
        // page.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CampDetailsActivity.class)
                .putExtra("camp_id", "1").putExtra("camp_uuid", "a3f1c9e0-0001-4c1e-9a11-000000000001");
        CampDetailsActivity page = Robolectric.buildActivity(CampDetailsActivity.class, start).setup().get();
        RecyclerView rows = page.findViewById(R.id.camp_details_recyclerView);
        Screens.waitFor(() -> {  // scrolled down to the camp's address
            // Each row is scrolled to the top in turn and the page laid out, until the navigate
            // text view exists.
            for (int i = 0; page.findViewById(R.id.camp_details_location_nav_textView) == null && rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
                ((LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                Screens.layOut(page);
            }
            return page.findViewById(R.id.camp_details_location_nav_textView) != null;
        });
        Screens.pastTheTapGuard();
        page.findViewById(R.id.camp_details_location_nav_textView).performClick();
        Screens.settle();

        Dialog offer = ShadowDialog.getLatestDialog();
        // The latest toast's text is the failure message, so if no dialog shows, the report gives
        // what the page said instead.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), offer != null && offer.isShowing());
        RecyclerView apps = offer.findViewById(R.id.share_dialog_recyclerView);
        // The dialog's list is measured and laid out by hand at 1080 px wide and at most 1920 px
        // tall, so its rows exist before their texts are read.
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        apps.layout(0, 0, 1080, 1920);
        // Exactly one app is offered, matching the single package installed at the start of the
        // test.
        assertEquals(1, apps.getAdapter().getItemCount());
        assertTrue(Screens.texts(apps).toString(), Screens.texts(apps).contains("高德地图"));
    }

    private static File picture() throws Exception {
        File picture = File.createTempFile("camp", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture);
        return picture;
    }

    /** What a table of the stand-in holds, as JSON text. */
    private static String table(String name) {
        try {
            return StandIn.table(name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What the stand-in answers to a GET, as the app would read its data. */
    private static JsonObject get(String path) throws Exception {
        URL url = new URL(BaseHttpConfig.BASE_URL.replaceAll("/$", "") + "/community/public/" + path);
        return JsonParser.parseReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("data");
    }
}
