/*
 * Keeps one process-wide ordered list of screens, filled by addActivity and emptied only by the
 * finishActivity overloads. Every method synchronizes on the single instance. Removing a screen
 * from the list and asking it to finish happen in the same call, so a finished screen never stays
 * listed through these paths.
 */
package com.altalia.activity.mgr;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The screens of a multi-step flow (choosing a series, publishing a used car...) add themselves
 * here so a later step can close them: the last one added, one given screen, or all of a class.
 */
public final class FinishActivityManager {
    private static final FinishActivityManager INSTANCE = new FinishActivityManager();
    /**
     * Kept in the order screens were added; addActivity prevents duplicates, so the last element
     * is the newest distinct screen.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // A screen added again keeps its old place. For example, after adding A, B and A,
        // finishActivity() closes B, not A.
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    /** Finishes the screen added last. */
    public synchronized void finishActivity() {
        if (!mActivities.isEmpty()) {
            finishActivity(mActivities.get(mActivities.size() - 1));
        }
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            mActivities.remove(activity);
            // A screen that is already closing is still removed, but it is not told to finish a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every added screen of this class. */
    public synchronized void finishActivity(Class<?> cls) {
        // The iterator's own remove() lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        for (Iterator<Activity> it = mActivities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            // The class must match exactly; a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                it.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
