// Stand-in for the Qiniu short-video SDK's transcoder. There is no video engine here to re-encode,
// so the video is written to the destination as it is, whatever size and bitrate are asked for.
// The listener is called on the calling thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final String srcFile;
    private final String destFile;

    public PLShortVideoTranscoder(Context context, String srcFile, String destFile) {
        this.srcFile = srcFile;
        this.destFile = destFile;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        VideoFileCopy.copy(srcFile, destFile, listener);
        return true;
    }
}
