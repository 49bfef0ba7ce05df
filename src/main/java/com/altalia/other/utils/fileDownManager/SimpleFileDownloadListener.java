/*
 * Bridges FileDownloader callbacks to a FileDownCallBack. Each lifecycle method writes a log line
 * and then forwards the same arguments, and it skips the forwarding when no callback was given.
 * error also turns the failure type into a localized toast when toasts are enabled, using the
 * first matching exception type in a fixed order. isInvalid lets the callback decide whether the
 * listener counts as valid. SimpleFileDownCallBack is a do-nothing base, so callers override only
 * the events they need.
 */
package com.altalia.other.utils.fileDownManager;

import android.content.Context;

import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;
import com.liulishuo.filedownloader.exception.PathConflictException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * @Description: 简单的FileDownloadListener，记录日志、按需提示错误，并把各回调转发给FileDownCallBack
 */
public class SimpleFileDownloadListener extends FileDownloadListener {
    private static final String TAG = SimpleFileDownloadListener.class.getSimpleName();
    /**
     * This is read once when the class loads, so FangApp.getApp() must already return the app
     * before the first listener is created; the toast texts in error are loaded from it.
     */
    private static final Context appContext = FangApp.getApp().getApplicationContext();


    /**
     * 当前的下载是否需要显示Toast信息
     *
     * @param isShowToast true:表示需要显示Toast信息
     *                    false:表示不需要显示Toast信息
     * @param simpleFileDownCallBack 下载过程中状态监听回调
     */
    public SimpleFileDownloadListener(boolean isShowToast, FileDownCallBack simpleFileDownCallBack) {
        // isShowToast only controls the toasts in error; every event is forwarded whatever its
        // value. A null callback is allowed and turns forwarding off.
        this.isShowToast = isShowToast;
        this.fileDownCallBack = simpleFileDownCallBack;
    }

    private boolean isShowToast;
    private FileDownCallBack fileDownCallBack;

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        FLogUtils.e(TAG, "pending");
        if (fileDownCallBack != null) {
            fileDownCallBack.pending(task, soFarBytes, totalBytes);
        }
    }

    /**
     * 其他回调是否不可用的检测点；有回调时由回调决定，否则使用父类的结果
     */
    @Override
    protected boolean isInvalid() {
        FLogUtils.e(TAG, "isInvalid");
        if (fileDownCallBack != null) {
            // When a callback exists, its answer fully replaces the parent's. A callback that
            // returns false, like SimpleFileDownCallBack, keeps the listener valid whatever the
            // parent would say.
            return fileDownCallBack.isInvalid();
        }
        return super.isInvalid();
    }

    @Override
    protected void started(BaseDownloadTask task) {
        // The parent's started, connected, blockComplete and retry run before forwarding. pending,
        // progress, completed and paused forward without a parent call.
        super.started(task);
        FLogUtils.e(TAG, "started");
        if (fileDownCallBack != null) {
            fileDownCallBack.started(task);
        }
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes,
                             int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        // task is null-checked only for this log line; the callback still gets task exactly as
        // given.
        if (task != null) {
            FLogUtils.e(TAG, "connected==task===" + task.getId());
        }
        if (fileDownCallBack != null) {
            fileDownCallBack.connected(task, etag, isContinue, soFarBytes, totalBytes);
        }
    }


    /**
     * 下载进度回调
     */
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        FLogUtils.e(TAG, "==progress===");
        if (fileDownCallBack != null) {
            // For tasks from FileDownManager.startDownload this fires up to about 300 times. For
            // downLoadLists batches it does not fire, because the batch turns progress callbacks
            // off.
            fileDownCallBack.progress(task, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) throws Throwable {
        super.blockComplete(task);
        FLogUtils.e(TAG, "==blockComplete===");
        if (fileDownCallBack != null) {
            // The callback's blockComplete declares no checked exception, so only the parent call
            // can throw out of this method.
            fileDownCallBack.blockComplete(task);
        }
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        super.retry(task, ex, retryingTimes, soFarBytes);
        FLogUtils.e(TAG, "==retry===");
        if (fileDownCallBack != null) {
            // The exception, retry count and bytes so far are passed on unchanged, after the
            // parent's retry has run.
            fileDownCallBack.retry(task, ex, retryingTimes, soFarBytes);
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        FLogUtils.e(TAG, "==completed===");
        if (fileDownCallBack != null) {
            fileDownCallBack.completed(task);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        FLogUtils.e(TAG, "==paused===");
        if (fileDownCallBack != null) {
            fileDownCallBack.paused(task, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        FLogUtils.e(TAG, "Throwable====" + e.getMessage() + "----" + e.getLocalizedMessage() + "=====" + e.getStackTrace());
        // The null check guards only the toasts. The callback below is still told about every
        // error, even when toasts are off.
        if (null != e && isShowToast) {
            // Branch order matters. SocketTimeoutException is an InterruptedIOException, and
            // ConnectException is a SocketException, so the narrower types are tested before the
            // wider ones. IOException comes last among the typed cases and catches the remaining
            // I/O failures. Example: a ConnectException stops at the connect_exception branch and
            // never reaches http_exception. Give-up-retry failures are logged without a toast.
            if (e instanceof FileDownloadHttpException) {
                FileDownloadHttpException httpException = (FileDownloadHttpException) e;
                int code = httpException.getCode(); // http code
                java.util.Map<String, java.util.List<String>> headerField = httpException.getRequestHeader(); // request headers
                java.util.Map<String, java.util.List<String>> responseHeader = httpException.getResponseHeader(); // response headers
                FToastUtils.toast(appContext.getResources().getString(R.string.download_http_error));
                FLogUtils.e(e, true);
            } else if (e instanceof FileDownloadGiveUpRetryException) {
                //放弃重试
                FLogUtils.e(e, true);
            } else if (e instanceof FileDownloadOutOfSpaceException) {
                // 磁盘空间不足
                FToastUtils.toast(appContext.getResources().getString(R.string.download_outof_space));
            } else if (e instanceof FileDownloadNetworkPolicyException) {
                // Network is not on Wifi。必须在Wifi下
                FToastUtils.toast(appContext.getString(R.string.download_not_wifi));
            } else if (e instanceof PathConflictException) {
                // 资源存储路径有冲突
                FToastUtils.toast(appContext.getResources().getString(R.string.download_path_conflict));
            } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
                //InterruptedIOException:连接已被中止
                FToastUtils.toast(appContext.getString(R.string.socket_timeout_exception));
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                //ConnectException:网络可能断线 UnknownHostException
                // :未知的主机。找不到指定host。可能连接不可用或服务器地址错误
                FToastUtils.toast(appContext.getString(R.string.connect_exception));
            } else if (e instanceof HttpException || e instanceof SocketException) {
                // HTTP或套接字异常
                FToastUtils.toast(appContext.getString(R.string.http_exception));
            } else if (e instanceof IOException) {
                //io流相关问题
                FToastUtils.toast(appContext.getString(R.string.download_io_error));
            } else {
                //其他下载异常
                FToastUtils.toast(appContext.getString(R.string.download_error));
            }
        }
        if (fileDownCallBack != null) {
            // The callback gets the original throwable after any toast has been shown.
            fileDownCallBack.error(task, e);
        }
    }

    /**
     * This does nothing and forwards nothing, since FileDownCallBack has no warn method.
     */
    @Override
    protected void warn(BaseDownloadTask task) {
    }


    /**
     * Mirrors the listener's lifecycle so callers can react to downloads without extending
     * FileDownloadListener. Its isInvalid answer decides the listener's validity.
     */
    public interface FileDownCallBack {
        void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

        boolean isInvalid();

        void started(BaseDownloadTask task);

        void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes,
                       int totalBytes);

        void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void blockComplete(BaseDownloadTask task);

        void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes,
                   final int soFarBytes);

        void completed(BaseDownloadTask task);

        void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void error(BaseDownloadTask task, Throwable e);
    }

    /**
     * Every method is empty and isInvalid returns false, so a subclass can override just, say,
     * completed and error and keep the listener valid.
     */
    public static class SimpleFileDownCallBack implements FileDownCallBack {
        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public boolean isInvalid() {
            return false;
        }

        @Override
        public void started(BaseDownloadTask task) {

        }

        @Override
        public void connected(BaseDownloadTask task, String etag, boolean isContinue, int
                soFarBytes, int totalBytes) {

        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void blockComplete(BaseDownloadTask task) {

        }

        @Override
        public void retry(BaseDownloadTask task, final Throwable ex, final int retryingTimes, final
        int soFarBytes) {

        }

        @Override
        public void completed(BaseDownloadTask task) {

        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {

        }
    }
}
