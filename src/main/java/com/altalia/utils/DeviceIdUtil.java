/*
 * init calls DeviceIdUtils.getDeviceId for its side effects and ignores the returned value.
 */
package com.altalia.utils;

import android.content.Context;

/**
 * Works out the device id once at start (in the background), so requests find it ready.
 */
public class DeviceIdUtil {
    public void init(Context context) {
        DeviceIdUtils.getDeviceId(context);
    }
}
