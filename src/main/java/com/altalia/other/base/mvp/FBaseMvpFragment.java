/*
 * MVP fragment base that carries out the IView callbacks. It keeps one progress HUD built from the
 * fragment's context, shows toasts only for non-empty text and checks the network against the
 * application context. onDestroy dismisses the HUD before the base teardown. The soft keyboard is
 * raised on the main thread 500 ms after it is asked for.
 */
package com.altalia.other.base.mvp;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.common.utils.net.NetUtil;
import com.common.utils.thread.ThreadPoolUtils;
import com.altalia.other.app.FangApp;
import com.altalia.other.framework.base.MVP.BaseMvpFragment;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.framework.base.MVP.inf.IView;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.ProgressHUD;

public abstract class FBaseMvpFragment<P extends BasePresenter,CONTRACT> extends BaseMvpFragment<P,CONTRACT> implements IView {
    /**
     * The HUD from showLoading, or null; replaced on each show and cleared by hideLoading.
     */
    protected ProgressHUD mProgress;
    /**
     * 网络是否不可用
     */
    @Override
    public boolean isNetworkNotAvailable() {
        return NetUtil.isUnConnected(FangApp.getApp());
    }
    /**
     * 弹出加载提示框
     */
    @Override
    public void showLoading(boolean isCancel) {
        // Any earlier HUD is dismissed first, so repeated calls leave one on screen.
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
        mProgress = ProgressHUD.show(this.getContext(), "", isCancel);
    }

    @Override
    public void showLoading() {
        showLoading(false);
    }

    /**
     * 取消加载对话框
     */
    @Override
    public void hideLoading() {
        // There is no lifecycle check here. A showing HUD is dismissed with any failure logged,
        // and the reference is dropped.
        if (mProgress != null && mProgress.isShowing()) {
            try {
                mProgress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                FLogUtils.e(e, true);
            }
        }
        mProgress = null;
    }

    /**
     * 弹出toast
     * @param toastMsg 提示信息
     */
    @Override
    public void toastMsg(String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            FToastUtils.toast(toastMsg);
        }
    }

    @Override
    public void toastCenter(String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            FToastUtils.toastCenter(toastMsg);
        }
    }

    @Override
    public void toastMsg(int msgResId) {
        FToastUtils.toast(msgResId);

    }

    @Override
    public void onDestroy() {
        // Hides any showing HUD before the base class tears the fragment down.
        hideLoading();
        super.onDestroy();
    }
    /***显示软键盘**/
    @Override
    public void showSoftInputFromWindow(final EditText editText){
        ThreadPoolUtils.INST.excuteInMainThreadDelayMillis(new Runnable() {
            @Override
            public void run() {
                // The focusable flags are set first so that requestFocus can succeed on a field
                // that was not focusable.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // getContext() is read when the delayed task runs. If the fragment has detached
                // within the 500 ms, the keyboard is not shown.
                Context context = FBaseMvpFragment.this.getContext();
                if (context == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        },500);
    }


    /**屏幕是否常亮**/
    protected  boolean isKeepScreenOn(){
        return true;
    }
}
