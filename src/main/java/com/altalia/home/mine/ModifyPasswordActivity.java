/*
 * Lets a user set a new password by typing it twice. Each keystroke goes through a TextWatcher
 * that shows or hides that field's clear icon and re-runs updateFinishButtonUI. That method
 * enables the confirm button only when both fields hold at least six characters. The button, or
 * Done on the second field, calls updatePassword, which checks the network and that both texts
 * match. It then hands a request built from the texts and the intent's verification_code extra to
 * the presenter, whose two callbacks both hide the loading view that updatePassword showed.
 */
package com.altalia.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.eb.bean.ModifyPasswordEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.ModifyPasswordInter;
import com.altalia.mvp.presenter.ModifyPasswordPresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.ForgetPasswordRequestBean;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public final class ModifyPasswordActivity extends MVPBaseActivity<ModifyPasswordInter, ModifyPasswordPresenter> implements View.OnClickListener,ModifyPasswordInter {

    @BindView(R.id.forget_password_finish_editText)
    EditText mPasswordEditText;
    @BindView(R.id.forget_password_finish_clear_imageView)
    View mClearImageView;
    @BindView(R.id.forget_re_password_finish_editText)
    EditText mPasswordReEditText;
    @BindView(R.id.forget_re_password_finish_clear_imageView)
    View mReClearImageView;
    @BindView(R.id.forget_password_finish_button)
    TextView mFinishButton;

    /**
     * Filled from resources at bind time and shown when the error callback receives an empty
     * message.
     */
    @BindString(R.string.reset_password_failed_str)
    String mResetPassWordFailedStr;

    /**
     * Set on the second field only; a hardware Enter counts only on its key-down event, so the
     * matching key-up falls through and returns false.
     */
    private TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.ACTION_DOWN == event.getAction() && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                // The enabled state stands in for the length check, so Done on input that is too
                // short is swallowed without submitting.
                if (mFinishButton.isEnabled()) {
                    updatePassword();
                }
                // Returning true marks the action as handled even when nothing was submitted, so
                // the keyboard does not run its own default action.
                return true;
            }
            return false;
        }
    };
    private AntiShake mAntiShake = new AntiShake();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        enableHiddenSoftKeyboardOnTouch();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_forget_password_finish;
    }

    @Override
    public void initView() {
        TextView titleTextView = findViewById(R.id.title_layout_title_textView);
        titleTextView.setText(R.string.modify_password_str);
        // Only the top padding is set; any left, right and bottom padding from the layout is
        // replaced with zero.
        findViewById(R.id.forget_password_main_scrollView).setPadding(0,getResources().getDimensionPixelOffset(R.dimen.standard_xx_margin),0,0);
        mPasswordEditText.addTextChangedListener(passwordTextWatcher);
        mPasswordReEditText.addTextChangedListener(rePasswordTextWatcher);
        // Finish starts disabled, as the empty fields give, so Done cannot submit them either.
        updateFinishButtonUI();
        mPasswordReEditText.setOnEditorActionListener(mOnEditorActionListener);
        // The clear icon follows focus as well as text, through ViewUtils.showOrHideClearView.
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ViewUtils.showOrHideClearView(mClearImageView,mPasswordEditText,hasFocus);
            }
        });
        mPasswordReEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ViewUtils.showOrHideClearView(mReClearImageView,mPasswordReEditText,hasFocus);
            }
        });
        // The layout's own title and button text are replaced here with the modify-password and
        // confirm strings.
        mFinishButton.setText(R.string.confirm_str);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // Detaches the two watchers that initView registered.
        mPasswordEditText.removeTextChangedListener(passwordTextWatcher);
        mPasswordReEditText.removeTextChangedListener(rePasswordTextWatcher);
        super.onDestroy();
    }

    @OnClick({R.id.forget_password_finish_button, R.id.forget_password_finish_clear_imageView, R.id.forget_re_password_finish_clear_imageView,R.id.title_layout_left_imageView})
    @Override
    public void onClick(View v) {
        // When mAntiShake.check() returns true the click is dropped; this check sits on top of the
        // debouncing listener that the binding already installs.
        if (mAntiShake.check()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_layout_left_imageView :
                onBackPressed();
                break;
            case R.id.forget_password_finish_button:
                updatePassword();
                break;
            case R.id.forget_password_finish_clear_imageView:
                // Setting null empties the field, which also fires its watcher and disables the
                // confirm button; the icon is hidden directly because it is the clicked view.
                mPasswordEditText.setText(null);
                ViewUtils.setViewVisibility(v, View.INVISIBLE);
                break;
            case R.id.forget_re_password_finish_clear_imageView:
                mPasswordReEditText.setText(null);
                ViewUtils.setViewVisibility(v, View.INVISIBLE);
                break;
        }
    }

    private void updatePassword() {
        // With no network the method returns before anything is shown, so the loading view is
        // never left open.
        boolean networkAvailable = NetWorkUtils.isNetworkAvailable(getApplicationContext(), true);
        if (!networkAvailable) {
            return;
        }
        String passwordStr = mPasswordEditText.getText().toString();
        String rePasswordStr = mPasswordReEditText.getText().toString();
        // Lengths were already enforced by the button state, so for example "abcdef" and "abcdeg"
        // both reach this point and stop at the mismatch toast.
        boolean equal = TextUtils.equals(passwordStr, rePasswordStr);
        if (!equal) {
            FToastUtils.toastCenter(R.string.password_not_same_str);
            return;
        }
        Intent intent = getIntent();
        // Null when the launching intent carries no such extra, and then sent as a null uuid.
        String verificationCode = intent.getStringExtra("verification_code");
        ForgetPasswordRequestBean forgetPasswordRequestBean = new ForgetPasswordRequestBean();
        forgetPasswordRequestBean.setPwd(passwordStr);
        forgetPasswordRequestBean.setRepwd(rePasswordStr);
        forgetPasswordRequestBean.setUuid(verificationCode);

        // Shown before the request so that either presenter callback has a loading view to hide.
        showLoadingView();
        mPresenter.modifyPassword(forgetPasswordRequestBean);
    }

    @Override
    public void onModifyPasswordResult(CommonResponse data) {
        hideLoadingView();
        // The response content is not read; reaching this callback posts the event, notifies the
        // activity manager and then closes the screen.
        EventBus.getDefault().post(new ModifyPasswordEBData());
        CustomerActivityManager.getInstance().manageModifyPasswordSuccess();
        onBackPressed();
    }

    @Override
    public void onModifyPasswordError(String msg) {
        hideLoadingView();
        // A null or empty message falls back to the reset-failed string from resources.
        FToastUtils.makeStandardToast(TextUtils.isEmpty(msg) ? mResetPassWordFailedStr : msg, R.drawable.warining_icon);
    }

    @Override
    protected ModifyPasswordPresenter createPresenter() {
        return new ModifyPasswordPresenter();
    }

    /**
     * Field initializers run during construction, so this watcher already exists when initView
     * registers it, even though it is declared further down.
     */
    private TextWatcher passwordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Length 0 hides the clear icon with INVISIBLE, which keeps its space in the layout.
            int length = s.length();
            ViewUtils.setViewVisibility(mClearImageView, length > 0 ? View.VISIBLE : View.INVISIBLE);
            updateFinishButtonUI();
        }
    };
    private TextWatcher rePasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            ViewUtils.setViewVisibility(mReClearImageView, length > 0 ? View.VISIBLE : View.INVISIBLE);
            updateFinishButtonUI();
        }
    };

    /**
     * Example: 6 and 5 characters leave the button disabled; 6 and 6 enable it whether or not the
     * texts match, and updatePassword checks the match later.
     */
    private void updateFinishButtonUI() {
        int pLength = mPasswordEditText.getText().length();
        int pLengthRe = mPasswordReEditText.getText().length();
        if (pLength < 6 || pLengthRe < 6) {
            ViewUtils.setEnabled(mFinishButton, false);
        } else {
            ViewUtils.setEnabled(mFinishButton, true);
        }
    }
}
