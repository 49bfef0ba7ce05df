// Stand-in for the Hyphenate (Easemob) IM SDK's client: there is no IM server here, so signing in
// reports "not connected" through the app's callback and the client stays signed out; signing out
// succeeds.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Error code reported when there is no server to connect to. */
    private static final int SERVER_NOT_REACHABLE = -1;
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private EMOptions options;
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            throw new IllegalArgumentException("username is null or nil");
        }
        // The callback runs at once on the caller's thread, unlike the Hyphenate SDK, which
        // reports a sign-in result later from its own thread.
        callback.onError(SERVER_NOT_REACHABLE, "not connected: IM server not available");
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
    }
}
