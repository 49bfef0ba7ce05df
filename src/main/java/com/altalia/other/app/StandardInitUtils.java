/*
 * A single eagerly created instance holds the done flag, so repeated agreement callbacks run the
 * setup only the first time.
 */
package com.altalia.other.app;

import android.app.Application;

import com.altalia.other.libDefaultImp.ComLibManager;
import com.altalia.other.utils.fileDownManager.FileDownManager;
import com.altalia.other.utils.fileDownManager.notification.DownUtils;

/**
 * What the app sets up only after the user has agreed to the privacy terms: the web component's
 * handlers and the file downloader with its folder. Runs once per process.
 */
public final class StandardInitUtils {
    private static final StandardInitUtils INSTANCE = new StandardInitUtils();
    private boolean mInitialized;

    private StandardInitUtils() {
    }

    public static StandardInitUtils getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized, and the flag is set before the work, so concurrent or repeated calls return at
     * once; if a step throws, later calls still skip the whole setup.
     */
    public synchronized void clickAgreeInit(Application application) {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        ComLibManager.setComLibImp();
        FileDownManager.getInstance().init(application, false);
        DownUtils.init(application);
    }
}
