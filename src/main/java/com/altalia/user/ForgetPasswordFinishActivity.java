/*
 * Second step of password recovery: reads the verification token from the VERIFICATION_TOKEN_EXTRA
 * extra, takes a new password twice and asks ForgetPasswordPresenter to reset it. Text watchers
 * enable Finish only when both fields hold at least 6 characters and toggle each field's clear
 * icon. The two values are compared only at submit time. On success it shows a toast, closes
 * itself and notifies CustomerActivityManager. The code-request and code-check callbacks of the
 * shared ForgetPasswordInter are left empty.
 */
package com.altalia.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.main.R;
import com.altalia.mvp.inter.ForgetPasswordInter;
import com.altalia.mvp.presenter.ForgetPasswordPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.ForgetPasswordRequestBean;
import com.altalia.response.bean.TokenData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.DeviceUtils;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;

public final class ForgetPasswordFinishActivity extends MVPBaseActivity<ForgetPasswordInter, ForgetPasswordPresenter> implements View.OnClickListener, ForgetPasswordInter {
    /**
     * Key under which ForgetPasswordActivity passes the uuid from the code check; updatePassword
     * reads it back into the request.
     */
    public static final String VERIFICATION_TOKEN_EXTRA = "verification_token";
    @BindView(R.id.forget_password_finish_editText)
    EditText mPasswordEditText;
    @BindView(R.id.forget_re_password_finish_editText)
    EditText mPasswordReEditText;
    @BindView(R.id.forget_password_finish_button)
    View mFinishButton;
    @BindView(R.id.forget_password_finish_clear_imageView)
    View mClearImageView;
    @BindView(R.id.forget_re_password_finish_clear_imageView)
    View mReClearImageView;

    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Done or Enter key-down on the confirm field submits when Finish is enabled; key-up is ignored.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                    && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                if (mFinishButton.isEnabled()) {
                    updatePassword();
                }
                return true;
            }
            return false;
        }
    };
    /**
     * Checked at the top of onClick, so a click is dropped whenever check() returns true.
     */
    private AntiShake mAntiShake = new AntiShake();
    private TextWatcher passwordTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // The clear icon shows whenever the field has text; the confirm watcher does the same
            // for its own icon.
            ViewUtils.setViewVisibility(mClearImageView, length > 0 ? View.VISIBLE : View.INVISIBLE);
            // Both watchers re-run the same check because Finish depends on the lengths of both
            // fields.
            updateFinishButtonUI();
        }
    };
    private TextWatcher rePasswordTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            ViewUtils.setViewVisibility(mReClearImageView, length > 0 ? View.VISIBLE : View.INVISIBLE);
            updateFinishButtonUI();
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_forget_password_finish;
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
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.password_retrieval_str);
        int statusBarHeight = DeviceUtils.getStatusBarHeight(this);
        findViewById(R.id.forget_password_finish_main_layout).setPadding(0, statusBarHeight, 0, 0);
        mPasswordEditText.addTextChangedListener(passwordTextWatcher);
        mPasswordReEditText.addTextChangedListener(rePasswordTextWatcher);
        // Finish starts disabled, as the empty fields give, so Done cannot submit them either.
        updateFinishButtonUI();
        mPasswordReEditText.setOnEditorActionListener(mOnEditorActionListener);
        // Each field shows or hides only its own clear icon as its focus changes.
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ViewUtils.showOrHideClearView(mClearImageView, mPasswordEditText, hasFocus);
            }
        });
        mPasswordReEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ViewUtils.showOrHideClearView(mReClearImageView, mPasswordReEditText, hasFocus);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Watchers are removed before super.onDestroy so no later text change re-runs them.
        mPasswordEditText.removeTextChangedListener(passwordTextWatcher);
        mPasswordReEditText.removeTextChangedListener(rePasswordTextWatcher);
        super.onDestroy();
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.forget_password_finish_button, R.id.forget_password_finish_clear_imageView, R.id.forget_re_password_finish_clear_imageView})
    @Override
    public void onClick(View view) {
        if (mAntiShake.check()) {
            return;
        }
        // Finish and the clear icons are handled here, and the back arrow goes through
        // onBackPressed.
        switch (view.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.forget_password_finish_button:
                updatePassword();
                break;
            case R.id.forget_password_finish_clear_imageView:
                // Clearing fires the watcher, which hides the icon and disables Finish; the
                // explicit hide matches that.
                mPasswordEditText.setText(null);
                ViewUtils.setViewVisibility(view, View.INVISIBLE);
                break;
            case R.id.forget_re_password_finish_clear_imageView:
                mPasswordReEditText.setText(null);
                ViewUtils.setViewVisibility(view, View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Steps run in order: network check, equality check, then the request. A mismatch only shows a
     * toast, with no loading view and no request. Trace: "abc123" and "abc124" both pass the
     * length rule and enable Finish, but are rejected here.
     */
    private void updatePassword() {
        if (!NetWorkUtils.isNetworkAvailable(getApplicationContext(), true)) {
            return;
        }
        String password = mPasswordEditText.getText().toString();
        String rePassword = mPasswordReEditText.getText().toString();
        if (!TextUtils.equals(password, rePassword)) {
            FToastUtils.toastCenter(R.string.password_not_same_str);
            return;
        }
        ForgetPasswordRequestBean forgetPasswordRequestBean = new ForgetPasswordRequestBean();
        forgetPasswordRequestBean.setPwd(password);
        forgetPasswordRequestBean.setRepwd(rePassword);
        forgetPasswordRequestBean.setUuid(getIntent().getStringExtra(VERIFICATION_TOKEN_EXTRA));
        showLoadingView();
        mPresenter.resetPassword(forgetPasswordRequestBean);
    }

    /**
     * The toast is shown first, then the screen closes, then CustomerActivityManager is told the
     * reset succeeded.
     */
    @Override
    public void onResetPasswordResult(CommonResponse commonResponse) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.reset_password_success_str, R.drawable.confirm_icon);
        onBackPressed();
        CustomerActivityManager.getInstance().manageForgetPasswordSuccess();
    }

    @Override
    public void onResetPasswordError(String errorMsg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.reset_password_failed_str, R.drawable.warining_icon);
    }

    /**
     * Left empty because this screen never asks the presenter to check a code.
     */
    @Override
    public void onCheckCodeResult(CommonResponse<TokenData> commonResponse) {

    }

    @Override
    public void onCheckCodeError(String errorMsg) {

    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    /**
     * Trace: 5 and 8 characters leaves Finish disabled; 6 and 6 enables it even when the two
     * differ, and updatePassword then rejects the mismatch.
     */
    private void updateFinishButtonUI() {
        if (mPasswordEditText.getText().length() < 6 || mPasswordReEditText.getText().length() < 6) {
            ViewUtils.setEnabled(mFinishButton, false);
        } else {
            ViewUtils.setEnabled(mFinishButton, true);
        }
    }

    /**
     * Left empty because this screen never requests a code.
     */
    @Override
    public void onGetCodeResult(CommonResponse commonResponse) {
    }

    @Override
    public void onGetCodeError(String errorMsg) {
    }
}
