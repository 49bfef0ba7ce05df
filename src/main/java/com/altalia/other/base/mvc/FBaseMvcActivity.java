/*
 * Base activity that implements the shared view contract on top of BaseMvcActivity. It keeps at
 * most one ProgressHUD referenced, passes non-empty toast text to FToastUtils, reports
 * connectivity, and builds a cached error view whose text and retry tap depend on an error code.
 * RxJava subscriptions registered through addSubscription are collected in one
 * CompositeSubscription and released in onDestroy, together with any dialog still held. Text is
 * pinned to the default font scale by resetting the resources whenever the scale is not 1.0. The
 * status and navigation bars are styled before the content view loads.
 */
package com.altalia.other.base.mvc;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.common.immersionbar.ImmersionBar;
import com.common.utils.net.NetUtil;
import com.altalia.other.app.FangApp;
import com.altalia.other.framework.base.MVC.BaseMvcActivity;
import com.altalia.other.framework.base.MVP.inf.IView;
import com.altalia.other.inf.ListDataErrorType;
import com.altalia.other.inf.SimpleClickListener;
import com.altalia.other.utils.FLogUtils;
import com.altalia.other.utils.FToastUtils;
import com.altalia.other.view.ProgressHUD;
import com.altalia.ui.utils.CTextView;
import com.altalia.ui.utils.LoadingFailedView;
import com.telnono.lib.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class FBaseMvcActivity extends BaseMvcActivity implements IView {

    /**
     * Created lazily by the first addSubscription call, so it stays null for activities that never
     * register one.
     */
    private CompositeSubscription mCompositeSubscription;
    protected ProgressHUD mProgress;

    @Override
    public void initProcess() {
        // The flag is added before super.initProcess() runs, so the window already keeps the
        // screen on during base initialization.
        if (isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.initProcess();
    }

    @Override
    public boolean isNetworkNotAvailable() {
        return  NetUtil.isUnConnected(FangApp.getApp());
    }

    @Override
    public void showLoading(boolean outCancel) {
        // Any dialog still held is dismissed first, so a second call does not leave the earlier
        // dialog behind without a reference.
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress=null;
        }

        mProgress = ProgressHUD.show(this, "", outCancel);
    }

    @Override
    public void showLoading() {
        showLoading(false);
    }

    @Override
    public void hideLoading() {
        // Dismissal is skipped once the activity is finishing, and an exception from dismiss is
        // logged rather than thrown. Either way the reference is cleared below, so the next
        // showLoading starts fresh.
        if (mProgress != null&& mProgress.isShowing()&&!isFinishing()) {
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
    /**
     * All registered subscriptions are unsubscribed together in onDestroy. After that the
     * composite is unsubscribed, and RxJava 1 unsubscribes anything added to it later straight
     * away.
     */
    protected void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        this.mCompositeSubscription.add(s);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (this.mCompositeSubscription != null && !this.mCompositeSubscription.isUnsubscribed()) {
            this.mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //字体缩放变化时恢复默认字体大小
        if (newConfig.fontScale!= 1.0f) {
            // The return value is unused; the call is made for the reset that getResources
            // performs.
            getResources();
        }
    }

    @Override
    public Resources getResources() {
        // Any font scale other than 1.0 is replaced by a default Configuration, so sp sizes render
        // at scale 1.0. Example: with a system scale of 1.3, the first call resets the resources
        // and later calls see 1.0 and return them unchanged.
        Resources res = super.getResources();
        //修复文字大小到正常状态
        if (res.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void beforeContentViewLoaded() {
      super.beforeContentViewLoaded();
       initStateBar();
    }

    @Override
    protected void initStateBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }



    /**
     * Returns true by default; it is read once in initProcess, and a subclass returns false to let
     * the screen turn off.
     */
    protected boolean isKeepScreenOn() {
        return true;
    }

    private View mErrorView;
    private CTextView mErrorTvDes;
    private LoadingFailedView mLoadingFailedView;

    /**
     * One error view is inflated on first use and reused afterwards; each call only rewrites its
     * text, enabled state and click listener. NO_DATA disables the view so taps do not fire a
     * listener left by an earlier call, and any other code leaves the view as it was. Example:
     * NET_ERROR then NO_DATA returns the same View, now showing the no-data text and disabled.
     */
    @Override
    public View getBaseDefaultErrorView(int errorModel) {
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(this).inflate(com.altalia.main.R.layout.new_loading_failed_layout, null);
            mErrorTvDes = mErrorView.findViewById(com.altalia.main.R.id.tv_action_des);
            mLoadingFailedView = mErrorView.findViewById(com.altalia.main.R.id.lfv_loading_failed_layout);

        }
        //0: 网络异常 1: 无数据 2: 加载失败
        if (errorModel == ListDataErrorType.NET_ERROR) {
            mErrorTvDes.setText(com.altalia.main.R.string.no_network_error_str);
            mLoadingFailedView.setEnabled(true);
            mLoadingFailedView.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    // While offline a tap only shows a toast; otherwise onErrorAction runs.
                    if (isNetworkNotAvailable()) {
                        FToastUtils.toast(com.altalia.main.R.string.connect_exception);
                    } else {
                        onErrorAction();
                    }
                }
            });
        } else if (errorModel == ListDataErrorType.NO_DATA) {
            mErrorTvDes.setText(com.altalia.main.R.string.no_data__str);
            mLoadingFailedView.setEnabled(false);

        } else if (errorModel == ListDataErrorType.LOAD_ERROR) {
              mErrorTvDes.setText(com.altalia.main.R.string.loading_failed__str);
            mLoadingFailedView.setEnabled(true);

            mLoadingFailedView.setOnClickListener(new SimpleClickListener() {
                @Override
                public void singOnClick(View v) {
                    if (isNetworkNotAvailable()) {
                        FToastUtils.toast(com.altalia.main.R.string.connect_exception);
                    } else {
                        onErrorAction();
                    }
                }
            });
        }
        return mErrorView;
    }

    /**
     * Empty by default, so a retry tap does nothing until a subclass overrides it.
     */
    protected void onErrorAction() {

    }


}
