/*
 * INSTANCE stays null until init runs, and init simply replaces it, so a later call wins.
 */
package com.telnono.common.base;

import android.app.Application;

/**
 * The application as the lib modules see it. init(application) must run in Application.onCreate
 * before the lib's classes are used.
 */
public final class App {
    public static Application INSTANCE;

    private App() {
    }

    public static void init(Application application) {
        INSTANCE = application;
    }
}
