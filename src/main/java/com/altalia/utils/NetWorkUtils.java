/*
 * Reports whether the active network is connected, and can warn the user with a toast when it is
 * not.
 */
package com.altalia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.altalia.main.R;
import com.altalia.other.utils.FToastUtils;

public final class NetWorkUtils {
    private NetWorkUtils() {
    }

    /**
     * 检测是否有可用的网络连接
     *
     * @param tipWhenNoNetwork 当无网络时是否提示。
     * @return 当前是否有可用的网络连接。
     */
    @SuppressWarnings("ConstantConditions")
    public static boolean isNetworkAvailable(Context context, boolean tipWhenNoNetwork) {
        boolean activeNetIsOpen = false;
        try {
            // The system service is taken from the application context; any failure while querying
            // is caught and counted as no connection.
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (manager != null) {
                NetworkInfo activeInfo = manager.getActiveNetworkInfo();
                activeNetIsOpen = activeInfo != null && activeInfo.isConnected();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The toast appears only when both offline and asked to warn; the result is returned
        // either way.
        if (!activeNetIsOpen && tipWhenNoNetwork) {
            FToastUtils.makeStandardToast(R.string.no_network_warning_str, R.drawable.warining_icon);
        }

        return activeNetIsOpen;
    }
}
