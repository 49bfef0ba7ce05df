/*
 * Starts the activity class cls from any context, copying the bundle's extras when a bundle is
 * given.
 */
package com.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens an activity with the given extras, optionally closing the one that opens it.
 */
public class IntentUtil {

    public static void redirect(Context context, Class<?> cls, boolean finish, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // finish applies only to an Activity context; for any other context the flag is ignored.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
