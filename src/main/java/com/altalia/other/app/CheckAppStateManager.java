/*
 * Tracks whether any activity of the app is started and tells registered listeners when that
 * changes. init registers a static lifecycle callback on the Application; it counts started minus
 * stopped activities and, when that count moves from zero to one or from one to zero, calls
 * notifyAll on the singleton, which stores the flag and calls every listener. The same callback
 * asks PreloadWebView to preload whenever an activity is created or destroyed.
 */
package com.altalia.other.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.altalia.other.utils.FLogUtils;
import com.altalia.other.web.PreloadWebView;

import java.util.ArrayList;
import java.util.List;

public class CheckAppStateManager {
    private static final String TAG="CheckAppStateManager";

    /**
     * Starts as true, so isForeground reports foreground until the first transition of the count
     * to zero.
     */
    private boolean isForeground=true;

    /**
     * Kept in registration order; add and remove are synchronized and ignore null and
     * already-registered listeners.
     */
    private List<OnCheckForegroundListener> mStateLists=new ArrayList<>();

    public interface OnCheckForegroundListener {
        void onResult(boolean isForegrounded);
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the instance
     * is created lazily.
     */
    private static class SingletonHolder {
        private static final CheckAppStateManager sInstance=new CheckAppStateManager();
    }

    private CheckAppStateManager() {
    }

    public static CheckAppStateManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public synchronized void removeCheckForegroundlistener(OnCheckForegroundListener
            connectStateListener) {
        if (connectStateListener != null && mStateLists.contains(connectStateListener)) {
            mStateLists.remove(connectStateListener);
        }
    }

    public synchronized void addCheckForegroundListener(OnCheckForegroundListener
            connectStateListener) {
        if (connectStateListener != null && !mStateLists.contains(connectStateListener)) {
            mStateLists.add(connectStateListener);
        }
    }

    /**
     * No listener is notified until this has been called with the Application.
     */
    public void init(Application application){
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks=new Application
            .ActivityLifecycleCallbacks() {
        // Number of started but not yet stopped activities, e.g. A started (1, foreground), B
        // started (2), A stopped (1), B stopped (0, background).
        private int activityStartCount=0;
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            PreloadWebView.getInstance().preload();
            FLogUtils.e(TAG,"onActivityCreated==="+activity.getLocalClassName()+"====="+activity
                    .hashCode());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            FLogUtils.e(TAG,"onActivityStarted==="+activity.getLocalClassName()+"====="+activity
                    .hashCode());
            activityStartCount++;
            // When one activity opens another, the new one is started before the old one is
            // stopped, so the count goes 1 to 2 to 1 and no spurious foreground or background
            // event fires.
            if (activityStartCount==1) {
                getInstance().notifyAll(true);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            FLogUtils.e(TAG,"onActivityResumed==="+activity.getLocalClassName()+"====="+activity
                    .hashCode());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            FLogUtils.e(TAG,"onActivityPaused==="+activity.getLocalClassName()+"====="+activity
                    .hashCode());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            FLogUtils.e(TAG,"onActivityStopped==="+activity.getLocalClassName()+"====="+activity
                    .hashCode());
            activityStartCount--;
            // Zero means no activity is visible any more, so listeners receive false.
            if (activityStartCount==0) {
                getInstance().notifyAll(false);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            FLogUtils.e(TAG,"onActivitySaveInstanceState==="+activity.getLocalClassName()+"====="
                    +activity
                    .hashCode());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            PreloadWebView.getInstance().preload();
            FLogUtils.e(TAG,"onActivityDestroyed==="+activity.getLocalClassName()+"====="+activity
                    .hashCode());
        }
    };

    /**
     * The field is written before listeners run, so calling isForeground inside onResult already
     * returns the new value.
     */
    private void notifyAll(boolean isForeground) {
        this.isForeground = isForeground;
        for (OnCheckForegroundListener listener : mStateLists) {
            listener.onResult(isForeground);
        }
    }

    public boolean isForeground() {
        return isForeground;
    }

}
