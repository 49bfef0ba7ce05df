/*
 * Runs the code-entry step for the logged-in user's stored phone number. It also runs a 60-second
 * resend countdown on a main-thread Handler. initView masks the number and starts the countdown.
 * The resend link asks the presenter for a new code, and a successful resend restarts the
 * countdown. The next button sends the trimmed code, and the result picks the next screen from the
 * boolean the presenter returns. mCount and mCountDown are the shared countdown state, and
 * onDestroy cancels them.
 */
package com.altalia.home.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.helper.UserHelper;
import com.altalia.main.R;
import com.altalia.mvp.inter.GetCheckCodeInter;
import com.altalia.mvp.presenter.GetCheckCodePresenter;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.CheckCodeRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.response.bean.TokenData;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;

/**
 * Second step of the phone or password change: the code sent by BindingPhoneFirstActivity to the
 * stored number is checked, and its token opens ModifyPasswordActivity ("verification_code") when
 * "is_modify_password" is set, else BindingNewPhoneActivity ("token").
 */
public final class BindingPhoneSecondActivity extends MVPBaseActivity<GetCheckCodeInter, GetCheckCodePresenter>
        implements View.OnClickListener, GetCheckCodeInter {
    @BindView(R.id.binding_phone_second_phone_num_textView) TextView mPhoneNumTextView;
    @BindView(R.id.binding_phone_second_code_editText) EditText mCodeEditText;
    @BindView(R.id.binding_phone_second_get_code_textView) TextView mGetCodeTextView;
    /**
     * Format string that receives the remaining seconds as its only argument in mCountDown.
     */
    @BindString(R.string.get_code_time_str) String mCodeTimeStr;
    /**
     * check() returning true means the click is dropped, as onClick does below.
     */
    private AntiShake mAntiShake = new AntiShake();
    private boolean isModifyPsd;
    /**
     * Bound to the main looper, so each countdown tick updates the views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still to show. startCountDown sets it to 60 and each tick lowers it by one.
     */
    private int mCount;
    /**
     * Each run shows the current count and reschedules itself one second later. With mCount at 60
     * it shows 60, 59 … 1, and on the run that finds 0 it re-enables the link.
     */
    private final Runnable mCountDown = new Runnable() {
        @Override
        public void run() {
            if (mCount <= 0) {
                mGetCodeTextView.setEnabled(true);
                mGetCodeTextView.setText(R.string.send_code_str);
                return;
            }
            // The post-decrement shows the value before lowering it, so the first text shows 60,
            // not 59.
            mGetCodeTextView.setText(String.format(mCodeTimeStr, mCount--));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected GetCheckCodePresenter createPresenter() {
        return new GetCheckCodePresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_binding_phone_second;
    }

    @Override
    public void initData() {
        isModifyPsd = getIntent().getBooleanExtra(BindingPhoneFirstActivity.IS_MODIFY_PASSWORD_EXTRA, false);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_layout_title_textView)).setText(R.string.security_verification_str);
        mPhoneNumTextView.setText(StringUtils.encryptionPhoneNum(UserHelper.getInstance().getUserDbData().getTel()));
        // The first step has just sent a code.
        startCountDown();
    }

    private void startCountDown() {
        mCount = 60;
        // Disabled so the link can't ask for another code while the countdown runs.
        mGetCodeTextView.setEnabled(false);
        // Removing any pending tick first keeps a restart from running two chains that would each
        // lower mCount every second.
        mHandler.removeCallbacks(mCountDown);
        mHandler.post(mCountDown);
    }

    @OnClick({R.id.title_layout_left_imageView, R.id.binding_phone_second_get_code_textView,
            R.id.binding_phone_second_next_button})
    @Override
    public void onClick(View v) {
        // Drops rapid repeat clicks, on top of the debouncing listeners the binding attaches.
        if (mAntiShake.check()) {return;}
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.binding_phone_second_get_code_textView:
                if (!NetWorkUtils.isNetworkAvailable(this, true)) {return;}
                GetCodeRequestBean getCodeRequestBean = new GetCodeRequestBean();
                getCodeRequestBean.setTel(UserHelper.getInstance().getUserDbData().getTel());
                // Shows no loading view. The reply comes back in onGetCodeResult or
                // onGetCodeError.
                mPresenter.getCodeReal(getCodeRequestBean, isModifyPsd);
                break;
            case R.id.binding_phone_second_next_button:
                checkCode();
                break;
            default:
                break;
        }
    }

    private void checkCode() {
        // Trimmed, so a code of only spaces counts as empty and shows the input-error toast.
        String code = mCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            FToastUtils.toastCenter(R.string.msg_code_input_error_str);
            return;
        }
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {return;}
        CheckCodeRequestBean requestBean = new CheckCodeRequestBean();
        requestBean.setTel(UserHelper.getInstance().getUserDbData().getTel());
        requestBean.setMsgvalicode(code);
        // Shown before the request. Both check callbacks hide it again.
        showLoadingView();
        mPresenter.checkCode(requestBean, isModifyPsd);
    }

    @Override
    public void onGetCodeResult(CommonResponse commonResponse) {
        hideLoadingView();
        startCountDown();
    }

    @Override
    public void onGetCodeError(String detailMsg) {
        hideLoadingView();
        FToastUtils.makeStandardToast(R.string.get_code_failed_str, R.drawable.warining_icon);
    }

    @Override
    public void onCheckCodeResult(CommonResponse<TokenData> response, boolean hasFinish) {
        hideLoadingView();
        TokenData tokenData = response.getData();
        // Missing data or an empty uuid is treated like a wrong code, and the screen stays put.
        if (tokenData == null || TextUtils.isEmpty(tokenData.getUuid())) {
            FToastUtils.toastCenter(R.string.msg_code_input_error_str);
            return;
        }
        Intent intent;
        if (hasFinish) {
            intent = new Intent(this, ModifyPasswordActivity.class);
            intent.putExtra("verification_code", tokenData.getUuid());
        } else {
            intent = new Intent(this, BindingNewPhoneActivity.class);
            intent.putExtra("token", tokenData.getUuid());
        }
        // This screen is not finished, so back from the next screen returns here.
        startActivity(intent);
    }

    @Override
    public void onCheckCodeError(String error) {
        hideLoadingView();
        // A null or empty server message falls back to the generic wrong-code text.
        FToastUtils.toastCenter(TextUtils.isEmpty(error) ? getString(R.string.msg_code_input_error_str) : error);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending tick before teardown, so mCountDown can't touch views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
