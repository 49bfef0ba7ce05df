/*
 * Drives the first step of password recovery: the user types an 11-character phone number,
 * requests an SMS code, then submits phone and code for checking. Text watchers keep the send-code
 * and Next buttons enabled only for valid input, and the send-code button stays disabled while the
 * MyHandler countdown has a pending message. Requests go through ForgetPasswordPresenter, which
 * answers through the ForgetPasswordInter callbacks. A check that returns a non-empty uuid opens
 * ForgetPasswordFinishActivity with that uuid as the verification token. The countdown handler is
 * created on the first successful code send, and its messages are cleared in onDestroy.
 */
package com.altalia.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.ForgetPasswordInter;
import com.altalia.mvp.presenter.ForgetPasswordPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.CheckCodeRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.response.bean.TokenData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.lang.ref.WeakReference;

public final class ForgetPasswordActivity extends MVPBaseActivity<ForgetPasswordInter, ForgetPasswordPresenter> implements View.OnClickListener, ForgetPasswordInter {
    /**
     * Lets the keyboard's Done action, or an Enter key-down, on the code field submit the check
     * directly without touching Next; returning true marks that event handled, while other actions
     * and key-up events fall through with false.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                checkCode();
                return true;
            }
            return false;
        }
    };
    /**
     * Shared by every click routed through onClick; a click is dropped whenever check() returns
     * true.
     */
    private AntiShake mAntiShake = new AntiShake();
    @BindView(R.id.phone_code_login_phone_editText)
    EditText mPhoneEditText;
    @BindView(R.id.phone_code_login_code_editText)
    EditText mCodeEditText;
    @BindView(R.id.phone_code_login_code_button)
    TextView mForgetPasswordCodeButton;
    @BindView(R.id.forget_password_next_button)
    View mForgetPasswordFinishButton;
    @BindView(R.id.phone_code_login_phone_clear_imageView)
    View mPhoneClearImageView;
    @BindString(R.string.get_code_time_str)
    String mRecaptureCodeStr;
    @BindColor(R.color.colorRed)
    int mRedColor;
    @BindColor(R.color.colorWhite)
    int mWhiteColor;
    @BindDimen(R.dimen.text_size3)
    int mTextSize3;
    /**
     * Stays null until the first successful code send; the phone watcher reads null as "no
     * countdown running".
     */
    private MyHandler myHandler;
    private TextWatcher phoneTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // The send-code button is enabled only at exactly 11 characters and while no countdown
            // is running; shorter or longer input keeps it disabled.
            ViewUtils.setEnabled(mForgetPasswordCodeButton, length == 11 && (myHandler == null || !myHandler.hasMessages(0)));
            ViewUtils.setViewVisibility(mPhoneClearImageView, length <= 0 ? View.INVISIBLE : View.VISIBLE);
            // Next also depends on the phone length, so every phone edit re-evaluates it along
            // with the code watcher.
            updateFinishButtonUI();
        }
    };
    private TextWatcher codeTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            updateFinishButtonUI();
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableHiddenSoftKeyboardOnTouch();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((TextView)findViewById(R.id.title_layout_title_textView)).setText(R.string.password_retrieval_str);
        // Pads the main layout's top by the status bar height so the content starts below the
        // status bar.
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        findViewById(R.id.forget_password_main_layout).setPadding(0, statusBarHeight, 0, 0);
        // Both views are measured unconstrained so the button can take the code field's measured
        // height and line up with it in the same row.
        mCodeEditText.measure(0, 0);
        mForgetPasswordCodeButton.measure(0, 0);
        mForgetPasswordCodeButton.getLayoutParams().height = mCodeEditText.getMeasuredHeight();
        mPhoneEditText.addTextChangedListener(phoneTextWatcher);
        mCodeEditText.addTextChangedListener(codeTextWatcher);
        // The tag starts false; MyHandler sets it false on each countdown tick and true when a
        // countdown ends.
        mForgetPasswordCodeButton.setTag(false);
        mCodeEditText.setOnEditorActionListener(mOnEditorActionListener);
        mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ViewUtils.showOrHideClearView(mPhoneClearImageView, mPhoneEditText, hasFocus);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping queued countdown messages stops ticks from updating this activity's views after
        // it is destroyed.
        if (null != myHandler){
            myHandler.removeCallbacksAndMessages(null);
        }
        mPhoneEditText.removeTextChangedListener(phoneTextWatcher);
        mCodeEditText.removeTextChangedListener(codeTextWatcher);
        super.onDestroy();
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.phone_code_login_code_button
            , R.id.forget_password_next_button, R.id.phone_code_login_phone_clear_imageView})
    @Override
    public void onClick(View v) {
        // The AntiShake check runs before the switch, so it applies to all four clickable views.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.phone_code_login_phone_clear_imageView:
                ViewUtils.setViewVisibility(v, View.INVISIBLE);
                // Setting null text fires phoneTextWatcher with length 0, which disables the
                // send-code and Next buttons.
                mPhoneEditText.setText(null);
                break;
            case R.id.forget_password_next_button:
                checkCode();
                break;
            case R.id.phone_code_login_code_button:
                getCode();
                break;
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Returns early if NetWorkUtils reports no network, before any loading view is shown;
     * otherwise sends the typed code and phone, and the answer arrives in onCheckCodeResult or
     * onCheckCodeError, both of which hide the loading view.
     */
    private void checkCode(){
        if (!NetWorkUtils.isNetworkAvailable(this, true)){
            return;
        }
        showLoadingView();
        CheckCodeRequestBean checkCodeRequestBean = new CheckCodeRequestBean();
        checkCodeRequestBean.setMsgvalicode(mCodeEditText.getText().toString());
        checkCodeRequestBean.setTel(mPhoneEditText.getText().toString());
        mPresenter.checkCode(checkCodeRequestBean);
    }

    private void nextStep(String token){
        Intent intent = new Intent(this, ForgetPasswordFinishActivity.class);
        intent.putExtra(ForgetPasswordFinishActivity.VERIFICATION_TOKEN_EXTRA, token);
        startActivity(intent);
    }

    /**
     * Requests a code for the typed phone with type 1; unlike checkCode it shows no loading view,
     * and the answer arrives in onGetCodeResult or onGetCodeError.
     */
    private void getCode(){
        if (!NetWorkUtils.isNetworkAvailable(this, true)){
            return;
        }
        GetCodeRequestBean requestBean = new GetCodeRequestBean();
        requestBean.setTel(mPhoneEditText.getText().toString());
        requestBean.setType(1);
        mPresenter.getCode(requestBean);
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    /**
     * Starts the countdown. The button is disabled first, then message 0 makes MyHandler show the
     * first value at once and queue the rest. One handler is reused for later sends.
     */
    @Override
    public void onGetCodeResult(CommonResponse commonResponse) {
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        ViewUtils.setEnabled(mForgetPasswordCodeButton, false);
        myHandler.sendEmptyMessage(0);
        hideLoadingView();
        FToastUtils.toastCenter(R.string.code_is_send_str);
    }

    /**
     * Restores the send-code label and enablement, and falls back to a generic failure text when
     * the server message is empty.
     */
    @Override
    public void onGetCodeError(String errorMsg) {
        hideLoadingView();
        resetCodeButton();
        FToastUtils.toastCenter(TextUtils.isEmpty(errorMsg) ? getString(R.string.get_data_failed_str) : errorMsg);
    }

    /**
     * Hides the loading view, leaves the screen through onBackPressed, then shows the success
     * toast.
     */
    @Override
    public void onResetPasswordResult(CommonResponse commonResponse) {
        hideLoadingView();
        onBackPressed();
        FToastUtils.makeStandardToast(R.string.reset_password_success_str, R.drawable.confirm_icon);
    }

    @Override
    public void onResetPasswordError(String errorMsg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.reset_password_failed_str, R.drawable.warining_icon);
    }

    /**
     * Success needs data with a non-empty uuid; a response without one gets the same toast as a
     * wrong code.
     */
    @Override
    public void onCheckCodeResult(CommonResponse<TokenData> commonResponse) {
        hideLoadingView();
        TokenData tokenData = commonResponse.getData();
        if (tokenData != null && !TextUtils.isEmpty(tokenData.getUuid())) {
            nextStep(tokenData.getUuid());
        } else {
            FToastUtils.toastCenter(getString(R.string.msg_code_input_error_str));
        }
    }

    @Override
    public void onCheckCodeError(String errorMsg) {
        hideLoadingView();
        FToastUtils.toastCenter(TextUtils.isEmpty(errorMsg) ? getString(R.string.msg_code_input_error_str) : errorMsg);
    }

    /**
     * Re-enables sending only for an exactly 11-character phone, so a phone edited during the
     * countdown keeps the button disabled.
     */
    private void resetCodeButton() {
        mForgetPasswordCodeButton.setText(R.string.send_code_str);
        ViewUtils.setEnabled(mForgetPasswordCodeButton, mPhoneEditText.getText().length() == 11);
    }

    /**
     * Next needs an 11-character phone and any non-empty code; the code's length is not checked.
     */
    private void updateFinishButtonUI() {
        if (mPhoneEditText.getText().length() == 11 && !TextUtils.isEmpty(mCodeEditText.getText())) {
            ViewUtils.setEnabled(mForgetPasswordFinishButton, true);
        } else {
            ViewUtils.setEnabled(mForgetPasswordFinishButton, false);
        }
    }

    // Counts down the resend-code button once per second.
    private static class MyHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep a destroyed activity reachable;
         * handleMessage returns early once it is cleared.
         */
        private WeakReference<ForgetPasswordActivity> weakReference;
        /**
         * Seconds left to display; back to 60 after construction and after each finished
         * countdown.
         */
        private int count = 60;

        public MyHandler(ForgetPasswordActivity registerActivity) {
            weakReference = new WeakReference<>(registerActivity);
        }

        /**
         * Restores 60 without touching queued messages.
         */
        public void resetCount() {
            count = 60;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ForgetPasswordActivity registerActivity = weakReference.get();
            if (registerActivity == null) {
                return;
            }
            // Trace: the first message shows 60 and leaves count at 59, and each later tick shows
            // one less. The tick showing 1 leaves count at 0, so the next message, about 60
            // seconds after the first, ends the countdown.
            if (count == 0) {
                registerActivity.mForgetPasswordCodeButton.setTag(true);
                // Pending ticks are removed before the button is re-enabled so no stale tick
                // overwrites the restored label.
                removeCallbacksAndMessages(null);
                count = 60;
                registerActivity.resetCodeButton();
            } else {
                registerActivity.mForgetPasswordCodeButton.setTag(false);
                // The next tick is queued before the text changes, so hasMessages(0) stays true
                // for the whole countdown and the phone watcher keeps the button disabled.
                sendEmptyMessageDelayed(0, 1000);
                // Post-decrement shows the current value, then lowers it for the next tick.
                registerActivity.mForgetPasswordCodeButton.setText(StringUtils.format(registerActivity.mRecaptureCodeStr, String.valueOf(count--)));
            }
        }
    }
}
