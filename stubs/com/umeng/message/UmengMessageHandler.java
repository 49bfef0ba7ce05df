// Stand-in for Umeng push's message handler, the base the app extends to handle arriving messages.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** No notification of its own: null leaves the default one in place. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
