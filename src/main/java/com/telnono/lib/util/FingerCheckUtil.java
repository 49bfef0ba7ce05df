/*
 * Opens the /lib/finger route through ARouter only when the stored isFingerOn and isLock flags are
 * both true. A flag that was never stored counts as false.
 */
package com.telnono.lib.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnono.common.util.SPUtil;

public class FingerCheckUtil {
    public static void check(Context mActivity) {
        boolean isFingerOn = SPUtil.get("isFingerOn", false);
        boolean isLock = SPUtil.get("isLock", false);
        if (isFingerOn && isLock) {
            ARouter.getInstance().build("/lib/finger").navigation();
        }
    }
}
