/*
 * Lets a logged-in user replace their bound phone number. The user types a new number, requests an
 * SMS code for it, types the code, and submits both together with the "token" extra from the
 * launching intent. Two text watchers enable the get-code and finish buttons only when the inputs
 * have the right lengths. After each code is sent, a static handler runs a one-second countdown on
 * the get-code button. The BindPhoneInter callbacks handle the replies; after a successful bind,
 * the stored user record gets the new number, is saved, is posted on EventBus, and the screen
 * closes.
 */
package com.altalia.home.mine;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindInt;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.altalia.activity.mgr.CustomerActivityManager;
import com.altalia.base.mvp.MVPBaseActivity;
import com.altalia.base.response.CommonResponse;
import com.altalia.db.bean.UserDbData;
import com.altalia.db.helper.UserHelper;
import com.altalia.eb.bean.UserLoginChangedEBData;
import com.altalia.main.R;
import com.altalia.mvp.inter.BindPhoneInter;
import com.altalia.mvp.presenter.BindPhonePresenter;
import com.altalia.other.app.FangApp;
import com.altalia.other.utils.FToastUtils;
import com.altalia.request.bean.BindRequestBean;
import com.altalia.request.bean.GetCodeRequestBean;
import com.altalia.request.bean.LoginRequestBean;
import com.altalia.response.bean.AuthorData;
import com.altalia.response.bean.LoginData;
import com.altalia.ui.weight.StandardDialog;
import com.altalia.utils.AntiShake;
import com.altalia.utils.NetWorkUtils;
import com.altalia.utils.StringUtils;
import com.altalia.utils.ViewUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 更换手机号后的绑定新手机号界面
 */

public final class BindingNewPhoneActivity extends MVPBaseActivity<BindPhoneInter, BindPhonePresenter>
        implements View.OnClickListener, BindPhoneInter {
    @BindView(R.id.binding_new_phone_intro_textView)TextView mIntroTextView;
    @BindView(R.id.binding_new_phone_phone_editText)EditText mPhoneEditText;
    @BindView(R.id.binding_new_phone_phone_clear_imageView)View mPhoneClearImageView;
    @BindView(R.id.binding_new_phone_get_code_textView)TextView mGetCodeTextView;
    @BindView(R.id.binding_new_phone_code_editText)EditText mCodeEditText;
    @BindView(R.id.binding_new_phone_finish_button)View mFinishButton;
    /**
     * onClick ignores any click for which check() returns true.
     */
    private AntiShake mAntiShake = new AntiShake();
    /**
     * Created on the first successful code request and reused afterwards, so its count and started
     * flag carry over between runs. It is null until then, which the phone watcher treats as no
     * countdown running.
     */
    private MyHandler myHandler;
    @Override protected BindPhonePresenter createPresenter() {return new BindPhonePresenter();}

    /**
     * Required code length: the finish button is enabled only when the code field holds exactly
     * this many characters.
     */
    @BindInt(R.integer.max_code_input)int mMaxCodeInput;
    /**
     * Format string for the countdown label; MyHandler fills it with the remaining seconds.
     */
    @BindString(R.string.get_code_time_str)String mCodeTimeStr;
    @BindColor(R.color.colorBlue)int mBlueColor;
    @BindColor(R.color.colorGray)int mGrayColor;
    @BindColor(R.color.colorBlue2) int mColorBlue2;
    @BindColor(R.color.colorBlue4) int mColorBlue4;
    @BindColor(R.color.theme_black_color) int mThemeBlackColor;

    @Override public int getLayoutContentId() {return R.layout.activity_binding_new_phone;}
    @Override public void initData() {
    }
    /**
     * Both buttons start disabled here. After that, only the watchers and the countdown change
     * them, so typing an 11-character number is what first enables get-code.
     */
    @Override public void initView() {
        TextView title = findViewById(R.id.title_layout_title_textView);
        title.setText(R.string.change_phone_str);
        UserDbData userDbData = UserHelper.getInstance().getUserDbData();
        // Shows the stored number after passing it through StringUtils.encryptionPhoneNum; a
        // stored user record must exist at this point.
        mIntroTextView.setText(getString(R.string.binding_new_phone_intro_str,
                StringUtils.encryptionPhoneNum(userDbData.getTel())));
        ViewUtils.setEnabled(mFinishButton, false);
        ViewUtils.setEnabled(mGetCodeTextView, false);
        mPhoneEditText.addTextChangedListener(phoneTextWatcher);
        mCodeEditText.addTextChangedListener(codeTextWatcher);
    }

    @OnClick({R.id.title_layout_left_imageView,
            R.id.binding_new_phone_get_code_textView,
            R.id.binding_new_phone_phone_clear_imageView,
            R.id.binding_new_phone_finish_button})
    @Override
    public void onClick(View v) {
        // Every bound click goes through AntiShake first, on top of the debouncing listeners that
        // the binding class installs.
        if (mAntiShake.check()) {return;}
        switch (v.getId()) {
            case R.id.title_layout_left_imageView:
                onBackPressed();
                break;
            case R.id.binding_new_phone_get_code_textView:
                getCode();
                break;
            case R.id.binding_new_phone_phone_clear_imageView:
                // Clearing the text also fires phoneTextWatcher, which disables get-code and the
                // finish button for the now empty field.
                mPhoneEditText.setText(null);
                ViewUtils.setViewVisibility(v, View.INVISIBLE);
                break;
            case R.id.binding_new_phone_finish_button:
                bindPhone();
                break;
            default:
                break;
        }
    }
    /**
     * Sends the typed number, the typed code and the intent's "token" extra to changeBindPhone.
     * The loading view shown here is hidden again in the result callbacks.
     */
    private void bindPhone() {
        // With no network it returns before building a request, so no loading view appears.
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {return;}
        BindRequestBean bindRequestBean = new BindRequestBean();
        String phoneNumStr = mPhoneEditText.getText().toString();
        String codeStr = mCodeEditText.getText().toString();
        bindRequestBean.setToken(getIntent().getStringExtra("token"));
        bindRequestBean.setTel(phoneNumStr);
        bindRequestBean.setTel_code(codeStr);
        showLoadingView();
        mPresenter.changeBindPhone(bindRequestBean);
    }
    /**
     * Requests a code for the number currently in the field. The countdown starts only when
     * onGetCodeResult arrives, not here, so the button stays enabled until the reply.
     */
    private void getCode() {
        if (!NetWorkUtils.isNetworkAvailable(this, true)) {return;}
        GetCodeRequestBean getCodeRequestBean = new GetCodeRequestBean();
        getCodeRequestBean.setTel(mPhoneEditText.getText().toString());
        mPresenter.getCode(getCodeRequestBean, false);
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override public void afterTextChanged(Editable s) {
            int length = s.length();
            // The get-code button is enabled only at exactly 11 characters, so 10 or 12 digits
            // both leave it off, and stays off while a countdown runs.
            ViewUtils.setEnabled(mGetCodeTextView, length == 11 && (myHandler == null || !myHandler.hasMessages(0)));
            // The clear icon shows whenever the field holds any text.
            ViewUtils.setViewVisibility(mPhoneClearImageView, length > 0 ? View.VISIBLE : View.INVISIBLE);
            // The finish state depends on both fields, so each watcher re-checks it.
            updateFinishButtonUI();
        }
    };
    private TextWatcher codeTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override public void afterTextChanged(Editable s) {
            updateFinishButtonUI();
        }
    };
    /**
     * Example: an 11-character number with a code one character shorter than mMaxCodeInput leaves
     * the button disabled; typing the last code character enables it.
     */
    private void updateFinishButtonUI() {
        if (mPhoneEditText.getText().length() == 11 &&
                mCodeEditText.getText().length() == mMaxCodeInput) {
            ViewUtils.setEnabled(mFinishButton, true);
        } else {
            ViewUtils.setEnabled(mFinishButton, false);
        }
    }
    /**
     * Only the watchers are detached here; the countdown handler is left alone, but it holds the
     * activity only weakly.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        mPhoneEditText.removeTextChangedListener(phoneTextWatcher);
        mCodeEditText.removeTextChangedListener(codeTextWatcher);
    }

    /**
     * Starts a countdown run. The first message shows the full count immediately and schedules the
     * next tick one second later.
     */
    @Override
    public void onGetCodeResult(CommonResponse commonResponse) {
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        myHandler.sendEmptyMessage(0);
        hideLoadingView();
        FToastUtils.toastCenter(R.string.code_is_send_str);
    }

    @Override public void onGetCodeError(String msg) {
        hideLoadingView();
        // Restores only the blue colour and the label; the enabled state is not changed here.
        resetCodeButton();
        // Shows the server message when there is one, otherwise a fixed failure string.
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? getString(R.string.get_code_failed_str) : msg);
    }
    private void resetCodeButton() {
        mGetCodeTextView.setTextColor(mBlueColor);
        mGetCodeTextView.setText(R.string.send_code_str);
    }

    /**
     * The number is written into the stored record and saved before the event is posted, so
     * subscribers receive the record with the new number. The screen then closes and
     * CustomerActivityManager is notified.
     */
    @Override public void onBindPhoneResult(CommonResponse commonResponse) {
        hideLoadingView();
        FToastUtils.toastCenter(R.string.bind_phone_success_str);
        UserHelper instance = UserHelper.getInstance();
        UserDbData userDbData = instance.getUserDbData();
        userDbData.setTel(mPhoneEditText.getText().toString());
        instance.updateUserInfo(FangApp.getInstance(), userDbData);
        UserLoginChangedEBData eb = new UserLoginChangedEBData();
        eb.userDbData = userDbData;
        EventBus.getDefault().post(eb);
        onBackPressed();
        CustomerActivityManager.getInstance().manageChangeBindPhoneSuccess();
    }
    @Override public void onBindPhoneError(String msg) {
        hideLoadingView();
        FToastUtils.toastCenter(TextUtils.isEmpty(msg) ? getString(R.string.bind_phone_failed_str) : msg);
    }

    @Override
    public void onChangeBindPhoneSuccess(CommonResponse<AuthorData> response) {
        hideLoadingView();
        // A reply that reaches here can still carry a failure code; a failure code other than the
        // three checked below shows the server's message, and only success saves the phone.
        int code = response.getCode();
        // 20011 and 20028 each show their own fixed toast. Neither saves anything nor leaves the
        // screen, so the user can try again.
        if (code == 20011) {
            FToastUtils.toastCenter("短信验证码不正确");
        } else if (code == 20028) {
            FToastUtils.toastCenter("账号异常");
        } else if (code == 20030) {
            // For 20030, the user confirms through a dialog built from the reply's data instead of
            // finishing here.
            showBindPhoneHint(response.getData());
        } else if (!response.isSuccess()) {
            FToastUtils.toastCenter(TextUtils.isEmpty(response.getMsg()) ? getString(R.string.bind_phone_failed_str) : response.getMsg());
        } else {
            FToastUtils.toastCenter(R.string.bind_phone_success_str);

            // Same save, broadcast and close sequence as in onBindPhoneResult.
            UserHelper instance = UserHelper.getInstance();
            UserDbData userDbData = instance.getUserDbData();
            userDbData.setTel(mPhoneEditText.getText().toString());
            instance.updateUserInfo(FangApp.getInstance(), userDbData);
            UserLoginChangedEBData eb = new UserLoginChangedEBData();
            eb.userDbData = userDbData;
            EventBus.getDefault().post(eb);
            onBackPressed();
            CustomerActivityManager.getInstance().manageChangeBindPhoneSuccess();
        }

    }

    /**
     * Colours the formatted hint in three spans: characters 0 to 7 in theme black, the nickname in
     * mColorBlue4, and the rest in black again. The offsets require the nickname to start at index
     * 8 of the formatted text; with a 4-character nickname the spans are [0,8), [8,12) and
     * [12,end).
     */
    private void showBindPhoneHint(final AuthorData data) {
        String middle = String.format(getString(R.string.change_phone_hint), data.getNickname());
        SpannableString ss = new SpannableString(middle);
        ss.setSpan(new ForegroundColorSpan(mThemeBlackColor), 0, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mColorBlue4), 8, 8 + data.getNickname().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(mThemeBlackColor), 8 + data.getNickname().length(), middle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        new StandardDialog(mContext).builder().setTitle(R.string.change_title_str)
                .setMsg(ss)
                .setNegativeButton(null, null)
                .setPositiveButtonWithColor(R.string.keep_change_str, mColorBlue2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming resends the number and token through commitBindPhone, this
                        // time without the SMS code. The loading view stays up until a result
                        // callback hides it.
                        showLoadingView();
                        BindRequestBean bindRequestBean = new BindRequestBean();
                        bindRequestBean.setTel(mPhoneEditText.getText().toString());
                        bindRequestBean.setToken(getIntent().getStringExtra("token"));
                        mPresenter.commitBindPhone(bindRequestBean);
                    }
                })
                .show();
    }

    @Override
    public void onChangeBindPhoneFailed(String error) {
        hideLoadingView();
        FToastUtils.toastCenter(TextUtils.isEmpty(error) ? getString(R.string.bind_phone_failed_str) : error);
    }

    /**
     * Left empty: this screen does nothing for these callbacks.
     */
    @Override public void onBindNewPhoneFailed(String error) {}
    @Override public void onBindNewPhoneSuccess(CommonResponse<AuthorData> response) {}
    @Override public void onLoginResult(CommonResponse<LoginData> commonResponse, LoginData loginData, LoginRequestBean loginRequestBean) {}
    @Override public void onLoginError(String msg, LoginRequestBean loginRequestBean) {}
    @Override public void onLoginOutResult(CommonResponse commonResponse) {}
    @Override public void onLoginOutError(String msg) {}

    /**
     * Counts down from 60 once per second using message 0 and holds the activity only through a
     * weak reference. If the activity is gone, a tick returns without rescheduling, which ends the
     * chain instead of updating a closed screen.
     */
    private static class MyHandler extends Handler {
        private int count = 60;
        private boolean isTimerStart;
        private WeakReference<BindingNewPhoneActivity> weakReference;
        public MyHandler(BindingNewPhoneActivity activity) {
            weakReference = new WeakReference<>(activity);
        }
        /**
         * Sets the count back to 60 and drops all pending ticks, which stops a running countdown.
         */
        public void resetCount() {
            count = 60;
            removeCallbacksAndMessages(null);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BindingNewPhoneActivity activity = weakReference.get();
            if (activity == null) {return;}
            // Trace: the first tick shows 60 and leaves 59, and ticks continue down through 1. The
            // tick that then finds 0 ends the run, about 60 seconds after it began.
            if (count == 0) {
                isTimerStart = false;
                //改变发送按钮UI
                ViewUtils.setEnabled(activity.mGetCodeTextView, true);
                // Clearing pending messages makes hasMessages(0) false, so phoneTextWatcher may
                // enable the button again. The count returns to 60 for the next run.
                removeCallbacksAndMessages(null);
                count = 60;
                activity.resetCodeButton();
            } else {
                // Only the first tick of a run disables and greys the button; later ticks just
                // update the label.
                if (!isTimerStart) {
                    ViewUtils.setEnabled(activity.mGetCodeTextView, false);
                    activity.mGetCodeTextView.setTextColor(activity.mGrayColor);
                }
                // Scheduling the next tick before updating the text keeps a message pending for
                // the whole run, and that pending message is what phoneTextWatcher checks.
                sendEmptyMessageDelayed(0, 1000);
                // Post-decrement: the label shows the current count, and the next tick sees one
                // less.
                String s = String.valueOf(count--);
                String text = StringUtils.format(activity.mCodeTimeStr, s);
                activity.mGetCodeTextView.setText(text);
                isTimerStart = true;
            }
        }
    }
}
