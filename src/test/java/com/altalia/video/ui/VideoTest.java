/*
 * Robolectric tests of the app's video flow, run under StandInServerRunner. video() makes a file
 * whose duration, size and frames exist only as ShadowMediaMetadataRetriever entries for its path.
 * cropFromTheRecorder() takes a caller through the recorder's album pick to the crop screen. The
 * first two tests confirm the crop and check the result, the upload directory and what the post or
 * the article editor does with the clip. The third test swaps RvMediaPlayerManager's private
 * player for a proxy that records seeks, and restores the old one in finally. The @After idles the
 * main looper so work queued by a test's last tap runs before the next test.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altalia.activity.SimplePlayerActivity;
import com.altalia.article.activity.WriteArticleActivity;
import com.altalia.home.rv.camper.PublishDynamicsActivity;
import com.altalia.main.R;
import com.altalia.main.Screens;
import com.altalia.main.StandInServerRunner;
import com.altalia.player.PlayerOptionsInter;
import com.altalia.player.RvMediaPlayerManager;
import com.altalia.player.ui.VideoPlayerActivity;
import com.altalia.response.bean.VideoPlayData;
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
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A video picked in the recorder is cropped, uploaded with the stand-in's token and played back; an article only takes its path. */
@RunWith(StandInServerRunner.class)
public class VideoTest {

    @After
    public void letTheLastTapSettle() {
        // Runs whatever the last click left queued on the main looper, so it cannot act on the
        // next test's screens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedVideoIsCroppedUploadedAndPlayedFromThePost() throws Exception {
        Screens.logIn("13800000001", "camper2024");
        // The clip is 20 s long, so video() registers frames at 0, 2.5, … 17.5 s: eight frames,
        // matching the eight children of the crop strip checked below.
        File video = video(20_000);
        PublishDynamicsActivity post = Robolectric.buildActivity(PublishDynamicsActivity.class).setup().get();
        Screens.pastTheTapGuard();
        post.findViewById(R.id.publish_dynamics_video_imageView).performClick();
        // The post started the recorder with a plain startActivity, so the helper builds the
        // recorder from that intent.
        VideoCropActivity crop = cropFromTheRecorder(post, video);
        // "00:20" is the 20_000 ms duration as minutes and seconds.
        assertEquals("00:20", ((TextView) crop.findViewById(R.id.video_crop_duration_textView)).getText().toString());
        assertEquals(8, ((ViewGroup) crop.findViewById(R.id.video_crop_frame_list_layout)).getChildCount());

        crop.findViewById(R.id.video_crop_confirm_textView).performClick();
        // The crop screen finishes only after its upload, so the test polls for that rather than
        // asserting right away.
        Screens.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Exactly one file in the app's upload directory means the confirm uploaded once.
        String[] stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "qiniu-upload").list();
        assertEquals(1, stored.length);

        // the post shows the uploaded video; its play button opens the player on it
        Screens.pastTheTapGuard();
        post.findViewById(R.id.video_player_static_simple_play_imageView).performClick();
        Intent play = shadowOf(post).getNextStartedActivity();
        // The player's source ends with the stored upload's name, so playback uses the uploaded
        // copy rather than the local temp file.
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
        // The clip is 40 s, over the 30 s that the warning text is formatted with, so confirming
        // is refused.
        VideoCropActivity tooLong = cropFromTheRecorder(post, video(40_000));
        tooLong.findViewById(R.id.video_crop_confirm_textView).performClick();
        // Lets the toast be posted before it is read.
        Screens.settle();
        assertEquals(tooLong.getString(R.string.video_crop_warning_str, 30), ShadowToast.getTextOfLatestToast());
        // A refused clip leaves the crop screen open.
        assertEquals(false, tooLong.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        WriteArticleActivity write = Robolectric.buildActivity(WriteArticleActivity.class).setup().get();
        Screens.pastTheTapGuard();
        write.findViewById(R.id.btn_video).performClick();
        Screens.settle();
        // Unlike the post, the editor starts the recorder for a result, so its reply must later be
        // routed back through record.intent.
        ShadowActivity.IntentForResult record = shadowOf(write).getNextStartedActivityForResult();
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record.intent).setup().get();
        File picked = video(20_000);
        // Passing the recorder itself makes the helper skip building a recorder from a started
        // intent.
        VideoCropActivity crop = cropFromTheRecorder(recorder, picked);
        crop.findViewById(R.id.video_crop_confirm_textView).performClick();
        Screens.waitFor(crop::isFinishing);
        String path = shadowOf(crop).getResultIntent().getStringExtra(VideoCropActivity.VIDEO_PATH_EXTRA);
        assertNotNull(path);
        // list() gives null when the directory does not exist, so neither crop in this test
        // uploaded anything, not even the refused one.
        assertEquals(null, new File(RuntimeEnvironment.getApplication().getFilesDir(), "qiniu-upload").list());
        assertTrue(path.endsWith(".mp4"));

        // The helper only peeked at the crop intent, so it is still queued here and identifies the
        // request the crop result answers.
        ShadowActivity.IntentForResult cropped = shadowOf(recorder).getNextStartedActivityForResult();
        // Giving the crop's result to the recorder makes it finish and set its own result, which
        // the next lines read.
        shadowOf(recorder).receiveResult(cropped.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertTrue(recorder.isFinishing());
        shadowOf(write).receiveResult(record.intent, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        Screens.layOut(write);
        assertNotNull("the editor shows a video block", write.findViewById(R.id.recycle_view).findViewById(R.id.video_first));
    }

    @Test
    public void aShortSidewaysDragInThePlayerSeeksOnFromWherePlaybackIs() throws Exception {
        // a player half way through a 100 second video, which remembers where it is asked to seek
        List<Integer> seeks = new ArrayList<>();
        // A one-element array, so the proxy lambda can both read and change the position.
        int[] position = {50_000};
        PlayerOptionsInter player = (PlayerOptionsInter) Proxy.newProxyInstance(PlayerOptionsInter.class.getClassLoader(),
                new Class<?>[]{PlayerOptionsInter.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getDuration": return 100_000;
                        case "getCurrentPosition": return position[0];
                        case "seekTo": seeks.add((Integer) args[0]); position[0] = (Integer) args[0]; return null;
                        case "isPlaying": return true;
                        case "getVolume": return 1f;
                        // Methods returning int get 0 because a proxy handler that returns null
                        // for a primitive return type throws NullPointerException. Other methods
                        // get null.
                        default: return method.getReturnType() == int.class ? 0 : null;
                    }
                });
        // The private field is replaced so that the player screen, through the singleton, talks to
        // the proxy instead of a real player.
        Field delegate = RvMediaPlayerManager.class.getDeclaredField("mPlayerOptionsInter");
        delegate.setAccessible(true);
        // The original player is kept so that finally can restore it and later tests get the
        // singleton's own player.
        Object before = delegate.get(RvMediaPlayerManager.getInstance());
        delegate.set(RvMediaPlayerManager.getInstance(), player);
        try {
            VideoPlayData data = new VideoPlayData();
            data.setSrc("http://127.0.0.1/trip.mp4");
            data.setWidth(1920);
            data.setHeight(1080);
            VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class,
                    new Intent().putExtra(VideoPlayerActivity.VIDEO_DATA_EXTRA, data)).setup().get();

            // a tenth of the width to the right: from 50 s to 60 s
            dragATenthRight(screen);
            // A tenth of the width maps to a tenth of the 100 s duration: 50_000 + 10_000 =
            // 60_000.
            assertEquals(List.of(60_000), seeks);
            // the video plays on to 80 s; another tenth to the right goes to 90 s
            position[0] = 80_000;
            // Advances the main looper by 30 s so any delayed tasks from the first drag have run
            // before the second one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            dragATenthRight(screen);
            assertEquals(List.of(60_000, 90_000), seeks);
        } finally {
            delegate.set(RvMediaPlayerManager.getInstance(), before);
        }
    }

    /** A finger pressed on the player, moved right by a tenth of its width in steps and lifted. */
    private static void dragATenthRight(Activity screen) {
        Screens.layOut(screen);
        View view = screen.findViewById(R.id.video_play_layout);
        // The drag starts at a quarter of the width. Each step is width / 50, so five steps add
        // width / 10; on a 1000 px view that is 250 to 350 px.
        float fromX = view.getWidth() / 4f, step = view.getWidth() / 50f, y = view.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 5; i++) {
            // The moves are 20 ms apart (20 to 100 ms), and the finger lifts at 120 ms at the last
            // move's x.
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20L * i, MotionEvent.ACTION_MOVE, fromX + step * i, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, fromX + step * 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the file in the recorder's album, as the system picker answers, and opens the crop screen the recorder starts. */
    private static VideoCropActivity cropFromTheRecorder(Activity caller, File video) throws Exception {
        VideoRecordActivity recorder;
        if (caller instanceof VideoRecordActivity) {
            recorder = (VideoRecordActivity) caller;
        } else {
            // Other callers started the recorder without a request code, so it is taken from the
            // plain started-activity queue.
            Intent record = shadowOf(caller).getNextStartedActivity();
            recorder = Robolectric.buildActivity(VideoRecordActivity.class, record).setup().get();
        }
        Screens.pastTheTapGuard();
        recorder.findViewById(R.id.video_recording_album_imageButton).performClick();
        ShadowActivity.IntentForResult album = shadowOf(recorder).getNextStartedActivityForResult();
        // Answers the album request the way a system picker would: a file Uri in the result's
        // data.
        shadowOf(recorder).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Peek rather than get, so the crop intent stays queued; the second test later takes it to
        // pass the crop result back.
        Intent open = shadowOf(recorder).peekNextStartedActivityForResult().intent;
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class, open).setup().get();
        Screens.layOut(crop);
        Screens.settle();
        Screens.pastTheTapGuard();
        return crop;
    }

    /** A video file of the given length as the platform's media reader reports it, with a frame every 2.5 seconds. */
    private static File video(long durationMs) throws Exception {
        File file = File.createTempFile("trip", ".mp4");
        // The bytes are not a real video. The app learns the clip's length, size and frames only
        // from the metadata registered below for this path.
        Files.write(file.toPath(), new byte[4096]);
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        // The entries are keyed by a DataSource built from the absolute path, so the app finds
        // them only when it opens the same path.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        for (long t = 0; t < durationMs; t += 2500) {
            // addFrame takes microseconds, hence t * 1000. Frames start every 2500 ms below the
            // duration: 8 for 20 s, 16 for 40 s.
            ShadowMediaMetadataRetriever.addFrame(source, t * 1000, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        }
        return file;
    }
}
