package com.altalia.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.altalia.other.app.FangApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Opened from the article editor, the recorder hands the recorded file back instead of uploading it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class VideoRecordActivityTest {

    @Test
    public void theArticleEditorGetsTheRecordedPath() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VideoRecordActivity.class).putExtra("from_where", "article");
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, start).setup().get();

        recorder.onSaveVideoSuccess("/sdcard/record.mp4");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        assertEquals("/sdcard/record.mp4", shadowOf(recorder).getResultIntent().getStringExtra(VideoCropActivity.VIDEO_PATH_EXTRA));
    }
}
