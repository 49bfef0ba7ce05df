package com.altalia.other.app;

import android.app.Application;

import com.altalia.other.libDefaultImp.ComLibManager;
import com.telnono.lib.router.RouterRegister;

/**
 * What the app sets up only after the user has agreed to the privacy terms: the router (routes
 * and providers) and the web component's handlers. Runs once per process.
 */
public final class StandardInitUtils {
    private static final StandardInitUtils INSTANCE = new StandardInitUtils();
    private boolean mInitialized;

    private StandardInitUtils() {
    }

    public static StandardInitUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void clickAgreeInit(Application application) {
        if (mInitialized) {
            return;
        }
        mInitialized = true;
        RouterRegister.init(application);
        ComLibManager.setComLibImp();
    }
}
