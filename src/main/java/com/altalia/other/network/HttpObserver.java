/*
 * Base RxJava Subscriber for API calls whose body extends BaseResultInfo; it sorts each outcome
 * into onSuccess, onDataError or onException for subclasses. onStart stops the call when the
 * device is offline, and otherwise shows an optional progress dialog on the main thread; onNext,
 * onError and onCompleted hide it again. onNext classifies responses by their code field and
 * treats auth codes as a forced logout, while onError maps exception types to localized messages.
 * Error toasts appear only when isShowErrorToast is set.
 */
package com.altalia.other.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ParseException;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.common.utils.IntentUtil;
import com.common.utils.net.NetUtil;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.other.app.FangApp;
import com.altalia.other.bean.base.BaseResultInfo;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.ProgressHUD;
import com.altalia.user.LoginActivity;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * Description: Observer
 */

public abstract class HttpObserver<T extends BaseResultInfo> extends Subscriber<T> {
    /**
     * Dialog currently held by this observer, or null; it is replaced in showDialog and cleared in
     * hideDialog.
     */
    private ProgressHUD progress;
    /**
     * Bound to the main looper so that a dialog requested from another thread is still created on
     * the main thread.
     */
    private Handler mMainHanler = new Handler(Looper.getMainLooper());
    /**
     * Passed to ProgressHUD.show; every constructor chain that omits it sets false.
     */
    private boolean mOutIsCancel = true;
    private boolean isShowDialog = false;
    /**
     * Held weakly so a pending request does not keep its Activity alive; get() may return null
     * later, which the dialog checks handle.
     */
    private WeakReference<Context> mWeakRef;
    private String mDefaultDialogStr = FangApp.getApp().getString(R.string.effort_loading);
    private boolean isShowErrorToast = false;


    /**
     * Every constructor funnels into the five-argument one; this one means no dialog, no context
     * and error toasts on.
     */
    public HttpObserver() {
        this(false, null, true);
    }

    public HttpObserver(boolean isShowErrorToast) {
        this(false, null, isShowErrorToast);
    }

    public HttpObserver(boolean isShowDialog, Context activity) {
        this(isShowDialog, activity, true);
    }

    /**
     * Always enables the dialog, so the context must be an Activity.
     */
    public HttpObserver(Context activity, boolean isShowErrorToast) {
        this(true, activity, isShowErrorToast);
    }

    public HttpObserver(boolean isShowDialog, Context activity, boolean isShowErrorToast) {
        this(isShowDialog, activity,
                false, isShowErrorToast);
    }

    public HttpObserver(boolean isShowDialog, Context activity,
                        boolean outIsCancel, boolean isShowErrorToast) {
        this(isShowDialog, activity, outIsCancel, "", isShowErrorToast);
    }

    public HttpObserver(boolean isShowDialog, Context context,
                        boolean outIsCancel, String defaultDialogStr, boolean isShowErrorToast) {
        this.isShowDialog = isShowDialog;
        mWeakRef = new WeakReference<>(context);
        this.mOutIsCancel = outIsCancel;
        this.mDefaultDialogStr = defaultDialogStr;
        this.isShowErrorToast = isShowErrorToast;

    }


    @Override
    public void onStart() {
        super.onStart();
        // When offline, report the failure as UnknownHostException, which onError maps to the
        // connect_exception message, unsubscribe so the request does not run, and show no dialog.
        if (NetUtil.isUnConnected(FangApp.getApp())) {
            unsubscribe();
            onError(new UnknownHostException());
            return;
        }

        // onStart runs on whichever thread subscribes, so calls from other threads post the dialog
        // work to the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHanler.post(new Runnable() {
                @Override
                public void run() {
                    onDialogStart();
                }
            });
        } else {
            onDialogStart();
        }
    }

    /**
     * Only hides the dialog; results reach subclasses through onNext.
     */
    @Override
    public void onCompleted() {
        if (isDialogShow()) {
            hideDialog();
        }
    }

    @Override
    public void onError(Throwable e) {//retrofit异常
        if (isDialogShow()) {
            hideDialog();
        }
        String message;
        if (e != null) {
            // SocketTimeoutException is a subclass of InterruptedIOException, so both land here;
            // the checks run top-down, so their order decides the message.
            if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
                message = FangApp.getApp().getString(R.string.socket_timeout_exception);
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                // For example, the offline check in onStart passes an UnknownHostException, which
                // yields connect_exception and then onException with that text.
                message = FangApp.getApp().getString(R.string.connect_exception);
            } else if (e instanceof HttpException) {
                // Retrofit's HttpException signals a non-2xx status and is reported with a generic
                // message rather than its code.
                message = FangApp.getApp().getString(R.string.http_exception);
            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                message = FangApp.getApp().getString(R.string.parse_error);
            } else {
                // Unrecognised exceptions pass their own message through, which may be null.
                e.printStackTrace();
                message = e.getMessage();
            }
            if (isShowErrorToast) {
                FToastUtils.toastCenter(message);
            }
            onException(message);

        } else {
            if (isShowErrorToast) {
                FToastUtils.toastCenter("");
            }
            // A null throwable is reported as unknown_error.
            onException(FangApp.getApp().getString(R.string.unknown_error));
        }
    }


    @Override
    public void onNext(T baseResultInfo) {
        if (isDialogShow()) {
            hideDialog();
        }

        if (baseResultInfo != null) {

            int code = baseResultInfo.code;

            // Codes 1 and 200 both count as success; the whole response is passed on, so its data
            // field may still be null.
            if (code == 1 || code == 200) {
                onSuccess(baseResultInfo);

            } else if (code == 20004 || code == 10000 || code == 10001) {
                // Auth codes give the subclass onDataError with a null result before the stored
                // user is cleared. A login-changed event is then posted, and the login screen
                // opens if no user remains logged in. This branch shows no toast.
                onDataError(null, FangApp.getApp().getString(R.string.auth_error));
                UserHelper.getInstance().clearCurrentUserInfo(FangApp.getInstance());
                EventBus.getDefault().post(new UserLoginChangedEBData());
                if (!UserHelper.getInstance().isUserLogin()) {
                    IntentUtil.redirect(FangApp.getApp(), LoginActivity.class, false, null);
                }
            } else {
                // Other codes toast only when msg is non-empty, appending err after "::" when
                // present: msg "busy" with err "E1" shows "busy::E1".
                if (isShowErrorToast && !TextUtils.isEmpty(baseResultInfo.msg)) {//返回值但不是1 或200
                    if (!TextUtils.isEmpty(baseResultInfo.err)) {
                        FToastUtils.toastCenter(baseResultInfo.msg + "::" + baseResultInfo.err);
                    } else {
                        FToastUtils.toastCenter(baseResultInfo.msg);
                    }
                }
                onDataError(baseResultInfo, baseResultInfo.msg);
            }
        } else {//返回为null

            if (isShowErrorToast) {
                FToastUtils.toastCenter(FangApp.getApp().getString(R.string.no_data_error));
            }
            // A null body counts as a data error with a null result.
            onDataError(null, FangApp.getApp().getString(R.string.no_data_error));
        }
    }

    public void showDialog() {
        try {
            Log.i("geny", mWeakRef.getClass().getSimpleName() + " ---  showDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any earlier dialog is dismissed first, so this observer never holds two at once.
        if (progress != null) {
            progress.dismiss();
            progress = null;
            try {
                Log.i("geny", mWeakRef.getClass().getSimpleName() + " ---  showDialog --  dismiss");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (isShowDialog) {
            // The cast requires the context to be an Activity; a collected or finishing Activity
            // gets no dialog.
            if (null != mWeakRef && null != mWeakRef.get() &&
                    !((Activity) mWeakRef.get()).isFinishing()) {
                progress = ProgressHUD.show(mWeakRef.get(), mDefaultDialogStr,
                        mOutIsCancel);
                // Cancelling the dialog unsubscribes, which stops delivery of the pending result
                // to this observer.
                progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (!isUnsubscribed()) {
                            unsubscribe();
                        }
                    }
                });
                try {
                    Log.i("geny", mWeakRef.getClass().getSimpleName() + " ---  满足条件显示");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void hideDialog() {
        try {
            Log.i("geny", mWeakRef.getClass().getSimpleName() + " ---  dismissDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isShowDialog) {
            // Dismiss is wrapped because the dialog's window may already be detached.
            if (progress != null && progress.isShowing()) {
                try {
                    progress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Log.i("geny", mWeakRef.getClass().getSimpleName() + " ---  满足条件消失");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        progress = null;
    }

    public boolean isDialogShow() {
        // Returns true only when the dialog is enabled, exists and is showing, and its Activity is
        // alive and not finishing; callers hide the dialog only in that case.
        return isShowDialog && progress != null && null != mWeakRef && null != mWeakRef.get() &&
                !((Activity) mWeakRef.get()).isFinishing() && progress.isShowing();
    }

    public void onDialogStart() {
        if (isShowDialog) {
            showDialog();
        }
    }

    /**
     * Receives responses whose code is 1 or 200.
     */
    public abstract void onSuccess(T baseResultInfo);

    /**
     * The result is null for auth codes and empty responses; msg may be null when the server sends
     * none.
     */
    public abstract void onDataError(T baseResultInfo, String msg);

    /**
     * Receives the message chosen in onError, which may be null for unrecognised exceptions.
     */
    public abstract void onException(String msg);


    /**
     * Concrete observer with empty callbacks, so a caller overrides only those it needs; each
     * constructor forwards to the matching parent one.
     */
    public static class SimpleHttpObserver<T extends BaseResultInfo> extends HttpObserver<T> {

        /**
         * Implicitly uses the no-argument parent constructor: no dialog and error toasts on.
         */
        public SimpleHttpObserver() {
        }

        public SimpleHttpObserver(boolean isShowErrorToast) {
            super(isShowErrorToast);
        }

        public SimpleHttpObserver(boolean isShowDialog, Context activity) {
            super(isShowDialog, activity);
        }

        public SimpleHttpObserver(Context activity, boolean isShowErrorToast) {
            super(activity, isShowErrorToast);
        }

        public SimpleHttpObserver(boolean isShowDialog, Context activity, boolean isShowErrorToast) {
            super(isShowDialog, activity, isShowErrorToast);
        }

        public SimpleHttpObserver(boolean isShowDialog, Context activity, boolean outIsCancel, boolean isShowErrorToast) {
            super(isShowDialog, activity, outIsCancel, isShowErrorToast);
        }

        public SimpleHttpObserver(boolean isShowDialog, Context context, boolean outIsCancel, String defaultDialogStr, boolean isShowErrorToast) {
            super(isShowDialog, context, outIsCancel, defaultDialogStr, isShowErrorToast);
        }

        @Override
        public void onSuccess(T t) {

        }

        @Override
        public void onDataError(T t, String errorMsg) {

        }

        @Override
        public void onException(String errorMsg) {

        }
    }


}
