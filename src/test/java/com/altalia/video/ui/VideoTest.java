/*
 * Drives the video flow through real activities: a caller opens the recorder, the recorder's album
 * answer opens the crop screen, and confirming the crop either writes an upload under the app's
 * qiniu-upload folder or hands back a file path. The two helpers share the work: video() registers
 * a temp file's duration, size and frames with the shadow media reader under its path, and
 * cropFromTheRecorder walks the recorder to the crop screen. Each click follows
 * Screens.pastTheTapGuard(), and results are passed back by hand through receiveResult, in the
 * order the activities were started.
 */
package com.altalia.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altalia.activity.SimplePlayerActivity;
import com.altalia.article.activity.WriteArticleActivity;
import com.altalia.home.rv.camper.PublishDynamicsActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** A video picked in the recorder is cropped, uploaded with the stand-in's token and played back; an article only takes its path. */
@RunWith(StandInServerRunner.class)
public class VideoTest {

    /**
     * Runs whatever the test's last clicks left queued on the main looper, so that work runs
     * before the test ends.
     */
    @After
    public void letTheLastTapSettle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedVideoIsCroppedUploadedAndPlayedFromThePost() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        // 20 s is under the 30 s the crop screen allows (see the second test), so confirming goes
        // through.
        File video = video(20_000);
        PublishDynamicsActivity post = Robolectric.buildActivity(PublishDynamicsActivity.class).setup().get();
        // Every performClick in this class follows this call, inside cropFromTheRecorder too; keep
        // that order when adding clicks.
        Screens.pastTheTapGuard();
        post.findViewById(R.id.publish_dynamics_video_imageView).performClick();
        VideoCropActivity crop = cropFromTheRecorder(post, video);
        // 20_000 ms reads as minutes and seconds, 00:20.
        assertEquals("00:20", ((TextView) crop.findViewById(R.id.video_crop_duration_textView)).getText().toString());
        // 8 is the number of frames video() registered for 20 s: one per 2500 ms at t = 0, 2500,
        // …, 17500.
        assertEquals(8, ((ViewGroup) crop.findViewById(R.id.video_crop_frame_list_layout)).getChildCount());

        crop.findViewById(R.id.video_crop_confirm_textView).performClick();
        // The upload finishes asynchronously; waitFor polls until the crop screen finishes itself.
        Screens.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The upload ends up as one file under files/qiniu-upload; its name is what the player's
        // source is matched against below.
        String[] stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "qiniu-upload").list();
        assertEquals(1, stored.length);

        // the post shows the uploaded video; its play button opens the player on it
        Screens.pastTheTapGuard();
        post.findViewById(R.id.video_player_static_simple_play_imageView).performClick();
        // The post's queue holds the player intent here, since the helper already took the
        // recorder intent the post started.
        Intent play = shadowOf(post).getNextStartedActivity();
        // The source ends with "/" plus the stored name, so the player points at the uploaded copy
        // rather than the picked temp file.
        assertTrue(play.getStringExtra(SimplePlayerActivity.SRC_EXTRA).endsWith("/" + stored[0]));
        SimplePlayerActivity player = Robolectric.buildActivity(SimplePlayerActivity.class, play).setup().get();
        // the player took the shared video manager for the source it was given: an empty source would not
        assertSame(player.findViewById(R.id.simple_player_videoPlayer), GSYVideoManager.instance().listener());
    }

    @Test
    public void aVideoLongerThanTheUploadTimeIsRefusedAndAnArticleGetsItsPathNotAnUpload() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        PublishDynamicsActivity post = Robolectric.buildActivity(PublishDynamicsActivity.class).setup().get();
        Screens.pastTheTapGuard();
        post.findViewById(R.id.publish_dynamics_video_imageView).performClick();
        // 40_000 ms is past the 30 s the warning below names, so confirming must be refused.
        VideoCropActivity tooLong = cropFromTheRecorder(post, video(40_000));
        tooLong.findViewById(R.id.video_crop_confirm_textView).performClick();
        Screens.settle();
        assertEquals(tooLong.getString(R.string.video_crop_warning_str, 30), ShadowToast.getTextOfLatestToast());
        assertEquals(false, tooLong.isFinishing());

        // Granted on the application's shadow, so checks for these four permissions pass when the
        // editor's video button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        Screens.pastTheTapGuard();
        write.findViewById(R.id.btn_video).performClick();
        Screens.settle();
        // Unlike the post, the editor starts the recorder for a result; record.intent is kept to
        // deliver that result at the end.
        ShadowActivity.IntentForResult record = shadowOf(write).getNextStartedActivityForResult();
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record.intent).setup().get();
        File picked = video(20_000);
        // Passing the recorder itself makes the helper use this instance, whose result the editor
        // receives below.
        VideoCropActivity crop = cropFromTheRecorder(recorder, picked);
        crop.findViewById(R.id.video_crop_confirm_textView).performClick();
        Screens.waitFor(crop::isFinishing);
        String path = shadowOf(crop).getResultIntent().getStringExtra(VideoCropActivity.VIDEO_PATH_EXTRA);
        assertNotNull(path);
        // File.list() gives null for a folder that does not exist, so null, unlike an empty array,
        // shows this flow wrote no upload.
        assertEquals(null, new File(RuntimeEnvironment.getApplication().getFilesDir(), "qiniu-upload").list());
        assertTrue(path.endsWith(".mp4"));

        // The crop request the helper only peeked is still queued, so it is taken here to address
        // the crop's result back to the recorder.
        ShadowActivity.IntentForResult cropped = shadowOf(recorder).getNextStartedActivityForResult();
        shadowOf(recorder).receiveResult(cropped.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertTrue(recorder.isFinishing());
        shadowOf(write).receiveResult(record.intent, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        // Laid out so the editor's list binds the new row before it is searched.
        Screens.layOut(write);
        assertNotNull("the editor shows a video block", write.findViewById(R.id.recycle_view).findViewById(R.id.video_first));
    }

    /** Picks the file in the recorder's album, as the system picker answers, and opens the crop screen the recorder starts. */
    private static VideoCropActivity cropFromTheRecorder(Activity caller, File video) throws Exception {
        VideoRecordActivity recorder;
        // Any caller other than the recorder must have just started it; that intent is taken off
        // the caller's queue and built into a recorder.
        if (caller instanceof VideoRecordActivity) {
            recorder = (VideoRecordActivity) caller;
        } else {
            Intent record = shadowOf(caller).getNextStartedActivity();
            recorder = Robolectric.buildActivity(VideoRecordActivity.class, record).setup().get();
        }
        Screens.pastTheTapGuard();
        recorder.findViewById(R.id.video_recording_album_imageButton).performClick();
        ShadowActivity.IntentForResult album = shadowOf(recorder).getNextStartedActivityForResult();
        // The album pick is answered as the system picker would, with the file's URI as data.
        shadowOf(recorder).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // peek leaves the crop intent queued on the recorder, so a caller can later take it with
        // getNextStartedActivityForResult and deliver the crop's result.
        Intent open = shadowOf(recorder).peekNextStartedActivityForResult().intent;
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class, open).setup().get();
        // Laid out and settled so the duration text and frame row are filled before the caller
        // reads them.
        Screens.layOut(crop);
        Screens.settle();
        Screens.pastTheTapGuard();
        return crop;
    }

    /** A video file of the given length as the platform's media reader reports it, with a frame every 2.5 seconds. */
    private static File video(long durationMs) throws Exception {
        File file = File.createTempFile("trip", ".mp4");
        // The bytes are never read as video; the shadow retriever answers from what is registered
        // for this path below.
        Files.write(file.toPath(), new byte[4096]);
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // Times are passed in microseconds (t * 1000), the unit MediaMetadataRetriever's frame
        // calls use; 20 s gives 8 frames, 40 s gives 16.
        for (long t = 0; t < durationMs; t += 2500) {
            ShadowMediaMetadataRetriever.addFrame(source, t * 1000, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        }
        return file;
    }
}
