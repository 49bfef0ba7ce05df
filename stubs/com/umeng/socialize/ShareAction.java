// Stand-in for Umeng share's ShareAction: it gathers the content, but there is no share service
// here, so share() reports start and then "not available" through the app's listener (on the main
// thread).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private Object media;
    private String text;
    private String subject;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMVideo video) {
        this.media = video;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        // With no listener nothing happens here, while Umeng still opens the share.
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(target);
                listener.onError(target, new UnsupportedOperationException("share service not available"));
            }
        });
    }
}
