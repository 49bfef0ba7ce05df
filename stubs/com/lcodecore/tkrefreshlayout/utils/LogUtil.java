// Stand-in for tkrefreshlayout's LogUtil (com.lcodecore), which no registry serves: writes to the log.
package com.lcodecore.tkrefreshlayout.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String msg) {
        Log.i("TwinklingRefreshLayout", msg);
    }
}
