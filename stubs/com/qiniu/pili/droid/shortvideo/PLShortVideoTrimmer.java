// Stand-in for the Qiniu short-video SDK's trimmer. There is no video engine here to cut a video,
// so only a selection that covers the whole video can be saved (the file is copied unchanged);
// any shorter selection fails. The listener is called on the calling thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    public enum TRIM_MODE {
        FAST, ACCURATE
    }

    /** Error code for a selection that cannot be cut without a video engine. */
    private static final int ERROR_UNSUPPORTED = -4;

    private final String srcFile;
    private final String destFile;

    public PLShortVideoTrimmer(Context context, String srcFile, String destFile) {
        this.srcFile = srcFile;
        this.destFile = destFile;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        PLMediaFile media = new PLMediaFile(srcFile);
        long duration = media.getDurationMs();
        media.release();
        if (beginMs > 0 || endMs < duration) {
            listener.onSaveVideoFailed(ERROR_UNSUPPORTED);
            return;
        }
        VideoFileCopy.copy(srcFile, destFile, listener);
    }

    public void destroy() {
    }
}
