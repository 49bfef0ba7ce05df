/*
 * MVP activity base that carries out the IView callbacks. It keeps one progress HUD at a time,
 * shows toasts only for non-empty text and checks the network against the application context. A
 * keep-screen-on flag is applied before the base class's own startup. After the content view loads
 * it styles the status and navigation bars with ImmersionBar. It pins the font scale at 1.0 by
 * rewriting the resources configuration whenever the system scale differs, and onDestroy hides the
 * HUD before the base teardown.
 */
package com.altalia.other.base.mvp;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.common.immersionbar.ImmersionBar;
import com.common.utils.net.NetUtil;
import com.altalia.other.app.FangApp;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.BasePresenter;
import com.altalia.other.framework.base.MVP.SuperMvp.SinglePresenter.activity.BaseMvpActivity;
import com.altalia.other.framework.base.MVP.inf.IView;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.ProgressHUD;
import com.telnono.lib.R;

public abstract class FBaseMvpActivity<P extends BasePresenter,CONTRACT> extends BaseMvpActivity<P,CONTRACT> implements IView {

    protected static final String TAG = "FBaseMvpActivity";
    /**
     * The HUD currently on screen from showLoading, or null; hideLoading and onDestroy drop it.
     */
    protected ProgressHUD mProgress;

    @Override
    public void initProcess() {
        //设置app常亮
        if(isKeepScreenOn()){
            // Added before super.initProcess() so the window flag is set before the base setup
            // runs; a subclass returning false from isKeepScreenOn skips it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.initProcess();
    }

    /**
     * 网络是否不可用
     * */
    @Override
    public boolean isNetworkNotAvailable(){
        return  NetUtil.isUnConnected(FangApp.getApp());
    }

    /**
     * 弹出加载提示框
     */
    @Override
    public void showLoading(boolean isCancel) {
        // Dismisses any earlier HUD first, so two showLoading calls in a row leave one dialog on
        // screen.
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
        mProgress = ProgressHUD.show(this, "", isCancel);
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
        if (mProgress != null && mProgress.isShowing()) {
            // Dismissal is skipped while the activity is finishing, and an exception from dismiss
            // is logged, not thrown; either way the reference is cleared below.
            if (!isFinishing()) {
                try {
                    mProgress.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    FLogUtils.e(e, true);
                }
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
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void afterContentViewLoaded() {
        super.afterContentViewLoaded();
        initStateBar();
    }
    /***初始化状态栏***/
    protected void initStateBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1.0f) {
            // Called only for its side effect of resetting the scale; the returned Resources is
            // discarded.
            getResources();
        }
    };
    @SuppressWarnings("deprecation")
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Example: a system font scale of 1.3 triggers an update with a default Configuration
        // whose fontScale is 1.0, so later calls read 1.0 and skip this block.
        if (config.fontScale != 1.0f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            //将字体大小重置为默认大小
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public View getBaseDefaultErrorView(int errorType) {
        return null;
    }

    /**屏幕是否常亮**/
    protected boolean isKeepScreenOn(){
        return true;
    }

    protected void onErrorAction(){

    }
}
