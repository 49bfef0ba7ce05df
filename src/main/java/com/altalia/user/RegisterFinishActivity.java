/*
 * Reads the phone number and code passed in, shows the masked phone number, and on the finish
 * button sends a register request through RegisterPresenter while a loading view is shown. The
 * presenter answers through the RegisterInter callbacks. onRegisterResult stores the returned
 * login data, posts a login-changed event on the default EventBus and lets CustomerActivityManager
 * react before this screen finishes. onRegisterError hides the loading view and shows a toast.
 * initView reads mPhoneNum, so it relies on initData having run first.
 */
package com.altalia.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.RegisterInter;
import com.altalia.mvp.presenter.RegisterPresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.RegisterRequestBean;
import com.altalia.response.bean.LoginData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Last step of registration: the "phone_num" and "verification_code" from RegisterActivity are
 * sent to register the account. On success the user is logged in with the returned token and the
 * login and register screens close.
 */
public final class RegisterFinishActivity extends MVPBaseActivity<RegisterInter, RegisterPresenter>
        implements View.OnClickListener, RegisterInter {
    @BindView(R.id.register_finish_phone_textView)
    TextView mPhoneTextView;
    private String mPhoneNum;
    private String mVerificationCode;
    /**
     * A per-screen guard against repeated clicks, used on top of the debouncing listener the
     * binding installs.
     */
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_register_finish;
    }

    @Override
    public void initData() {
        // Read once here and reused for every register attempt on this screen.
        mPhoneNum = getIntent().getStringExtra("phone_num");
        mVerificationCode = getIntent().getStringExtra("verification_code");
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.register_finish_str);
        mPhoneTextView.setText(StringUtils.encryptionPhoneNum(mPhoneNum));
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.register_finish_button})
    @Override
    public void onClick(View v) {
        // Any click that mAntiShake.check() flags is dropped before anything else, the back icon
        // included.
        if (mAntiShake.check()) {
            return;
        }
        if (v.getId() == R.id.title_layout_left_imageView) {
            onBackPressed();
            return;
        }
        // With no network the click ends here and no loading view is shown.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {
            return;
        }
        RegisterRequestBean requestBean = new RegisterRequestBean();
        requestBean.setTel(mPhoneNum);
        requestBean.setTel_code(mVerificationCode);
        // The loading view goes up before the call, so each callback below begins with
        // hideLoadingView.
        showLoadingView();
        mPresenter.registerUser(requestBean);
    }

    @Override
    public void onRegisterResult(CommonResponse<String> response, LoginData data) {
        hideLoadingView();
        // A null data counts as failure even though a response arrived, and the toast reuses the
        // login-failed text.
        if (data == null) {
            FToastUtils.makeStandardToast(R.string.login_failed_str, R.drawable.warining_icon);
            return;
        }
        UserDbData userDbData = UserHelper.getInstance().updateUserInfo(FangApp.getInstance(), data);
        UserLoginChangedEBData userLoginChangedEBData = new UserLoginChangedEBData();
        userLoginChangedEBData.userDbData = userDbData;
        // Screens subscribed on the default EventBus receive the user record saved just above.
        EventBus.getDefault().post(userLoginChangedEBData);
        CustomerActivityManager.getInstance().manageRegisterSuccess();
        finish();
    }

    @Override
    public void onRegisterError(String detailMsg) {
        hideLoadingView();
        // The server's message is preferred; a null or empty one falls back to the generic
        // register-failed string.
        FToastUtils.toastCenter(TextUtils.isEmpty(detailMsg) ? getString(R.string.register_failed_str) : detailMsg);
    }

    @Override
    public void onGetCodeResult(CommonResponse response) {
    }

    @Override
    public void onGetCodeError(String detailMsg) {
    }
}
