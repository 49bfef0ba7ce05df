/*
 * Base fragment that implements the shared view contract: it keeps at most one ProgressHUD
 * referenced, passes non-empty toast text to FToastUtils and reports connectivity. Any loading
 * dialog still held is released in onDestroy.
 */
package com.altalia.other.base.mvc;

import android.text.TextUtils;

import com.common.utils.net.NetUtil;
import com.altalia.other.app.FangApp;
import com.altalia.other.framework.base.MVC.BaseMvcFragment;
import com.altalia.other.framework.base.MVP.inf.IView;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.ProgressHUD;

public abstract class FBaseMvcFragment extends BaseMvcFragment implements IView{
    protected ProgressHUD mProgress;

    @Override
    public boolean isNetworkNotAvailable() {
        return NetUtil.isUnConnected(FangApp.getApp());
    }

    @Override
    public void showLoading(boolean outCancel) {
        // Any held dialog is dismissed first, so a repeated call keeps only the newest dialog
        // referenced. The dialog is built from getContext(), which is null while the fragment is
        // detached, so this should be called only while attached.
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress=null;
        }
        mProgress = ProgressHUD.show(getContext(), "", outCancel);
    }

    @Override
    public void showLoading() {
        showLoading(false);
    }

    @Override
    public void hideLoading() {
        // Unlike the activity versions, this does not check whether the host is finishing. Dismiss
        // errors are logged, and the reference is cleared either way.
        if (mProgress != null&& mProgress.isShowing()) {
            try {
                mProgress.dismiss();
            }catch (Exception e){
                e.printStackTrace();
                FLogUtils.e(e,true);
            }
        }
        mProgress=null;

    }

    @Override
    public void toastMsg(final String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            FToastUtils.toast(toastMsg);
        }
    }
    @Override
    public void toastCenter(final String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            FToastUtils.toastCenter(toastMsg);
        }
    }

    @Override
    public void toastMsg(final int resId) {
        FToastUtils.toast(resId);
    }

    @Override
    public void onDestroy() {
        // Releases any loading dialog before the base teardown runs.
        hideLoading();
        super.onDestroy();
    }

    protected boolean isKeepScreenOn() {
        return true;
    }
}
