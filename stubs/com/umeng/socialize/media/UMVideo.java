// Stand-in for Umeng share's video content.
package com.umeng.socialize.media;

public class UMVideo {
    private final String videoUrl;
    private String title;
    private String description;
    private UMImage thumb;

    public UMVideo(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
