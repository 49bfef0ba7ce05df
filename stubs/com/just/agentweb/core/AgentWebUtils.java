// Stand-in for AgentWeb's AgentWebUtils (com.just.agentweb), which no registry serves: an md5 digest in hex and
// the application's label.
package com.just.agentweb.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AgentWebUtils {
    private AgentWebUtils() {
    }

    /** Lower-case hex md5 of the text, or "" when it cannot be made. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }
}
