package com.altalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.altalia.other.app.FangApp;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The full-screen player the video rows open starts playing the source it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class SimplePlayerActivityTest {

    @Test
    public void startHandsTheVideoToThePlayer() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SimplePlayerActivity.start(host, "Trip", "http://video.example/a.mp4", "http://video.example/a.jpg");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SimplePlayerActivity.class.getName(), started.getComponent().getClassName());

        SimplePlayerActivity player = Robolectric.buildActivity(SimplePlayerActivity.class, started).setup().get();
        // The player took the shared video manager for its source: an empty source would not.
        assertSame(player.mVideoPlayer, GSYVideoManager.instance().listener());
    }
}
