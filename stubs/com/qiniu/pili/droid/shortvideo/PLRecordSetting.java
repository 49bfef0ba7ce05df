// Stand-in for the Qiniu short-video SDK's recording settings: the longest recording, the folder
// for the recorded sections and the file the joined video is written to.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    long maxRecordDuration;
    String videoCacheDir;
    String videoFilepath;

    public void setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
    }

    public void setVideoCacheDir(String dir) {
        videoCacheDir = dir;
    }

    public void setVideoFilepath(String path) {
        videoFilepath = path;
    }
}
