/*
 * Pairs two ShareAppMsgData share payloads, appMessage and timeline, each read and written
 * independently through its own getter and setter; either may be null until set.
 */
package com.altalia.response.bean;

import java.io.Serializable;

public final class ShareContentData implements Serializable {

    private ShareAppMsgData appMessage;
    private ShareAppMsgData timeline;

    public ShareAppMsgData getAppMessage() {
        return appMessage;
    }

    public void setAppMessage(ShareAppMsgData appMessage) {
        this.appMessage = appMessage;
    }

    public ShareAppMsgData getTimeline() {
        return timeline;
    }

    public void setTimeline(ShareAppMsgData timeline) {
        this.timeline = timeline;
    }
}
