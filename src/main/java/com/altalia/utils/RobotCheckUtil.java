/*
 * check calls onPass synchronously and ignores the request bean entirely.
 */
package com.altalia.utils;

import com.altalia.request.bean.GetCodeRequestBean;

/**
 * The man-machine check before an SMS code is requested. The verification service is not part
 * of this build, so the check passes and the request goes on at once.
 */
public final class RobotCheckUtil {
    private RobotCheckUtil() {
    }

    public interface OnCheckPassListener {
        void onPass();
    }

    public static void check(GetCodeRequestBean requestBean, OnCheckPassListener listener) {
        // With a null listener nothing is called, so the code request does not continue.
        if (listener != null) {
            listener.onPass();
        }
    }
}
