// Stand-in for the Qiniu short-video SDK's upload progress listener (percent is a fraction, 0 to 1).
package com.qiniu.pili.droid.shortvideo;

public interface PLUploadProgressListener {
    void onUploadProgress(String fileName, double percent);
}
