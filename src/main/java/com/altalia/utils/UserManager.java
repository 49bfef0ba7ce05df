/*
 * Single access point over UserHelper for login state. Every call is delegated, and this class
 * keeps nothing of its own.
 */
package com.altalia.utils;

import android.content.Context;

import com.altalia.db.helper.UserHelper;
import com.altalia.other.app.FangApp;

/**
 * The login state the screens read: init loads the stored user at start (through UserHelper,
 * which keeps it cached); the user id is null when logged out.
 */
public final class UserManager {
    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context must be a FangApp, or the cast throws ClassCastException.
        UserHelper.getInstance().initUserData((FangApp) context.getApplicationContext());
    }

    public String getUserId() {
        return UserHelper.getInstance().getUserId();
    }
}
