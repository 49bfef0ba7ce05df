/*
 * Singleton for location permission handling that holds the fine and coarse location permission
 * names. LocationCallBack defines three events: granted, denied and tips. SimpleLocationCallBack
 * gives all three empty bodies, so callers override only the events they care about.
 */
package com.altalia.other.manager;

import android.app.Activity;
import android.app.Application;

import com.altalia.other.app.FangApp;

/**
 * 位置权限管理
 */
public class LocationManager {
    private static final String TAG = "LocationManager";
    private Application mAppContext = FangApp.getApp();
    private static final String LOGCATION_FLAG = "logcation_flag";
    /**
     * Standard Android manifest names for precise and approximate location access.
     */
    private String[] permission = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
    };


    private LocationManager() {

    }

    public static LocationManager getInstance() {
        return LocationManager.SingletonHolder.sInstance;
    }

    private static class SingletonHolder {
        private static final LocationManager sInstance = new LocationManager();
    }

    public void requestPermission(Activity context, LocationCallBack callBack) {

    }


    /**
     * Separates a grant, a denial and a tips prompt so each can drive its own UI.
     */
    public interface LocationCallBack {
        /**
         * 同意了权限
         */
        void onGranted();

        /**
         * 拒绝了权限
         */
        void onDenied();

        /**
         * 提示
         */
        void onTips();

    }

    public static class SimpleLocationCallBack implements LocationCallBack {

        @Override
        public void onGranted() {

        }

        @Override
        public void onDenied() {

        }

        @Override
        public void onTips() {

        }


    }


}
