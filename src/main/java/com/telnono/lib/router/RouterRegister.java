/*
 * init must run once, before any ARouter use. Each table is handed by name to LogisticsCenter's
 * private static register, and only then does ARouter.init run.
 */
package com.telnono.lib.router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Starts the router. The route, group and provider tables are classes that arouter-compiler
 * writes at build time (module name "app") plus arouter-api's own; on a phone the
 * arouter-register build plugin would hand them to LogisticsCenter, here they are handed over by
 * name before ARouter.init, since init's scan of the dex files finds nothing.
 */
public final class RouterRegister {

    /**
     * arouter-api's own root and provider tables come first, then the app module's.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private RouterRegister() {
    }

    public static void init(Application application) {
        try {
            // register is private, hence getDeclaredMethod and setAccessible. It is invoked with a
            // null receiver because it is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Fails fast: a reflection error stops startup with an IllegalStateException instead
            // of letting ARouter.init run without the tables.
            throw new IllegalStateException("ARouter route tables could not be registered", e);
        }
        ARouter.init(application);
    }
}
