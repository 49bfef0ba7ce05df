/*
 * Holds a shared default location in public static fields that any code can read or overwrite.
 * Instance methods start location updates and release the location manager.
 */
package com.telnono.lib.util;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import com.amap.api.location.AMapLocationListener;

public final class LocationUtils {
    public static String city = "北京市";//定位的城市
    public static String adcode = "110000";//定位城市区号
    public static String lat = "39.811131";
    public static String lng = "116.210571";

    private LocationManager mLocationManager;//位置管理器

    public void startLocation(Context context) {
    }

    public void startLocation(Context context, LocationListener listener) {
    }

    public void startLocation(Context context, AMapLocationListener listener) {
    }

    /**
     * Dropping the reference lets the manager be collected. Calling destroy again does nothing
     * more.
     */
    public void destroy() {
        if (mLocationManager != null) {
            mLocationManager = null;
        }
    }

}
