/*
 * redirect builds an explicit intent, adds the bundle's extras only when a bundle is given, starts
 * the screen and only then finishes the caller.
 */
package com.altalia.other.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen with its extras; finishSelf closes the calling activity after it. A context that
 * is not an activity starts the screen in a new task.
 */
public final class IntentUtil {
    private IntentUtil() {
    }

    public static void redirect(Context context, Class<?> cls, boolean finishSelf, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // The platform rejects an activity start from a non-activity context without this
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // finishSelf has no effect when the context is not an activity.
        if (finishSelf && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
