/*
 * Turns errors into user feedback. dealException acts on them, either showing a toast or routing a
 * LogoutException to the LogoutProvider found through ARouter. getExceptionMessage only returns
 * the matching text. Types not listed get no action and an empty message.
 */
package com.telnono.lib.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnono.common.util.ToastUtil;
import com.telnono.lib.box.exception.JsonParseException;
import com.telnono.lib.box.exception.LogoutException;
import com.telnono.lib.box.exception.ToastException;
import com.telnono.lib.router.provider.LogoutProvider;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class ExceptionUtil {
    public static void dealException(Throwable e) {
        // Checks run in order and the first match wins. Unlisted types, such as a plain
        // IOException, pass through with no feedback.
        if (e instanceof JsonParseException) {
            ToastUtil.showShort("数据解析异常");
        } else if (e instanceof UnknownHostException) {
            ToastUtil.showShort("网络异常");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            ToastUtil.showShort("网络连接超时");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShort("网络异常");
        } else if (e instanceof LogoutException) {
            // The exception's own message is handed to logout(String).
            ARouter.getInstance().navigation(LogoutProvider.class).logout(e.getMessage());
        } else if (e instanceof ToastException) {
            ToastUtil.showShort(e.getMessage());
        }
    }

    public static String getExceptionMessage(Throwable e) {
        // A JsonParseException matches no return and ends at the empty string. For example, a
        // SocketTimeoutException returns the timeout text and a LogoutException returns the login
        // prompt.
        if (e instanceof JsonParseException) {
        } else if (e instanceof UnknownHostException) {
            return "网络异常";
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException) {
            return "网络异常";
        }
        if (e instanceof LogoutException) {
            return "请先登录";
        } else if (e instanceof ToastException) {
            return e.getMessage();
        }
        return "";
    }
}
