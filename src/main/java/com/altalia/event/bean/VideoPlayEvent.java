/*
 * Public fields with Java defaults: the three VideoPlayData references start null and both flags
 * start false, so an event posted without setting them reads as not stopping.
 */
package com.altalia.event.bean;

import com.altalia.response.bean.VideoPlayData;

/**
 * EventBus event posted when a video starts, stops or returns from full screen, so other lists update their players.
 */
public class VideoPlayEvent {

    public VideoPlayData playData;
    public boolean stop;
    public VideoPlayData video;
    public VideoPlayData videoPlayData;
    public boolean stopAll;
}
