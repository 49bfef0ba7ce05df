/*
 * Combines a video's source data with mutable playback state. duration, HD and SD have only
 * getters. The size, position, poster, src and five boolean flags can be changed after the object
 * is built.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public class VideoPlayData implements Serializable {

    /**
     * duration is a string, so no time arithmetic is done on it here.
     */
    private String duration;
    private String HD;
    /**
     * width and height default to 0 when unset, so a caller that divides one by the other must
     * guard against zero.
     */
    private int height;
    /**
     * position is an int with no range check, so a caller can store any value, including a
     * negative one.
     */
    private int position;
    private String poster;
    private String SD;
    private String src;
    private int width;
    /**
     * The five flags start false and change only through their setters. Nothing here keeps them
     * consistent, so playing and playEnd can both be true at once.
     */
    private boolean fromFullScreen;
    private boolean needUpdateAfterPlay;
    private boolean pausedByRecycled;
    private boolean playEnd;
    private boolean playing;

    public String getDuration() {
        return duration;
    }

    public String getHD() {
        return HD;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getSD() {
        return SD;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isFromFullScreen() {
        return fromFullScreen;
    }

    public void setFromFullScreen(boolean fromFullScreen) {
        this.fromFullScreen = fromFullScreen;
    }

    public boolean isNeedUpdateAfterPlay() {
        return needUpdateAfterPlay;
    }

    public void setNeedUpdateAfterPlay(boolean needUpdateAfterPlay) {
        this.needUpdateAfterPlay = needUpdateAfterPlay;
    }

    public boolean isPausedByRecycled() {
        return pausedByRecycled;
    }

    public void setPausedByRecycled(boolean pausedByRecycled) {
        this.pausedByRecycled = pausedByRecycled;
    }

    public boolean isPlayEnd() {
        return playEnd;
    }

    public void setPlayEnd(boolean playEnd) {
        this.playEnd = playEnd;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
