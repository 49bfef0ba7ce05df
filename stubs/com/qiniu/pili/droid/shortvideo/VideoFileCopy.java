// Part of the stand-in for the Qiniu short-video SDK: writes a video to its destination unchanged,
// reporting progress and the result to a save listener.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class VideoFileCopy {
    private static final int ERROR_IO = -1;

    private VideoFileCopy() {
    }

    static void copy(String srcFile, String destFile, PLVideoSaveListener listener) {
        File src = new File(srcFile);
        long total = Math.max(1, src.length());
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                listener.onProgressUpdate((float) done / total);
            }
        } catch (IOException e) {
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        listener.onSaveVideoSuccess(destFile);
    }
}
