/*
 * Forwards each message to a listener held only weakly, so queued messages do not keep it alive.
 * After the listener is collected, messages are dropped silently.
 */
package com.altalia.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MyHandler extends Handler {

    private WeakReference<OnHandleMsgListener> mWeakReference;

    public MyHandler(OnHandleMsgListener listener) {
        mWeakReference = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final OnHandleMsgListener listener = mWeakReference.get();
        if (null == listener) {
            return;
        }
        listener.handleMessage(msg);
    }

    public interface OnHandleMsgListener {
        void handleMessage(Message msg);
    }
}
